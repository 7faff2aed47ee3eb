package tools.videoplayforiphone.com.Extra1;

import java.util.ArrayList;

import model.VideoFolder;

/**
 * The folders of the last load, shared by the screens, and whether the player keeps to one video.
 */
public class GroupRegistry {
    public static ArrayList<VideoFolder> folders = new ArrayList<>();
    public static boolean singleVideoMode = false;
}
