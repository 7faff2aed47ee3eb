package tools.videoplayforiphone.com.Ui.Activityes1;

import java.util.Comparator;

import model.VideoItem;

/**
 * Newest first, by the sortable date text.
 */
class DateDescComparator implements Comparator<VideoItem> {

    @Override
    public int compare(VideoItem a, VideoItem b) {
        return String.valueOf(b.date).compareTo(String.valueOf(a.date));
    }
}
