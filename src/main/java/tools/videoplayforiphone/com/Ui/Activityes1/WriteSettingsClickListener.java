/*
 * Opens the system screen where the user can let this package change system settings, addressed by
 * a package: URI built from the activity's package name.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class WriteSettingsClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    WriteSettingsClickListener(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        Intent i = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        i.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(i);
    }
}
