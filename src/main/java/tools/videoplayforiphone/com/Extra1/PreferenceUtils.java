/*
 * Wraps one private SharedPreferences file with read helpers that give a default for a missing key
 * and write helpers that save with apply(). The thumbnail, extension and size settings are each a
 * plain int read of the key they are given.
 */
package tools.videoplayforiphone.com.Extra1;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. A missing string reads as "" and a missing number as 0.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("video_player", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static int get(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getThumbnailSetting(Context context, String key) {
        return get(context, key);
    }

    public static int getExtensionSetting(Context context, String key) {
        return get(context, key);
    }

    public static int getSizeSetting(Context context, String key) {
        return get(context, key);
    }

    /** The name of the video last played in the folder. */
    public static String getLastPlayedName(Context context, String folderName) {
        // The key is the folder name after last_name_; for example, folder Camera reads
        // last_name_Camera. An unknown folder gives an empty string.
        return getString(context, "last_name_" + folderName);
    }
}
