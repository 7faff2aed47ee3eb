/*
 * Sends the toolbar home button to the activity's search toggle with true, the same call the
 * search field's clear action makes.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

/**
 * The toolbar's home button closes the search.
 */
class NavigationClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    NavigationClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleSearchMode(true);
    }
}
