/*
 * Runs the activity's updateProgress for every message it receives, ignoring the message contents,
 * on the looper of the thread that created this handler.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.os.Handler;
import android.os.Message;

class ActivityMessageHandler extends Handler {

    final VideoPlayActivity1 activity;

    ActivityMessageHandler(VideoPlayActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.updateProgress();
    }
}
