/*
 * Tap handler for one video row. In selection mode it toggles that row's check. Otherwise it asks
 * the adapter's activity to open the video, passing the captured position, the adapter's folder
 * position and a bundle of the videos.
 */
package app.videolist;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import model.VideoItem;

class VideoClickListener implements View.OnClickListener {
    final VideoGridAdapter adapter;
    final int position;

    VideoClickListener(VideoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // While selecting, a tap only changes the check state and never opens a video.
        if (adapter.selectionMode) {
            adapter.toggleSelection(position);
        } else {
            adapter.selectionMode = false;
            ArrayList<VideoItem> validVideos = new ArrayList<>();
            for (VideoItem item : adapter.videos) {
                if (item.path != null) {
                    validVideos.add(item);
                }
            }
            Bundle bundle = new Bundle();
            // The bundle carries the adapter's whole video list under "Data", and the position
            // indexes into that list.
            bundle.putSerializable("Data", adapter.videos);
            adapter.activity.openVideo(position, adapter.folderPosition, bundle);
        }
    }
}
