/*
 * Runs when OK is pressed on PreviousVideoClickListener's cannot-play dialog and takes the same
 * steps as the cancel handler. It steps back one entry, then reloads and prepares the shared
 * player on the activity's surface. It then resets the seek bars and starts the activity's
 * Runnable on a new thread.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

class RetryDialogOkListener implements DialogInterface.OnClickListener {
    final PreviousVideoClickListener owner;

    RetryDialogOkListener(PreviousVideoClickListener adapter) {
        this.owner = adapter;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            owner.activity.currentIndex--;
            if (owner.activity.currentIndex >= 0) {
                VideoPlayActivity1.mediaPlayer.reset();
                VideoPlayActivity1.mediaPlayer.setDataSource(owner.activity.videoList.get(owner.activity.currentIndex).path);
                Log.d(owner.activity.logTag, "intentData: " + owner.activity.currentIndex + "     " + owner.activity.videoList.get(owner.activity.currentIndex).path);
                // The display is attached after the data source is set and before prepare, binding
                // the reloaded player to the activity's surface holder.
                VideoPlayActivity1.mediaPlayer.setDisplay(owner.activity.surfaceHolder);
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
        new Thread(owner.activity).start();
        VideoPlayActivity1.updatePlayPauseIcon();
    }
}
