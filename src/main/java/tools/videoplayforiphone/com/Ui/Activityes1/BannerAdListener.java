package tools.videoplayforiphone.com.Ui.Activityes1;

import android.util.Log;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;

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
        ((CardView) this.activity.findViewById(2131361951)).setVisibility(8);
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        ((CardView) this.activity.findViewById(2131361951)).setVisibility(0);
    }
}
