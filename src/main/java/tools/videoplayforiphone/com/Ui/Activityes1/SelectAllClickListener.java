/*
 * Toggles select-all for the video list. When the selected count equals the number of entries in
 * videoFiles, it clears the selection. Otherwise it marks each entry of view type 1 as selected
 * and keeps the bottom bar and its count text in step with the selected count.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.annotation.SuppressLint;
import android.view.View;

class SelectAllClickListener implements View.OnClickListener {
    final  VideoListActivity11 activity;

    SelectAllClickListener( VideoListActivity11 videoListActivity1) {
        this.activity = videoListActivity1;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        if (VideoListActivity11.adapter.getSelectedCount() == this.activity.videoFiles.size()) {
            VideoListActivity11.adapter.clearSelection();
            return;
        }
        for (int i = 0; i < this.activity.videoFiles.size(); i++) {
            if (this.activity.videoFiles.get(i).getViewType() == 1) {
                VideoListActivity11.adapter.setItemSelected(i, true);
            }
            // The bar and count are updated inside the loop after each entry, so they end up
            // matching the final count; three type-1 entries leave "3 selected".
            boolean hasSelection = VideoListActivity11.adapter.getSelectedCount() > 0;
            if (hasSelection && this.activity.bottomBar.getVisibility() == View.GONE) {
                this.activity.bottomBar.setVisibility(View.VISIBLE);
            } else if (!hasSelection && this.activity.bottomBar.getVisibility() == View.VISIBLE) {
                this.activity.bottomBar.setVisibility(View.GONE);
            }
            if (this.activity.bottomBar.getVisibility() == View.VISIBLE) {
                this.activity.countText.setText(String.valueOf(VideoListActivity11.adapter.getSelectedCount()) + " selected");
            }
        }
    }
}
