/*
 * Plays a local video file in a full-screen player activity, with a play/pause button, a seek bar,
 * an orientation toggle and touch gestures. Horizontal swipes seek, vertical swipes on the right
 * half of the screen change the music-stream volume, and vertical swipes on the left half change
 * the window brightness. onCreate binds the views and reads the intent extras into a playlist
 * through loadIntentData, then opens the video URI. Each gesture captures its starting volume,
 * brightness or seek target in fields, and resetGestureState clears them and posts handler
 * messages when the gesture ends. A tap slides the control bars in or out, and shown bars are
 * hidden again by a task posted five seconds later.
 */
package tools.videoplayforiphone.com.NewVideoView;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import model.VideoItem;
import player.Releasable;
import tools.videoplayforiphone.com.Extra1.GroupRegistry;
import tools.videoplayforiphone.com.NewVideoView.widget.FullScreenVideoView;
import tools.videoplayforiphone.com.R;

public class EncryptedVideo extends AppCompatActivity implements View.OnClickListener {
    /**
     * Playlist built by loadIntentData; its contents depend on the intent's "type" extra.
     */
    private ArrayList videoList;
    private Releasable releasable;
    private int screenWidth;
    /**
     * -1 means no volume has been captured for the current gesture yet; resetGestureState sets it
     * back to -1.
     */
    private int startVolume = -1;
    private AudioManager audioManager;
    /**
     * Read once in onCreate; adjustVolume scales swipe fractions by it and divides by it for the
     * percentage.
     */
    private int maxVolume;
    private String type;
    private String list;
    private String pos;
    private int index;
    private String group;
    private String videoUri;


    /**
     * Gathered by the selection-based intent types, and then becomes videoList.
     */
    ArrayList<VideoItem> selectedItems = new ArrayList<>();

    int startPosition = 0;

    View topBar;
    View bottomBar;

    ImageView playButton;
    SeekBar progressBar;
    TextView durationLabel;
    TextView currentTimeText;
    FullScreenVideoView videoView;

    LinearLayout volumeOverlay;
    LinearLayout brightnessOverlay;
    LinearLayout controlsOverlay;

    private ImageView volumeIcon;
    private TextView volumeText;
    private TextView brightnessText;
    private TextView seekDeltaText;
    private TextView seekTimeText;
    private TextView durationText;
    private ImageView orientationIcon;
    /**
     * -1 means no brightness has been captured for the current gesture yet, as with startVolume.
     */
    private float startBrightness = -1f;
    /**
     * -1 means no pending seek; adjustSeek sets it, and resetGestureState sends message 3 only
     * when it is 0 or more.
     */
    long seekTarget = -1;


