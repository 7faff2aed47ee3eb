/*
 * Makes a long press on a folder row toggle that row's checked state in the adapter, using the
 * position fixed at construction.
 */
package app.videolist;

import android.view.View;

/**
 * A long press toggles the row's check.
 */
class FolderLongClickListener implements View.OnLongClickListener {
    final FolderAdapter adapter;
    final int position;

    FolderLongClickListener(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.toggleItem(position);
        // Returning true consumes the long press, so the row's ordinary click does not fire as
        // well.
        return true;
    }
}
