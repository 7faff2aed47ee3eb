package tools.videoplayforiphone.com;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Told when the stream has played to its end.
 */
class CompletionListener implements MediaPlayer.OnCompletionListener {
    final StrimingDemo1 activity;

    CompletionListener(StrimingDemo1 activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d("MainActivity1", "onCompletion ");
    }
}
