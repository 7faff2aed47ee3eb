/*
 * Plays one video with a MediaPlayer drawn on a SurfaceView, with on-screen controls that a tap
 * shows and a posted task hides 2 seconds later. onCreate builds the views and the player in
 * initViews, then wires the buttons, a 200 ms position scheduler and the progress seek bar
 * listener. Preparation starts only when the surface is created. onPrepared, the player's prepared
 * listener, then starts playback and a background thread that moves both progress bars once a
 * second. The player, several views and the state flag are static, so they belong to the class and
 * each new instance overwrites them.
 */
package tools.videoplayforiphone.com.Extra1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.IllegalFormatConversionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import util.TimeFormatter;

import tools.videoplayforiphone.com.R;

public class VideoPlayerActivity extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback, View.OnClickListener, Runnable {
    /**
     * Starts at -1, is set to 0 while the surface prepares the player and to 2 once it is
     * prepared; updatePlayIcon reads it.
     */
    public static int state = -1;
    public static ImageView thumbnailView;
    public static LinearLayout topControls;
    public static LinearLayout bottomControls;
    public static MediaPlayer mediaPlayer;
    public static ResizeSurfaceView1 surfaceView;
    public static Activity activity;
    ImageView backButton;
    ImageButton nextButton;
    ImageButton previousButton;
    ImageButton forwardButton;
    ImageButton rewindButton;
    public static RelativeLayout loadingLayout;
    public static ImageView posterIcon;
    public static SeekBar brightnessSeekBar;
    public static SeekBar volumeSeekBar;
    public static ImageView volumeIcon;
    ImageView thumbnailImage;
    ImageView rotateButton;
    ImageView shareButton;
    RelativeLayout overlayLayout;

    SeekBar progressSeekBar;
    SeekBar secondaryProgressBar;
    TextView titleLabel;
    TextView currentTimeLabel;
    TextView elapsedLabel;
    TextView durationLabel;
    TextView totalTimeLabel;

    /**
     * Carries the delayed hide task; toggleControls clears every pending callback on it before
     * posting again.
     */
    public static Handler mainHandler = new Handler();
    private boolean isPaused = false;
    /**
     * Stays null until createHideTask runs; toggleControls posts whatever this holds.
     */
    public static Runnable hideControlsTask;

    SurfaceHolder surfaceHolder;
    ScheduledExecutorService scheduler;

    public static RelativeLayout.LayoutParams surfaceLayoutParams;

    boolean landscape = false;
    Display display;

    Handler progressHandler = new ProgressHandler(this);

    /**
     * Set in onPrepared so that a later surfaceCreated does not prepare the player a second time.
     */
    boolean isPrepared = false;
    private int currentPosition;
    /**
     * Rewind and forward jump 5000 ms per tap.
     */
    private int rewindStep = 5000;
    private int forwardStep = 5000;
    int videoHeight = 0;
    int videoWidth = 0;

    @SuppressLint("WrongConstant")
    public static void hideControls() {
        // hide control views
        topControls.setVisibility(View.INVISIBLE);
        bottomControls.setVisibility(View.INVISIBLE);
        thumbnailView.setVisibility(View.INVISIBLE);
    }

    /**
     * Reports size in pixels, which is 0 until the surface has been laid out.
     */
    public static int getSurfaceHeight() {
        return surfaceView.getHeight();
    }

    public static int getSurfaceWidth() {
        return surfaceView.getWidth();
    }

    /**
     * Each call replaces the field with a new task. Earlier postings are dropped by the
     * removeCallbacksAndMessages call in toggleControls.
     */
    public static void createHideTask() {
        // create a task to hide controls when timer expires
        hideControlsTask = new HideControlsTask();
    }

    @SuppressLint("WrongConstant")
    public static void toggleControls() {
        // toggle visibility of control components
        if (topControls.getVisibility() == View.VISIBLE) {
            // hide control components
            updatePlayIcon();
            topControls.setVisibility(View.INVISIBLE);
            bottomControls.setVisibility(View.INVISIBLE);
            thumbnailView.setVisibility(View.INVISIBLE);
        } else {
            // show control components
            updatePlayIcon();
            thumbnailView.setVisibility(View.VISIBLE);
            topControls.setVisibility(View.VISIBLE);
            bottomControls.setVisibility(View.VISIBLE);

            // create a new task to hide controls on expire and ensure posted handlers are cancelled if already showing controls
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.postDelayed(hideControlsTask, 2000);
        }
    }

    /**
     * Any state other than 2, including -1 and 0, shows the play icon.
     */
    public static void updatePlayIcon() {
        // state 2 is set once the player has been prepared and started
        if (state == 2) {
            thumbnailView.setImageResource(R.drawable.vp_pause);
        } else {
            thumbnailView.setImageResource(R.drawable.vp_play);
        }
    }

