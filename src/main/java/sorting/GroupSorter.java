/*
 * Rebuilds a folder-to-videos map as a LinkedHashMap whose iteration follows the folder names in
 * case-insensitive order. The video lists are reused, not copied.
 */
package sorting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import model.VideoItem;

/**
 * Orders the folders by name, ignoring case.
 */
public class GroupSorter {

    public static HashMap<String, List<VideoItem>> sort(HashMap<String, List<VideoItem>> groups) {
        List<String> names = new ArrayList<>(groups.keySet());
        // List.sort is stable, so names that differ only in case, such as "Movies" and "movies",
        // keep their key-set order.
        names.sort(String.CASE_INSENSITIVE_ORDER);
        LinkedHashMap<String, List<VideoItem>> sorted = new LinkedHashMap<>();
        for (String name : names) {
            sorted.put(name, groups.get(name));
        }
        return sorted;
    }
}
