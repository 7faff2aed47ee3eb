package tools.videoplayforiphone.com.Ui.Activityes1;

import java.util.Comparator;

import model.VideoItem;

/**
 * Largest first; the size is a number of bytes as text.
 */
class SizeDescComparator implements Comparator<VideoItem> {

    @Override
    public int compare(VideoItem a, VideoItem b) {
        return Long.compare(Long.parseLong(b.size), Long.parseLong(a.size));
    }
}
