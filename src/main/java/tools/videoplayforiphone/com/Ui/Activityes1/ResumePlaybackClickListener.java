/*
 * Resumes the video at activity.currentIndex from a position saved in preferences. It reloads the
 * shared static MediaPlayer and sizes the video view to the video. It then reads the saved
 * position under the key "duration" plus the index, moves both bars and the player there, sets the
 * bars' maximum to the duration, starts a thread running the activity and starts playback.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.util.Log;

import tools.videoplayforiphone.com.Extra1.PreferenceUtils;

import java.io.IOException;

class ResumePlaybackClickListener implements DialogInterface.OnClickListener {
    final VideoPlayActivity1 activity;

    ResumePlaybackClickListener(VideoPlayActivity1 activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {

            // The reload through reset, setDataSource, setDisplay and prepare runs only when a
            // player exists.
            if (VideoPlayActivity1.mediaPlayer != null) {
                VideoPlayActivity1.mediaPlayer.reset();
                VideoPlayActivity1.mediaPlayer.setDataSource(activity.videoList.get(activity.currentIndex).path);
                VideoPlayActivity1.mediaPlayer.setDisplay(activity.surfaceHolder);
                Log.d(activity.logTag, "intentData: " + activity.currentIndex + "     " + activity.videoList.get(activity.currentIndex).path);
                VideoPlayActivity1.mediaPlayer.prepare();
            }
            int videoWidth = VideoPlayActivity1.mediaPlayer.getVideoWidth();
            int videoHeight = VideoPlayActivity1.mediaPlayer.getVideoHeight();
            VideoPlayActivity1.videoLayoutParams.width = videoWidth;
            VideoPlayActivity1.videoLayoutParams.height = videoHeight;
            VideoPlayActivity1.videoView.setVideoSize(videoWidth, videoHeight);
            VideoPlayActivity1.videoView.invalidate();
            VideoPlayActivity1.videoView.requestFocus();
            // The key is built from the index; for example, currentIndex 3 reads "duration3". The
            // stored value is also passed to seekTo, which takes milliseconds.
            VideoPlayActivity1.positionBar.setProgress(PreferenceUtils.get(activity.getApplicationContext(), "duration" + activity.currentIndex));
            VideoPlayActivity1.secondaryPositionBar.setProgress(PreferenceUtils.get(activity.getApplicationContext(), "duration" + activity.currentIndex));
            // Seeking is valid here because prepare has completed, and start is called only after
            // the seek request.
            VideoPlayActivity1.mediaPlayer.seekTo(PreferenceUtils.get(activity.getApplicationContext(), "duration" + activity.currentIndex));
            VideoPlayActivity1.positionBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
            VideoPlayActivity1.secondaryPositionBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
            new Thread(activity).start();
            VideoPlayActivity1.mediaPlayer.start();
            activity.started = true;
            VideoPlayActivity1.updatePlayPauseIcon();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
