/*
 * Answers the folder delete confirmation's negative button by dismissing the dialog, so no folder,
 * video or selection changes.
 */
package app.videolist;

import android.content.DialogInterface;

/**
 * The delete confirmation's No: closes the dialog.
 */
class CancelDeleteFolderListener implements DialogInterface.OnClickListener {
    final FolderAdapter adapter;

    CancelDeleteFolderListener(FolderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
