/*
 * Holds one row of the folder list: the folder's name, its videos, and display data set by whoever
 * builds it. The video list starts empty rather than null.
 */
package model;

import java.util.ArrayList;

/**
 * A folder of videos, one row of the folder list.
 */
public class VideoFolder {
    private String name;
    private ArrayList<VideoItem> videos = new ArrayList<>();
    private String thumbnailPath;
    private String path;
    private String count;
    private String folderPath;
    private String bucketId;
    private int selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the held list itself, not a copy, so callers that change it change the folder.
     */
    public ArrayList<VideoItem> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<VideoItem> videos) {
        this.videos = videos;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public String getBucketId() {
        return bucketId;
    }

    /**
     * Stored as an int. Nothing in this class reads it back.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }
}
