/*
 * Passes a tap on a folder row's menu button to the adapter, which shows the folder menu anchored
 * to that button for the row position fixed at construction.
 */
package app.videolist;

import android.view.View;

/**
 * A row's menu button opens the folder menu.
 */
class FolderMenuButtonListener implements View.OnClickListener {
    final FolderAdapter adapter;
    final int position;

    FolderMenuButtonListener(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.showFolderMenu(view, position);
    }
}
