/*
 * Shows the activity's banner_card when the banner ad loads and hides it with GONE when loading
 * fails, logging the error code.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

import tools.videoplayforiphone.com.R;

class BannerAdListener extends AdListener {
    final  VideoListActivity11 activity;

    BannerAdListener( VideoListActivity11 videoListActivity1) {
        this.activity = videoListActivity1;
    }

    /**
     * The card holding the banner is hidden on failure and made visible again in onAdLoaded().
     */
    @Override
    public void onAdFailedToLoad(int i) {
        this.activity.findViewById(R.id.banner_card).setVisibility(View.GONE);
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }

    @Override
    public void onAdLoaded() {
        // The card is looked up on each event through findViewById on the activity, so banner_card
        // must exist in that activity's layout.
        super.onAdLoaded();
        this.activity.findViewById(R.id.banner_card).setVisibility(View.VISIBLE);
    }
}
