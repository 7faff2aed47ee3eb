/*
 * Binds a list of VideoItem entries to two-column grid cells of a RecyclerView and handles the
 * actions on each item. onBindViewHolder fills each cell from its item and from PreferenceUtils
 * settings, and wires click, long-click and menu listeners that carry the cell's position back
 * into this adapter. Selection is kept in a SparseBooleanArray keyed by position; setItemSelected,
 * toggleSelection and clearSelection update it, switch selectionMode and ask the owning
 * VideoListActivity11 to redraw its selection bar. refreshHolder writes the list back into the
 * static FolderAdapter.folders entry at folderPosition, and the info and delete dialogs are built
 * on the activity.
 */
package app.videolist;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

import imageloader.ImageLoader;
import model.VideoItem;
import tools.videoplayforiphone.com.Extra1.PathParser;
import tools.videoplayforiphone.com.Extra1.PreferenceUtils;
import tools.videoplayforiphone.com.R;
import tools.videoplayforiphone.com.Ui.Activityes1.MainActivity1;
import tools.videoplayforiphone.com.Ui.Activityes1.VideoListActivity11;
import tools.videoplayforiphone.com.widgets1.CustomTextView;
import util.TimeFormatter;

public class VideoGridAdapter extends RecyclerView.Adapter<VideoGridAdapter.VideoGridViewHolder> {
    public final int spanCount = 2;
    public final int columnCount = 2;
    public final int videoViewType = 1;
    final Context context;
    final ArrayList<VideoItem> videos;
    /**
     * Index into the static FolderAdapter.folders list, which refreshHolder writes this adapter's
     * list back to.
     */
    int folderPosition = 0;
    VideoListActivity11 activity;
    /**
     * True while at least one item is selected; setItemSelected and clearSelection keep it in step
     * with selectedItems.
     */
    public boolean selectionMode = false;
    /**
     * Set only when the given context is a MainActivity1; otherwise it stays null.
     */
    private MainActivity1 mainActivity;
    private final TimeFormatter timeFormatter;
    /**
     * Positions of selected items. Only true values are stored, since deselection deletes the key,
     * so size() is the selected count.
     */
    private SparseBooleanArray selectedItems;

    public VideoGridAdapter(VideoListActivity11 activity, Context context, ArrayList<VideoItem> videos, int folderPosition) {
        this.context = context;
        this.videos = videos;
        this.folderPosition = folderPosition;
        this.activity = activity;
        Log.e("TAG", "FilesGridAdapter1: " + videos.size());
        if (context instanceof MainActivity1) {
            this.mainActivity = (MainActivity1) context;
        }
        this.timeFormatter = new TimeFormatter(context);
        this.selectedItems = new SparseBooleanArray();
        // Ids come from getItemId, which returns the position itself.
        setHasStableIds(true);
    }

