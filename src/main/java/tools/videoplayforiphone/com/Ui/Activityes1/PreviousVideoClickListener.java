/*
 * Steps playback back to the previous entry of the video list, in the same way the next-video
 * listener steps forward. It restarts the hide timer, finishes the activity if it is flagged to,
 * and otherwise reloads the shared player with the earlier file. If the index drops below zero,
 * the list is empty or single-video mode is on, the activity backs out. A failure shows a dialog
 * whose OK and cancel handlers each step back one more entry.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.app.AlertDialog;
import android.view.View;

import tools.videoplayforiphone.com.Extra1.GroupRegistry;

class PreviousVideoClickListener implements View.OnClickListener {
    final VideoPlayActivity1 activity;

    PreviousVideoClickListener(VideoPlayActivity1 videoPlayActivity1) {
        this.activity = videoPlayActivity1;
    }

    public void onClick(View view) {
        try {
            VideoPlayActivity1.handler.removeCallbacks(VideoPlayActivity1.hideControlsTask);
            VideoPlayActivity1.handler.postDelayed(VideoPlayActivity1.hideControlsTask, this.activity.hideDelay);
            if (this.activity.finishOnComplete) {
                this.activity.finishOnComplete = false;
                this.activity.finish();
                return;
            }
            VideoPlayActivity1.updatePlayPauseIcon();
            // The index is decremented before the check, so from index 0 it becomes -1 and the
            // activity backs out.
            this.activity.currentIndex--;
            if (this.activity.currentIndex >= 0 && this.activity.videoList.size() > 0 && !GroupRegistry.singleVideoMode) {
                VideoPlayActivity1.mediaPlayer.reset();
                VideoPlayActivity1.mediaPlayer.setDataSource(this.activity.videoList.get(this.activity.currentIndex).path);
                VideoPlayActivity1.mediaPlayer.prepare();
                VideoPlayActivity1.mediaPlayer.start();
                VideoPlayActivity1.positionBar.setProgress(0);
                VideoPlayActivity1.positionBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
                VideoPlayActivity1.secondaryPositionBar.setProgress(0);
                VideoPlayActivity1.secondaryPositionBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
                this.activity.titleText.setText(this.activity.videoList.get(this.activity.currentIndex).title);
                new Thread(this.activity).start();
                return;
            }
            this.activity.onBackPressed();
        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            // currentIndex still points at the entry that failed, so the title names the video
            // that could not play.
            builder.setTitle(this.activity.videoList.get(this.activity.currentIndex).title);
            builder.setMessage("This video can't play");
            builder.setPositiveButton("ok", new RetryDialogOkListener(this));
            builder.setOnCancelListener(new RetryDialogCancelListener(this));
            builder.show();
        }
    }
}
