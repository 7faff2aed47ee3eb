package tools.videoplayforiphone.com.Ui.Activityes1;

import java.util.Comparator;

import model.VideoItem;

/**
 * Oldest first, by the sortable date text.
 */
class DateAscComparator implements Comparator<VideoItem> {

    @Override
    public int compare(VideoItem a, VideoItem b) {
        return String.valueOf(a.date).compareTo(String.valueOf(b.date));
    }
}
