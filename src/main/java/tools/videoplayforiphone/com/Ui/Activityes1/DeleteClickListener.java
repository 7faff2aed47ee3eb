package tools.videoplayforiphone.com.Ui.Activityes1;

import android.util.SparseBooleanArray;
import android.view.View;

import model.VideoItem;
import tools.videoplayforiphone.com.Extra1.GroupRegistry;

/**
 * Deletes the videos of every checked folder and removes those folders' rows.
 */
class DeleteClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    DeleteClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SparseBooleanArray checked = MainActivity1.adapter.getCheckedItems();
        // From the last row down, so that removing a row does not move the ones still to go.
        for (int i = checked.size() - 1; i >= 0; i--) {
            int position = checked.keyAt(i);
            for (VideoItem video : GroupRegistry.folders.get(position).getVideos()) {
                activity.deletePath(video.path);
            }
            GroupRegistry.folders.remove(position);
        }
        MainActivity1.adapter.clearSelection();
    }
}
