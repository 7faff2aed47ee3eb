package com.google.android.gms.ads;

/*
 * Stand-in, not the real SDK: Google Mobile Ads is served by no registry this build reaches. It
 * keeps the names the app calls and never delivers an ad: a load ends in the listener's failure
 * callback, posted on the main looper.
 */
public class m_2 {
    a_2 callbacks;

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** Whether the ad has video. */
    public boolean a() {
        return false;
    }

    public abstract static class a_2 {
    }
}
