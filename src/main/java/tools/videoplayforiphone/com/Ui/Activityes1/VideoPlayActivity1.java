/*
 * Plays a playlist of VideoItem entries with a MediaPlayer drawn on a SurfaceView. It adds drag
 * gestures for seeking, brightness and volume, pinch zoom, an orientation lock, an equalizer and a
 * resume prompt. onCreate builds the playlist from the intent and wires the views and listeners.
 * Playback begins only once the surface exists in surfaceCreated, either directly or after the
 * resume dialog. The player and many views are static fields so that the static helpers and the
 * package's listeners can reach them; onDestroy releases the equalizer and the player and sets the
 * player to null.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.ArrayList;

import model.VideoItem;
import tools.videoplayforiphone.com.Extra1.PreferenceUtils;
import tools.videoplayforiphone.com.Extra1.ResizeSurfaceView1;
import tools.videoplayforiphone.com.R;
import tools.videoplayforiphone.com.widgets1.VerticalSeekBar;
import util.TimeFormatter;

/**
 * The main player. Its intent is the one EncryptedVideo.loadIntentData reads: "position" in the
 * playlist and "type", which says where the playlist is: "folder" under "Data", "file" under
 * "data", "lastplay" the list last played, "URL" the one "VURL". The given listeners of this
 * package are its parts; the player is also the Runnable that drives the progress bars.
 */
public class VideoPlayActivity1 extends AppCompatActivity implements Runnable, SurfaceHolder.Callback {
    /**
     * Static and set to null in onDestroy, so code that reaches it later must check for null.
     */
    public static MediaPlayer mediaPlayer;
    static ResizeSurfaceView1 videoView;
    static FrameLayout.LayoutParams videoLayoutParams;
    static SeekBar positionBar;
    static SeekBar secondaryPositionBar;
    /**
     * A main-looper handler shared through a static field, used for the hide-controls delay;
     * onDestroy clears every message on it.
     */
    static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The task that onTap posts hideDelay ms after the controls are shown.
     */
    static Runnable hideControlsTask = new ActivityStaticRunnable();
    static View controlsPanel;
    static View bottomControls;
    static ImageView playPauseButton;
    static ImageView brightnessIcon;
    static SeekBar brightnessBar;
    static ImageView volumeIcon;
    static SeekBar volumeBar;
    static View seekOverlay;
    static TextView seekTimeText;
    static VerticalSeekBar equalizerBar1;
    static VerticalSeekBar equalizerBar2;
    static VerticalSeekBar equalizerBar3;
    static VerticalSeekBar equalizerBar4;
    static VerticalSeekBar equalizerBar5;
    /**
     * While this is true, taps only flip the lock icon and applyOrientation ignores changes from
     * the sensor.
     */
    static boolean orientationLocked = false;

