/*
 * On a click, gathers the adapter's checked positions, adds up the sizes and counts of the videos
 * in those GroupRegistry.folders entries, and fills a custom AlertDialogHolder dialog with the
 * totals. The dialog's two TextViews are looked up on the built holder and filled before show.
 * After that, the adapter selection is cleared and the activity's onSelectionChanged is called, so
 * the screen matches the empty selection.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import dialogs.AlertDialogHolder;
import dialogs.ButtonType;
import tools.videoplayforiphone.com.Extra1.GroupRegistry;
import tools.videoplayforiphone.com.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Shows a dialog with the video count and the summed size of the checked groups. It then clears
 * the selection.
 */
class PropertiesClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    PropertiesClickListener(MainActivity1 activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // getCheckedItems maps list positions (keys) to checked flags (values), and keyAt and
        // valueAt walk it by index.
        SparseBooleanArray checked = MainActivity1.adapter.getCheckedItems();
        int[] positions = new int[checked.size()];
        long size = 0;
        int videoCount = 0;
        ArrayList videoGroups = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                positions[i] = checked.keyAt(i);
                sb.append(checked.keyAt(i));
                sb.append(":");
                videoGroups.add(GroupRegistry.folders.get(i));
            }
        }

        for (int i = 0; i < positions.length; i++) {
            // size totals the videos of each group named in positions; for example, size strings
            // "1000" and "2500" add up to 3500.
            for (int j = 0; j < GroupRegistry.folders.get(positions[i]).getVideos().size(); j++) {
                // Each video's size string is parsed as a long. A non-numeric value throws
                // NumberFormatException and no dialog appears.
                size = size + Long.parseLong(GroupRegistry.folders.get(positions[i]).getVideos().get(j).size);
            }
            // The group's full video list length is added once per entry in positions.
            videoCount =videoCount+ GroupRegistry.folders.get(positions[i]).getVideos().size();
        }

        AlertDialogHolder.AlertDialogBuilder b1 = new AlertDialogHolder.AlertDialogBuilder(activity.context);
        b1.title("Properties");
        b1.customView(R.layout.custome_properties, true);
        b1.positiveText("Ok");
        b1.onPositive(new PropertiesOkListener(this));
        final AlertDialogHolder holder = b1.build();
        holder.getActionButton(ButtonType.POSITIVE);
        // The TextViews come from the custom_properties layout passed to customView, and they are
        // filled before show, so the dialog opens with its totals in place.
        TextView countholder = holder.findViewById(R.id.countText);
        TextView siezhoder = holder.findViewById(R.id.sizeText);
        DecimalFormat myFormatter = new DecimalFormat("###,###,###");
        String output = myFormatter.format(size);
        countholder.setText(String.valueOf(videoCount)+" videos");
        // The summed long goes through MainActivity1.formatFileSize for display.
        siezhoder.setText(MainActivity1.formatFileSize(size));
        holder.show();
        // Clearing runs after the dialog has its values. onSelectionChanged then lets the activity
        // react to the empty selection.
        MainActivity1.adapter.clearSelection();
        activity.onSelectionChanged(activity.getApplicationContext());
    }
}
