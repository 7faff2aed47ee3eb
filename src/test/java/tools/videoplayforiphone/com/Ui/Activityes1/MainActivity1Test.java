/*
 * Exercises MainActivity1, the folder list, against a sample video tree from Host. It covers
 * loading rows with counts, the storage permission flow and the write-settings prompt, and name
 * search. It also covers multi-select with select all, delete and properties, each row's popup
 * menu, the settings screen's preferences, and the static size formatting and duplicate finder.
 * start builds the activity and idles, so posted loading work has run before any row is read.
 * Checked state is read from the static MainActivity1.adapter and GroupRegistry.folders rather
 * than from the activity.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import app.videolist.FolderAdapter;
import host.Host;
import model.VideoItem;
import tools.videoplayforiphone.com.Extra1.GroupRegistry;
import tools.videoplayforiphone.com.Extra1.PreferenceUtils;
import tools.videoplayforiphone.com.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivity1Test {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    File root;
    MainActivity1 activity;

    @Before
    public void serveSamples() throws Exception {
        root = Host.sampleVideos(temp.getRoot());
    }

    MainActivity1 start() {
        activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        Host.idle();
        return activity;
    }

    /**
     * Row views come from the RecyclerView through Host, so they reflect what the adapter bound.
     */
    View row(int position) {
        return Host.row(activity.findViewById(R.id.folder_list), position);
    }

    String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void loadListsOneRowAFolderWithItsCount() {
        start();
        // The sample tree yields three folders in this order: the root folder shown as Internal
        // Memory with one video, then Camera, then Movies with two.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.folder_list)).getAdapter().getItemCount());
        assertEquals("Internal Memory", text(row(0), R.id.folder_name));
        assertEquals("1 Video", text(row(0), R.id.folder_count));
        assertEquals("Camera", text(row(1), R.id.folder_name));
        assertEquals("Movies", text(row(2), R.id.folder_name));
        // The count keeps the singular word "Video" even for two.
        assertEquals("2 Video", text(row(2), R.id.folder_count));
    }

    @Test
    public void withoutPermissionsItAsksAndLoadsOnceGrantedThenAsksToWriteSettings() {
        // With storage permission denied, the list must stay without an adapter until the result
        // callback arrives.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start();
        assertNull(((RecyclerView) activity.findViewById(R.id.folder_list)).getAdapter());
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);

        // Request code 1 with result 0, the granted value, loads the folders and then opens the
        // write-settings prompt. Its positive button launches ACTION_MANAGE_WRITE_SETTINGS.
        activity.onRequestPermissionsResult(1, asked, new int[]{0});
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.folder_list)).getAdapter().getItemCount());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void refusedPermissionLoadsNothingButStillAsksToWriteSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start();
        // -1 is the denied value: nothing loads, but the write-settings dialog still shows.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertNull(((RecyclerView) activity.findViewById(R.id.folder_list)).getAdapter());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchFiltersByNamePlaysThePickAndClearingClosesIt() throws Exception {
        start();
        // The search icon swaps the title for the search field.
        activity.searchIcon.performClick();
        assertEquals(View.VISIBLE, activity.searchView.getVisibility());
        assertEquals(View.GONE, activity.titleView.getVisibility());

        // Filtering runs off the main thread. The loop polls up to 50 times, 20 ms apart (about
        // one second), until one match remains. "CL" finds clip.mp4 regardless of case.
        activity.searchAdapter.getFilter().filter("CL");
        for (int i = 0; i < 50 && activity.searchAdapter.getCount() != 1; i++) {
            Thread.sleep(20);
            Host.idle();
        }
        assertEquals("clip.mp4", activity.searchAdapter.getVideos().get(0).name);
        activity.searchView.showDropDown();
        android.widget.ListView results = (android.widget.ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Picking the result fills the field and starts VideoPlayActivity1 as type "file" at
        // position 0, with a one-item list.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        assertEquals("clip.mp4", activity.searchView.getText().toString());
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity1.class.getName(), play.getComponent().getClassName());
        assertEquals("file", play.getStringExtra("type"));
        assertEquals(0, play.getIntExtra("position", -1));
        assertEquals(1, ((ArrayList<?>) play.getSerializableExtra("data")).size());

        // The field is laid out 400 pixels wide, so an up event at x 395 lands at its right end,
        // where the clear control is expected. Clearing restores the title and hides the field.
        activity.searchView.layout(0, 0, 400, 60);
        long now = SystemClock.uptimeMillis();
        activity.searchView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 395, 30, 0));
        assertEquals(View.VISIBLE, activity.titleView.getVisibility());
        assertEquals(View.GONE, activity.searchView.getVisibility());
    }

    @Test
    public void homeClosesTheSearch() {
        start();
        activity.searchIcon.performClick();
        // 16908332 is the platform's home item id; it closes the search the same way clearing
        // does.
        activity.onOptionsItemSelected(new RoboMenuItem(16908332));
        assertEquals(View.VISIBLE, activity.titleView.getVisibility());
    }

    @Test
    public void longPressSelectsTapTogglesAndBackClears() {
        start();
        // A long press starts selection mode, putting the count in the title and showing
        // empty_layout. Taps then toggle rows, so tapping row 2 twice returns to one selected.
        row(1).findViewById(R.id.item_container).performLongClick();
        assertEquals("1 selected", activity.titleView.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_layout).getVisibility());
        row(2).findViewById(R.id.item_container).performClick();
        assertEquals("2 selected", activity.titleView.getText().toString());
        row(2).findViewById(R.id.item_container).performClick();
        assertEquals("1 selected", activity.titleView.getText().toString());

        // Back in selection mode clears every check and restores the "Video Folders" title instead
        // of finishing.
        activity.onBackPressed();
        assertEquals(0, MainActivity1.adapter.getCheckedCount());
        assertEquals("Video Folders", activity.titleView.getText().toString());
    }

    @Test
    public void selectAllChecksEveryFolderThenClearsThem() {
        start();
        row(0).findViewById(R.id.item_container).performLongClick();
        // The same button selects all three folders and, pressed again, clears them and hides the
        // bar.
        activity.findViewById(R.id.select_all_button).performClick();
        assertEquals(3, MainActivity1.adapter.getCheckedCount());
        activity.findViewById(R.id.select_all_button).performClick();
        assertEquals(0, MainActivity1.adapter.getCheckedCount());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void deleteRemovesTheCheckedFoldersVideosAndRows() {
        start();
        // Checking rows 0 and 2 deletes the files of the Internal Memory and Movies folders along
        // with their rows. Camera is left as the only folder, now at row 0.
        row(0).findViewById(R.id.item_container).performLongClick();
        row(2).findViewById(R.id.item_container).performClick();
        activity.findViewById(R.id.delete_button).performClick();
        assertEquals(1, GroupRegistry.folders.size());
        assertEquals("Camera", text(row(0), R.id.folder_name));
        assertFalse(new File(root, "Movies/alpha.mkv").exists());
        assertFalse(new File(root, "0/root.mp4").exists());
        assertTrue(new File(root, "Camera/clip.mp4").exists());
    }

    @Test
    public void propertiesShowCountAndSizeOfTheCheckedFoldersThenClear() {
        start();
        row(1).findViewById(R.id.item_container).performLongClick();
        row(2).findViewById(R.id.item_container).performClick();
        // share_button opens the properties dialog for Camera and Movies: three videos totalling
        // 9.3 KB. Showing it also clears the selection.
        activity.findViewById(R.id.share_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("3 videos", ((TextView) dialog.findViewById(R.id.countText)).getText().toString());
        assertEquals("9.3 KB", ((TextView) dialog.findViewById(R.id.sizeText)).getText().toString());
        assertEquals(0, MainActivity1.adapter.getCheckedCount());
        assertEquals("Video Folders", activity.titleView.getText().toString());
    }

    @Test
    public void folderMenuDeletesAfterConfirmingAndClearsTheSelection() {
        start();
        // Row 0 is checked first to show that the menu's delete acts only on its own row. Movies
        // goes while root.mp4 and clip.mp4 stay, and the selection is cleared anyway.
        row(0).findViewById(R.id.item_container).performLongClick();
        row(2).findViewById(R.id.folder_menu_button).performClick();
        Host.clickPopupItem(R.id.folder_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.folder_list)).getAdapter().getItemCount());
        assertFalse(new File(root, "Movies/beta.mp4").exists());
        assertEquals(0, MainActivity1.adapter.getCheckedCount());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_layout).getVisibility());
        assertTrue(new File(root, "0/root.mp4").exists());
        assertTrue(new File(root, "Camera/clip.mp4").exists());
    }

    @Test
    public void folderMenuShowsProperties() {
        start();
        row(2).findViewById(R.id.folder_menu_button).performClick();
        // Properties from the menu cover only the Movies row: two videos, 7.8 KB.
        Host.clickPopupItem(R.id.folder_properties);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("2 videos", ((TextView) dialog.findViewById(R.id.countText)).getText().toString());
        assertEquals("7.8 KB", ((TextView) dialog.findViewById(R.id.sizeText)).getText().toString());
    }

    @Test
    public void folderMenuOpenAndATapOpenTheFolder() {
        start();
        row(2).findViewById(R.id.folder_menu_button).performClick();
        // Opening a folder passes its row index as a string in group_pos and its videos in
        // FilesList. A plain tap on row 1 does the same with "1".
        Host.clickPopupItem(R.id.folder_open);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoListActivity11.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("group_pos"));
        assertEquals(2, ((ArrayList<?>) open.getSerializableExtra("FilesList")).size());

        row(1).findViewById(R.id.item_container).performClick();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("group_pos"));
    }

    @Test
    public void settingsSetTheGridPreferences() {
        start();
        // The settings item starts SettingActivity11. The test builds it from that intent and
        // ticks each box once, which is expected to store thumbnail 1, file_extention 2 and size 5
        // for the video list to read.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.settings_item));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity11.class.getName(), settings.getComponent().getClassName());
        SettingActivity11 screen = Robolectric.buildActivity(SettingActivity11.class, settings).setup().get();
        ((CheckBox) screen.findViewById(tools.videoplayforiphone.com.R.id.thumbnail_check)).performClick();
        ((CheckBox) screen.findViewById(tools.videoplayforiphone.com.R.id.extension_check)).performClick();
        ((CheckBox) screen.findViewById(tools.videoplayforiphone.com.R.id.size_check)).performClick();
        assertEquals(1, PreferenceUtils.getThumbnailSetting(screen, "thumbnail"));
        assertEquals(2, PreferenceUtils.getExtensionSetting(screen, "file_extention"));
        assertEquals(5, PreferenceUtils.getSizeSetting(screen, "size"));
    }

    @Test
    public void failedNativeAdHidesItsCard() {
        start();
        // The native ad card is expected hidden right after start, the state the test name ties to
        // a failed load.
        assertEquals(View.GONE, activity.findViewById(tools.videoplayforiphone.com.R.id.cd_nativeAd).getVisibility());
    }

    @Test
    public void sizesAreShownInPowersOf1024() {
        // Zero prints as a bare "0", and other sizes step by 1024. So 1536 bytes shows as 1.5 KB,
        // and 1048576 shows as 1 MB with no decimals.
        assertEquals("0", MainActivity1.formatFileSize(0));
        assertEquals("500 B", MainActivity1.formatFileSize(500));
        assertEquals("1.5 KB", FolderAdapter.formatSize(1536));
        assertEquals("1 MB", MainActivity1.formatFileSize(1048576));
    }

    @Test
    public void duplicatesAreFoundByPath() {
        VideoItem a = new VideoItem();
        a.path = "/v/a.mp4";
        VideoItem same = new VideoItem();
        same.path = "/v/a.mp4";
        VideoItem other = new VideoItem();
        other.path = "/v/b.mp4";
        // Duplicates are matched by path, not identity. a and same share /v/a.mp4, so the list a,
        // other, same, a yields one entry. With no duplicates the result is still non-null.
        assertEquals(1, MainActivity1.findDuplicates(java.util.Arrays.asList(a, other, same, a)).size());
        assertNotNull(MainActivity1.findDuplicates(java.util.Arrays.asList(a, other)));
    }
}
