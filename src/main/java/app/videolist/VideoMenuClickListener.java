/*
 * Opens the per-video popup menu when the row's menu button is tapped. It inflates the video menu
 * and routes choices to VideoMenuItemListener, which reads the adapter and position back from this
 * object.
 */
package app.videolist;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import tools.videoplayforiphone.com.R;

class VideoMenuClickListener implements View.OnClickListener {
    final VideoGridAdapter adapter;
    final VideoGridAdapter.VideoGridViewHolder holder;
    final int position;

    VideoMenuClickListener(VideoGridAdapter adapter, VideoGridAdapter.VideoGridViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The menu is anchored to the holder's menuButton. The position is the one captured at bind
        // time.
        PopupMenu popupMenu = new PopupMenu(adapter.context, holder.menuButton);
        popupMenu.getMenuInflater().inflate(R.menu.video_menu, popupMenu.getMenu());
        // Passing this object, rather than copies of its fields, lets the item listener reach the
        // adapter, holder and captured position together.
        popupMenu.setOnMenuItemClickListener(new VideoMenuItemListener(this));
        popupMenu.show();
    }
}