    @Override
    public void onClick(View v) {
        // The tapped view's id picks the action.
        if (v.getId() == R.id.vp_back) {
            Log.e("next", "next");
            onBackPressed();
        } else if (v.getId() == R.id.vp_next || v.getId() == R.id.vp_previous) {
            Log.e("next", "next");
        } else if (v.getId() == R.id.vp_forward) {
            if (mediaPlayer != null) {
                currentPosition = mediaPlayer.getCurrentPosition();
                // Clamped at the end, e.g. at 58000 ms in a 60000 ms video, 63000 is past the
                // duration, so it seeks to 60000.
                if (currentPosition + forwardStep <= mediaPlayer.getDuration()) {
                    mediaPlayer.seekTo(currentPosition + forwardStep);
                } else {
                    mediaPlayer.seekTo(mediaPlayer.getDuration());
                }
            }
        } else if (v.getId() == R.id.vp_rewind) {
            if (mediaPlayer != null) {
                currentPosition = mediaPlayer.getCurrentPosition();
                // Clamped at the start, e.g. at 3000 ms, 3000 - 5000 = -2000 is below 0, so it
                // seeks to 0.
                if (currentPosition - rewindStep >= 0) {
                    mediaPlayer.seekTo(currentPosition - rewindStep);
                } else {
                    mediaPlayer.seekTo(0);
                }
            }
        } else if (v.getId() == R.id.vp_rotate) {
            // The flag tracks only the last orientation requested here and starts false, so the
            // first tap asks for landscape whatever the screen shows.
            if (landscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            landscape = !landscape;
        } else if (v.getId() == R.id.vp_overlay) {
            // A new hide task is made before toggling, so toggleControls never posts a null field
            // from this path.
            createHideTask();
            toggleControls();
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // The status bar colour is set only from API 21 on; the flag is what lets
        // setStatusBarColor take effect.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
        }

        // initViews must run before the two setup calls, which use the views, scheduler and player
        // it creates.
        configure();
        initViews();
        setupClickListeners();
        setupSeekBarListener();
    }


    public void configure() {
    }

    public void initViews() {
        // initialize controls for the player
        activity = this;

        // get logical references to the player widgets for later
        surfaceView = findViewById(R.id.vp_surface);
        surfaceHolder = surfaceView.getHolder();
        // Registering here is what later triggers surfaceCreated and, with it, the player's
        // preparation.
        surfaceHolder.addCallback(this);


        loadingLayout = findViewById(R.id.vp_loading);
        loadingLayout.setVisibility(View.GONE);


        surfaceLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );

        // Copy the layout params from the suface and use them for this as default
        surfaceLayoutParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        thumbnailView = findViewById(R.id.vp_play_state);

        rotateButton = findViewById(R.id.vp_rotate);

        progressSeekBar = findViewById(R.id.vp_progress);
        secondaryProgressBar = findViewById(R.id.vp_secondary_progress);
        currentTimeLabel = findViewById(R.id.vp_current_time);
        totalTimeLabel = findViewById(R.id.vp_total_time);
        elapsedLabel = findViewById(R.id.vp_elapsed);
        durationLabel = findViewById(R.id.vp_duration);
        topControls = findViewById(R.id.vp_top_controls);
        titleLabel = findViewById(R.id.vp_title);
        backButton = findViewById(R.id.vp_back);
        shareButton = findViewById(R.id.vp_share);

        overlayLayout = findViewById(R.id.vp_overlay);
        bottomControls = findViewById(R.id.vp_bottom_controls);
        previousButton = findViewById(R.id.vp_previous);
        nextButton = findViewById(R.id.vp_next);
        forwardButton = findViewById(R.id.vp_forward);
        rewindButton = findViewById(R.id.vp_rewind);

        posterIcon = findViewById(R.id.vp_poster);
        brightnessSeekBar = findViewById(R.id.vp_brightness);

        volumeIcon = findViewById(R.id.vp_volume_icon);
        volumeSeekBar = findViewById(R.id.vp_volume);
        thumbnailImage = findViewById(R.id.vp_thumbnail);

        // One thread, so PositionUpdater runs never overlap one another.
        scheduler = Executors.newScheduledThreadPool(1);

        mediaPlayer = new MediaPlayer();
        // finish() only requests closing, so the listener setup after this block still runs after
        // a failed setDataSource.
        try {
            // The video the starting intent names, else the built-in one.
            if (getIntent().getData() != null) {
                mediaPlayer.setDataSource(this, getIntent().getData());
            } else {
                mediaPlayer.setDataSource("/storage/emulated/0/Movies/abcdefd/MyVideo1454472652.mp4");
            }
            Log.d("TAG", "init1233: "+Environment.getExternalStorageDirectory().getPath().toString()+"/screencast/2016-03-22-10-54-37.mp4");
        } catch (Exception e) {
            Log.v("CUSTOM_VIDEO_PLAYER", e.getMessage());
            finish();
        }
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);

