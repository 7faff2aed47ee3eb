/*
 * Moves playback to the next entry of the activity's video list, using the static media player,
 * seek bars and handler shared through VideoPlayActivity1. Each click first restarts the controls'
 * auto-hide timer. If the activity is flagged to finish on completion, it finishes. If there is no
 * next entry or single-video mode is on, it backs out. Any exception opens the activity's
 * cannot-play dialog.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

import tools.videoplayforiphone.com.Extra1.GroupRegistry;

class NextVideoClickListener2 implements View.OnClickListener {
    final VideoPlayActivity1 activity;

    NextVideoClickListener2(VideoPlayActivity1 videoPlayActivity1) {
        this.activity = videoPlayActivity1;
    }

    public void onClick(View view) {
        try {
            // Removing before reposting leaves only one pending hide, so the controls stay up for
            // a full hideDelay after this click.
            VideoPlayActivity1.handler.removeCallbacks(VideoPlayActivity1.hideControlsTask);
            VideoPlayActivity1.handler.postDelayed(VideoPlayActivity1.hideControlsTask, this.activity.hideDelay);
            if (this.activity.finishOnComplete) {
                this.activity.finishOnComplete = false;
                this.activity.finish();
                return;
            }
            VideoPlayActivity1.updatePlayPauseIcon();
            // The index moves before the bounds check: with 3 videos at index 2 it becomes 3,
            // fails size() > 3, and the activity backs out.
            this.activity.currentIndex++;
            if (this.activity.videoList.size() > this.activity.currentIndex && !GroupRegistry.singleVideoMode) {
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
            this.activity.showCannotPlayDialog();
        }
    }
}
