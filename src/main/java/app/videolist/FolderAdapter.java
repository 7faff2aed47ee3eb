/*
 * Backs a RecyclerView of video folders. Each row shows a folder name and video count, gets a
 * highlighted background when checked, and wires click, long-click and menu listeners that capture
 * the bound position. Checked rows live in a SparseBooleanArray keyed by position; setItemChecked,
 * toggleItem and clearSelection update it, set the selecting flag and report back to
 * MainActivity1. The folder list is a static field, so the menu listener and every adapter
 * instance read the same list. Helpers build a delete confirmation, show a properties dialog that
 * totals folder sizes, and remove MediaStore rows for a file.
 */
package app.videolist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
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
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import dialogs.AlertDialogHolder;
import dialogs.ButtonType;
import model.VideoFolder;
import tools.videoplayforiphone.com.Extra1.PreferenceUtils;
import tools.videoplayforiphone.com.R;
import tools.videoplayforiphone.com.Ui.Activityes1.MainActivity1;
import tools.videoplayforiphone.com.widgets1.CustomTextView;
import util.TimeFormatter;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static and shared: the second constructor and setFolders replace it for every instance, and
     * FolderMenuListener reads it directly.
     */
    public static ArrayList<VideoFolder> folders = new ArrayList<>();
    public boolean selecting = false;
    /**
     * Index of the folder that FolderMenuListener resets with setSelected(0) when another folder
     * is opened; it starts at 0.
     */
    int selectedIndex = 0;
    Context context;
    MainActivity1 activity;
    private TimeFormatter thumbLoader;
    /**
     * Holds only checked positions, because unchecking deletes the key, so size() equals the
     * checked count.
     */
    private SparseBooleanArray checkedItems;

    /**
     * Sets only the context; activity, thumbLoader and checkedItems stay null, so the selection
     * and dialog methods need the other constructor.
     */
    public FolderAdapter(Activity context) {
        this.context = context;
    }

    public FolderAdapter(MainActivity1 activity, Context context, ArrayList<VideoFolder> folders) {
        this.folders = folders;
        this.context = context;
        this.activity = activity;
        thumbLoader = new TimeFormatter(context);

        checkedItems = new SparseBooleanArray();
    }

    /**
     * Picks the 1024-based unit from the log of the size. For example, 1536 gives
     * log10(1536)/log10(1024) ≈ 1.06, so group 1 yields "1.5 KB", while 1023 gives group 0 and
     * "1,023 B". Zero or negative input returns "0".
     */
    public static String formatSize(long size) {
        if (size <= 0)
            return "0";

        final String[] sizeUnits = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroup = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroup)) + " " + sizeUnits[digitGroup];
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Redraws the list and then recomputes the selecting flag before notifying the activity, so
     * the activity sees the updated state.
     */
    public void setItemChecked(int position, boolean isChecked) {
        if (isChecked) {
            checkedItems.put(position, isChecked);
        } else {
            checkedItems.delete(position);
        }
        notifyDataSetChanged();

        if (!selecting)
            selecting = true;

        // Unchecking the last item ends selection mode, even though the step above had just turned
        // it on.
        if (getCheckedCount() <= 0)
            selecting = false;

        activity.onSelectionChanged(context);
    }

    public void showFolderMenu(View view, int position) {
        PopupMenu menu = new PopupMenu(context, view);
        menu.getMenuInflater().inflate(R.menu.folder_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(new FolderMenuListener(this, position));
        menu.show();
    }

    /**
     * Deletes MediaStore rows whose _data column matches the file. It tries the canonical path
     * first and falls back to the absolute path when getCanonicalPath throws. If no row matched
     * and the two paths differ, as with a symlinked directory, it retries with the absolute path.
     */
    public void deleteFile(File f) {
        ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
        String canonicalPath;
        try {
            canonicalPath = f.getCanonicalPath();
        } catch (Exception unused) {
            canonicalPath = f.getAbsolutePath();
        }
        Uri parse = MediaStore.Files.getContentUri("external");
        if (contentResolver.delete(parse, "_data=?", new String[]{canonicalPath}) == 0) {
            String absolutePath = f.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(parse, "_data=?", new String[]{absolutePath});
                Log.e("TAG", "deleteFiles:--------- " + absolutePath);
            }
        }
    }

    public void deleteFileByPath(String path) {
        File f = new File(path);

        deleteFile(f);
    }

    /**
     * Copies the given list into a fresh one and drops all checked positions, since those old
     * indexes would not fit the new list.
     */
    public void setFolders(ArrayList<VideoFolder> folders) {
        this.folders = new ArrayList<>();
        this.folders.clear();
        checkedItems = new SparseBooleanArray();
        this.folders.addAll(folders);
        Log.e("TAG", "AddAll: " + folders.size() + " >>> " + this.folders.size());
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the row root's layout params from the XML are not applied.
        return new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_row, null));
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        FolderViewHolder fh = (FolderViewHolder) holder;
        try {

            // A folder whose name is "0" is shown as "Internal Memory".
            if (folders.get(i).getName().equalsIgnoreCase("0"))
                fh.nameText.setText("Internal Memory");
            else
                fh.nameText.setText(folders.get(i).getName());

            fh.countText.setText(folders.get(i).getVideos().size() + " Video");

            // Default colors unless this folder is the last played one
            if (!PreferenceUtils.getString(context, "last_played").equals("1")) {
                // For the row that matches the last played bucket, no color is set here, so it
                // keeps whatever colors its recycled views already had.
                fh.nameText.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
                fh.countText.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
            } else if (!PreferenceUtils.getString(context, "last_bucket").equals(folders.get(i).getName())) {
                fh.nameText.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
                fh.countText.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
            }

            // SparseBooleanArray.get returns false for a missing key, so unchecked rows get the
            // plain background.
            if (Boolean.valueOf(checkedItems.get(i)))
                fh.highlight.setBackgroundResource(R.drawable.selected_background);
            else
                fh.highlight.setBackgroundColor(context.getResources().getColor(R.color.row_background));

            // Listeners capture the bind-time position i, so they act on that index until the row
            // is rebound.
            fh.menuButton.setOnClickListener(new FolderMenuButtonListener(this, i));

            fh.itemContainer.setOnClickListener(new FolderClickListener(this, i));

            fh.itemContainer.setOnLongClickListener(new FolderLongClickListener(this, i));

        } catch (Exception e) {
        }
    }

    /**
     * Yes hands the captured index to DeleteFolderListener, and No hands off to
     * CancelDeleteFolderListener.
     */
    public void confirmDelete(int i) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(" Delete ");
        builder.setMessage("Are you sure you want to delete this videos folder?");
        builder.setPositiveButton("Yes", new DeleteFolderListener(this, i));
        builder.setNegativeButton("No", new CancelDeleteFolderListener(this));
        builder.create().show();
    }

    public int getCheckedCount() {
        return checkedItems.size();
    }

    /**
     * Adds up each video's size string parsed as a long. For example, "1048576" plus "524288"
     * gives 1572864, which formatSize shows as "1.5 MB". A size string that is not numeric throws
     * NumberFormatException out of this method.
     */
    public void showProperties(int index) {
        int totalCount = 0;

        long totalDeleteSize = 0;
        for (int i = 0; i < folders.get(index).getVideos().size(); i++) {
            long size = Long.parseLong(folders.get(index).getVideos().get(i).size);

            totalDeleteSize = totalDeleteSize + size;
        }

        totalCount += folders.get(index).getVideos().size();
        AlertDialogHolder.AlertDialogBuilder alertBuilder = new AlertDialogHolder.AlertDialogBuilder(context);
        alertBuilder.title("Properties");

        alertBuilder.customView(R.layout.custome_properties, true);
        alertBuilder.positiveText("Ok");
        alertBuilder.onPositive(new PropertiesOkCallback(this));

        AlertDialogHolder alertDialog = alertBuilder.build();
        alertDialog.getActionButton(ButtonType.POSITIVE);

        // These views come from the custom properties layout, so they can be found only after
        // build() has attached it.
        TextView videosCount = alertDialog.findViewById(R.id.countText);
        TextView videoSize = alertDialog.findViewById(R.id.sizeText);

        DecimalFormat formatter = new DecimalFormat("###,###,###");
        String yourFormattedString = formatter.format(totalDeleteSize);
        videosCount.setText(String.valueOf(totalCount) + " videos");
        videoSize.setText(formatSize(totalDeleteSize));

        alertDialog.show();
    }

    public SparseBooleanArray getCheckedItems() {
        return checkedItems;
    }

    /**
     * A position missing from the array counts as unchecked, so toggling it checks it.
     */
    public void toggleItem(int index) {
        setItemChecked(index, !checkedItems.get(index));
    }

    public boolean isSelecting() {
        return selecting;
    }

    /**
     * Replaces the array rather than clearing it, then redraws all rows and tells the activity
     * that selection ended.
     */
    public void clearSelection() {
        selecting = false;
        checkedItems = new SparseBooleanArray();
        notifyDataSetChanged();
        activity.onSelectionChanged(context);
    }

    /**
     * Caches the row's views once, so binding avoids repeated findViewById lookups.
     */
    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        FrameLayout itemContainer;
        ImageView menuButton;
        CustomTextView nameText;
        CustomTextView countText;
        RelativeLayout highlight;

        public FolderViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.item_container);
            highlight = itemView.findViewById(R.id.highlight);
            nameText = itemView.findViewById(R.id.folder_name);
            countText = itemView.findViewById(R.id.folder_count);
            menuButton = itemView.findViewById(R.id.folder_menu_button);
        }
    }


}
