package tools.videoplayforiphone.com.Extra1;

/**
 * The scheduled task that asks the main thread to update the time labels.
 */
class PositionUpdater implements Runnable {
    final VideoPlayerActivity activity;

    PositionUpdater(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressHandler.sendEmptyMessage(0);
    }
}
