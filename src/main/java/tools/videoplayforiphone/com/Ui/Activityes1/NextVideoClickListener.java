/*
 * On a dialog button click, advances activity.currentIndex and, if it is still inside videoList,
 * reloads the shared static MediaPlayer with that video and prepares it without starting it. It
 * then resets both position bars to 0 with the player's duration as their maximum, starts a thread
 * running the activity and refreshes the play/pause icon.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

class NextVideoClickListener implements DialogInterface.OnClickListener {
    final VideoPlayActivity1 activity;

    NextVideoClickListener(VideoPlayActivity1 activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            activity.currentIndex++;
            // Past the end of the list, the player keeps its previous state and only the UI
            // updates below run.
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
        } catch (IndexOutOfBoundsException e) {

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
