package com.raltania.hdvideoplayer.mxplayer.vlc.maxplayer.downloader.SplashExit.activities;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the web page that the starting intent's data names; WebActivityClient decides where links
 * go.
 */
public class WebActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new WebActivityClient(this));
        setContentView(webView);
        Uri page = getIntent().getData();
        if (page != null) {
            webView.loadUrl(page.toString());
        }
    }
}
