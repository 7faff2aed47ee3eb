package loader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.VideoItem;

/**
 * What one load found: the videos, and the videos of each folder by folder name. The loaded
 * collections are the load's own; the live ones are what the screen shows.
 */
public class MediaData {
    private final ArrayList<VideoItem> items = new ArrayList<>();
    private final ArrayList<VideoItem> videos = new ArrayList<>();
    private HashMap<String, List<VideoItem>> groups = new HashMap<>();
    final ArrayList<VideoItem> loadedVideos = new ArrayList<>();
    final HashMap<String, List<VideoItem>> loadedGroups = new HashMap<>();

    public ArrayList<VideoItem> getItems() {
        return items;
    }

    public ArrayList<VideoItem> getLoadedItems() {
        return loadedVideos;
    }

    public ArrayList<VideoItem> getVideos() {
        return videos;
    }

    public ArrayList<VideoItem> getLoadedVideos() {
        return loadedVideos;
    }

    public HashMap<String, List<VideoItem>> getGroups() {
        return groups;
    }

    public void setGroups(HashMap<String, List<VideoItem>> groups) {
        this.groups = groups;
    }

    public HashMap<String, List<VideoItem>> getLoadedGroups() {
        return loadedGroups;
    }
}
