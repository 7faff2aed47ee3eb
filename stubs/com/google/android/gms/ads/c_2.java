package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.j_2;

/*
 * Stand-in, not the real SDK: Google Mobile Ads is served by no registry this build reaches. It
 * keeps the names the app calls and never delivers an ad: a load ends in the listener's failure
 * callback, posted on the main looper.
 */
public class c_2 {
    final AdListener listener;

    c_2(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad; the stand-in has none, so the listener hears of a failure. */
    public void a(d_2 request) {
        if (listener != null) {
            Failure.post(() -> listener.onAdFailedToLoad(Failure.NO_FILL));
        }
    }

    public static class a_2 {
        AdListener listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(j_2.b_2 onLoaded) {
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        public a_2 a(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public c_2 a() {
            return new c_2(listener);
        }
    }
}
