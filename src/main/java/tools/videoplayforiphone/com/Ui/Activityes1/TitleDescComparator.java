package tools.videoplayforiphone.com.Ui.Activityes1;

import java.util.Comparator;

import model.VideoItem;

/**
 * By name, Z to A, ignoring case.
 */
class TitleDescComparator implements Comparator<VideoItem> {

    @Override
    public int compare(VideoItem a, VideoItem b) {
        return String.valueOf(b.name).compareToIgnoreCase(String.valueOf(a.name));
    }
}
