/*
 * Runs StrimingDemo1 on a fixed localhost URL. It checks the title taken from the URL, entering
 * and leaving fullscreen, rotation while playing, back handling and the saved seek position. start
 * registers the URL with Host before building the activity, because playback is expected to be
 * running as soon as setup ends; surfaces are fired afterwards.
 */
package tools.videoplayforiphone.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.universalvideoview.UniversalMediaController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class StrimingDemo1Test {
    static final String URL = "http://localhost/videos/clip.mp4";
    ActivityController<StrimingDemo1> controller;
    StrimingDemo1 activity;

    StrimingDemo1 start() {
        Host.addMediaInfo(URL);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StrimingDemo1.class).putExtra("VURL", URL);
        controller = Robolectric.buildActivity(StrimingDemo1.class, intent).setup();
        activity = controller.get();
        Host.fireSurfaces(activity.getWindow().getDecorView());
        return activity;
    }

    @Test
    public void playsTheUrlWithItsLastSegmentAsTitle() {
        start();
        assertTrue(activity.videoView.isPlaying());
        // Reads the title from the controller's first child; the URL's last path segment,
        // "clip.mp4", is expected.
        assertEquals("clip.mp4", ((TextView) ((UniversalMediaController) activity.findViewById(R.id.media_controller)).getChildAt(0)).getText().toString());
    }

    @Test
    public void fullscreenFillsTheScreenKeepsPlayingOnTheTurnAndLeavingRestoresTheHeight() {
        start();
        int windowed = activity.videoContainer.getHeight();
        assertEquals(windowed, activity.originalHeight);
        // Five seconds of playback give a position to check after the turn. The controller's
        // second child is clicked as the fullscreen button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ((UniversalMediaController) activity.findViewById(R.id.media_controller)).getChildAt(1).performClick();
        // -1 is MATCH_PARENT, so fullscreen fills the screen, while originalHeight keeps the
        // windowed height for the way back.
        assertEquals(-1, activity.videoContainer.getLayoutParams().height);
        assertFalse(activity.getSupportActionBar().isShowing());
        Host.turn(controller);
        assertSame(activity, controller.get());
        assertTrue(activity.videoView.isPlaying());
        // The position stays within 500 ms of 5000 across the rotation.
        assertEquals(5000, activity.videoView.getCurrentPosition(), 500);
        activity.videoView.setFullscreen(false);
        Host.idle();
        assertEquals(windowed, activity.videoContainer.getLayoutParams().height);
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void backLeavesFullscreenFirst() {
        start();
        activity.videoView.setFullscreen(true);
        // The first back only leaves fullscreen and restores originalHeight; only the second back
        // finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.originalHeight, activity.videoContainer.getLayoutParams().height);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePositionSurvivesPauseAndASavedState() {
        start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        controller.pause();
        assertFalse(activity.videoView.isPlaying());
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // Seven seconds of play followed by a pause are expected to store about 7000 ms under
        // SEEK_POSITION_KEY, within 100 ms.
        assertEquals(7000, saved.getInt("SEEK_POSITION_KEY"), 100);
    }
}
