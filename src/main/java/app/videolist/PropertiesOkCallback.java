/*
 * Serves as the positive-button callback of a folder properties dialog built with
 * AlertDialogHolder; pressing the button just dismisses that dialog.
 */
package app.videolist;

import dialogs.AlertDialogHolder;
import dialogs.ButtonType;

/**
 * Closes a folder's properties dialog.
 */
class PropertiesOkCallback implements AlertDialogHolder.ButtonCallback {
    final FolderAdapter adapter;

    PropertiesOkCallback(FolderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(AlertDialogHolder dialog, ButtonType which) {
        dialog.dismiss();
    }
}
