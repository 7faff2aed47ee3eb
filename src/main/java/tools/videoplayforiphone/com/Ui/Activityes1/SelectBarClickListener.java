package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

/**
 * Takes taps on the selection bar itself so that they do not reach the list below it.
 */
class SelectBarClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    SelectBarClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
