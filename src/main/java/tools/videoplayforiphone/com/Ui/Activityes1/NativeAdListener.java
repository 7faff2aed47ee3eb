/*
 * Shows or hides the activity's native ad card depending on how the ad load ends: a failure
 * collapses the card and logs the error code, and a successful load makes the card visible.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

import tools.videoplayforiphone.com.R;

class NativeAdListener extends AdListener {
    final MainActivity1 activity;

    NativeAdListener(MainActivity1 mainActivity1) {
        this.activity = mainActivity1;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // GONE rather than INVISIBLE, so the empty card takes no layout space.
        this.activity.findViewById(R.id.cd_nativeAd).setVisibility(View.GONE);
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void onAdLoaded() {
        // The card is shown only after super.onAdLoaded() has run.
        super.onAdLoaded();
        this.activity.findViewById(R.id.cd_nativeAd).setVisibility(View.VISIBLE);
    }
}
