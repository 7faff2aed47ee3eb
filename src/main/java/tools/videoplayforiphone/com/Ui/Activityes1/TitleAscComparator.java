package tools.videoplayforiphone.com.Ui.Activityes1;

import java.util.Comparator;

import model.VideoItem;

/**
 * By name, A to Z, ignoring case.
 */
class TitleAscComparator implements Comparator<VideoItem> {

    @Override
    public int compare(VideoItem a, VideoItem b) {
        return String.valueOf(a.name).compareToIgnoreCase(String.valueOf(b.name));
    }
}
