/*
 * Receives a loaded AdMob unified native ad for VideoListActivity11 and inflates the native_ad
 * layout for it. The activity fills that view through populateNativeAd, and the view then replaces
 * whatever the given container held.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import tools.videoplayforiphone.com.R;

class NativeAdLayoutListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final  VideoListActivity11 activity;
    final  LinearLayout adContainer;

    NativeAdLayoutListener( VideoListActivity11 videoListActivity1,  LinearLayout linearLayout) {
        this.activity = videoListActivity1;
        this.adContainer = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Inflated without a parent, so it gets the container's default layout params when added
        // below.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.native_ad, null);
        this.activity.populateNativeAd(nativeAd, unifiedNativeAdView);
        // Clearing first keeps a later load from stacking a second ad view in the container.
        this.adContainer.removeAllViews();
        this.adContainer.addView(unifiedNativeAdView);
    }
}
