package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in, not the real SDK: Google Mobile Ads is served by no registry this build reaches. It
 * keeps the names the app calls and never delivers an ad: a load ends in the listener's failure
 * callback, posted on the main looper.
 */
final class Failure {
    /** No ad to give: AdRequest.ERROR_CODE_NO_FILL. */
    static final int NO_FILL = 3;

    private Failure() {
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
