/*
 * Switches the player between portrait and full-screen landscape on click, keeping the activity's
 * landscape flag, its icons and the shared video layout params in step. Going to portrait clears
 * the fullscreen window flag and sets the video view to the video's own pixel size. Going to
 * landscape first works out a size that fits the video inside the landscape screen at its own
 * aspect ratio and applies it. Only then does it set fullscreen and request sensor landscape. Both
 * paths restart the controls' auto-hide timer.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import tools.videoplayforiphone.com.R;

class OrientationClickListener implements View.OnClickListener {
    final VideoPlayActivity1 activity;

    OrientationClickListener(VideoPlayActivity1 videoPlayActivity1) {
        this.activity = videoPlayActivity1;
    }

    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        // Restarting the hide timer keeps the controls visible while the layout changes.
        VideoPlayActivity1.handler.removeCallbacks(VideoPlayActivity1.hideControlsTask);
        VideoPlayActivity1.handler.postDelayed(VideoPlayActivity1.hideControlsTask, this.activity.hideDelay);
        if (this.activity.landscape) {
            this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            this.activity.landscape = false;
            this.activity.orientationIcon.setImageResource(R.drawable.fullscreen_enter);
            // Any exception while sizing the video is swallowed, so the orientation and icon
            // changes above still stand.
            try {
                int width = VideoPlayActivity1.mediaPlayer.getVideoWidth();
                int height = VideoPlayActivity1.mediaPlayer.getVideoHeight();
                // Portrait uses the raw video dimensions, for example 1920 by 1080, without
                // fitting them to the screen.
                VideoPlayActivity1.videoLayoutParams.width = width;
                VideoPlayActivity1.videoLayoutParams.height = height;
                VideoPlayActivity1.videoView.setVideoSize(width, height);
                VideoPlayActivity1.videoView.invalidate();
                this.activity.scaleIcon.setImageResource(R.drawable.full_screen_1);
            } catch (Exception e) {
            }
        } else {
            int width = VideoPlayActivity1.mediaPlayer.getVideoWidth();
            int height = VideoPlayActivity1.mediaPlayer.getVideoHeight();
            Log.e("TAG", "setVideDisplay: " + width + " ?? " + height);
            float aspect = ((float) width) / ((float) height);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The screen is measured before it turns, so its longer side is the landscape width.
            int screenWidth = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            int screenHeight = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            float screenW = (float) screenWidth;
            float screenH = (float) screenHeight;
            // Fit the video inside the screen keeping its aspect ratio
            if (aspect > screenW / screenH) {
                // Video wider than the screen: fill the width and derive the height, so a 2.4
                // aspect video on a 2340 by 1080 screen gets 2340 by 975.
                FrameLayout.LayoutParams layoutParams = VideoPlayActivity1.videoLayoutParams;
                layoutParams.width = screenWidth;
                layoutParams.height = (int) (screenW / aspect);
            } else {
                // Video narrower than or equal to the screen: fill the height, so a 1920 by 1080
                // video (1.78) on a 2340 by 1080 screen (2.17) gets 1920 by 1080.
                FrameLayout.LayoutParams layoutParams = VideoPlayActivity1.videoLayoutParams;
                layoutParams.width = (int) (screenH * aspect);
                layoutParams.height = screenHeight;
            }
            VideoPlayActivity1.videoView.setVideoSize(VideoPlayActivity1.videoLayoutParams.width, VideoPlayActivity1.videoLayoutParams.height);
            VideoPlayActivity1.videoView.invalidate();
            this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            this.activity.landscape = true;
            this.activity.orientationIcon.setImageResource(R.drawable.full_screen);
        }
    }
}