    /**
     * Formats the millisecond value through Date with an mm:ss pattern, so no hour field is
     * printed.
     */
    String formatTime(long durationMs) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss");
        return durationFormat.format(new Date(durationMs));
    }

    /**
     * percent is the fraction of the view height swiped upward since the gesture began, and it is
     * added to the brightness captured at the start. For example, a start of 0.5 and a swipe up
     * 30% of the height give 0.8, shown as "80%".
     */
    private void adjustBrightness(float percent) {
        if (startBrightness < 0) {
            startBrightness = getWindow().getAttributes().screenBrightness;
            // A window brightness of zero or below carries no usable level (a negative value means
            // the system default), so the gesture starts from the middle.
            if (startBrightness <= 0.0f) {
                startBrightness = 0.5f;
            } else if (startBrightness < 0.01f) {
                startBrightness = 0.01f;
            }
        }
        Log.d(EncryptedVideo.class.getSimpleName(), "brightness:" + startBrightness
                + ",percent:" + percent);
        brightnessOverlay.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        lpa.screenBrightness = startBrightness + percent;
        // Clamps to 0.01–1.0 so the screen never goes fully dark and the value stays in the
        // window's valid range.
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        Log.i("Ravelin", "lpa.screenBrightness : " + (lpa.screenBrightness * 100));
        brightnessText.setText((int) (lpa.screenBrightness * 100) + "%");
        getWindow().setAttributes(lpa);
    }


    private SeekBar.OnSeekBarChangeListener seekListener = new ProgressSeekListener(this);


    /**
     * Posted five seconds after the bars are shown in toggleControls.
     */
    Runnable hideControlsTask = new HideControlsTask(this);

    int startPositionUnused;

    /**
     * Receives messages 3 and 4 from resetGestureState; onDestroy clears everything queued on it.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new PlayerHandler(this);

    /**
     * Accepts only URIs whose path names an existing file; otherwise a toast is shown and no
     * listeners are attached.
     */
    private void openVideo(Uri uri) {

        if (!new File(uri.getPath()).exists()) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_LONG).show();
            return;
        }
        videoView.setVideoURI(uri);
        // The pause icon is set up front, so the button shows the state that will apply once
        // playback runs.
        playButton.setImageResource(R.drawable.mvp_ic_pause);
        videoView.requestFocus();
        videoView.setOnPreparedListener(new PreparedListener(this));
        videoView.setOnCompletionListener(new CompletionListener(this));

        // Touches on frame_container go through the gesture detector; setClickable lets that view
        // receive the whole touch sequence.
        GestureDetector gestureDetector = new GestureDetector(this, new GestureListener());
        View view = findViewById(R.id.frame_container);
        view.setClickable(true);
        view.setOnTouchListener(new VideoTouchListener(this, gestureDetector));
    }

    /**
     * Truncates to whole seconds and shows hours only when there are any. For example, 3725000 ms
     * gives 01:02:05 and 125000 ms gives 02:05.
     */
    private String formatDuration(long l) {
        int time = (int) (l / 1000);
        int second = time % 60;
        int minute = time / 60 % 60;
        int hour = time / 3600;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }
    }

    /**
     * percent is the horizontal offset since the gesture began as a fraction of the view width,
     * positive to the right.
     */
    private void adjustSeek(float percent) {
        long position = videoView.getCurrentPosition();
        long duration = videoView.getDuration();

        // A swipe across the full view width moves at most 100 s, and never more than the time
        // left, or back, the time played. Example: position 30 s in a 60 min video, swiping half
        // the width right gives 0.5 × 100000 = 50000 ms, so the target is 80 s.
        long deltaMax = Math.min(100l * 1000l, percent < 0 ? position : duration - position);

        long delta = (long) (deltaMax * percent);
        seekTarget = delta + position;
        // Below zero, delta is rewritten so the label shows the actual jump back to the start
        // rather than the unclamped value.
        if (seekTarget > duration) {
            seekTarget = duration;
        } else if (seekTarget <= 0) {
            delta = -position;
            seekTarget = 0;
        }

        // Only whole seconds are shown, so a move under one second leaves the overlay untouched
        // while seekTarget is still updated.
        int deltaSeconds = (int) delta / 1000;
        if (deltaSeconds != 0) {
            controlsOverlay.setVisibility(View.VISIBLE);
            seekDeltaText.setText((deltaSeconds > 0 ? "+" : "") + deltaSeconds + "s");
            seekTimeText.setText(formatDuration(seekTarget) + "/");
            durationText.setText(formatDuration(duration));
        }
    }


    /**
     * The swipe fraction times maxVolume is added to the volume captured at gesture start. For
     * example, with maxVolume 15, a start of 5 and a swipe up 40%, the volume becomes 6 + 5 = 11,
     * shown as 73%.
     */
    private void adjustVolume(float percent) {
        if (startVolume == -1) {
            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            Log.e("aaaaaaaaaaaaaa", "onVolumeSlide: " + startVolume);
            if (startVolume < 0) {
                startVolume = 0;
            }
        }

        int index = (int) (percent * maxVolume) + startVolume;
        if (index > maxVolume) {
            index = maxVolume;
        } else if (index < 0) {
            index = 0;
        }
        // Flags 0 means the change is made without showing the system volume UI or playing a
        // sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        int i = (int) (index * 1.0 / maxVolume * 100);
        String s = i + "%";
        // A level of 0 is shown as "off" together with the muted icon.
        if (i == 0) {
            s = "off";
        }
        if (i == 0) {
            volumeIcon.setImageResource(R.drawable.mvp_ic_volume_off_white_36dp);
        } else {
            volumeIcon.setImageResource(R.drawable.mvp_ic_volume_up_white_36dp);
        }

        // Hides the brightness overlay so that only the volume overlay is visible during a volume
        // swipe.
        brightnessOverlay.setVisibility(View.GONE);
        volumeOverlay.setVisibility(View.VISIBLE);
        volumeText.setText(s);
    }

    /**
     * Clears the captured start values so the next gesture re-reads the current volume and
     * brightness. Removing before sending keeps at most one message 3 queued, and each call pushes
     * message 4 back by 500 ms.
     */
    final void resetGestureState() {
        startVolume = -1;
        startBrightness = -1f;
        if (seekTarget >= 0) {
            handler.removeMessages(3);
            handler.sendEmptyMessage(3);
        }

        handler.removeMessages(4);
        handler.sendEmptyMessageDelayed(4, 500);
    }

    /**
     * Returns a requested-orientation code: 0 landscape, 1 portrait, 8 reverse landscape, 9
     * reverse portrait. The first branch covers devices whose natural orientation is portrait,
     * where height exceeds width at rotation 0 or 180. For example, such a phone at rotation 90
     * has width greater than height and yields 0. The else branch covers naturally landscape
     * displays, where rotation 0 is already landscape.
     */
    private int computeOrientation() {
        int orientation = 0;
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height) {
            if (rotation == Surface.ROTATION_0) {
                orientation = 1;
            } else if (rotation == Surface.ROTATION_90) {
                orientation = 0;
            } else if (rotation == Surface.ROTATION_180) {
                orientation = 9;
            } else if (rotation == Surface.ROTATION_270) {
                orientation = 8;
            } else {
                orientation = 1;
            }
        } else {
            if (rotation == Surface.ROTATION_0) {
                orientation = 0;
            } else if (rotation == Surface.ROTATION_90) {
                orientation = 1;
            } else if (rotation == Surface.ROTATION_180) {
                orientation = 8;
            } else if (rotation == Surface.ROTATION_270) {
                orientation = 9;
            }
        }

        return orientation;
    }

    /**
     * Visible bars get their slide-out animations with listeners attached. Hidden bars are made
     * visible before they slide in, so the animation has something to draw.
     */
    final void toggleControls() {
        if (topBar.getVisibility() == View.VISIBLE) {
            topBar.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bar_top_out);
            animation.setAnimationListener(new ControlsHideAnimationListener(this));
            topBar.startAnimation(animation);

            bottomBar.clearAnimation();
            Animation bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bar_bottom_out);
            bottomAnimation.setAnimationListener(new ControlsShowAnimationListener(this));
            bottomBar.startAnimation(bottomAnimation);
        } else {
            topBar.setVisibility(View.VISIBLE);
            topBar.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bar_top_in);
            topBar.startAnimation(animation);

            bottomBar.setVisibility(View.VISIBLE);
            bottomBar.clearAnimation();
            Animation bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bar_bottom_in);
            bottomBar.startAnimation(bottomAnimation);

            // Removing first keeps only one hide task pending, so repeated taps restart the
            // five-second countdown.
            handler.removeCallbacks(hideControlsTask);
            handler.postDelayed(hideControlsTask, 5000);
        }
    }

    /**
     * Animation listener whose callbacks all do nothing.
     */
    class NoOpAnimationListener implements Animation.AnimationListener {
        NoOpAnimationListener() {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    private void toggleOrientation() {
        // Landscape (0) switches to portrait; every other result, including the reverse
        // orientations, switches to landscape.
        setRequestedOrientation(computeOrientation() == 0 ? 1 : 0);
        updateOrientationIcon();
    }

    private void updateOrientationIcon() {
        // Landscape shows the exit-fullscreen icon, and any other orientation shows the
        // enter-fullscreen icon.
        if (computeOrientation() == 0) {
            orientationIcon.setImageResource(R.drawable.mvp_ic_fullscreen_exit_white_36dp);
        } else {
            orientationIcon.setImageResource(R.drawable.mvp_ic_fullscreen_white_36dp);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_button:
                // Toggles playback based on the view's current state and sets the icon to the
                // action the next press will perform.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setImageResource(R.drawable.mvp_ic_play);
                } else {
                    videoView.start();
                    playButton.setImageResource(R.drawable.mvp_ic_pause);
                }
                break;

            case R.id.orientation_toggle:
                toggleOrientation();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encrypted_video);

        videoView = findViewById(R.id.video_view);
        currentTimeText = findViewById(R.id.current_time_label);
        durationLabel = findViewById(R.id.duration_label);
        playButton = findViewById(R.id.play_button);
        progressBar = findViewById(R.id.progress_bar);
        topBar = findViewById(R.id.top_bar);
        bottomBar = findViewById(R.id.bottom_bar);

        volumeOverlay = findViewById(R.id.volume_overlay);
        brightnessOverlay = findViewById(R.id.brightness_overlay);
        controlsOverlay = findViewById(R.id.controls_overlay);

        orientationIcon = findViewById(R.id.orientation_toggle);
        volumeIcon = findViewById(R.id.volume_icon);
        volumeText = findViewById(R.id.volume_label);
        brightnessText = findViewById(R.id.brightness_label);
        seekDeltaText = findViewById(R.id.seek_delta_label);
        seekTimeText = findViewById(R.id.seek_time_label);
        durationText = findViewById(R.id.seek_duration_label);

        // maxVolume is read before any gesture can reach adjustVolume, which depends on it.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        playButton.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(seekListener);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Captured once; the gesture listener compares against half of it to choose volume or
        // brightness.
        screenWidth = dm.widthPixels;

        orientationIcon.setOnClickListener(this);

        // Must run before openVideo, because it sets videoUri from the extras.
        loadIntentData();

        openVideo(Uri.parse(videoUri));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing all callbacks and messages keeps the hide task and gesture messages from
        // running against a destroyed activity.
        handler.removeMessages(0);
        handler.removeCallbacksAndMessages(null);
        if (releasable != null) {
            releasable.release();
            throw null;
        }
    }

    /**
     * Tracks, for each touch sequence, whether the swipe is horizontal and which half of the
     * screen it began in.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private boolean scrollPending;

        private boolean horizontalScroll;

        private boolean rightHalf;

        GestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Marks the start of a new gesture, so the next scroll decides the direction and
            // screen half again.
            scrollPending = true;
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Consumed without any action.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            toggleControls();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Offsets are measured from the gesture's first event rather than per step, so each
            // adjustment is relative to the value captured at the start. yAll is positive for an
            // upward swipe, and xAll is positive for a leftward one, which is why it is negated
            // for seeking.
            float xAbs = e1.getX();
            float yAll = e1.getY() - e2.getY();
            float xAll = xAbs - e2.getX();

            // The direction and screen half are decided once per gesture
            if (scrollPending) {
                // Only the first scroll step's movement decides the axis; a tie counts as
                // horizontal.
                horizontalScroll = Math.abs(distanceX) >= Math.abs(distanceY);
                rightHalf = xAbs > screenWidth * 0.5f;
                scrollPending = false;
            }
            if (horizontalScroll) {
                adjustSeek(-xAll / videoView.getWidth());
            } else {
                float percent = yAll / videoView.getHeight();
                if (rightHalf) {
                    adjustVolume(percent);
                } else {
                    adjustBrightness(percent);
                }
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * The "type" extra decides how the playlist is built. The "list" extra holds colon-separated
     * indices, for example "0:3:5". An unrecognised type leaves videoList as a new, empty list.
     */
    public void loadIntentData() {
        videoList = new ArrayList();

        videoUri = getIntent().getExtras().getString("video_uri");
        startPosition = getIntent().getExtras().getInt("position");

        type = getIntent().getExtras().getString("type");
        if (type.equalsIgnoreCase("folder") && type != null) {
            group = getIntent().getExtras().getString("group");
            videoList = (ArrayList) getIntent().getExtras().getSerializable("Data");
        } else if (type.equalsIgnoreCase("file_selected") && type != null) {
            list = getIntent().getExtras().getString("list");
            // The indices are positions in the folder's list under "Data", as the "folder" type
            // sends it; a copy, since it is cleared below.
            videoList = new ArrayList((ArrayList) getIntent().getExtras().getSerializable("Data"));
            String[] aa = list.split(":");
            for (String a : aa) {
                selectedItems.add((VideoItem) videoList.get(Integer.parseInt(a)));
            }
            videoList.clear();
            videoList = selectedItems;
        } else if (type.equalsIgnoreCase("group_file_selected") && type != null) {
            // "pos" picks a group in GroupRegistry.folders, and each index in list selects one of
            // that group's videos.
            list = getIntent().getExtras().getString("list");
            pos = getIntent().getExtras().getString("pos");
            String[] aa = list.split(":");
            for (String a : aa) {
                selectedItems.add(GroupRegistry.folders.get(Integer.parseInt(pos)).getVideos().get(Integer.parseInt(a)));
            }
            videoList.clear();
            videoList = selectedItems;
        } else if (type.equalsIgnoreCase("file") && type != null) {
            pos = getIntent().getExtras().getString("pos");
            // Items come from the "data" extra and are copied one by one; the index field serves
            // as the loop counter and ends equal to data.size().
            ArrayList data = (ArrayList) getIntent().getSerializableExtra("data");
            for (index = 0; index < data.size(); index++) {
                ((ArrayList) selectedItems).add(data.get(index));
            }
            videoList.clear();
            videoList = selectedItems;
        } else if (type.equalsIgnoreCase("lastplay") && type != null) {
            group = getIntent().getExtras().getString("group");
            videoList = new ArrayList();
            // group is parsed as an index into GroupRegistry.folders, and that group's own video
            // list is used directly.
            videoList = GroupRegistry.folders.get(Integer.parseInt(group)).getVideos();
        } else if (type.equalsIgnoreCase("URL") && type != null) {
            // A single URL becomes a one-item playlist, with the same string used as both url and
            // path.
            String vurl = getIntent().getStringExtra("VURL");
            VideoItem videoItem = new VideoItem();
            videoItem.url = vurl;
            videoItem.path = vurl;
            videoList = new ArrayList();
            videoList.add(videoItem);
        }
    }


}
