/*
 * Toggles select-all on the folder list. It compares the checked count of the shared
 * MainActivity1.adapter with the size of GroupRegistry.folders, and it checks rows by their index
 * in that list.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

import tools.videoplayforiphone.com.Extra1.GroupRegistry;

/**
 * Checks every folder, or clears them all when all are checked already.
 */
class FolderSelectAllClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    FolderSelectAllClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With 3 folders and 3 checked, the tap clears them all; with 2 of 3 checked, it checks
        // all three.
        if (MainActivity1.adapter.getCheckedCount() == GroupRegistry.folders.size()) {
            MainActivity1.adapter.clearSelection();
            return;
        }
        // Row indices match folder positions, so rows 0 to size-1 are each set checked, including
        // rows already checked.
        for (int i = 0; i < GroupRegistry.folders.size(); i++) {
            MainActivity1.adapter.setItemChecked(i, true);
        }
    }
}
