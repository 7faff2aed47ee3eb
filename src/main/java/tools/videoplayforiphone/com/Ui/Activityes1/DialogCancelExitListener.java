/*
 * When a dialog is cancelled, for example by the back key or a touch outside it, logs an
 * error-level line and closes the activity with finish.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.util.Log;

class DialogCancelExitListener implements DialogInterface.OnCancelListener {
    final VideoPlayActivity1 activity;

    DialogCancelExitListener(VideoPlayActivity1 activity) {
        this.activity = activity;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        Log.e("dialogcancle", "dialogcancle");
        activity.finish();

    }
}
