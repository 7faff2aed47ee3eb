package com.google.android.gms.ads;

/*
 * Stand-in, not the real SDK: Google Mobile Ads is served by no registry this build reaches. It
 * keeps the names the app calls and never delivers an ad: a load ends in the listener's failure
 * callback, posted on the main looper.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
