/*
 * Routes a view click to the held activity's onBackPressed, so the clicked control acts exactly
 * like the system back button.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final Activity activity;

    BackClickListener(Activity videoPlayActivity1) {
        this.activity = videoPlayActivity1;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
