/*
 * Turns touches on the video surface into brightness, volume or seek gestures and tracks taps,
 * keeping all gesture state in fields of VideoPlayActivity1 and toggling its static overlay views.
 * Every event goes first to the activity's gestureDetector and scaleDetector. ACTION_DOWN records
 * the start point, and each ACTION_MOVE step is classified against touchSlop to drive brightness
 * on the left, volume on the right or seeking horizontally. ACTION_UP restores volume, hides
 * overlays and resets the flags, and the side flags keep a vertical drag on the side where it
 * began until the finger lifts.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.os.Build;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

/**
 * Every path returns true, so this listener consumes every touch event it receives.
 */
class VideoTouchListener implements View.OnTouchListener {
    final VideoPlayActivity1 activity;

    VideoTouchListener(VideoPlayActivity1 activity) {
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // seekGesture is cleared before the detectors run on each event. The horizontal seek
        // branch in ACTION_MOVE is therefore taken only if code reached through the detector calls
        // below sets it true again for the same event.
        activity.seekGesture=false;
        // get gestures
        activity.gestureDetector.onTouchEvent(event);
        // get position
        float x = event.getX();
        float y = event.getY();
        // OK, perform scale
        activity.scaleDetector.onTouchEvent(event);
        // getAction() is compared directly, so multi-touch events that carry a pointer index, such
        // as ACTION_POINTER_DOWN, fall to the default case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // store touch start positions
                activity.lastX = x;
                // Seeding lastX and lastY makes the first move delta start from the touch point.
                activity.lastY = y;
                // The start point is kept as ints and compared on ACTION_UP to tell a tap from a
                // drag.
                activity.touchStartX = (int) x;
                activity.touchStartY = (int) y;
                // mark that we'll handle this
                return true;
            case MotionEvent.ACTION_MOVE:
                // calculate delta for coordinates
                float deltaX = x - activity.lastX;
                // Deltas are measured from the last classified position, not the touch start,
                // because lastX and lastY move only after a step passes the slop check.
                float deltaY = y - activity.lastY;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);
                // decide which kind of gesture this move belongs to
                boolean isSeek;
                // isSeek is true when vertical movement decides the step (brightness or volume)
                // and false when horizontal movement decides it (seek). With touchSlop 10, dx 12
                // and dy 30 give true, and dx 40 and dy 15 give false. dx 4 and dy 6 return early
                // without moving lastX or lastY, so small steps add up until an axis passes the
                // slop. An axis exactly equal to touchSlop fails all three tests, so that step is
                // skipped too.
                if (absDeltaX > activity.touchSlop && absDeltaY > activity.touchSlop)
                    // both axes moved: follow the dominant one
                    isSeek = absDeltaX < absDeltaY;
                else if (absDeltaX < activity.touchSlop && absDeltaY > activity.touchSlop)
                    isSeek = true;
                else if (absDeltaX > activity.touchSlop && absDeltaY < activity.touchSlop)
                    isSeek = false;
                else
                    // movement too small to classify
                    return true;

