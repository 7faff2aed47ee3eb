package tools.videoplayforiphone.com.Ui.Activityes1;

import java.util.Comparator;

import model.VideoItem;

/**
 * Smallest first; the size is a number of bytes as text.
 */
class SizeAscComparator implements Comparator<VideoItem> {

    @Override
    public int compare(VideoItem a, VideoItem b) {
        return Long.compare(Long.parseLong(a.size), Long.parseLong(b.size));
    }
}
