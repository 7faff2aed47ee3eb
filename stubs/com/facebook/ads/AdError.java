package com.facebook.ads;

/*
 * Stand-in, not the real SDK: Facebook Audience Network is served, but like every ad service
 * here it is not rebuilt or called. It keeps the names the app calls and never delivers an ad:
 * a load ends in the listener's onError, posted on the main looper.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
