/*
 * Carries out the per-video menu actions for the adapter and position held by the
 * VideoMenuClickListener that opened the menu. Delete and info go back to the adapter. Play starts
 * VideoPlayActivity1 for a result, and share sends the video's path to a system chooser.
 */
package app.videolist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import tools.videoplayforiphone.com.R;
import tools.videoplayforiphone.com.Ui.Activityes1.VideoPlayActivity1;

class VideoMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * This is the click listener that opened the menu, not a view holder; its adapter and position
     * fields drive every action below.
     */
    final VideoMenuClickListener holder;

    VideoMenuItemListener(VideoMenuClickListener holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_delete:
                holder.adapter.confirmDelete(holder.position);
                return true;

            case R.id.menu_info:
                holder.adapter.showVideoInfo(holder.position);
                return true;

            case R.id.menu_play:
                // The player activity's static mediaPlayer is cleared before launching, so the new
                // screen does not reuse a previous player.
                VideoPlayActivity1.mediaPlayer = null;
                Bundle bundle = new Bundle();
                bundle.putSerializable("Data", holder.adapter.videos);
                Intent intent = new Intent(holder.adapter.context, VideoPlayActivity1.class);
                // The player gets the list position as an int, the folder position as a string,
                // "folder" as the source type and the full list under "Data".
                intent.putExtra("position", holder.position);
                intent.putExtra("group", String.valueOf(holder.adapter.folderPosition));
                intent.putExtra("type", "folder");
                intent.putExtras(bundle);
                // Launched from the adapter's activity with request code 200, so that activity's
                // onActivityResult receives the outcome.
                holder.adapter.activity.startActivityForResult(intent, 200);
                return true;

            case R.id.menu_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                Log.e("ddddddd", "onMenuItemClick: " + holder.adapter.videos.get(holder.position).path);
                // The stream Uri is parsed straight from the stored path string, so it carries
                // whatever scheme that string has.
                Uri uri = Uri.parse(holder.adapter.videos.get(holder.position).path);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // createChooser shows a picker each time instead of using a default sharing app.
                holder.adapter.context.startActivity(Intent.createChooser(shareIntent, "Share video using"));
                return true;

            default:
                // Unknown item ids return false, so the menu treats them as unhandled.
                return false;
        }
    }
}
