package tools.videoplayforiphone.com;

/**
 * Runs once the video's container is laid out: keeps its height for leaving fullscreen and gives
 * the view the URL to play.
 */
class LayoutRunnable implements Runnable {
    final StrimingDemo1 activity;

    LayoutRunnable(StrimingDemo1 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.originalHeight = activity.videoContainer.getHeight();
        activity.videoView.setVideoPath(StrimingDemo1.videoUrl);
    }
}
