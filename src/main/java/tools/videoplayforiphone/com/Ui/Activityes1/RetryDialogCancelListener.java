/*
 * Runs when the cannot-play dialog from PreviousVideoClickListener is cancelled. It moves one more
 * entry back and loads that file into the shared media player on the activity's surface. It then
 * resets both seek bars to the new duration and starts the activity's Runnable on a new thread.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

class RetryDialogCancelListener implements DialogInterface.OnCancelListener {
    final PreviousVideoClickListener owner;

    RetryDialogCancelListener(PreviousVideoClickListener adapter) {
        this.owner = adapter;
    }

    public void onCancel(DialogInterface dialogInterface) {
        Log.e("dialogcancle", "dialogcancle");
        try {
            // From index 0 this gives -1: the reload is skipped, but the bars are still reset and
            // the thread is started.
            owner.activity.currentIndex--;
            if (owner.activity.currentIndex >= 0) {
                VideoPlayActivity1.mediaPlayer.reset();
                VideoPlayActivity1.mediaPlayer.setDataSource(owner.activity.videoList.get(owner.activity.currentIndex).path);
                Log.d(owner.activity.logTag, "intentData: " + owner.activity.currentIndex + "     " + owner.activity.videoList.get(owner.activity.currentIndex).path);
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
