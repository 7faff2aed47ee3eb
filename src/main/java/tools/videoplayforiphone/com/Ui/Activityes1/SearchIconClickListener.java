/*
 * The search icon calls the activity's search toggle with false, the opposite value to the home
 * button and clear paths.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

/**
 * The search icon opens the search field.
 */
class SearchIconClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    SearchIconClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleSearchMode(false);
    }
}
