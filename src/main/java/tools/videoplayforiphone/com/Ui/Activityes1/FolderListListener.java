package tools.videoplayforiphone.com.Ui.Activityes1;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows the folder list's scrolling; the list needs nothing done on it.
 */
class FolderListListener extends RecyclerView.OnScrollListener {
    final MainActivity1 activity;

    FolderListListener(MainActivity1 activity) {
        this.activity = activity;
    }
}
