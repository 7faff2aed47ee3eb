/*
 * Handles a native ad loaded for the folder list screen. It inflates the native_ad layout and has
 * the activity fill it from the ad. It then swaps the filled view into the container given at
 * construction.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import tools.videoplayforiphone.com.R;

/**
 * Puts a loaded native ad into the folder list's ad container, in place of what it held.
 */
class MainNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final MainActivity1 activity;
    final LinearLayout adContainer;

    MainNativeAdLoadedListener(MainActivity1 activity, LinearLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The view is inflated with no parent, since it is attached by hand below, once it has
        // been filled.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, null);
        activity.populateNativeAdView(nativeAd, adView);
        // Clearing first leaves a single ad in the container when a later load completes.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
