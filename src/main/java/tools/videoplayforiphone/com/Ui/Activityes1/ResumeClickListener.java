/*
 * Resumes the last played video on click. This happens only if the activity has at least one video
 * and both the saved position and the saved group are non-empty. It then starts VideoPlayActivity1
 * with that position and group, type "lastplay" and loadad true, and waits for a result under
 * request code 200. Otherwise the click does nothing.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import tools.videoplayforiphone.com.Extra1.PreferenceUtils;

class ResumeClickListener implements View.OnClickListener {
    final  VideoListActivity11 activity;

    ResumeClickListener( VideoListActivity11 videoListActivity1) {
        this.activity = videoListActivity1;
    }

    @Override
    public void onClick(View view) {
        Log.e("TAG", "onBindViewHolder: " + this.activity.videoFiles.size());
        // Proceeds when the list is non-empty and both stored keys are set.
        if (this.activity.videoFiles.size() > 0 && (!PreferenceUtils.getString(this.activity.appContext, "LAST_POSITON1").isEmpty() && !PreferenceUtils.getString(this.activity.appContext, "LAST_GROUP_POSITON1").isEmpty())) {
            Intent intent = new Intent(this.activity.appContext, VideoPlayActivity1.class);
            // LAST_POSITON1 is parsed as an integer; the check above keeps an empty value out.
            intent.putExtra("position", Integer.valueOf(PreferenceUtils.getString(this.activity.appContext, "LAST_POSITON1")));
            intent.putExtra("group", PreferenceUtils.getString(this.activity.appContext, "LAST_GROUP_POSITON1"));
            intent.putExtra("type", "lastplay");
            intent.putExtra("loadad", true);
            // The result comes back to the activity's onActivityResult under request code 200.
            this.activity.startActivityForResult(intent, 200);
        }
    }
}
