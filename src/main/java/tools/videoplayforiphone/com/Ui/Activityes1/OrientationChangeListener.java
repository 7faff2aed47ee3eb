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
        // orientationCode holds the last orientation: 315 to 45 degrees is 1, 45 to 135 is
        // 4, 135 to 225 is 2, and 225 to 315 is 3. For example, 100 gives 4. An unknown angle (-1)
        // falls to 1.
        int actual = activity.orientationCode;
        // map the angle to one of four orientations
        if (orientation < 315 && orientation >= 45) {
            if (orientation < 315 && orientation >= 225) {
                if (activity.orientationCode != 3) activity.orientationCode = 3;
            } else if (orientation < 225 && orientation >= 135) {
                if (activity.orientationCode != 2) activity.orientationCode = 2;
            } else {
                if (activity.orientationCode != 4) activity.orientationCode = 4;
            }
        } else {
            if (activity.orientationCode != 1) activity.orientationCode = 1;
        }
        // perform actual repositioning
        if (actual != activity.orientationCode) {
            activity.applyOrientation(activity.orientationCode, actual);
        }
    }
}
