package tools.videoplayforiphone.com.NewVideoView;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * The player's messages: 0 moves the progress bar and the time labels while the video plays, once
 * a second; 3 seeks to the swipe's target and clears it; 4 hides the volume, brightness and seek
 * overlays.
 */
class PlayerHandler extends Handler {
    final EncryptedVideo activity;

    PlayerHandler(EncryptedVideo activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (activity.videoView.isPlaying()) {
                    int position = activity.videoView.getCurrentPosition();
                    activity.progressBar.setProgress(position);
                    activity.currentTimeText.setText(activity.formatTime(position));
                    activity.durationLabel.setText(activity.formatTime(activity.videoView.getDuration()));
                }
                sendEmptyMessageDelayed(0, 1000);
                break;
            case 3:
                activity.videoView.seekTo((int) activity.seekTarget);
                activity.seekTarget = -1;
                break;
            case 4:
                activity.volumeOverlay.setVisibility(View.GONE);
                activity.brightnessOverlay.setVisibility(View.GONE);
                activity.controlsOverlay.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
