/*
 * Drives the EncryptedVideo player under Robolectric with a sample file tree from Host. The tests
 * cover local and missing files, a playlist picked from a folder, the play button image, the
 * progress bar and time labels, swipes that seek or set volume and brightness, auto-hiding bars
 * and rotation. Each test opens the activity through open, which sets it up and then fires its
 * surfaces. Gestures reach the frame container through touch and swipe, and Host.idle or a timed
 * idle of the main looper lets posted work run before each assertion.
 */
package tools.videoplayforiphone.com.NewVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import host.Host;
import model.VideoItem;
import tools.videoplayforiphone.com.R;

@RunWith(RobolectricTestRunner.class)
public class EncryptedVideoTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Sample file the tests play, rebuilt under the temporary root before each test.
     */
    File video;
    ActivityController<EncryptedVideo> controller;
    EncryptedVideo activity;

    @Before
    public void serveSamples() throws Exception {
        video = new File(Host.sampleVideos(temp.getRoot()), "Movies/beta.mp4");
    }

    /**
     * Opens a path as type "URL", the single-video launch most tests use.
     */
    EncryptedVideo open(String path) {
        return open(new Intent(RuntimeEnvironment.getApplication(), EncryptedVideo.class).putExtra("video_uri", path).putExtra("type", "URL"));
    }

    /**
     * Keeps the controller so rotation tests can turn it. Surfaces are fired only after setup,
     * once the decor view exists, and the tests then expect playback to have started.
     */
    EncryptedVideo open(Intent intent) {
        controller = Robolectric.buildActivity(EncryptedVideo.class, intent).setup();
        activity = controller.get();
        Host.fireSurfaces(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * Returns the resource id the button's current drawable was created from, so the play and
     * pause images compare as ids.
     */
    int image(int id) {
        return shadowOf(((android.widget.ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    void touch(int action, float x, float y) {
        Host.touch(activity.findViewById(R.id.frame_container), action, x, y);
    }

    /**
     * Sends one down, four evenly spaced moves and one up. For example, swipe(10, y, 110, y) moves
     * through x 35, 60, 85 and 110, so the gesture sees a steady drag rather than a jump.
     */
    void swipe(float x, float y, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 4; step++) {
            touch(MotionEvent.ACTION_MOVE, x + (toX - x) * step / 4, y + (toY - y) * step / 4);
        }
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    @Test
    public void opensTheLocalFileAndAMissingOneOnlyToasts() {
        open(video.getAbsolutePath());
        assertTrue(shadowOf(activity.videoView).getVideoURIString().endsWith("beta.mp4"));
        assertTrue(activity.videoView.isPlaying());
        assertEquals(Host.DURATION, activity.progressBar.getMax());

        // A second open in the same test replaces both controller and activity. The missing file
        // must leave the view without any URI.
        open(new File(temp.getRoot(), "gone.mp4").getAbsolutePath());
        assertNull(shadowOf(activity.videoView).getVideoURIString());
        // This check passes as long as some toast was the latest one shown.
        assertTrue(ShadowToast.showedToast(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theSelectedVideosOfTheFolderMakeThePlaylist() {
        ArrayList<VideoItem> folder = new ArrayList<>(Arrays.asList(new VideoItem(), new VideoItem()));
        open(new Intent(RuntimeEnvironment.getApplication(), EncryptedVideo.class).putExtra("video_uri", video.getAbsolutePath())
                .putExtra("type", "file_selected").putExtra("list", "1:0").putExtra("Data", folder));
        // The list extra "1:0" picks folder indices 1 then 0, so the playlist keeps that order
        // rather than the folder's own.
        assertEquals(Arrays.asList(folder.get(1), folder.get(0)), activity.selectedItems);
        assertTrue(activity.videoView.isPlaying());
    }

    @Test
    public void playAndPauseSwapTheImage() {
        open(video.getAbsolutePath());
        assertEquals(R.drawable.mvp_ic_pause, image(R.id.play_button));
        activity.findViewById(R.id.play_button).performClick();
        assertEquals(R.drawable.mvp_ic_play, image(R.id.play_button));
        activity.findViewById(R.id.play_button).performClick();
        assertEquals(R.drawable.mvp_ic_pause, image(R.id.play_button));
    }

    @Test
    public void theBarAndTimesFollowAndTheBarSeeks() {
        open(video.getAbsolutePath());
        activity.videoView.seekTo(5000);
        // One second of looper time lets the periodic update copy the position into the bar and
        // into the mm:ss label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(5000, activity.progressBar.getProgress());
        assertEquals("00:05", activity.currentTimeText.getText().toString());
        assertEquals("01:00", activity.durationLabel.getText().toString());
        // Simulates a user drag (fromUser true) to 20000 ms, which the listener must pass on as a
        // seek.
        shadowOf(activity.progressBar).getOnSeekBarChangeListener().onProgressChanged(activity.progressBar, 20000, true);
        assertEquals(20000, activity.videoView.getCurrentPosition());
    }

    @Test
    public void aSidewaysSwipeSeeksAndVerticalOnesSetVolumeAndBrightness() {
        open(video.getAbsolutePath());
        int width = activity.videoView.getWidth();
        int height = activity.videoView.getHeight();
        // A horizontal drag across half the view's width, starting near the beginning of the
        // video, lands at 30000 ms once idle. The seek overlay shows while dragging.
        swipe(10, height / 2f, 10 + width / 2f, height / 2f);
        assertEquals(View.VISIBLE, activity.controlsOverlay.getVisibility());
        Host.idle();
        assertEquals(30000, activity.videoView.getCurrentPosition());
        // -1 marks that no swipe seek is pending once it has been applied.
        assertEquals(-1, activity.seekTarget);

        AudioManager audio = activity.getSystemService(AudioManager.class);
        // Volume starts at zero, so any rise proves that the upward swipe on the right edge
        // changed it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        swipe(width - 10, height * 0.8f, width - 10, height * 0.3f);
        assertEquals(View.VISIBLE, activity.volumeOverlay.getVisibility());
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);

        // An upward drag on the left edge, from 80% to 50% of the height, is expected to set the
        // window brightness near 0.8. Within 600 ms the overlay is gone.
        swipe(10, height * 0.8f, 10, height * 0.5f);
        assertEquals(View.VISIBLE, activity.brightnessOverlay.getVisibility());
        assertEquals(0.8f, activity.getWindow().getAttributes().screenBrightness, 0.05f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, activity.brightnessOverlay.getVisibility());
    }

    @Test
    public void aSwipeSeeksAtMostAHundredSecondsAndStaysInTheVideo() {
        open(video.getAbsolutePath());
        int width = activity.videoView.getWidth();
        // From 50000 ms, a full-width forward swipe stops at the end. From 10000 ms, a full-width
        // backward swipe stops at zero. Either way the seek stays inside the video.
        activity.videoView.seekTo(50000);
        swipe(0, 100, width, 100);
        Host.idle();
        assertEquals(Host.DURATION, activity.videoView.getCurrentPosition());
        activity.videoView.seekTo(10000);
        swipe(width, 100, 0, 100);
        Host.idle();
        assertEquals(0, activity.videoView.getCurrentPosition());
    }

    @Test
    public void aTapTogglesTheBarsWhichHideAfterFiveSeconds() {
        open(video.getAbsolutePath());
        // Six seconds passes the five-second auto-hide, so both bars are gone before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, activity.topBar.getVisibility());
        assertEquals(View.GONE, activity.bottomBar.getVisibility());
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        Host.idle();
        assertEquals(View.VISIBLE, activity.topBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, activity.topBar.getVisibility());
    }

    @Test
    public void theOrientationButtonTurnsTheScreenAndTheVideoPlaysOn() {
        open(video.getAbsolutePath());
        activity.videoView.seekTo(20000);
        activity.findViewById(R.id.orientation_toggle).performClick();
        // 0 is the platform's landscape orientation constant.
        assertEquals(0, activity.getRequestedOrientation());
        Host.turn(controller);
        // The same instance after Host.turn means the rotation is expected to be handled without
        // recreating the activity. That is why playback and the 20000 ms position carry over.
        assertSame(activity, controller.get());
        assertTrue(activity.videoView.isPlaying());
        assertEquals(20000, activity.videoView.getCurrentPosition());
    }
}
