package tools.videoplayforiphone.com.Ui.Activityes1;

import model.VideoItem;

import java.util.List;

/**
 * Holds the owning activity; everything else it does comes from db.a_2.
 */
class VideoListLoadTask extends db.a_2<List<VideoItem>> {
    final VideoPlayActivity1 activity;

    VideoListLoadTask(VideoPlayActivity1 activity) {
        this.activity = activity;
    }
}
