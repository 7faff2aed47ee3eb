/*
 * Sets the activity's bottom bar to GONE when the watched animation ends, so the bar that was
 * animated away takes no layout space or touches.
 */
package tools.videoplayforiphone.com.NewVideoView;

import android.view.View;
import android.view.animation.Animation;

/**
 * Takes the bottom bar away once its out-animation ends.
 */
class ControlsShowAnimationListener implements Animation.AnimationListener {
    final EncryptedVideo activity;

    ControlsShowAnimationListener(EncryptedVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
