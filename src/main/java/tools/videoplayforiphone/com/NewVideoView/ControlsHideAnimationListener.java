/*
 * Sets the activity's top bar to GONE when the watched animation ends, so the bar that was
 * animated away takes no layout space or touches.
 */
package tools.videoplayforiphone.com.NewVideoView;

import android.view.View;
import android.view.animation.Animation;

/**
 * Takes the top bar away once its out-animation ends.
 */
class ControlsHideAnimationListener implements Animation.AnimationListener {
    final EncryptedVideo activity;

    ControlsHideAnimationListener(EncryptedVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.topBar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
