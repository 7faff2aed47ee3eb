/*
 * A WebView client for a WebActivity that shows page load errors as a short toast. It lets the
 * WebView load http and https links itself and sends any other scheme to the system as a VIEW
 * intent.
 */
package com.raltania.hdvideoplayer.mxplayer.vlc.maxplayer.downloader.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class WebActivityClient extends WebViewClient {
   final WebActivity activity;
   WebActivityClient(WebActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
      Toast.makeText(this.activity, description, Toast.LENGTH_SHORT).show();
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView webView, String url) {
      // Returning false lets the WebView load these web links itself.
      if (url.startsWith("http:") || url.startsWith("https:")) {
         return false;
      }

      // non-web schemes are handed to another app; with no app for the scheme the page stays as it is
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
      try {
         this.activity.startActivity(intent);
      } catch (ActivityNotFoundException e) {
      }
      // True tells the WebView not to load the URL, whether or not another app was started.
      return true;
   }
}
