package tools.videoplayforiphone.com.NewVideoView;

import android.media.MediaPlayer;

/**
 * Once the video is ready: the bar and the duration take its length, it plays from the start
 * position, the progress updates begin and the bars hide after a while.
 */
class PreparedListener implements MediaPlayer.OnPreparedListener {
    final EncryptedVideo activity;

    PreparedListener(EncryptedVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.progressBar.setMax(activity.videoView.getDuration());
        activity.durationLabel.setText(activity.formatTime(activity.videoView.getDuration()));
        activity.videoView.seekTo(activity.startPosition);
        activity.videoView.start();
        activity.handler.removeMessages(0);
        activity.handler.sendEmptyMessage(0);
        activity.handler.postDelayed(activity.hideControlsTask, 5000);
    }
}
