/*
 * Feeds every touch on the video to the gesture detector. It then calls the activity's
 * resetGestureState when the finger lifts or the gesture is cancelled, so each swipe starts from a
 * cleared state.
 */
package tools.videoplayforiphone.com.NewVideoView;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hands the video's touches to the gesture detector, and ends the gesture when the finger lifts.
 */
class VideoTouchListener implements View.OnTouchListener {
    final EncryptedVideo activity;
    final GestureDetector gestureDetector;

    VideoTouchListener(EncryptedVideo activity, GestureDetector gestureDetector) {
        this.activity = activity;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            activity.resetGestureState();
        }
        // Returning true claims the touch stream from ACTION_DOWN, which the listener needs in
        // order to receive the later move and up events.
        return true;
    }
}
