/*
 * On a dialog button click, loads the video at activity.currentIndex into the shared static
 * MediaPlayer through reset, setDataSource, setDisplay and prepare, then sizes the video view to
 * the video and starts playback. Both position bars restart at 0 with the duration as their
 * maximum. A thread running the activity is started before playback, and started and the
 * play/pause icon are updated last.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

class PrepareVideoClickListener implements DialogInterface.OnClickListener {
    final VideoPlayActivity1 activity;

    PrepareVideoClickListener(VideoPlayActivity1 activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // An IOException shows the cannot-play dialog, and nothing is sized or started.
        try {
            VideoPlayActivity1.mediaPlayer.reset();
            VideoPlayActivity1.mediaPlayer.setDataSource(activity.videoList.get(activity.currentIndex).path);
            Log.d(activity.logTag, "intentData: " + activity.currentIndex + "     " + activity.videoList.get(activity.currentIndex).path);
            VideoPlayActivity1.mediaPlayer.setDisplay(activity.surfaceHolder);
            VideoPlayActivity1.mediaPlayer.prepare();
        } catch (IOException e) {
            Log.e("TAG", "intentData:IOException " + e.getMessage());
            activity. showCannotPlayDialog();
            e.printStackTrace();
            return;
        }
        // Width and height are read only after prepare has finished; before that, MediaPlayer
        // reports 0 for both.
        int videoWidth = VideoPlayActivity1.mediaPlayer.getVideoWidth();
        int videoHeight = VideoPlayActivity1.mediaPlayer.getVideoHeight();
        VideoPlayActivity1.videoLayoutParams.width = videoWidth;
        VideoPlayActivity1.videoLayoutParams.height = videoHeight;
        VideoPlayActivity1.videoView.setVideoSize(videoWidth, videoHeight);
        VideoPlayActivity1.videoView.invalidate();
        VideoPlayActivity1.videoView.requestFocus();
        VideoPlayActivity1.positionBar.setProgress(0);
        VideoPlayActivity1.secondaryPositionBar.setProgress(0);
        // getDuration is in milliseconds, so the bars count milliseconds too; a 90-second video
        // gives a maximum of 90000.
        VideoPlayActivity1.positionBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        VideoPlayActivity1.secondaryPositionBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        new Thread(activity). start();
        VideoPlayActivity1.mediaPlayer.start();
        // started is set only after start() returns.
        activity.started = true;
        VideoPlayActivity1.updatePlayPauseIcon();
    }
}
