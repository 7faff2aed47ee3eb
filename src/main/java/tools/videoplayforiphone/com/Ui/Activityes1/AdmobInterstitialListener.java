package tools.videoplayforiphone.com.Ui.Activityes1;

import android.media.MediaPlayer;
import android.util.Log;

class AdmobInterstitialListener extends com.google.android.gms.ads.b_2 {
    final  VideoListActivity11 activity;

    AdmobInterstitialListener( VideoListActivity11 videoListActivity1) {
        this.activity = videoListActivity1;
    }

    /**
     * Marks ads as showable again and drops the ad that was just used.
     */
    @Override
    public void a() {
        super.a();
        VideoListActivity11.canShowAd = true;
        this.activity.interstitialAd = null;
    }

    /**
     * A failed load leaves nothing to show, so the held ad is cleared.
     */
    @Override
    public void a(int i) {
        super.a(i);
        this.activity.interstitialAd = null;
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
    }

    @Override
    public void c() {
        super.c();
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }

    /**
     * Pauses the shared player, if one exists, before the superclass call.
     */
    @Override
    public void d() {
        MediaPlayer mediaPlayer = VideoPlayActivity1.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        super.d();
    }

    @Override
    public void e() {
        super.e();
    }
}
