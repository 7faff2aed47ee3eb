package tools.videoplayforiphone.com.NewVideoView;

import android.widget.SeekBar;

/**
 * A move of the progress bar by the user seeks the video there and shows the new time.
 */
class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EncryptedVideo activity;

    ProgressSeekListener(EncryptedVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.videoView.seekTo(progress);
            activity.currentTimeText.setText(activity.formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
