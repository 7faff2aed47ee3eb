/*
 * Robolectric tests that drive VideoPlayActivity1 through an intent carrying a two-item folder
 * list, then check playback, saved preferences, dialogs, touch gestures, orientation and the
 * equalizer. Each test calls play, which builds and sets up a fresh activity controller and
 * overwrites the controller and activity fields. The MediaPlayer and several widgets are static
 * fields on the activity class, so the assertions read them from the class rather than the
 * instance. Dialog buttons, touches and looper time are advanced by hand, with Host helping to
 * idle the looper, dispatch touches and rotate the activity.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import host.Host;
import model.VideoItem;
import tools.videoplayforiphone.com.Extra1.PreferenceUtils;
import tools.videoplayforiphone.com.R;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivity1Test {
    /**
     * Gives each test its own folder, which Host.sampleVideos fills with the sample files the
     * items point at.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Holds the playlist in order, so alpha is index 0 and beta is index 1; the tests use these
     * indexes for currentIndex and for preference key suffixes.
     */
    ArrayList<VideoItem> movies = new ArrayList<>();
    /**
     * Replaced on every play call, so lifecycle calls after a second play act on the newest
     * activity only.
     */
    ActivityController<VideoPlayActivity1> controller;
    VideoPlayActivity1 activity;

    @Before
    public void serveSamples() throws Exception {
        // Each item's path joins the returned root with Movies/name, so the sample files must sit
        // under a Movies folder there.
        File root = Host.sampleVideos(temp.getRoot());
        for (String name : new String[]{"alpha.mkv", "beta.mp4"}) {
            VideoItem item = new VideoItem();
            item.path = new File(root, "Movies/" + name).getAbsolutePath();
            item.name = name;
            // The title is the name up to its first dot, so "beta.mp4" gives "beta", which the
            // title checks expect.
            item.title = name.substring(0, name.indexOf('.'));
            item.folderName = "Movies";
            movies.add(item);
        }
    }

    /**
     * Launches the player at the given list index and returns the resumed activity; a test may
     * call it again after destroying or leaving the previous one.
     */
    VideoPlayActivity1 play(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity1.class);
        // Group "2" is the value later read back from LAST_GROUP_POSITON1, and the position extra
        // is what last_played and currentIndex follow.
        intent.putExtra("position", position).putExtra("group", "2").putExtra("type", "folder").putExtra("Data", movies);
        controller = Robolectric.buildActivity(VideoPlayActivity1.class, intent).setup();
        activity = controller.get();
        Host.fireSurfaces(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * Reads the static player, so after a relaunch it returns whatever player the newest activity
     * set up.
     */
    ShadowMediaPlayer player() {
        return shadowOf(VideoPlayActivity1.mediaPlayer);
    }

    /**
     * Casts the latest dialog to the androidx AlertDialog, so it only works when the player's most
     * recent dialog is of that type.
     */
    void positiveButton() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    void touch(int action, float x, float y) {
        Host.touch(activity.findViewById(R.id.video_frame), action, x, y);
    }

    /**
     * Sends one DOWN, then five MOVE events at even fractions of the way; no UP is sent, so a test
     * can check a bar while the gesture is still open. Example: from y 400 to 100 the moves land
     * at 340, 280, 220, 160 and 100.
     */
    void drag(float x, float y, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 5; step++) {
            touch(MotionEvent.ACTION_MOVE, x + (toX - x) * step / 5, y + (toY - y) * step / 5);
            Host.idle();
        }
    }

    @Test
    public void playsTheVideoAndTheBarsTimeAndPreferencesFollow() {
        play(1);
        assertEquals("beta", activity.titleText.getText().toString());
        assertTrue(VideoPlayActivity1.mediaPlayer.isPlaying());
        assertEquals(Host.DURATION, VideoPlayActivity1.positionBar.getMax());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The tick is run by hand after five seconds of looper time, so the bars and time text are
        // checked on a known update.
        new ProgressTickRunnable(activity).run();
        Host.idle();
        assertEquals(5000, VideoPlayActivity1.positionBar.getProgress(), 100);
        assertEquals(5000, VideoPlayActivity1.secondaryPositionBar.getProgress(), 100);
        assertEquals("00:00:05", activity.currentTimeText.getText().toString());
        // The preference checks show what one start of index 1 saves: the index, the item's folder
        // name, its file name under that folder, and the position and group under keys ending in
        // 1.
        assertEquals("1", PreferenceUtils.getString(activity, "last_played"));
        assertEquals("Movies", PreferenceUtils.getString(activity, "last_bucket"));
        assertEquals("beta.mp4", PreferenceUtils.getLastPlayedName(activity, "Movies"));
        assertEquals("1", PreferenceUtils.getString(activity, "LAST_POSITON1"));
        assertEquals("2", PreferenceUtils.getString(activity, "LAST_GROUP_POSITON1"));

        // Pausing saves the play position under "duration" plus the current index; index 0 was
        // never played, so its key stays 0.
        controller.pause();
        assertEquals(5000, PreferenceUtils.get(activity, "duration1"), 100);
        assertEquals(0, PreferenceUtils.get(activity, "duration0"));
    }

    @Test
    public void aPositionLeftOffersToResumeThereEvenAfterACancelledPrompt() {
        play(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        controller.pause().stop().destroy();
        play(1);
        // Cancelling the resume prompt must not clear the saved 20 seconds, because the third
        // launch still offers it.
        ShadowDialog.getLatestDialog().cancel();
        controller.pause().stop().destroy();
        play(1);
        // While the resume prompt is open the video stays paused; the positive button resumes near
        // the saved 20000 ms.
        assertFalse(VideoPlayActivity1.mediaPlayer.isPlaying());
        positiveButton();
        assertTrue(VideoPlayActivity1.mediaPlayer.isPlaying());
        assertEquals(20000, VideoPlayActivity1.mediaPlayer.getCurrentPosition(), 500);
    }

    @Test
    public void startingOverPlaysFromTheStartAndCancellingLeaves() {
        // Seeding a saved position for index 0 makes the resume prompt appear on the first launch.
        PreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "duration0", 20000);
        play(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertTrue(VideoPlayActivity1.mediaPlayer.isPlaying());
        assertEquals(0, VideoPlayActivity1.mediaPlayer.getCurrentPosition(), 500);

        play(0);
        // Cancelling the prompt on a fresh launch closes the activity.
        ShadowDialog.getLatestDialog().cancel();
        Host.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextAndPreviousMoveThroughTheListAndLeaveAtItsEnds() {
        play(0);
        activity.findViewById(R.id.next_button).performClick();
        assertEquals(1, activity.currentIndex);
        assertEquals("beta", activity.titleText.getText().toString());
        activity.findViewById(R.id.previous_button).performClick();
        assertEquals("alpha", activity.titleText.getText().toString());
        // Going back from index 0, or forward from the last index, finishes the activity instead
        // of wrapping around.
        activity.findViewById(R.id.previous_button).performClick();
        assertTrue(activity.isFinishing());

        play(1);
        activity.findViewById(R.id.next_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theEndOfAVideoPlaysTheNext() {
        play(0);
        // Idling 100 ms past the sample's duration lets the completion callback run, which moves
        // to index 1 and plays it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Host.DURATION + 100));
        assertEquals(1, activity.currentIndex);
        assertTrue(VideoPlayActivity1.mediaPlayer.isPlaying());
    }

    @Test
    public void aVideoThatCannotPlayOffersTheNext() {
        // Makes the simulated player raise an error 100 ms into alpha; the 200 ms idle below
        // passes that point.
        ShadowMediaPlayer.getMediaInfo(DataSource.toDataSource(movies.get(0).path)).scheduleErrorAtOffset(100, 1, 0);
        play(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Accepting the error dialog moves on to index 1 and leaves the new video prepared.
        positiveButton();
        assertEquals(1, activity.currentIndex);
        assertEquals(ShadowMediaPlayer.State.PREPARED, player().getState());
    }

    @Test
    public void nextAfterTheLastVideoThatCannotPlayLeavesThePlayerAsItIs() {
        ShadowMediaPlayer.getMediaInfo(DataSource.toDataSource(movies.get(1).path)).scheduleErrorAtOffset(100, 1, 0);
        play(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        positiveButton();
        // From the last item the index still moves to 2, one past the two-item list, and the
        // player is left in its error state.
        assertEquals(2, activity.currentIndex);
        assertEquals(ShadowMediaPlayer.State.ERROR, player().getState());
    }

    @Test
    public void aFileThatCannotBeReadIsNotPlayedFirstNorOnStartingOver() {
        // Makes setting alpha's path as a data source throw, so the file is never prepared and the
        // player stays idle with started false.
        ShadowMediaPlayer.addException(DataSource.toDataSource(movies.get(0).path), new IOException("unreadable"));
        play(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ShadowMediaPlayer.State.IDLE, player().getState());
        assertFalse(activity.started);

        // A saved position brings up the resume prompt; starting over must hit the same unreadable
        // file and show a dialog again.
        PreferenceUtils.putInt(activity, "duration0", 20000);
        play(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ShadowMediaPlayer.State.IDLE, player().getState());
        assertFalse(activity.started);
    }

    @Test
    public void theSeekBarSeeksAndATapTogglesTheControlsWhichHideByThemselves() {
        play(0);
        // Calls the listener with fromUser true, as a user drag would, and expects the player to
        // seek to 30000 ms.
        shadowOf(VideoPlayActivity1.positionBar).getOnSeekBarChangeListener().onProgressChanged(VideoPlayActivity1.positionBar, 30000, true);
        Host.idle();
        assertEquals(30000, VideoPlayActivity1.mediaPlayer.getCurrentPosition(), 500);

        // Right after start the controls are shown, so the first tap hides them and the second
        // shows them again; each check waits 400 ms of looper time.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, VideoPlayActivity1.controlsPanel.getVisibility());
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, VideoPlayActivity1.controlsPanel.getVisibility());
        // Once shown, the controls hide on their own after hideDelay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.hideDelay));
        assertEquals(View.GONE, VideoPlayActivity1.controlsPanel.getVisibility());
    }

    @Test
    public void verticalDragsSetVolumeOnTheRightAndBrightnessOnTheLeft() {
        play(0);
        AudioManager audio = activity.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // volumeLevel is set to match the stream volume of 5 so the drag starts from a known
        // level.
        activity.volumeLevel = 5;
        int right = activity.screenWidth - 10;
        // Ten pixels from the right edge, an upward drag of 300 px raises the music volume and
        // shows the volume bar, which the UP then hides.
        drag(right, 400, right, 100);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 5);
        assertEquals(View.VISIBLE, VideoPlayActivity1.volumeBar.getVisibility());
        touch(MotionEvent.ACTION_UP, right, 100);
        assertEquals(View.GONE, VideoPlayActivity1.volumeBar.getVisibility());

        // On the left edge, without permission to write settings, the drag asks first and the
        // positive button opens the system's write-settings screen.
        drag(10, 400, 10, 100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        positiveButton();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        touch(MotionEvent.ACTION_UP, 10, 100);

        // With the permission granted, the same upward drag sets the window brightness above half.
        Host.allowWriteSettings(true);
        drag(10, 400, 10, 100);
        assertTrue(activity.getWindow().getAttributes().screenBrightness > 0.5f);
        assertEquals(View.VISIBLE, VideoPlayActivity1.brightnessBar.getVisibility());
    }

    @Test
    public void aSidewaysDragSeeks() {
        play(0);
        // A sideways drag of a quarter of the screen width from x 50 seeks past 15 seconds and
        // shows the seek overlay.
        drag(50, 300, 50 + activity.screenWidth / 4f, 300);
        assertTrue(VideoPlayActivity1.mediaPlayer.getCurrentPosition() > 15000);
        assertEquals(View.VISIBLE, VideoPlayActivity1.seekOverlay.getVisibility());
    }

    @Test
    public void movesUnderTheTouchSlopDoNothing() {
        play(0);
        float small = activity.touchSlop;
        // The five moves add up to exactly touchSlop, so the gesture never passes the slop and
        // neither volume nor position changes.
        drag(activity.screenWidth - 10, 400, activity.screenWidth - 10, 400 - small);
        assertEquals(View.GONE, VideoPlayActivity1.volumeBar.getVisibility());
        assertEquals(0, VideoPlayActivity1.mediaPlayer.getCurrentPosition(), 500);
    }

    @Test
    public void brightnessVolumeAndSeekStayInBounds() {
        play(0);
        Host.allowWriteSettings(true);
        // Steps of five screen heights or widths push each value past its range: brightness stops
        // at 1 and at 0.01, volume at the stream maximum and at 0, and the seek text at the end
        // and at 00:00:00.
        activity.increaseBrightness(activity.screenHeight * 5);
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        activity.decreaseBrightness(activity.screenHeight * 5);
        assertEquals(0.01f, activity.getWindow().getAttributes().screenBrightness, 0f);
        activity.increaseVolume(activity.screenHeight * 5);
        AudioManager audio = activity.getSystemService(AudioManager.class);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.decreaseVolume(activity.screenHeight * 5);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.seekForward(activity.screenWidth * 5);
        assertEquals("00:01:00", VideoPlayActivity1.seekTimeText.getText().toString());
        activity.seekBackward(activity.screenWidth * 5);
        assertEquals("00:00:00", VideoPlayActivity1.seekTimeText.getText().toString());
    }

    @Test
    public void theRotateButtonSwitchesFullscreenLandscapeAndPortraitAndTheTurnKeepsTheVideo() {
        play(0);
        MediaPlayer player = VideoPlayActivity1.mediaPlayer;
        // Sets the simulated video to 1280 by 720, a wider-than-tall frame, before the rotate
        // button is pressed.
        ReflectionHelpers.setField(player(), "videoWidth", 1280);
        ReflectionHelpers.setField(player(), "videoHeight", 720);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.orientationIcon.performClick();
        assertTrue(activity.landscape);
        // 6 and 7 are ActivityInfo's sensor landscape and sensor portrait; in landscape the video
        // width takes the longer screen side.
        assertEquals(6, activity.getRequestedOrientation());
        assertEquals(Math.max(activity.screenWidth, activity.screenHeight), VideoPlayActivity1.videoLayoutParams.width);
        // After the turn the controller still holds the same activity and the same static player,
        // which keeps playing at index 0 near 5000 ms.
        Host.turn(controller);
        assertSame(activity, controller.get());
        assertSame(player, VideoPlayActivity1.mediaPlayer);
        assertTrue(player.isPlaying());
        assertEquals(0, activity.currentIndex);
        assertEquals(5000, player.getCurrentPosition(), 100);
        activity.orientationIcon.performClick();
        assertFalse(activity.landscape);
        assertEquals(7, activity.getRequestedOrientation());
    }

    @Test
    public void theLockHidesTheControlsAndHoldsTheOrientationInThisPlayerOnly() {
        play(0);
        // Without the lock, angle 270 requests orientation 0, ActivityInfo's landscape, and 180
        // later requests 9, reverse portrait.
        activity.orientationListener.onOrientationChanged(270);
        assertEquals(0, activity.getRequestedOrientation());
        activity.lockIcon.performClick();
        assertEquals(View.GONE, VideoPlayActivity1.controlsPanel.getVisibility());
        // While locked, the controls are hidden and a new angle leaves the requested orientation
        // at 0.
        activity.orientationListener.onOrientationChanged(90);
        assertEquals(0, activity.getRequestedOrientation());
        activity.lockIcon.performClick();
        assertEquals(View.VISIBLE, VideoPlayActivity1.controlsPanel.getVisibility());
        activity.orientationListener.onOrientationChanged(180);
        assertEquals(9, activity.getRequestedOrientation());

        // The lock is switched on again before leaving; after relaunching with index 1, a tap
        // gives the same result as in the tap test, where the first tap hides the controls.
        activity.lockIcon.performClick();
        controller.pause().stop().destroy();
        play(1);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, VideoPlayActivity1.controlsPanel.getVisibility());
    }

    @Test
    public void orientationAngleBands() {
        play(0);
        // Each pair is an angle and the orientationCode expected for it; the pairs test both ends
        // of every 90 degree band, and -1, the listener's unknown angle, falls into the same code
        // as 0.
        int[][] bands = {{0, 1}, {44, 1}, {45, 4}, {134, 4}, {135, 2}, {224, 2}, {225, 3}, {314, 3}, {315, 1}, {-1, 1}};
        for (int[] band : bands) {
            // orientationCode is reset before each angle so every check sees only that angle's
            // result.
            activity.orientationCode = 0;
            activity.orientationListener.onOrientationChanged(band[0]);
            assertEquals("angle " + band[0], band[1], activity.orientationCode);
        }
    }

    @Test
    public void anEqualizerPresetMovesTheBandBars() {
        play(0);
        for (short band = 0; band < 5; band++) {
            // Sets the five bands to -300, -200, -100, 0 and 100 so that choosing the preset
            // visibly moves the bars away from them.
            activity.equalizer.setBandLevel(band, (short) (band * 100 - 300));
        }
        Spinner presets = activity.findViewById(R.id.equalizer_presets);
        // Choosing the item at position 1 must move bar 1 to 1200 and bar 5 to 1600.
        presets.getOnItemSelectedListener().onItemSelected(presets, null, 1, 1);
        assertEquals(1200, VideoPlayActivity1.equalizerBar1.getProgress());
        assertEquals(1600, VideoPlayActivity1.equalizerBar5.getProgress());
    }

    @Test
    public void backLeavesWithAResult() {
        play(0);
        // The back button closes the player and sets RESULT_OK as its result.
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
