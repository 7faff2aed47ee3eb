package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.Context;
import android.view.OrientationEventListener;

class OrientationChangeListener extends OrientationEventListener {
    final VideoPlayActivity1 activity;

    OrientationChangeListener(VideoPlayActivity1 activity, Context context, int samplingPeriodUs) {
        super(context, samplingPeriodUs);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Here lastSeekPosition stores an orientation code. 315 to 45 degrees is 1, 45 to 135 is
        // 4, 135 to 225 is 2, and 225 to 315 is 3. For example, 100 gives 4. An unknown angle (-1)
        // falls to 1.
        int actual = activity.lastSeekPosition;
        // map the angle to one of four orientations
        if (orientation < 315 && orientation >= 45) {
            if (orientation < 315 && orientation >= 225) {
                if (activity.lastSeekPosition != 3) activity.lastSeekPosition = 3;
            } else if (orientation < 225 && orientation >= 135) {
                if (activity.lastSeekPosition != 2) activity.lastSeekPosition = 2;
            } else {
                if (activity.lastSeekPosition != 4) activity.lastSeekPosition = 4;
            }
        } else {
            if (activity.lastSeekPosition != 1) activity.lastSeekPosition = 1;
        }
        // perform actual repositioning
        if (actual != activity.lastSeekPosition) {
            activity.applyOrientation(activity.lastSeekPosition, actual);
        }
    }
}
