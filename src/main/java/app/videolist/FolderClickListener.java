package app.videolist;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import tools.videoplayforiphone.com.R;

/**
 * A tap toggles the row while folders are being selected; otherwise it opens the folder as the
 * menu's Open does.
 */
class FolderClickListener implements View.OnClickListener {
    final FolderAdapter adapter;
    final int position;

    FolderClickListener(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.isSelecting()) {
            adapter.toggleItem(position);
            return;
        }
        PopupMenu menu = new PopupMenu(adapter.context, view);
        menu.inflate(R.menu.folder_menu);
        new FolderMenuListener(adapter, position).onMenuItemClick(menu.getMenu().findItem(R.id.folder_open));
    }
}
