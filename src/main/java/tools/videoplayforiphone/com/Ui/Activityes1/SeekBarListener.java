/*
 * Links the player's seek bar to the shared media player. When the user drags, the player seeks to
 * the bar's value and the current-time label updates; the bar uses the player's position units
 * because the play listeners set its max to getDuration(). Every progress change, whether from the
 * user or from code, passes the current index to updateSeekState. Touch start and stop only
 * restart the auto-hide timer, so the controls stay visible while dragging.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.util.Log;
import android.widget.SeekBar;

import util.TimeFormatter;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VideoPlayActivity1 activity;

    SeekBarListener(VideoPlayActivity1 videoPlayActivity1) {
        this.activity = videoPlayActivity1;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // While there is no player, changes are ignored and updateSeekState is not called.
            if (VideoPlayActivity1.mediaPlayer != null) {
                if (fromUser) {
                    VideoPlayActivity1.handler.removeCallbacks(VideoPlayActivity1.hideControlsTask);
                    VideoPlayActivity1.handler.postDelayed(VideoPlayActivity1.hideControlsTask, this.activity.hideDelay);
                    Log.e("progressdvvvddsdsdsdsv", String.valueOf(progress));
                    String valueOf = String.valueOf(VideoPlayActivity1.mediaPlayer.getDuration());
                    int currentPosition = VideoPlayActivity1.mediaPlayer.getCurrentPosition();
                    Log.e("musictimeghsufeghh", String.valueOf(valueOf + "  " + currentPosition));
                    // Progress goes straight to seekTo, so progress 30000 seeks to 30000 ms.
                    VideoPlayActivity1.mediaPlayer.seekTo(progress);
                    // The label shows the position sought.
                    this.activity.currentTimeText.setText(TimeFormatter.formatTime(progress));
                }
                this.activity.updateSeekState(this.activity.currentIndex);
                return;
            }
        } catch (Exception e) {
            Log.e("seek bar", "" + e);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        VideoPlayActivity1.handler.removeCallbacks(VideoPlayActivity1.hideControlsTask);
        VideoPlayActivity1.handler.postDelayed(VideoPlayActivity1.hideControlsTask, this.activity.hideDelay);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        VideoPlayActivity1.handler.removeCallbacks(VideoPlayActivity1.hideControlsTask);
        VideoPlayActivity1.handler.postDelayed(VideoPlayActivity1.hideControlsTask, this.activity.hideDelay);
    }
}
