/*
 * Handles a choice in the single-choice sort dialog. It stores the chosen index under
 * selected_index, re-sorts the activity's videoFiles, reattaches the static adapter to the grid
 * and notifies it of the change.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

import dialogs.AlertDialogHolder;
import tools.videoplayforiphone.com.Extra1.PreferenceUtils;

class ItemSelectListener implements AlertDialogHolder.SingleChoiceCallback {
    final  VideoListActivity11 activity;

    ItemSelectListener( VideoListActivity11 videoListActivity1) {
        this.activity = videoListActivity1;
    }

    @Override
    public boolean onSelection(AlertDialogHolder alertDialogHolder, View view, int i, CharSequence charSequence) {
        PreferenceUtils.putInt(this.activity.appContext, "selected_index", i);
        this.activity.sortVideos(this.activity.videoFiles);
        this.activity.videoGrid.setAdapter(VideoListActivity11.adapter);
        VideoListActivity11.adapter.notifyDataSetChanged();
        return true;
    }
}
