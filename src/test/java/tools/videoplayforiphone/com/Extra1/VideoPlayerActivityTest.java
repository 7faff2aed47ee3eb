/*
 * Drives VideoPlayerActivity under Robolectric with Host filling in the device side. A test
 * registers media info for a path, builds the activity and fires its surface callbacks, then
 * checks the player and views, largely through the activity's static fields. Time-based behaviour
 * is driven by advancing the main looper's clock.
 */
package tools.videoplayforiphone.com.Extra1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import host.Host;

import tools.videoplayforiphone.com.R;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    /**
     * Tests that start without an intent register media info for this path before building the
     * activity.
     */
    static final String VIDEO = "/storage/emulated/0/Movies/abcdefd/MyVideo1454472652.mp4";
    ActivityController<VideoPlayerActivity> controller;
    VideoPlayerActivity activity;

    VideoPlayerActivity start() {
        return start(null);
    }

    VideoPlayerActivity start(Intent intent) {
        // setup carries the activity through create, start and resume.
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        activity = controller.get();
        // Robolectric never creates surfaces itself, and the test names tie playback to the
        // surface existing, so the callbacks are fired by hand.
        Host.fireSurfaces(activity.getWindow().getDecorView());
        return activity;
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work the click posted to the main looper before anything is asserted.
        Host.idle();
    }

    @Test
    public void playsItsFileOnceTheSurfaceExistsAndTheLabelsFollow() {
        Host.addMediaInfo(VIDEO);
        start();
        assertEquals(2, VideoPlayerActivity.state);
        assertTrue(VideoPlayerActivity.mediaPlayer.isPlaying());
        // The seek bar's maximum equals the duration that Host registered for the file.
        assertEquals(Host.DURATION, activity.progressSeekBar.getMax());
        // Five seconds of clock pass, then one position update is run by hand. The idle runs
        // whatever that update posted, so the current-time label reflects the 5 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        new PositionUpdater(activity).run();
        Host.idle();
        assertEquals("00 : 05 ", ((TextView) activity.findViewById(R.id.vp_current_time)).getText().toString());
        // 60000 ms is 1 minute and 0 seconds, shown as 01:00.
        assertEquals("01:00", ((TextView) activity.findViewById(R.id.vp_total_time)).getText().toString());
    }

    @Test
    public void playsTheVideoItsIntentNames() {
        Host.addMediaInfo("/sdcard/Movies/chosen.mp4");
        // The file path is passed as the intent's data URI.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("/sdcard/Movies/chosen.mp4")));
        assertFalse(activity.isFinishing());
        assertTrue(VideoPlayerActivity.mediaPlayer.isPlaying());
    }

    @Test
    public void comingBackPlaysOnAndClosingReleasesThePlayerAndItsTimer() {
        Host.addMediaInfo(VIDEO);
        start();
        MediaPlayer player = VideoPlayerActivity.mediaPlayer;
        controller.pause().stop();
        // A device destroys the surface when the screen goes away, and Robolectric does not, so
        // the test calls this itself.
        activity.surfaceDestroyed(activity.surfaceHolder);
        controller.restart().resume();
        Host.fireSurfaces(activity.getWindow().getDecorView());
        assertFalse(activity.isFinishing());
        // The same player object must still be playing after the surface is created again.
        assertTrue(player.isPlaying());

        controller.pause().stop().destroy();
        assertTrue(activity.scheduler.isShutdown());
        // END is the shadow's state for a player that has been released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void forwardAndRewindStepFiveSecondsAndStopAtTheEnds() {
        Host.addMediaInfo(VIDEO);
        start();
        // Pausing keeps the position from moving between the seeks and the checks.
        VideoPlayerActivity.mediaPlayer.pause();
        VideoPlayerActivity.mediaPlayer.seekTo(10000);
        Host.idle();
        click(R.id.vp_forward);
        assertEquals(15000, VideoPlayerActivity.mediaPlayer.getCurrentPosition());
        click(R.id.vp_rewind);
        assertEquals(10000, VideoPlayerActivity.mediaPlayer.getCurrentPosition());

        VideoPlayerActivity.mediaPlayer.seekTo(58000);
        Host.idle();
        click(R.id.vp_forward);
        // 58000 + 5000 would pass the end, so forward stops at 60000. Likewise 3000 - 5000 stops
        // at 0 below.
        assertEquals(Host.DURATION, VideoPlayerActivity.mediaPlayer.getCurrentPosition());
        VideoPlayerActivity.mediaPlayer.seekTo(3000);
        Host.idle();
        click(R.id.vp_rewind);
        assertEquals(0, VideoPlayerActivity.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void theRotateButtonAsksForLandscapeThenPortraitAndTheTurnKeepsThePlayer() {
        Host.addMediaInfo(VIDEO);
        start();
        MediaPlayer player = VideoPlayerActivity.mediaPlayer;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(R.id.vp_rotate);
        // Requested orientation 0 is Android's landscape constant, and 1, asserted at the end, is
        // portrait.
        assertEquals(0, activity.getRequestedOrientation());
        Host.turn(controller);
        // The same activity instance after the turn means the configuration change was handled
        // without rebuilding the screen.
        assertSame(activity, controller.get());
        assertSame(player, VideoPlayerActivity.mediaPlayer);
        assertTrue(player.isPlaying());
        // The position should still be about 5000 ms after the turn, within 100 ms either way.
        assertEquals(5000, player.getCurrentPosition(), 100);
        click(R.id.vp_rotate);
        assertEquals(1, activity.getRequestedOrientation());
    }

    @Test
    public void aTapShowsTheControlsAndTheyHideAfterTwoSeconds() {
        Host.addMediaInfo(VIDEO);
        start();
        click(R.id.vp_overlay);
        // The first tap hides the controls, so they are showing just after start. The second tap
        // brings both bars back.
        assertEquals(View.INVISIBLE, VideoPlayerActivity.topControls.getVisibility());
        click(R.id.vp_overlay);
        assertEquals(View.VISIBLE, VideoPlayerActivity.topControls.getVisibility());
        assertEquals(View.VISIBLE, VideoPlayerActivity.bottomControls.getVisibility());
        // After 2000 ms with no further tap, both control bars are hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.INVISIBLE, VideoPlayerActivity.topControls.getVisibility());
        assertEquals(View.INVISIBLE, VideoPlayerActivity.bottomControls.getVisibility());
    }

    @Test
    public void backLeaves() {
        Host.addMediaInfo(VIDEO);
        start();
        click(R.id.vp_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFileItCannotOpenClosesTheScreen() {
        // No media info is registered, so the default file cannot be opened. The screen must
        // finish without playing.
        start();
        assertTrue(activity.isFinishing());
        assertFalse(VideoPlayerActivity.mediaPlayer.isPlaying());
    }

    @Test
    public void timeFormats() {
        // 125000 ms is 125 s, which is 2 min 5 s, giving 02:05. 3725000 ms is 1 h 2 min 5 s, so
        // the hour is shown in front.
        assertEquals("02:05", util.TimeFormatter.formatDuration(125000));
        assertEquals("1:02:05", util.TimeFormatter.formatDuration(3725000));
        // 5999 ms truncates to 5 whole seconds, and formatTime always shows hours.
        assertEquals("00:00:05", util.TimeFormatter.formatTime(5999));
        assertEquals("01:02:05", util.TimeFormatter.formatTime(3725000));
        assertEquals("01:05", app.videolist.VideoGridAdapter.formatDuration(65000));
        assertEquals("1:02:05", app.videolist.VideoGridAdapter.formatDuration(3725000));
    }
}
