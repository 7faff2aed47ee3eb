package tools.videoplayforiphone.com.Ui.Activityes1;

/**
 * The native ad's video events; the folder list does nothing on them.
 */
class NativeVideoCallbacks extends com.google.android.gms.ads.m_2.a_2 {
    final MainActivity1 activity;

    NativeVideoCallbacks(MainActivity1 activity) {
        this.activity = activity;
    }
}
