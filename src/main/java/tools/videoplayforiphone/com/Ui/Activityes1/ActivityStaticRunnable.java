/*
 * Wraps the static VideoPlayActivity1.toggleControls call as a Runnable.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

final class ActivityStaticRunnable implements Runnable {

    @Override
    public void run() {
        VideoPlayActivity1.toggleControls();
    }
}