        display = getWindowManager().getDefaultDisplay();
    }

    @SuppressLint("WrongConstant")
    public void setupClickListeners() {
        // The volume bar's range matches the music stream, e.g. a maximum of 15 gives a bar from 0
        // to 15.
        int maxVolume = ((AudioManager) this.getSystemService(AUDIO_SERVICE)).getStreamMaxVolume(
                AudioManager.STREAM_MUSIC);
        volumeSeekBar.setMax(maxVolume);

        secondaryProgressBar.setProgress(0);
        progressSeekBar.setProgress(0);

        // The first run comes after 200 ms, then 200 ms pass between the end of one run and the
        // start of the next.
        scheduler.scheduleWithFixedDelay(new PositionUpdater(this), 200, 200, TimeUnit.MILLISECONDS);

        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        rewindButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        overlayLayout.setOnClickListener(this);

    }

    public void setupSeekBarListener() {
        // callbacks for user interaction with progression seek bar
        progressSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Scheduled position updates are stopped before the player is released.
        scheduler.shutdownNow();
        mediaPlayer.release();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // If an error occurs it is handled here
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                Log.v("CUSTOM_VIDEO_PLAYER", "Media Error, Server Died " + extra);
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                Log.v("CUSTOM_VIDEO_PLAYER", "Media Error, Error Unknown " + extra);
                break;
        }
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onPrepared(MediaPlayer mediaplayer) {
        // Get the dimensions of the video
        videoWidth = mediaplayer.getVideoWidth();
        videoHeight = mediaplayer.getVideoHeight();
        // State 2 makes updatePlayIcon show the pause icon from now on.
        state = 2;
        isPrepared = true;
        // Both bars take the duration in ms as their maximum, so positions in ms map straight onto
        // them.
        progressSeekBar.setMax(mediaplayer.getDuration());
        secondaryProgressBar.setMax(mediaplayer.getDuration());
        mediaplayer.start();
        // Each onPrepared call starts a new thread running run().
        new Thread(this).start();

        // GONE hides the play-state icon until toggleControls makes it visible again.
        thumbnailView.setVisibility(View.GONE);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // This will attach the surface holder to the media player
        mediaPlayer.setDisplay(holder);
        // A surface made again, as on return to the screen, finds the player prepared already.
        if (isPrepared) {
            return;
        }
        // State 0 marks the player as preparing.
        state = 0;

        try {
            // Try to prepare the player
            mediaPlayer.prepare();
        } catch (Exception e) {
            finish();
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void run() {

        // If the media player is not NULL then proceed
        if (mediaPlayer != null) {

            int currentPosition = mediaPlayer.getCurrentPosition();
            // The total is read once. The loop ends only when the position reaches it or a call
            // throws, and a paused player keeps the loop polling.
            int total = mediaPlayer.getDuration();

            // while the player is not NULL and the current position is
            // less than the total
            while (mediaPlayer != null && currentPosition < total) {
                try {
                    Thread.sleep(1000);
                    currentPosition = mediaPlayer.getCurrentPosition();
                    progressSeekBar.setProgress(currentPosition);
                    secondaryProgressBar.setProgress(currentPosition);
                } catch (Exception e) {
                    return;
                }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    final void updateTimeLabels() {
        try {
            // The labels change only while playing, so they keep their last text when paused.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                int duration = mediaPlayer.getDuration();
                // The float division truncates on the cast, e.g. 125999 ms gives 125 s, and 125 %
                // 60 = 5.
                float currentPosition = mediaPlayer.getCurrentPosition();

                // E.g. 125000 ms gives 2 min 5 s, shown as "02 : 05 ". Minutes go on past 60, so 62
                // min 5 s shows "62 : 05 ".
                int video_duration = (int) (currentPosition / 1000) % 60;
                int video_duration1 = (int)(currentPosition / 60000);
                // The outer String.format gets the already formatted text with no arguments and
                // returns it unchanged, since that text holds no % sign.
                currentTimeLabel.setText(String.format( String.format( "%02d : %02d "  , video_duration1,video_duration)));
                totalTimeLabel.setText(TimeFormatter.formatDuration(mediaPlayer.getDuration()));

                elapsedLabel.setText(String.format( String.format( "%02d : %02d "  , video_duration1,video_duration)));
                durationLabel.setText(TimeFormatter.formatDuration(mediaPlayer.getDuration()));
            }
        }catch(IllegalFormatConversionException exec) {

        }
    }
}
