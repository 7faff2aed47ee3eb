/*
 * Reacts to the search field's clear action by calling the activity's search toggle with true, the
 * same call the toolbar home button makes.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import tools.videoplayforiphone.com.widgets1.ClearableAutoCompleteTextView;

/**
 * Clearing the search field closes the search.
 */
class SearchClearListener implements ClearableAutoCompleteTextView.OnClearListener {
    final MainActivity1 activity;

    SearchClearListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClear() {
        activity.toggleSearchMode(true);
    }
}
