package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.m_2;

import java.util.List;

/*
 * Stand-in, not the real SDK: Google Mobile Ads is served by no registry this build reaches. It
 * keeps the names the app calls and never delivers an ad: a load ends in the listener's failure
 * callback, posted on the main looper.
 */
public abstract class j_2 {
    /** The advertiser. */
    public abstract String a();

    /** The body. */
    public abstract String b();

    /** The call to action. */
    public abstract String c();

    /** The headline. */
    public abstract String d();

    /** The icon. */
    public abstract com.google.android.gms.ads.formats.b_2.b_3 e();

    /** The images. */
    public abstract List<?> f();

    /** The price. */
    public abstract String g();

    /** The star rating. */
    public abstract Double h();

    /** The store. */
    public abstract String i();

    public abstract m_2 j();

    /** Told when a native ad is loaded. */
    public interface b_2 {
        void a(j_2 nativeAd);
    }
}
