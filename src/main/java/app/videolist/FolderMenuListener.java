/*
 * Handles the folder popup menu for one captured row position. Delete and properties go back to
 * the adapter. Open marks the folder selected, clears the one at the adapter's selectedIndex, and
 * starts VideoListActivity11 with that folder's data. Folders are read through FolderAdapter's
 * static list, so the menu sees whichever list was set last.
 */
package app.videolist;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import tools.videoplayforiphone.com.R;
import tools.videoplayforiphone.com.Ui.Activityes1.VideoListActivity11;

class FolderMenuListener implements PopupMenu.OnMenuItemClickListener {
    final FolderAdapter adapter;
    final int position;

    FolderMenuListener(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning true marks the item as handled.
        switch (item.getItemId()) {
            case R.id.folder_delete:
                adapter.confirmDelete(position);
                return true;

            case R.id.folder_properties:
                adapter.showProperties(position);
                return true;

            case R.id.folder_open:
                // Mark the opened folder and clear the previously selected one
                FolderAdapter.folders.get(position).setSelected(1);
                // The clear runs after the mark, so if selectedIndex equals position, the folder
                // just opened ends up with 0.
                FolderAdapter.folders.get(adapter.selectedIndex).setSelected(0);

                Bundle bundle = new Bundle();
                // Extras are the folder's videos under "FilesList", the position as a string under
                // "group_pos", and the bucket id under "bucket_id".
                bundle.putSerializable("FilesList", FolderAdapter.folders.get(position).getVideos());
                bundle.putString("group_pos", String.valueOf(position));
                bundle.putString("bucket_id", FolderAdapter.folders.get(position).getBucketId());

                Intent intent = new Intent(adapter.context, VideoListActivity11.class);
                intent.putExtras(bundle);
                adapter.context.startActivity(intent);
                return true;

            default:
                // Unknown item ids return false, leaving them unhandled.
                return false;
        }
    }
}
