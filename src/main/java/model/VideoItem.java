package model;

import java.io.Serializable;

/**
 * One video as MediaStore lists it. Two items are the same video when their paths are equal.
 */
public class VideoItem implements Serializable {
    public String path;
    public String videoPath;
    public String url;
    public String name;
    public String displayName;
    public String title;
    public String folderName;
    public String folderPath;
    public String date;
    /** The size in bytes, as text. */
    public String size;
    /** The length in milliseconds. */
    public int duration;
    public int width;
    public int height;

    /** 1 is a video cell; the grid inflates its cell for that type. */
    public int getViewType() {
        return 1;
    }

    /** The text a search box shows for a picked item. */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VideoItem && String.valueOf(path).equals(String.valueOf(((VideoItem) other).path));
    }

    @Override
    public int hashCode() {
        return String.valueOf(path).hashCode();
    }
}
