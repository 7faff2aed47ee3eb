/*
 * Dialog button handler that dismisses its dialog; unlike cancel, dismiss does not fire a cancel
 * listener.
 */
package app.videolist;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final VideoGridAdapter adapter;

    DismissDialogListener(VideoGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
