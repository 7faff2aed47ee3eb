package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/*
 * Stand-in, not the real library: the universal video view is served by no registry this build
 * reaches. A small working replacement with the members the app calls: a surface that plays what
 * it is given through MediaPlayer, and a controller that shows a title and switches fullscreen.
 */
public class UniversalVideoView extends SurfaceView implements SurfaceHolder.Callback {
    final MediaPlayer player = new MediaPlayer();
    private VideoViewCallback callback;
    private UniversalMediaController controller;
    private boolean prepared;
    private boolean startWanted;
    private int pendingSeek;
    private boolean fullscreen;

    /** Told of the playback's events: a pause, a change of fullscreen, a start, buffering. */
    public interface VideoViewCallback {
        /** Paused. */
        void onPause(MediaPlayer mediaPlayer);

        /** Fullscreen on or off. */
        void onScaleChange(boolean isFullscreen);

        /** Started. */
        void onStart(MediaPlayer mediaPlayer);

        /** Buffering ended. */
        void onBufferingEnd(MediaPlayer mediaPlayer);

        /** Buffering started. */
        void onBufferingStart(MediaPlayer mediaPlayer);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        player.setOnPreparedListener(mediaPlayer -> {
            prepared = true;
            if (callback != null) {
                callback.onBufferingEnd(mediaPlayer);
            }
            if (pendingSeek > 0) {
                player.seekTo(pendingSeek);
            }
            if (startWanted) {
                start();
            }
        });
    }

    public void setMediaController(UniversalMediaController controller) {
        this.controller = controller;
        controller.videoView = this;
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }

    /** Opens the video at the path or URL; it plays once ready if start() was asked for. */
    public void setVideoPath(String path) {
        try {
            player.reset();
            prepared = false;
            player.setDataSource(path);
            if (callback != null) {
                callback.onBufferingStart(player);
            }
            player.prepareAsync();
        } catch (Exception unplayable) {
            prepared = false;
        }
    }

    public void start() {
        startWanted = true;
        if (prepared) {
            player.start();
            if (callback != null) {
                callback.onStart(player);
            }
        }
    }

    public void pause() {
        startWanted = false;
        if (prepared && player.isPlaying()) {
            player.pause();
            if (callback != null) {
                callback.onPause(player);
            }
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : pendingSeek;
    }

    public void seekTo(int position) {
        pendingSeek = position;
        if (prepared) {
            player.seekTo(position);
        }
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (callback != null) {
            callback.onScaleChange(fullscreen);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.setDisplay(null);
    }
}
