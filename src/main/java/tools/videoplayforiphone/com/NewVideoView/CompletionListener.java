package tools.videoplayforiphone.com.NewVideoView;

import android.media.MediaPlayer;

/**
 * At the end of the video the button offers to play it again.
 */
class CompletionListener implements MediaPlayer.OnCompletionListener {
    final EncryptedVideo activity;

    CompletionListener(EncryptedVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.playButton.setImageResource(tools.videoplayforiphone.com.R.drawable.mvp_ic_play);
    }
}
