package com.facebook.ads;

/*
 * Stand-in, not the real SDK: Facebook Audience Network is served, but like every ad service
 * here it is not rebuilt or called. It keeps the names the app calls and never delivers an ad:
 * a load ends in the listener's onError, posted on the main looper.
 */
public interface Ad {
}
