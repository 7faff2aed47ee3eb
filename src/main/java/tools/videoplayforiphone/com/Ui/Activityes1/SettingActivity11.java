/*
 * Binds three checkboxes to stored integer settings. Each box starts checked when its stored value
 * equals its "on" value. Each change writes the matching on or off value at once, with no separate
 * save step.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import tools.videoplayforiphone.com.Extra1.PreferenceUtils;
import tools.videoplayforiphone.com.R;

/**
 * The video grid's settings, in the values VideoGridAdapter tests for: a thumbnail is shown at
 * "thumbnail" 0 (1 hides it), the extension at "file_extention" 2, the size at "size" 5.
 */
public class SettingActivity11 extends AppCompatActivity {
    CheckBox thumbnailCheck;
    CheckBox extensionCheck;
    CheckBox sizeCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        thumbnailCheck = findViewById(R.id.thumbnail_check);
        extensionCheck = findViewById(R.id.extension_check);
        sizeCheck = findViewById(R.id.size_check);
        // The initial states are set before the listeners are attached, so this setup writes
        // nothing back to the preferences.
        thumbnailCheck.setChecked(PreferenceUtils.getThumbnailSetting(this, "thumbnail") == 0);
        extensionCheck.setChecked(PreferenceUtils.getExtensionSetting(this, "file_extention") == 2);
        sizeCheck.setChecked(PreferenceUtils.getSizeSetting(this, "size") == 5);
        // Unchecking writes 1 for the thumbnail but 0 for the other two, so "off" is not one
        // shared value.
        thumbnailCheck.setOnCheckedChangeListener((view, checked) -> PreferenceUtils.putInt(this, "thumbnail", checked ? 0 : 1));
        extensionCheck.setOnCheckedChangeListener((view, checked) -> PreferenceUtils.putInt(this, "file_extention", checked ? 2 : 0));
        sizeCheck.setOnCheckedChangeListener((view, checked) -> PreferenceUtils.putInt(this, "size", checked ? 5 : 0));
    }
}
