/*
 * Queries MediaStore's external files table for one media type, newest modified first. Each row
 * becomes a VideoItem. The item is added to the MediaData's loaded list and to the loaded list for
 * its folder name. The filled MediaData is then passed to the listener on the calling thread.
 */
package loader;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import model.VideoItem;

/**
 * Reads the files of one MediaStore media type (3 is video) and groups them by folder name.
 */
public class MediaLoader {
    /**
     * load reads these by index, so their order matters: 0 is the file path and 8 the folder name.
     */
    static final String[] COLUMNS = {"_data", "_display_name", "title", "_size", "date_modified", "duration",
            "width", "height", "bucket_display_name"};
    final Activity activity;
    final int mediaType;

    public MediaLoader(Activity activity, int mediaType) {
        this.activity = activity;
        this.mediaType = mediaType;
    }

    public void load(MediaLoadListener listener) {
        MediaData data = new MediaData();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), COLUMNS,
                "media_type=?", new String[]{String.valueOf(mediaType)}, "date_modified DESC")) {
            // A null cursor skips the loop, and the listener still gets an empty MediaData.
            while (cursor != null && cursor.moveToNext()) {
                VideoItem item = new VideoItem();
                item.path = cursor.getString(0);
                item.videoPath = item.path;
                item.name = cursor.getString(1);
                item.displayName = item.name;
                item.title = cursor.getString(2);
                item.size = String.valueOf(cursor.getLong(3));
                // date_modified is in seconds, so it is multiplied by 1000 for Date. For example,
                // 1700000000 becomes 1700000000000 ms, which is formatted in the device's time
                // zone.
                item.date = dateFormat.format(new Date(cursor.getLong(4) * 1000));
                item.duration = cursor.getInt(5);
                item.width = cursor.getInt(6);
                item.height = cursor.getInt(7);
                item.folderName = cursor.getString(8);
                item.folderPath = new File(item.path).getParent();
                data.loadedVideos.add(item);
                // Rows with the same folder name share one list in the order read, so each
                // folder's videos are also newest first.
                data.loadedGroups.computeIfAbsent(item.folderName, name -> new ArrayList<>()).add(item);
            }
        }
        listener.onDataLoaded(data);
    }
}
