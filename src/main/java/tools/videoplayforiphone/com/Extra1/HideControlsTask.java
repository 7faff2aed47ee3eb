package tools.videoplayforiphone.com.Extra1;

/**
 * Hides the player's controls when the time they stay up runs out.
 */
class HideControlsTask implements Runnable {

    @Override
    public void run() {
        VideoPlayerActivity.hideControls();
    }
}
