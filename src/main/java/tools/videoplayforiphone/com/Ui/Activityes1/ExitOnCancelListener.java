/*
 * On dialog cancel, writes an error-level log line and ends the activity with finish, so
 * cancelling the dialog leaves the screen.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.util.Log;

class ExitOnCancelListener implements DialogInterface.OnCancelListener {
    final VideoPlayActivity1 activity;

    ExitOnCancelListener(VideoPlayActivity1 activity) {
        this.activity = activity;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        Log.e("dialogcancle", "dialogcancle");
        activity.finish();

    }
}
