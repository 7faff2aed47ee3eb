package tools.videoplayforiphone.com.Ui.Activityes1;

import com.google.gson.reflect.TypeToken;

import model.VideoItem;

import java.util.List;

/**
 * Holds the owning activity; everything else it does comes from TypeToken.
 */
class VideoListLoadTask extends TypeToken<List<VideoItem>> {
    final VideoPlayActivity1 activity;

    VideoListLoadTask(VideoPlayActivity1 activity) {
        this.activity = activity;
    }
}
