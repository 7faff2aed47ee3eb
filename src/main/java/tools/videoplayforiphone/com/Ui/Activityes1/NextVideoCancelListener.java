/*
 * On dialog cancel, advances activity.currentIndex and, while it is still inside videoList, resets
 * the shared static MediaPlayer, loads that video, attaches the surface holder and prepares it
 * without starting playback. It then zeroes both position bars, sets their maximum to the player's
 * duration, starts a thread running the activity and refreshes the play/pause icon.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

class NextVideoCancelListener implements DialogInterface.OnCancelListener {
    final VideoPlayActivity1 activity;

    NextVideoCancelListener(VideoPlayActivity1 activity) {
        this.activity = activity;
    }
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        try {
            // The index grows on every cancel, even past the end of the list. In that case no new
            // source is loaded, but the bar reset below still runs.
            activity.currentIndex++;
            if (activity.currentIndex < activity.videoList.size()) {
                VideoPlayActivity1.mediaPlayer.reset();
                VideoPlayActivity1.mediaPlayer.setDataSource(activity.videoList.get(activity.currentIndex).path);
                Log.d(activity.logTag, "intentData: " + activity.currentIndex + "     " + activity.videoList.get(activity.currentIndex).path);
                VideoPlayActivity1.mediaPlayer.setDisplay(activity.surfaceHolder);
                VideoPlayActivity1.mediaPlayer.prepare();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        VideoPlayActivity1.videoView.requestFocus();
        VideoPlayActivity1.positionBar.setProgress(0);
        VideoPlayActivity1.secondaryPositionBar.setProgress(0);
        VideoPlayActivity1.positionBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        VideoPlayActivity1.secondaryPositionBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        new Thread(activity).start();
        VideoPlayActivity1.updatePlayPauseIcon();
    }
}
