/*
 * Handles AdMob interstitial events for VideoListActivity11. Closing the ad sets the static
 * canShowAd flag to true and clears the activity's interstitialAd, and a failed load also clears
 * it and logs the error code. A successful load pauses the shared player in VideoPlayActivity1
 * before the ad is handled further.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.media.MediaPlayer;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdmobInterstitialListener extends AdListener {
    final  VideoListActivity11 activity;

    AdmobInterstitialListener( VideoListActivity11 videoListActivity1) {
        this.activity = videoListActivity1;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        VideoListActivity11.canShowAd = true;
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        this.activity.interstitialAd = null;
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }

    @Override
    public void onAdLoaded() {
        // VideoPlayActivity1.mediaPlayer is a static field and may be null when no player exists,
        // so it is checked before pausing.
        MediaPlayer mediaPlayer = VideoPlayActivity1.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
