/*
 * On a dialog button click, reloads the video at activity.currentIndex into the shared static
 * MediaPlayer and starts it. The order reset, setDataSource, setDisplay, prepare follows the
 * MediaPlayer state machine, so size and duration can be read afterwards. The video view and its
 * layout params take the video's pixel size, both bars restart at 0 with the duration as maximum,
 * a thread runs the activity, and started is set before the icon refresh.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

class PlayVideoClickListener implements DialogInterface.OnClickListener {
    final VideoPlayActivity1 activity;

    PlayVideoClickListener(VideoPlayActivity1 activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            VideoPlayActivity1.mediaPlayer.reset();
            VideoPlayActivity1.mediaPlayer.setDataSource(activity.videoList.get(activity.currentIndex).path);
            Log.d(activity.logTag, "intentData: " + activity.currentIndex + "     " + activity.videoList.get(activity.currentIndex).path);
            VideoPlayActivity1.mediaPlayer.setDisplay(activity.surfaceHolder);
            VideoPlayActivity1.mediaPlayer.prepare();
        } catch (IOException e) {
            Log.e("TAG", "intentData:IOException " + e.getMessage());
            activity.  showCannotPlayDialog();
            e.printStackTrace();
            return;
        }
        int videoWidth = VideoPlayActivity1.mediaPlayer.getVideoWidth();
        int videoHeight = VideoPlayActivity1.mediaPlayer.getVideoHeight();
        // The shared layout params are changed in place; for example, a 1280x720 video sets width
        // 1280 and height 720.
        VideoPlayActivity1.videoLayoutParams.width = videoWidth;
        VideoPlayActivity1.videoLayoutParams.height = videoHeight;
        VideoPlayActivity1.videoView.setVideoSize(videoWidth, videoHeight);
        VideoPlayActivity1.videoView.invalidate();
        VideoPlayActivity1.videoView.requestFocus();
        VideoPlayActivity1.positionBar.setProgress(0);
        VideoPlayActivity1.secondaryPositionBar.setProgress(0);
        VideoPlayActivity1.positionBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        VideoPlayActivity1.secondaryPositionBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        // Each click starts another new thread running the activity's run().
        new Thread(activity). start();
        VideoPlayActivity1.mediaPlayer.start();
        activity.started = true;
        VideoPlayActivity1.updatePlayPauseIcon();

    }
}
