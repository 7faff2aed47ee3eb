/*
 * Dialog button handler that cancels the dialog it belongs to, so any cancel listener set on that
 * dialog also runs.
 */
package app.videolist;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final VideoGridAdapter adapter;

    CancelDialogListener(VideoGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
