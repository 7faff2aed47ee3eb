package tools.videoplayforiphone.com.Ui.Activityes1;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Puts a loaded native ad into the folder list's ad container, in place of what it held.
 */
class MainNativeAdLoadedListener implements com.google.android.gms.ads.formats.j_2.b_2 {
    final MainActivity1 activity;
    final LinearLayout adContainer;

    MainNativeAdLoadedListener(MainActivity1 activity, LinearLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void a(com.google.android.gms.ads.formats.j_2 nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(2131558442, null);
        activity.populateNativeAdView(nativeAd, adView);
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
