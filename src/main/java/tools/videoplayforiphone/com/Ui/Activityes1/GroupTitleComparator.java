/*
 * Compares folders by name, ignoring case.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import java.util.Comparator;

import model.VideoFolder;

/**
 * Folders by name, ignoring case.
 */
class GroupTitleComparator implements Comparator<VideoFolder> {

    @Override
    public int compare(VideoFolder a, VideoFolder b) {
        // String.valueOf turns a null name into the text "null", so such a folder sorts as that
        // word instead of throwing.
        return String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
    }
}
