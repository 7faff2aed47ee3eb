package tools.videoplayforiphone.com.Extra1;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Updates the player's time labels on the main thread for each message PositionUpdater sends.
 */
class ProgressHandler extends Handler {
    final VideoPlayerActivity activity;

    ProgressHandler(VideoPlayerActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.updateTimeLabels();
    }
}
