/*
 * Sends an empty message to activity.progressHandler, so updateProgress runs on that handler's
 * thread instead of the caller's.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

class ProgressTickRunnable implements Runnable {
    final VideoPlayActivity1 activity;

    ProgressTickRunnable(VideoPlayActivity1 activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.progressHandler.sendMessage(activity.progressHandler.obtainMessage());
    }
}
