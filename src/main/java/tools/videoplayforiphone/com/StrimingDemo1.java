/*
 * Streams a video from the URL passed as the "VURL" intent extra through a UniversalVideoView and
 * its media controller, titling it after the URL's last path segment. The fullscreen callback
 * resizes the container between full size and originalHeight and hides or shows the action bar,
 * and back leaves fullscreen before leaving the screen. The playback position is captured in
 * onPause, written to the saved state, and read back on re-creation so playback seeks there before
 * starting.
 */
package tools.videoplayforiphone.com;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class StrimingDemo1 extends AppCompatActivity implements UniversalVideoView.VideoViewCallback {
    /**
     * The static default is overwritten in onCreate by the intent extra and shared by every
     * instance.
     */
    static String videoUrl = "http://bollywoodmp4.net/videos/2017/nikka-zaildar-2/gaani-nikka-zaildar-2-bollywoodmp4.net.mp4";
    UniversalMediaController mediaController;
    UniversalVideoView videoView;
    /**
     * This is the container height given back when fullscreen ends.
     */
    int originalHeight;
    String videoTitle;
    /**
     * Position in ms, taken in onPause or from saved state; 0 means start from the beginning.
     */
    private int seekPosition;
    private boolean fullscreen;
    View videoContainer;

    private void setActionBarVisible(boolean visible) {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            if (visible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    private void refreshLayout() {
        // Runs LayoutRunnable later on the UI thread, after the current callback has returned.
        this.videoContainer.post(new LayoutRunnable(this));
    }

    @Override
    public void onPause(MediaPlayer mp) {
        Log.d("MainActivity1", "onPause UniversalVideoView callback");
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        this.fullscreen = isFullscreen;
        ViewGroup.LayoutParams layoutParams;
        if (this.fullscreen) {
            layoutParams = this.videoContainer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.videoContainer.setLayoutParams(layoutParams);
        } else {
            layoutParams = this.videoContainer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = this.originalHeight;
            this.videoContainer.setLayoutParams(layoutParams);
        }
        this.setActionBarVisible(!this.fullscreen);
    }

    @Override
    public void onStart(MediaPlayer mp) {
        Log.d("MainActivity1", "onStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingEnd(MediaPlayer mp) {
        Log.d("MainActivity1", "onBufferingEnd UniversalVideoView callback");
    }

    @Override
    public void onBufferingStart(MediaPlayer mp) {
        Log.d("MainActivity1", "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void onBackPressed() {
        // While in fullscreen, back only leaves fullscreen; a second press leaves the screen.
        if (this.fullscreen) {
            this.videoView.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_striming);
        Intent intent = this.getIntent();
        // This replaces the static URL, with null when the extra is missing.
        videoUrl = intent.getStringExtra("VURL");

        videoContainer = this.findViewById(R.id.video_container);
        videoView = this.findViewById(R.id.universal_video_view);

        mediaController = this.findViewById(R.id.media_controller);
        videoView.setMediaController(mediaController);

        refreshLayout();

        videoView.setVideoViewCallback(this);

        videoTitle = videoUrl.substring(videoUrl.lastIndexOf('/') + 1);

        // A screen made again reads the position it saved here, before onRestoreInstanceState.
        if (savedInstanceState != null) {
            this.seekPosition = savedInstanceState.getInt("SEEK_POSITION_KEY");
        }
        if (this.seekPosition > 0) {
            videoView.seekTo(this.seekPosition);
        }

        videoView.start();
        mediaController.setTitle(videoTitle);

        videoView.setOnCompletionListener(new CompletionListener(this));

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("MainActivity1", "onPause ");

        // The position is saved only while playing; if already paused, the earlier seekPosition
        // stays.
        if (videoView != null && videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();
            Log.d("MainActivity1", "onPause mSeekPosition=" + seekPosition);
            videoView.pause();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        seekPosition = savedInstanceState.getInt("SEEK_POSITION_KEY");
        Log.d("MainActivity1", "onRestoreInstanceState Position=" + seekPosition);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("MainActivity1", "onSaveInstanceState Position=" + videoView.getCurrentPosition());
        // This stores the value captured in onPause, not the current position logged just above.
        outState.putInt("SEEK_POSITION_KEY", seekPosition);
    }


}
