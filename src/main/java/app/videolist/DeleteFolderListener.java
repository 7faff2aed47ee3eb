package app.videolist;

import android.content.DialogInterface;

import model.VideoItem;

/**
 * The delete confirmation's Yes: the folder's videos leave MediaStore, the row goes and
 * the checked positions, which no longer match the rows, are cleared.
 */
class DeleteFolderListener implements DialogInterface.OnClickListener {
    final FolderAdapter adapter;
    final int position;

    DeleteFolderListener(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (VideoItem video : FolderAdapter.folders.get(position).getVideos()) {
            adapter.deleteFileByPath(video.path);
        }
        FolderAdapter.folders.remove(position);
        adapter.clearSelection();
    }
}
