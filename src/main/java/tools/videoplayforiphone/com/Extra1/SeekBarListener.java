/*
 * Seeks the player activity's shared static MediaPlayer when the user drags the progress bar,
 * using the bar's progress as the position in milliseconds.
 */
package tools.videoplayforiphone.com.Extra1;

import android.widget.SeekBar;

/**
 * A move of the progress bar by the user seeks the player there.
 */
class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VideoPlayerActivity activity;

    SeekBarListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser stops setProgress calls made in code from seeking. The null check skips seeking
        // while no player exists.
        if (fromUser && VideoPlayerActivity.mediaPlayer != null) {
            VideoPlayerActivity.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
