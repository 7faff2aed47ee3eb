/*
 * Starts the player on a tapped search result. It passes the search adapter's current videos as
 * the playlist and the tapped row as the index into it.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Plays the picked search result, with the shown results as the playlist.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity1 activity;

    SearchItemClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, VideoPlayActivity1.class);
        // The "file" type makes VideoPlayActivity1 read its list from the lower-case "data" extra,
        // so these two keys must stay paired.
        intent.putExtra("type", "file");
        intent.putExtra("data", activity.searchAdapter.getVideos());
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
