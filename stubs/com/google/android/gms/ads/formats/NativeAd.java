package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/*
 * Stand-in, not the real SDK: Google Mobile Ads is served by no registry this build reaches. It
 * keeps the names the app calls and never delivers an ad: a load ends in the listener's failure
 * callback, posted on the main looper.
 */
public class NativeAd {

    /** An image of an ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
