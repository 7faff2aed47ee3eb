/*
 * Listens to the activity's Facebook Audience Network interstitial. On load it closes the loading
 * dialog and shows the ad. On error it logs the code and message, clears the ad and closes the
 * dialog. On dismissal it clears the ad.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdHandler implements InterstitialAdListener {
    final VideoListActivity11 activity;

    InterstitialAdHandler( VideoListActivity11 videoListActivity1) {
        this.activity = videoListActivity1;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
        this.activity.facebookInterstitial = null;
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.activity.facebookInterstitial = null;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The field is checked again because it may have been cleared before the load finished,
        // for example by DialogDismissTask once the dialog closed.
        if (this.activity.facebookInterstitial != null && this.activity.facebookInterstitial.isAdLoaded()) {
            this.activity.loadingDialog.dismiss();
            this.activity.facebookInterstitial.show();
        }
    }
}
