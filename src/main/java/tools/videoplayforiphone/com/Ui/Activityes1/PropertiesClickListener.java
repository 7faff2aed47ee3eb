package tools.videoplayforiphone.com.Ui.Activityes1;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import model.VideoItem;
import tools.videoplayforiphone.com.Extra1.GroupRegistry;
import tools.videoplayforiphone.com.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Shows a dialog with the video count and the summed duration field of the checked groups. It then
 * clears the selection.
 */
class PropertiesClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    PropertiesClickListener(MainActivity1 activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        SparseBooleanArray checked = MainActivity1.selection.getCheckedItems();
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
                videoGroups.add(GroupRegistry.groups.get(i));
            }
        }

        for (int i = 0; i < positions.length; i++) {
            for (int j = 0; j < GroupRegistry.groups.get(positions[i]).getVideos().size(); j++) {
                // Each video's duration string is parsed as a long. A non-numeric value throws
                // NumberFormatException and no dialog appears.
                size = size + Long.parseLong(((VideoItem) GroupRegistry.groups.get(positions[i]).getVideos().get(j)).duration);
            }
            videoCount =videoCount+ GroupRegistry.groups.get(positions[i]).getVideos().size();
        }

        L.l_2.a_2 b1 = new L.l_2.a_2(activity.dialogContext);
        b1.b("Properties");
        b1.a(R.layout.custome_properties, true);
        b1.a("Ok");
        b1.b(new PropertiesOkListener(this));
        final L.l_2 holder = b1.a();
        holder.a(L.c_2.POSITIVE);
        // These views are looked up in the built dialog, so the properties layout must contain
        // countText and sizeText.
        TextView countholder = (TextView) holder.findViewById(R.id.countText);
        TextView siezhoder = (TextView) holder.findViewById(R.id.sizeText);
        DecimalFormat myFormatter = new DecimalFormat("###,###,###");
        String output = myFormatter.format(size);
        countholder.setText(String.valueOf(videoCount)+" videos");
        // The summed total is shown through formatSize.
        siezhoder.setText(MainActivity1.formatSize(size));
        holder.show();
        // Runs after show(), so the dialog is already up when the list refreshes.
        MainActivity1.selection.clearSelection();
        activity.refreshList(activity.getApplicationContext());
    }
}