    /**
     * Splits milliseconds into whole hours, minutes and seconds, dropping the remainder: 3,725,000
     * ms is 3725 s, giving 1:02:05, while 65,000 ms gives 01:05 with no hour field. A value of
     * -1000 gives seconds of -1 and so an empty string.
     */
    public static String formatDuration(int millis) {
        int totalSeconds = millis / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        sb.setLength(0);
        return (hours > 0 ? formatter.format("%d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)) : seconds == -1 ? formatter.format("", new Object[0]) : formatter.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds))).toString();
    }

    /**
     * Stores this adapter's list as the videos of folder folderPosition in the shared static
     * FolderAdapter.folders, then redraws all cells; folderPosition must be a valid index there.
     */
    final void refreshHolder() {
        FolderAdapter.folders.get(this.folderPosition).setVideos(this.videos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        ArrayList<VideoItem> arrayList = this.videos;
        // A null list counts as empty.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Picks the largest unit whose value exceeds 1 and prints one decimal: 1,572,864 bytes is 1.5
     * MB. The test is strictly greater, so exactly 1024 bytes prints as 1024.0 B and exactly 1 GB
     * prints as 1024.0 MB.
     */
    public String formatSize(long bytes) {
        double size = (double) bytes;
        Double.isNaN(size);
        double megabytes = (size / 1024.0d) / 1024.0d;
        double gigabytes = megabytes / 1024.0d;
        double terabytes = gigabytes / 1024.0d;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (terabytes > 1.0d) {
            return decimalFormat.format(terabytes).concat(" TB");
        } else if (gigabytes > 1.0d) {
            return decimalFormat.format(gigabytes).concat(" GB");
        } else if (megabytes > 1.0d) {
            return decimalFormat.format(megabytes).concat(" MB");
        } else if (size / 1024.0d > 1.0d) {
            return decimalFormat.format(size / 1024.0d).concat(" KB");
        } else {
            return decimalFormat.format(size).concat(" B");
        }
    }

    /**
     * Stores true or removes the key, then redraws every cell so backgrounds follow the selection.
     * selectionMode is set on any call and cleared again when nothing is left selected, so
     * deselecting the last item leaves selection mode; the activity's selection bar is refreshed
     * on every call.
     */
    public void setItemSelected(int i, boolean selected) {
        if (selected) {
            this.selectedItems.put(i, selected);
        } else {
            this.selectedItems.delete(i);
        }
        notifyDataSetChanged();
        if (!this.selectionMode) {
            this.selectionMode = true;
        }
        if (getSelectedCount() <= 0) {
            this.selectionMode = false;
        }
        this.activity.updateSelectionBar(this.context);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(VideoGridViewHolder viewHolder, int i) {
        VideoGridViewHolder holder = viewHolder;
        VideoItem videoItem = this.videos.get(i);
        // Only view type 1 cells are filled; other types are left as they are.
        if (viewHolder.getItemViewType() == 1) {
            VideoItem item = this.videos.get(i);
            String videoPath = item.videoPath;
            // Any exception stops binding at that point and is ignored, so fields not yet set keep
            // whatever the recycled cell showed before.
            try {
                // Thumbnails are loaded only when the thumbnail setting is 0.
                if (PreferenceUtils.getThumbnailSetting(this.context, "thumbnail") == 0) {
                    ImageLoader.with(this.context).load(item.path).into(holder.thumbnail);
                }
                // Each listener holds the bind-time position i, which it passes back to this
                // adapter.
                holder.itemLayout.setOnClickListener(new VideoClickListener(this, i));
                holder.itemLayout.setOnLongClickListener(new VideoLongClickListener(this, i));
                holder.menuButton.setOnClickListener(new VideoMenuClickListener(this, holder, i));
                holder.durationText.setVisibility(View.VISIBLE);
                // The player is only created to read the duration and is released right after.
                MediaPlayer player = null;
                try {
                    // MediaPlayer.create returns null when the source cannot be opened; the call
                    // on null then throws, and the catch shows 00:00.
                    player = MediaPlayer.create(this.context, Uri.parse(this.videos.get(i).path));
                    holder.durationText.setText(formatDuration(player.getDuration()));
                } catch (Exception unused) {
                    holder.durationText.setText("00:00");
                } finally {
                    if (player != null) {
                        player.release();
                    }
                }
                String fileNameWithoutExtension;
                // With extension setting 2 the full name is kept except for one leading dot:
                // .clip.mp4 shows as clip.mp4. replaceFirst takes a regex in which the dot matches
                // any character, but startsWith has already made the first character a dot.
                if (PreferenceUtils.getExtensionSetting(this.context, "file_extention") == 2) {
                    fileNameWithoutExtension = this.videos.get(i).name;
                    if (fileNameWithoutExtension.startsWith(".")) {
                        fileNameWithoutExtension = fileNameWithoutExtension.replaceFirst(".", "");
                    }
                } else {
                    fileNameWithoutExtension = this.videos.get(i).name;
                    // Otherwise the text after the last dot is cut off: movie.final.mp4 shows as
                    // movie.final. A name whose first dot is at index 0, such as .clip.mp4, is
                    // shown unchanged.
                    if (fileNameWithoutExtension.indexOf(".") > 0) {
                        fileNameWithoutExtension = fileNameWithoutExtension.substring(0, fileNameWithoutExtension.lastIndexOf("."));
                    }
                }
                holder.nameText.setText(fileNameWithoutExtension);
                holder.resolutionText.setVisibility(View.VISIBLE);
                int width = this.videos.get(i).width;
                int height = this.videos.get(i).height;
                holder.resolutionText.setText(width + "x" + height);
                holder.dateText.setText(this.videos.get(i).date);
                // Size is shown only when the size setting is 5; the size string must parse as a
                // long, or the outer catch ends the bind.
                if (PreferenceUtils.getSizeSetting(this.context, "size") == 5) {
                    holder.sizeText.setVisibility(View.VISIBLE);
                    holder.sizeText.setText(String.valueOf(formatSize(Long.parseLong(this.videos.get(i).size))));
                } else {
                    holder.sizeText.setVisibility(View.GONE);
                }
                holder.dateText.setText(this.videos.get(i).date);
                if (PreferenceUtils.getSizeSetting(this.context, "size") == 5) {
                    holder.sizeText.setVisibility(View.VISIBLE);
                    holder.sizeText.setText(String.valueOf(formatSize(Long.parseLong(this.videos.get(i).size))));
                } else {
                    holder.sizeText.setVisibility(View.GONE);
                }
                // The item whose name matches the last-played name stored for its folder gets the
                // last_played color for name and duration; every other item is reset to primary
                // colors, so recycled cells lose the highlight.
                if (PreferenceUtils.getLastPlayedName(this.context, this.videos.get(i).folderName).equals(this.videos.get(i).name)) {
                    holder.durationText.setTextColor(ContextCompat.getColor(this.context, R.color.last_played));
                    holder.nameText.setTextColor(ContextCompat.getColor(this.context, R.color.last_played));
                    holder.sizeText.setTextColor(ContextCompat.getColor(this.context, R.color.text_secondary));
                    holder.dateText.setTextColor(ContextCompat.getColor(this.context, R.color.text_secondary));
                    holder.pathText.setTextColor(ContextCompat.getColor(this.context, R.color.text_secondary));
                    holder.resolutionText.setTextColor(ContextCompat.getColor(this.context, R.color.text_secondary));
                } else {
                    holder.durationText.setTextColor(ContextCompat.getColor(this.context, R.color.text_primary));
                    holder.nameText.setTextColor(ContextCompat.getColor(this.context, R.color.text_primary));
                    holder.sizeText.setTextColor(ContextCompat.getColor(this.context, R.color.text_secondary));
                    holder.dateText.setTextColor(ContextCompat.getColor(this.context, R.color.text_secondary));
                    holder.pathText.setTextColor(ContextCompat.getColor(this.context, R.color.text_secondary));
                    holder.resolutionText.setTextColor(ContextCompat.getColor(this.context, R.color.text_secondary));
                }
                Log.i("jj", "onBindViewHolder: " + this.videos.get(i).displayName);
                holder.pathText.setText(this.videos.get(i).path);
                // SparseBooleanArray.get returns false for a missing key, so the boxed value is
                // never null and unselected cells always get the plain row background.
                Boolean bool = this.selectedItems.get(i);
                if (bool != null) {
                    if (bool.booleanValue()) {
                        holder.container.setBackgroundResource(R.drawable.selected_background);
                    } else {
                        holder.container.setBackgroundColor(this.context.getResources().getColor(R.color.row_background));
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Removes the MediaStore entry whose _data column equals the file's canonical path. If none
     * matched and the absolute path differs, for example through a symbolic link, it retries with
     * the absolute path. A failed canonical lookup falls back to the absolute path.
     */
    public void deleteFromMediaStore(File file) {
        ContentResolver contentResolver = this.context.getApplicationContext().getContentResolver();
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (Exception unused) {
            canonicalPath = file.getAbsolutePath();
        }
        Uri contentUri = MediaStore.Files.getContentUri("external");
        if (contentResolver.delete(contentUri, "_data=?", new String[]{canonicalPath}) == 0 && !file.getAbsolutePath().equals(canonicalPath)) {
            contentResolver.delete(contentUri, "_data=?", new String[]{file.getAbsolutePath()});
        }
    }

    /**
     * Wraps the path in a File and hands it to deleteFromMediaStore.
     */
    public void deleteFile(String str) {
        File file = new File(str);
        deleteFromMediaStore(file);
    }

    @Override
    public int getItemViewType(int i) {
        // The view type comes from the item itself; onCreateViewHolder inflates a cell only for
        // type 1.
        return this.videos.get(i).getViewType();
    }

    @Override
    public VideoGridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        Log.d("TAG", "onCreateViewHolder: " + i);
        if (i != 1) {
            return null;
        }
        return new VideoGridViewHolder(inflater.inflate(R.layout.video_cell, viewGroup, false));
    }

    /**
     * Builds an info dialog from the item's path. lastModified is 0 for a missing file, so the
     * epoch is shown. A name without a dot has an empty format.
     */
    public void showVideoInfo(int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        View dialogView = this.activity.getLayoutInflater().inflate(R.layout.video_info, null);
        builder.setView(dialogView);
        File file = new File(this.videos.get(i).path);
        CustomTextView titleView = dialogView.findViewById(R.id.info_title);
        CustomTextView folderView = dialogView.findViewById(R.id.info_folder);
        CustomTextView sizeView = dialogView.findViewById(R.id.info_size);
        CustomTextView formatView = dialogView.findViewById(R.id.info_format);
        CustomTextView durationView = dialogView.findViewById(R.id.info_duration);
        CustomTextView resolutionView = dialogView.findViewById(R.id.info_resolution);
        CustomTextView dateView = dialogView.findViewById(R.id.info_date);
        // lastModified is read from the file on disk, while size, duration and resolution come
        // from the stored VideoItem.
        Date date = new Date(file.lastModified());
        Log.e("TAG", "File last modified @ : " + date.toString());
        file.getName().toString().split("\\.");
        String str = this.videos.get(i).path;
        // Takes the extension with its dot only when the last dot comes after the last slash:
        // /movies/clip.mp4 gives .mp4, while /my.videos/clip gives an empty format.
        String format = str.lastIndexOf(".") > str.lastIndexOf("/") ? str.substring(str.lastIndexOf(".")) : "";
        titleView.setText(new PathParser(str, '/', '.').getBaseName().toString());
        folderView.setText(file.getParent().toString());
        sizeView.setText(String.valueOf(formatSize(Long.parseLong(this.videos.get(i).size))));
        formatView.setText(format + "");
        durationView.setText(formatDuration(this.videos.get(i).duration) + "");
        resolutionView.setText(this.videos.get(i).width + "x" + this.videos.get(i).height);
        dateView.setText(date.toString() + "");
        // The OK button is handled by DismissDialogListener, built with this adapter.
        builder.setPositiveButton("OK", new DismissDialogListener(this));
        builder.create().show();
    }

    /**
     * Counts stored keys, which are only the selected positions.
     */
    public int getSelectedCount() {
        return this.selectedItems.size();
    }

    /**
     * Asks before deleting; Yes runs DeleteVideoListener with position i, No runs
     * CancelDialogListener.
     */
    public void confirmDelete(int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Delete");
        builder.setMessage("Are you sure you want to delete this video?");
        builder.setPositiveButton("Yes", new DeleteVideoListener(this, i));
        builder.setNegativeButton("No", new CancelDialogListener(this));
        builder.create().show();
    }

    /**
     * Returns the live array; clearSelection swaps in a new one, so a reference taken earlier
     * keeps the old selections.
     */
    public SparseBooleanArray getSelectedItems() {
        return this.selectedItems;
    }

    public void toggleSelection(int i) {
        // A position absent from the array reads as false, so toggling it selects it.
        setItemSelected(i, !this.selectedItems.get(i));
    }

    public boolean isInSelectionMode() {
        return this.selectionMode;
    }

    /**
     * Replaces the array instead of clearing it, redraws, leaves selection mode and refreshes the
     * activity's selection bar.
     */
    public void clearSelection() {
        this.selectedItems = new SparseBooleanArray();
        notifyDataSetChanged();
        this.selectionMode = false;
        this.activity.updateSelectionBar(this.context);
    }

    /**
     * Looks up every child view of a video_cell layout once, so binding does not repeat
     * findViewById.
     */
    public static class VideoGridViewHolder extends RecyclerView.ViewHolder {
        TextView durationText;
        RelativeLayout container;
        CardView cardView;
        FrameLayout itemLayout;
        ImageView thumbnail;
        TextView nameText;
        TextView sizeText;
        TextView dateText;
        TextView pathText;
        TextView resolutionText;
        ImageView menuButton;

        public VideoGridViewHolder(View view) {
            super(view);
            this.durationText = view.findViewById(R.id.duration_text);
            // The highlight view is the one whose background shows the selection state.
            this.container = view.findViewById(R.id.highlight);
            this.cardView = view.findViewById(R.id.card_view);
            this.itemLayout = view.findViewById(R.id.item_layout);
            this.thumbnail = view.findViewById(R.id.thumbnail);
            this.nameText = view.findViewById(R.id.video_name);
            this.sizeText = view.findViewById(R.id.video_size);
            this.dateText = view.findViewById(R.id.video_date);
            this.pathText = view.findViewById(R.id.video_path);
            this.resolutionText = view.findViewById(R.id.video_resolution);
            this.menuButton = view.findViewById(R.id.video_menu_button);
        }
    }
}
