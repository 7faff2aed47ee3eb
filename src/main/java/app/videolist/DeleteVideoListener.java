/*
 * Positive-button handler for a video delete dialog. It asks the grid adapter to delete the file
 * stored at the captured position, then drops that entry from the adapter's list and refreshes the
 * grid.
 */
package app.videolist;

import android.content.DialogInterface;

import java.io.File;

class DeleteVideoListener implements DialogInterface.OnClickListener {
    final VideoGridAdapter adapter;
    final int position;

    DeleteVideoListener(VideoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any exception from the file check or the delete is swallowed here, so control always
        // reaches the list removal below.
        try {
            File videoFile = new File(adapter.videos.get(position).path);
            if (videoFile.exists() && videoFile.isFile()) {
                adapter.deleteFile(adapter.videos.get(position).path);
            }
        } catch (Exception e) {
        }
        // The entry is removed even when the file was missing or its deletion threw.
        adapter.videos.remove(position);
        adapter.refreshHolder();
    }
}
