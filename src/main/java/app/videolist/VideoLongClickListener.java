/*
 * Long-press handler that toggles selection of the captured video position and returns true, so
 * the press is consumed.
 */
package app.videolist;

import android.view.View;

class VideoLongClickListener implements View.OnLongClickListener {
    final VideoGridAdapter adapter;
    final int position;

    VideoLongClickListener(VideoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.toggleSelection(position);
        return true;
    }
}
