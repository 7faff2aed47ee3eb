/*
 * Serves video files from disk as MediaStore rows for Robolectric tests. videos walks the folder,
 * value turns a file and a column name into a cell, and matching filters files by a simple
 * selection; query and delete are built on these. No rows are stored: each call reads the folder
 * again, so a deleted file vanishes from later queries.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Host part, not the product: Robolectric has no MediaStore provider, so this one, registered at
 * authority "media", serves the video files found under one folder. Path, names, size and dates
 * come from the files, the bucket from the parent folder, the duration from what the host
 * registered for the file; a delete removes the file and with it the row. A selection is read as
 * "column=?" terms joined by AND.
 */
public class MediaStoreStandIn extends ContentProvider {
    /**
     * Shared by all callers and set by Host before the provider is registered. While it is null,
     * no videos are listed.
     */
    public static File root;
    /**
     * Durations are keyed by absolute path. A file with no entry reports 0.
     */
    public static final Map<String, Integer> durations = new HashMap<>();
    /**
     * These are the columns returned when a query passes no projection.
     */
    static final String[] COLUMNS = {"_id", "_data", "_display_name", "title", "_size", "date_added",
            "date_modified", "mime_type", "media_type", "bucket_id", "bucket_display_name", "duration",
            "width", "height", "resolution"};

    @Override
    public boolean onCreate() {
        return true;
    }

    public static List<File> videos() {
        List<File> out = new ArrayList<>();
        if (root != null) {
            collect(root, out);
        }
        return out;
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        // listFiles gives null for a path that is not a readable directory, and that branch then
        // adds nothing.
        if (files == null) {
            return;
        }
        // Sorting fixes the order of the walk and so the order of the rows. For example,
        // Camera/clip.mp4 comes before Movies/alpha.mkv.
        java.util.Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, out);
            } else if (f.getName().toLowerCase(Locale.ROOT).matches(".*\\.(mp4|mkv|3gp|avi|webm|mov)")) {
                out.add(f);
            }
        }
    }

    static Object value(File f, String column) {
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        File parent = f.getParentFile();
        long seconds = f.lastModified() / 1000;
        switch (column) {
            // The id comes from the path's hash, so the same file gets the same id on every query.
            case "_id": return (long) Math.abs(f.getAbsolutePath().hashCode());
            case "_data": return f.getAbsolutePath();
            case "_display_name": return name;
            // Only the last extension is dropped: alpha.mkv gives alpha. A name with its only dot
            // at the start keeps its full name.
            case "title": return dot > 0 ? name.substring(0, dot) : name;
            case "_size": return f.length();
            case "date_added":
            case "date_modified": return seconds;
            // The subtype is the file's extension, for example video/mkv for alpha.mkv.
            case "mime_type": return "video/" + (dot > 0 ? name.substring(dot + 1) : "*");
            case "media_type": return 3;
            // Files in the same folder share one bucket id. The id is built from the lowercased
            // folder path, so paths differing only in case share a bucket.
            case "bucket_id": return String.valueOf(parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
            case "bucket_display_name": return parent.getName();
            case "duration": return durations.getOrDefault(f.getAbsolutePath(), 0);
            case "width": return 640;
            case "height": return 360;
            case "resolution": return "640x360";
            default: return null;
        }
    }

    static List<File> matching(String selection, String[] args) {
        List<File> out = new ArrayList<>();
        for (File f : videos()) {
            boolean keep = true;
            if (selection != null && !selection.trim().isEmpty()) {
                int arg = 0;
                for (String term : selection.split("(?i)\\s+AND\\s+")) {
                    String[] sides = term.split("=", 2);
                    String wanted = sides[1].trim();
                    // Each "?" takes the next element of args, in order, so there must be one arg
                    // per "?". A literal value loses its single quotes, so
                    // _display_name='beta.mp4' matches beta.mp4.
                    wanted = wanted.equals("?") ? args[arg++] : wanted.replace("'", "");
                    // Cells are compared as text, so numeric columns work too: _size=5000 keeps
                    // only the 5000-byte alpha.mkv. A column this provider does not know yields
                    // "null". Each term must contain "=".
                    keep &= String.valueOf(value(f, sides[0].trim())).equals(wanted);
                }
            }
            if (keep) {
                out.add(f);
            }
        }
        return out;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        // Rows follow the order of the folder walk.
        for (File f : matching(selection, args)) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = value(f, columns[i]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count = 0;
        for (File f : matching(selection, args)) {
            // Only files that were really deleted are counted. Their rows disappear because rows
            // are built from the files.
            if (f.delete()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
