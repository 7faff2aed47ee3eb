/*
 * Flips the shared static orientationLocked flag on each click and passes the new value to the
 * activity's updateControlsVisibility.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final VideoPlayActivity1 activity;

    ToggleClickListener(VideoPlayActivity1 videoPlayActivity1) {
        this.activity = videoPlayActivity1;
    }

    public void onClick(View view) {
        VideoPlayActivity1.orientationLocked = !VideoPlayActivity1.orientationLocked;
        this.activity.updateControlsVisibility(VideoPlayActivity1.orientationLocked);
    }
}
