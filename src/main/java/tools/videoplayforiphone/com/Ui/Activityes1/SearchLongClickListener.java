package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

/**
 * Leaves a long press on the search field to the field itself.
 */
class SearchLongClickListener implements View.OnLongClickListener {
    final MainActivity1 activity;

    SearchLongClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
