/*
 * Builds WebActivity from a VIEW intent whose data is the start page. Each test takes the
 * WebViewClient it installed and calls that client's callbacks directly, as the WebView would. The
 * results are read from Robolectric's shadows: the last loaded URL, started activities and the
 * latest toast.
 */
package com.raltania.hdvideoplayer.mxplayer.vlc.maxplayer.downloader.SplashExit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    WebActivity activity;
    WebViewClient client;

    @Before
    public void startOnPage() {
        // The intent's data is the page that must load first. setClass makes Robolectric hand this
        // exact intent to the activity it builds.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/start"));
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), WebActivity.class);
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        client = shadowOf(activity.webView).getWebViewClient();
    }

    @Test
    public void webLinkStaysInTheWebView() {
        assertEquals("https://example.com/start", shadowOf(activity.webView).getLastLoadedUrl());
        // false tells the WebView to load the http link itself, and no activity may be started for
        // it.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "http://example.com/next"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void otherSchemeLeavesThroughActionView() {
        // A non-web scheme is taken by the client (true) and handed on as an ACTION_VIEW intent
        // carrying the same URI.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "mailto:someone@example.com"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("mailto:someone@example.com", started.getDataString());
    }

    @Test
    public void aSchemeNoAppOpensIsTakenAndThePageStays() {
        // With activity checking on, starting an intent that no activity resolves fails. The
        // client must still take the URL, and the WebView must stay on its start page.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "market://details?id=x"));
        assertEquals("https://example.com/start", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void loadErrorShowsAToast() {
        // The description passed to onReceivedError is expected to appear as the toast text,
        // whatever the error code is.
        client.onReceivedError(activity.webView, -2, "host not found", "https://example.com/start");
        assertEquals("host not found", ShadowToast.getTextOfLatestToast());
    }
}
