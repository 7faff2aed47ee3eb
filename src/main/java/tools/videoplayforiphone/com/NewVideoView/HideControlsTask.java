package tools.videoplayforiphone.com.NewVideoView;

import android.view.View;

/**
 * Hides the bars, with their animations, when the time they stay up runs out.
 */
class HideControlsTask implements Runnable {
    final EncryptedVideo activity;

    HideControlsTask(EncryptedVideo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.topBar.getVisibility() == View.VISIBLE) {
            activity.toggleControls();
        }
    }
}
