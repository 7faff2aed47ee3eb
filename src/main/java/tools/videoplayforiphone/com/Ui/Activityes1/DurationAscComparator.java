/*
 * Orders videos by their integer duration field, shortest first.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import java.util.Comparator;

import model.VideoItem;

/**
 * Shortest first.
 */
class DurationAscComparator implements Comparator<VideoItem> {

    @Override
    public int compare(VideoItem a, VideoItem b) {
        // Integer.compare is used instead of subtracting, so two very far apart durations cannot
        // overflow into the wrong sign.
        return Integer.compare(a.duration, b.duration);
    }
}
