package com.google.android.gms.ads;

/*
 * Stand-in, not the real SDK: Google Mobile Ads is served by no registry this build reaches. It
 * keeps the names the app calls and never delivers an ad: a load ends in the listener's failure
 * callback, posted on the main looper.
 */
public class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The load failed with the given error code. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** The user left the app through the ad. */
    public void onAdLeftApplication() {
    }

    /** An ad was loaded. */
    public void onAdLoaded() {
    }

    /** The ad was opened. */
    public void onAdOpened() {
    }
}
