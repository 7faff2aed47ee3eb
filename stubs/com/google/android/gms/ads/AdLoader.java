package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/*
 * Stand-in, not the real SDK: Google Mobile Ads is served by no registry this build reaches. It
 * keeps the names the app calls and never delivers an ad: a load ends in the listener's failure
 * callback, posted on the main looper.
 */
public class AdLoader {
    final AdListener listener;

    AdLoader(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad; the stand-in has none, so the listener hears of a failure. */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            Failure.post(() -> listener.onAdFailedToLoad(Failure.NO_FILL));
        }
    }

    public static class Builder {
        AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