    /**
     * Starts empty so the "URL" type can add its single item; the "folder", "file" and "lastplay"
     * types replace it.
     */
    ArrayList<VideoItem> videoList = new ArrayList<>();
    /**
     * Index into videoList of the current video; it is also the suffix of the stored resume key.
     */
    int currentIndex;
    /**
     * The group as text; it is null when the intent has none, and then updateSeekState stores no
     * resume data.
     */
    String group;
    /** The playlist as the "lastplay" type reads it back; it is written with each progress tick. */
    String playlistJson;
    SurfaceHolder surfaceHolder;
    final String logTag = "VideoPlayActivity1";
    TextView titleText;
    TextView currentTimeText;
    /**
     * How many milliseconds the controls stay shown after a tap.
     */
    int hideDelay = 3000;
    boolean finishOnComplete = false;
    boolean landscape = false;
    ImageView orientationIcon;
    ImageView scaleIcon;
    ImageView lockIcon;
    TextView zoomText;
    Equalizer equalizer;
    short[] bandLevels = new short[5];
    int orientationCode;
    GestureDetector gestureDetector;
    ScaleGestureDetector scaleDetector;
    int touchSlop;
    /**
     * The screen size in pixels, read once in onCreate; the seek, brightness and volume steps
     * divide by these values.
     */
    int screenWidth;
    int screenHeight;
    float lastX;
    float lastY;
    int touchStartX;
    int touchStartY;
    boolean leftSideGesture = true;
    boolean rightSideGesture = true;
    /**
     * Set by each scroll step: true while that step moves more sideways than up or down.
     */
    boolean seekGesture = false;
    boolean tapHandled = false;
    boolean tapPending = true;
    ActivityMessageHandler progressHandler;
    OrientationChangeListener orientationListener;
    AudioManager audioManager;
    /**
     * The volume is kept as a float so small drags add up between whole steps; the stream gets the
     * rounded value.
     */
    float volumeLevel;
    /**
     * The current pinch zoom, kept between 1 and 4.
     */
    float zoom = 1f;
    AlertDialog permissionDialog;
    /**
     * Used as a generation number: each run() takes the next value, and an older loop stops once
     * it sees a newer one.
     */
    volatile int progressThreads;
    /**
     * Set first in onDestroy; the progress loop and updateProgress both stop on it.
     */
    volatile boolean destroyed;
    /** Whether a video has started playing in this screen; until then there is no position to keep. */
    boolean started;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        // The lock is static, so a new player starts unlocked rather than with the last one's lock.
        orientationLocked = false;
        progressHandler = new ActivityMessageHandler(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        videoView = findViewById(R.id.video_view);
        videoLayoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        positionBar = findViewById(R.id.position_bar);
        secondaryPositionBar = findViewById(R.id.secondary_position_bar);
        controlsPanel = findViewById(R.id.controls_panel);
        bottomControls = findViewById(R.id.bottom_controls);
        playPauseButton = findViewById(R.id.play_pause_button);
        brightnessIcon = findViewById(R.id.brightness_icon);
        brightnessBar = findViewById(R.id.brightness_bar);
        volumeIcon = findViewById(R.id.volume_icon);
        volumeBar = findViewById(R.id.volume_bar);
        seekOverlay = findViewById(R.id.seek_overlay);
        seekTimeText = findViewById(R.id.seek_time_text);
        equalizerBar1 = findViewById(R.id.equalizer_bar1);
        equalizerBar2 = findViewById(R.id.equalizer_bar2);
        equalizerBar3 = findViewById(R.id.equalizer_bar3);
        equalizerBar4 = findViewById(R.id.equalizer_bar4);
        equalizerBar5 = findViewById(R.id.equalizer_bar5);
        titleText = findViewById(R.id.title_text);
        currentTimeText = findViewById(R.id.current_time_text);
        orientationIcon = findViewById(R.id.orientation_icon);
        scaleIcon = findViewById(R.id.scale_icon);
        lockIcon = findViewById(R.id.lock_icon);
        zoomText = findViewById(R.id.zoom_text);

        Intent intent = getIntent();
        // Defaults to the first video when no position is given.
        currentIndex = intent.getIntExtra("position", 0);
        group = intent.getStringExtra("group");
        // String.valueOf turns a missing type into the text "null", which matches no branch and
        // leaves the list empty.
        String type = String.valueOf(intent.getStringExtra("type"));
        if (type.equalsIgnoreCase("folder")) {
            videoList = (ArrayList<VideoItem>) intent.getSerializableExtra("Data");
        } else if (type.equalsIgnoreCase("file")) {
            videoList = (ArrayList<VideoItem>) intent.getSerializableExtra("data");
        } else if (type.equalsIgnoreCase("lastplay")) {
            // Reads back the JSON that updateSeekState stored under "last_list"; VideoListLoadTask
            // supplies the Type that fromJson builds the list with.
            videoList = new Gson().fromJson(PreferenceUtils.getString(this, "last_list"), new VideoListLoadTask(this).getType());
        } else if (type.equalsIgnoreCase("URL")) {
            VideoItem item = new VideoItem();
            // For a link, the URL also serves as the path, and the title is the text after the
            // last slash: "x/clips/a.mp4" gives "a.mp4", and text with no slash is kept whole.
            item.url = intent.getStringExtra("VURL");
            item.path = item.url;
            item.title = item.url.substring(item.url.lastIndexOf('/') + 1);
            videoList.add(item);
        }
        // Serialised once the list is final; updateSeekState stores this same text later.
        playlistJson = new Gson().toJson(videoList);

        mediaPlayer = new MediaPlayer();
        // When a video ends, the same listener class as the next button runs, with the play/pause
        // button as its view.
        mediaPlayer.setOnCompletionListener(player -> new NextVideoClickListener2(this).onClick(playPauseButton));
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            showCannotPlayDialog();
            return true;
        });
        surfaceHolder = videoView.getHolder();
        // Playback waits for surfaceCreated, since the player needs a surface to draw on.
        surfaceHolder.addCallback(this);

        // The volume bar counts the music stream's own steps, so setVolume can pass the level
        // straight through to the stream.
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // The starting level is the current volume, so the first drag moves from there.
        volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Brightness is shown as a percentage, to match the scaling by 100 in setBrightness.
        brightnessBar.setMax(100);
        positionBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        playPauseButton.setOnClickListener(view -> togglePlayback());
        findViewById(R.id.next_button).setOnClickListener(new NextVideoClickListener2(this));
        findViewById(R.id.previous_button).setOnClickListener(new PreviousVideoClickListener(this));
        findViewById(R.id.back_button).setOnClickListener(new BackClickListener(this));
        orientationIcon.setOnClickListener(new OrientationClickListener(this));
        lockIcon.setOnClickListener(new ToggleClickListener(this));
        // Created here, but it is enabled only between onResume and onPause.
        orientationListener = new OrientationChangeListener(this, this, SensorManager.SENSOR_DELAY_NORMAL);

        gestureDetector = new GestureDetector(this, new PlayerGestureListener());
        scaleDetector = new ScaleGestureDetector(this, new ZoomListener());
        findViewById(R.id.video_frame).setOnTouchListener(new VideoTouchListener(this));
        // currentIndex must lie within the playlist, or this lookup fails.
        titleText.setText(videoList.get(currentIndex).title);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The display is set first, so the video draws onto this surface.
        mediaPlayer.setDisplay(holder);
        // The key is the index alone, so index 3 in any playlist shares "duration3"; a stored
        // value above 0 offers a resume, and otherwise the video starts directly.
        if (PreferenceUtils.get(this, "duration" + currentIndex) > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(videoList.get(currentIndex).title);
            builder.setMessage("Resume from where you left off?");
            builder.setPositiveButton("Resume", new ResumePlaybackClickListener(this));
            builder.setNegativeButton("Start over", new PlayVideoClickListener(this));
            // Cancelling the dialog goes to ExitOnCancelListener instead of starting playback.
            builder.setOnCancelListener(new ExitOnCancelListener(this));
            builder.show();
        } else {
            // With no dialog, the prepare listener is called directly, with a null dialog and
            // button 0.
            new PrepareVideoClickListener(this).onClick(null, 0);
        }
        // The equalizer needs only the player's audio session id, so it is set up without waiting
        // for the dialog's answer.
        setupEqualizer();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void setupEqualizer() {
        // Priority 0, bound to this player's audio session, so it shapes only this player's sound.
        equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
        equalizer.setEnabled(true);
        ArrayList<String> presets = new ArrayList<>();
        // Preset names are added in the equalizer's own order, so spinner position i names preset
        // i.
        for (short i = 0; i < equalizer.getNumberOfPresets(); i++) {
            presets.add(equalizer.getPresetName(i));
        }
        Spinner spinner = findViewById(R.id.equalizer_presets);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, presets));
        spinner.setOnItemSelectedListener(new EqualizerPresetListener(this));
    }

    void togglePlayback() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // Pausing saves the position at once, so a later resume prompt can offer it.
            savePosition();
        } else {
            mediaPlayer.start();
        }
        // The icon is read back from isPlaying, so it follows the player's real state.
        updatePlayPauseIcon();
    }

    /**
     * Keeps the position of the video under "duration" and its index, for the resume dialog; a
     * video that never started here, as when the dialog is cancelled, keeps its saved position.
     */
    void savePosition() {
        if (mediaPlayer != null && started) {
            PreferenceUtils.putInt(this, "duration" + currentIndex, mediaPlayer.getCurrentPosition());
        }
    }

    /**
     * Marks the video at index as the last played one: its folder and name for the lists, its
     * place and playlist for their resume button.
     */
    void updateSeekState(int index) {
        // An index out of range, such as -1 or videoList.size(), changes nothing.
        if (index < 0 || index >= videoList.size()) {
            return;
        }
        VideoItem video = videoList.get(index);
        PreferenceUtils.putString(this, "last_played", "1");
        PreferenceUtils.putString(this, "last_bucket", String.valueOf(video.folderName));
        // There is one key per folder name, so each folder keeps the name of its own last video.
        PreferenceUtils.putString(this, "last_name_" + video.folderName, String.valueOf(video.name));
        // Index, group and playlist are stored together only when there is a group; otherwise the
        // earlier resume data stays.
        if (group != null) {
            PreferenceUtils.putString(this, "LAST_POSITON1", String.valueOf(index));
            PreferenceUtils.putString(this, "LAST_GROUP_POSITON1", group);
            PreferenceUtils.putString(this, "last_list", playlistJson);
        }
    }

    /** Runs on the main thread for each progress tick: the bars and the time follow the position. */
    void updateProgress() {
        // A tick that lands after onDestroy finds the player null or the flag set, and returns.
        if (mediaPlayer == null || destroyed) {
            return;
        }
        int position = mediaPlayer.getCurrentPosition();
        // Both bars receive the same position in milliseconds.
        positionBar.setProgress(position);
        secondaryPositionBar.setProgress(position);
        currentTimeText.setText(TimeFormatter.formatTime(position));
    }

    /** Ticks the progress once a second until a newer progress thread starts or the player goes. */
    @Override
    public void run() {
        // Each call claims a new number, so starting a newer loop retires the one before it.
        int thread = ++progressThreads;
        try {
            while (!destroyed && thread == progressThreads) {
                new ProgressTickRunnable(this).run();
                Thread.sleep(1000);
            }
        } catch (InterruptedException stopped) {
            // Restores the interrupt flag; the loop has ended either way.
            Thread.currentThread().interrupt();
        }
    }

    static void toggleControls() {
        // Both panels take the opposite of the top panel's state, so they stay in step.
        int shown = controlsPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        controlsPanel.setVisibility(shown);
        bottomControls.setVisibility(shown);
        updatePlayPauseIcon();
    }

    static void updatePlayPauseIcon() {
        // The null check covers the player being cleared in onDestroy.
        playPauseButton.setImageResource(mediaPlayer != null && mediaPlayer.isPlaying() ? R.drawable.player_pause : R.drawable.player_play);
    }

    /** A tap shows or hides the controls; shown controls hide again after hideDelay. */
    void onTap() {
        // Locked taps only flip the lock icon, and the controls stay hidden.
        if (orientationLocked) {
            lockIcon.setVisibility(lockIcon.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return;
        }
        // Removing first cancels an older hide, so the delay counts from the latest tap.
        handler.removeCallbacks(hideControlsTask);
        toggleControls();
        if (controlsPanel.getVisibility() == View.VISIBLE) {
            handler.postDelayed(hideControlsTask, hideDelay);
        }
    }

    /** Locked, only the lock shows and the screen keeps its orientation. */
    void updateControlsVisibility(boolean locked) {
        // Cancels any pending auto-hide, so it cannot hide the controls this call has just set.
        handler.removeCallbacks(hideControlsTask);
        controlsPanel.setVisibility(locked ? View.GONE : View.VISIBLE);
        bottomControls.setVisibility(locked ? View.GONE : View.VISIBLE);
        lockIcon.setImageResource(locked ? R.drawable.lock_closed : R.drawable.lock_open);
    }

    /**
     * Turns the screen for the device's orientation code (1 upright, 2 upside down, 3 turned left,
     * 4 turned right) unless the orientation is locked.
     */
    void applyOrientation(int orientation, int previous) {
        if (orientationLocked) {
            return;
        }
        switch (orientation) {
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case 3:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 4:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            // Code 1 and any other value fall back to upright portrait.
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Brightness moves by the dragged share of the screen's height, from 1% to 100%. */
    void increaseBrightness(float distance) {
        // Dragging half the screen height adds 0.5, for example from 0.3 to 0.8.
        setBrightness(getWindow().getAttributes().screenBrightness + distance / screenHeight);
    }

    /**
     * The drag distance subtracts in the same way, for example from 0.8 down to 0.3 for half the
     * height.
     */
    void decreaseBrightness(float distance) {
        setBrightness(getWindow().getAttributes().screenBrightness - distance / screenHeight);
    }

    private void setBrightness(float brightness) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // A negative value means the window follows the system brightness, so the step is moved to
        // count from 0.5: a stored -1 with +0.1 gives 0.6.
        if (attributes.screenBrightness < 0) {
            brightness += 0.5f - attributes.screenBrightness;
        }
        // Clamped between 0.01 and 1.
        attributes.screenBrightness = Math.max(0.01f, Math.min(1f, brightness));
        getWindow().setAttributes(attributes);
        // The bar shows a percentage; for example, 0.6 gives 60.
        brightnessBar.setProgress((int) (attributes.screenBrightness * 100));
    }

    /** The music volume moves by the dragged share of the screen's height times its steps. */
    void increaseVolume(float distance) {
        // With 15 steps, dragging a third of the height adds 5.
        setVolume(volumeLevel + distance / screenHeight * volumeBar.getMax());
    }

    void decreaseVolume(float distance) {
        setVolume(volumeLevel - distance / screenHeight * volumeBar.getMax());
    }

    private void setVolume(float level) {
        // Clamped to the stream's range. Flag 0 changes the volume without showing the system's
        // volume panel.
        volumeLevel = Math.max(0, Math.min(volumeBar.getMax(), level));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volumeLevel), 0);
        volumeBar.setProgress(Math.round(volumeLevel));
    }

    /** A drag across the whole width moves 100 s; the position stays within the video. */
    void seekForward(float distance) {
        // On a 1080-pixel-wide screen, a 540-pixel drag moves 50000 ms.
        seekTo(mediaPlayer.getCurrentPosition() + (int) (distance / screenWidth * 100000));
    }

    void seekBackward(float distance) {
        seekTo(mediaPlayer.getCurrentPosition() - (int) (distance / screenWidth * 100000));
    }

    private void seekTo(int position) {
        // Clamped between 0 and the duration, so a seek past either end lands on that end.
        int target = Math.max(0, Math.min(mediaPlayer.getDuration(), position));
        mediaPlayer.seekTo(target);
        seekOverlay.setVisibility(View.VISIBLE);
        seekTimeText.setVisibility(View.VISIBLE);
        // The overlay and the text show the target time, not the old position.
        seekTimeText.setText(TimeFormatter.formatTime(target));
    }

    /**
     * Shown from the player's error listener; both the Next button and cancelling lead to
     * next-video listeners.
     */
    void showCannotPlayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Can't play");
        builder.setMessage("This video can't play");
        builder.setPositiveButton("Next", new NextVideoClickListener(this));
        builder.setOnCancelListener(new NextVideoCancelListener(this));
        builder.show();
    }

    void showPermissionDialog() {
        // Only one dialog at a time: a request while it is showing is ignored.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission");
        builder.setMessage("Allow changing system settings to set the brightness");
        builder.setPositiveButton("OK", new WriteSettingsClickListener(this));
        permissionDialog = builder.show();
    }

    @Override
    public void onBackPressed() {
        // Returns the current index with RESULT_OK; VideoListActivity11 refreshes its grid on
        // request code 200.
        setResult(RESULT_OK, new Intent().putExtra("position", currentIndex));
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The orientation listener runs only while the screen is in the foreground.
        orientationListener.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        orientationListener.disable();
        // The position is saved before the pause, so it is the point where the user left.
        savePosition();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is set first, so the progress loop and any late tick stop before the player is
        // released.
        destroyed = true;
        // Clears the static handler, whose hide task would otherwise touch the views after this
        // screen is gone.
        handler.removeCallbacksAndMessages(null);
        progressHandler.removeCallbacksAndMessages(null);
        if (equalizer != null) {
            equalizer.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Set to null so the static helpers and late ticks see that there is no player.
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /** Taps toggle the controls; a mostly sideways scroll is a seek. */
    class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Returning true on down lets the detector follow the rest of the gesture, such as taps
         * and scrolls.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        /**
         * Uses confirmed taps only, so a double tap does not toggle the controls twice.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            onTap();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The distances are the step since the last event, so the choice is made again on each
            // step: 12 across and 4 down counts as a seek.
            seekGesture = Math.abs(distanceX) > Math.abs(distanceY);
            return true;
        }
    }

    /** A pinch zooms the video, from its size to four times it, and shows the zoom. */
    class ZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The factor multiplies the current zoom, and the result is held between 1 and 4; for
            // example, 3.5 times 1.5 gives 4.
            zoom = Math.max(1f, Math.min(4f, zoom * detector.getScaleFactor()));
            videoView.setScaleX(zoom);
            videoView.setScaleY(zoom);
            zoomText.setVisibility(View.VISIBLE);
            // Shown as a whole percentage; for example, 1.5 gives "150%".
            zoomText.setText((int) (zoom * 100) + "%");
            return true;
        }
    }
}