                if (isSeek) {
                    // Brightness applies when leftSideGesture is set and the finger is left of
                    // centre or the right side is locked out. On a 1080-pixel-wide screen with
                    // both flags true, x 300 comes here and x 800 goes to volume. This branch then
                    // clears rightSideGesture, so the same drag stays on brightness after crossing
                    // the centre.
                    if ((x < activity.screenWidth / 2.0f || !activity.rightSideGesture) && activity.leftSideGesture) {
                        // setup UI visibility
                        if ((VideoPlayActivity1.bottomControls.getVisibility() == View.VISIBLE) || (VideoPlayActivity1.controlsPanel.getVisibility() == View.VISIBLE)) {
                            VideoPlayActivity1.updatePlayPauseIcon();
                            VideoPlayActivity1.bottomControls.setVisibility(View.INVISIBLE);
                            VideoPlayActivity1.controlsPanel.setVisibility(View.INVISIBLE);

                        }
                        // Only the brightness icon and bar stay visible while this gesture runs.
                        activity.zoomText.setVisibility(View.GONE);
                        VideoPlayActivity1.brightnessIcon.setVisibility(View.VISIBLE);
                        VideoPlayActivity1.brightnessBar.setVisibility(View.VISIBLE);
                        VideoPlayActivity1.volumeIcon.setVisibility(View.GONE);
                        VideoPlayActivity1.volumeBar.setVisibility(View.GONE);
                        VideoPlayActivity1.seekOverlay.setVisibility(View.GONE);
                        VideoPlayActivity1.seekTimeText.setVisibility(View.GONE);
                        // setup internal state
                        activity.leftSideGesture = true;
                        activity.rightSideGesture = false;
                        activity.seekGesture = false;
                        activity.tapHandled = false;
                        // setup brightness
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // From Android M on, brightness changes only if
                            // Settings.System.canWrite allows it; otherwise showPermissionDialog
                            // is called on every move step that reaches here.
                            boolean settingsCanWrite = Settings.System.canWrite(activity.getApplicationContext());
                            if (settingsCanWrite) {
                                // Screen y grows downward, so a positive deltaY (finger moving
                                // down) lowers brightness and a negative one raises it, by the
                                // absolute vertical step.
                                if (deltaY > 0) {
                                    activity.decreaseBrightness(absDeltaY);
                                } else if (deltaY < 0) {
                                    activity.increaseBrightness(absDeltaY);
                                }
                            } else {
                                activity.showPermissionDialog();
                            }
                        } else {
                            if (deltaY > 0) {
                                activity.decreaseBrightness(absDeltaY);
                            } else if (deltaY < 0) {
                                activity.increaseBrightness(absDeltaY);
                            }
                        }
                    } else if (activity.rightSideGesture) {
                        // setup UI visibility
                        if ((VideoPlayActivity1.bottomControls.getVisibility() == View.VISIBLE) || (VideoPlayActivity1.controlsPanel.getVisibility() == View.VISIBLE)) {
                            VideoPlayActivity1.updatePlayPauseIcon();
                            VideoPlayActivity1.bottomControls.setVisibility(View.INVISIBLE);
                            VideoPlayActivity1.controlsPanel.setVisibility(View.INVISIBLE);

                        }
                        activity.zoomText.setVisibility(View.GONE);
                        VideoPlayActivity1.volumeIcon.setVisibility(View.VISIBLE);
                        VideoPlayActivity1.volumeBar.setVisibility(View.VISIBLE);
                        VideoPlayActivity1.brightnessIcon.setVisibility(View.GONE);
                        VideoPlayActivity1.brightnessBar.setVisibility(View.GONE);
                        VideoPlayActivity1.seekOverlay.setVisibility(View.GONE);
                        VideoPlayActivity1.seekTimeText.setVisibility(View.GONE);
                        // setup internal state
                        activity.leftSideGesture = false;
                        // Clearing leftSideGesture keeps this drag on volume even if it crosses
                        // into the left half.
                        activity.rightSideGesture = true;
                        activity.seekGesture = false;
                        activity.tapHandled = false;
                        // A downward move (positive deltaY) lowers the volume and an upward move
                        // raises it, by absDeltaY.
                        if (deltaY > 0) {
                            activity.decreaseVolume(absDeltaY);
                        } else if (deltaY < 0) {
                            activity.increaseVolume(absDeltaY);
                        }
                    }
                } else if (activity.seekGesture) {
                    // setup UI visibility
                    if ((VideoPlayActivity1.bottomControls.getVisibility() == View.VISIBLE) || (VideoPlayActivity1.controlsPanel.getVisibility() == View.VISIBLE)) {
                        VideoPlayActivity1.updatePlayPauseIcon();
                        VideoPlayActivity1.bottomControls.setVisibility(View.INVISIBLE);
                        VideoPlayActivity1.controlsPanel.setVisibility(View.INVISIBLE);

                    }
                    // During a seek, every gesture overlay is hidden, including the seek overlay
                    // and time text.
                    activity.zoomText.setVisibility(View.GONE);
                    VideoPlayActivity1.brightnessIcon.setVisibility(View.GONE);
                    VideoPlayActivity1.brightnessBar.setVisibility(View.GONE);
                    VideoPlayActivity1.volumeIcon.setVisibility(View.GONE);
                    VideoPlayActivity1.volumeBar.setVisibility(View.GONE);
                    VideoPlayActivity1.seekOverlay.setVisibility(View.GONE);
                    VideoPlayActivity1.seekTimeText.setVisibility(View.GONE);
                    // setup internal state
                    activity.leftSideGesture = false;
                    activity.rightSideGesture = false;
                    activity.seekGesture = false;
                    activity.tapHandled = false;
                    // perform mute
                    VideoPlayActivity1.mediaPlayer.setVolume(0, 0);
                    // The player is muted while seeking and set back to full volume on ACTION_UP.
                    // Moving right (positive deltaX) seeks forward and moving left seeks backward,
                    // scaled by absDeltaX.
                    if (deltaX > 0) {
                        activity.seekForward(absDeltaX);
                    } else if (deltaX < 0) {
                        activity.seekBackward(absDeltaX);
                    }
                }

                // store last positions
                activity.lastX = x;
                activity.lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                // Any exception while resetting on lift closes the activity.
                try {
                    // remove mute
                    VideoPlayActivity1.mediaPlayer.setVolume(1, 1);
                    // reset gesture state
                    activity.leftSideGesture = true;
                    // On every lift, volume goes back to 1,1 whatever gesture came before. Both
                    // side flags are set true, so the next vertical drag is again assigned by the
                    // half of the screen it starts in.
                    activity.rightSideGesture = true;
                    activity.seekGesture = false;
                    activity.tapHandled = true;
                    // hide UI
                    activity.zoomText.setVisibility(View.GONE);
                    VideoPlayActivity1.brightnessIcon.setVisibility(View.GONE);
                    VideoPlayActivity1.brightnessBar.setVisibility(View.GONE);
                    VideoPlayActivity1.volumeIcon.setVisibility(View.GONE);
                    VideoPlayActivity1.volumeBar.setVisibility(View.GONE);
                    VideoPlayActivity1.seekOverlay.setVisibility(View.GONE);
                    VideoPlayActivity1.seekTimeText.setVisibility(View.GONE);
                    // a finger that moved beyond the slop is no tap
                    if (Math.abs(x - activity.touchStartX) > activity.touchSlop ||
                            Math.abs(y - activity.touchStartY) > activity.touchSlop) {
                        // A lift more than touchSlop from the start point on either axis clears
                        // tapPending. With touchSlop 10, a start at (100, 200) and a lift at (105,
                        // 230) moves 30 on y, so it does not count as a tap.
                        activity.tapPending = false;
                    }
                    // reset any position
                    activity.lastX = 0;
                    activity.lastY = 0;
                    activity.touchStartX = 0;
                    boolean performTapToReveal = activity.tapPending;
                    // tapPending is set back to true for the next touch after its value has been
                    // read.
                    activity.tapPending = true;
                } catch (Exception ex) {
                    activity.finish();
                }
                return true;
            // Other actions, including ACTION_CANCEL and pointer actions, are consumed without
            // resetting any state or restoring volume.
            default:
                return true;
        }
    }
}
