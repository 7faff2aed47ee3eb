package tools.videoplayforiphone.com.Ui.Activityes1;

import com.google.android.gms.ads.VideoController;

/**
 * The native ad's video events; the folder list does nothing on them.
 */
class NativeVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    final MainActivity1 activity;

    NativeVideoCallbacks(MainActivity1 activity) {
        this.activity = activity;
    }
}
