/*
 * Tests VideoListActivity11, the video grid of one folder, reached the way the app reaches it.
 * openMovies builds MainActivity1 on the Host sample tree, taps the Movies row and starts the grid
 * from the intent that tap produced, so group_pos and FilesList are real. The tests cover the
 * details shown in each cell and the preferences that change them, the interstitial-then-play
 * path, selection, each cell's menu, sorting with its stored index, resuming the last played video
 * and hidden ads. Preferences the screen reads at start are written before openMovies, and shared
 * state such as FolderAdapter.folders and the static adapter is read directly.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import app.videolist.FolderAdapter;
import host.Host;
import model.VideoItem;
import tools.videoplayforiphone.com.Extra1.PreferenceUtils;
import tools.videoplayforiphone.com.R;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivity11Test {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    File root;
    VideoListActivity11 activity;

    @Before
    public void serveSamples() throws Exception {
        root = Host.sampleVideos(temp.getRoot());
    }

    /** Opens the Movies folder (alpha.mkv, beta.mp4) by a tap on its row, as MainActivity1 does. */
    VideoListActivity11 openMovies() {
        // Row 2 of the folder list is Movies; the resulting intent is taken from the shadow and
        // used to build the grid activity.
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        Host.row(main.findViewById(R.id.folder_list), 2).findViewById(R.id.item_container).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        activity = Robolectric.buildActivity(VideoListActivity11.class, open).setup().get();
        Host.idle();
        return activity;
    }

    View cell(int position) {
        // Cells come from videoGrid in adapter order, which starts with alpha.mkv, then beta.mp4,
        // when no sort is stored.
        return Host.row(activity.videoGrid, position);
    }

    String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEachVideosDetailsAndMarksTheLastPlayed() {
        // last_name_Movies names the last played file of the Movies folder, so beta.mp4's name
        // gets the last_played colour. size 5 turns the size label on.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "last_name_Movies", "beta.mp4");
        PreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "size", 5);
        openMovies();
        View alpha = cell(0);
        assertEquals("alpha", text(alpha, R.id.video_name));
        // A cell shows the name without its extension, the mm:ss duration, width x height, the
        // size in 1024-based units, the full path, a non-empty date and a thumbnail.
        assertEquals("01:00", text(alpha, R.id.duration_text));
        assertEquals("640x360", text(alpha, R.id.video_resolution));
        assertEquals("4.9 KB", text(alpha, R.id.video_size));
        assertEquals(new File(root, "Movies/alpha.mkv").getAbsolutePath(), text(alpha, R.id.video_path));
        assertFalse(text(alpha, R.id.video_date).isEmpty());
        assertNotNull(((ImageView) alpha.findViewById(R.id.thumbnail)).getDrawable());
        int marked = activity.getColor(R.color.last_played);
        assertEquals(marked, ((TextView) cell(1).findViewById(R.id.video_name)).getCurrentTextColor());
        assertFalse(marked == ((TextView) alpha.findViewById(R.id.video_name)).getCurrentTextColor());
    }

    @Test
    public void withTheSettingsOffNamesKeepTheirExtensionAndCellsShowNoSizeNorThumbnailButStillPlay() {
        // file_extention 2 keeps extensions and thumbnail 1 hides thumbnails, the same values
        // SettingActivity11 stores. With size left unset, the size label is GONE, and a tap must
        // still reach VideoPlayActivity1.
        PreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "file_extention", 2);
        PreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "thumbnail", 1);
        openMovies();
        assertEquals("alpha.mkv", text(cell(0), R.id.video_name));
        assertEquals(View.GONE, cell(0).findViewById(R.id.video_size).getVisibility());
        assertNull(((ImageView) cell(0).findViewById(R.id.thumbnail)).getDrawable());
        cell(0).findViewById(R.id.item_layout).performClick();
        Host.idle();
        assertEquals(VideoPlayActivity1.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aTapTriesTheInterstitialThenPlaysTheFolder() {
        openMovies();
        // A tap first creates the interstitial and shows loadingDialog. Once idle, the ad is
        // dropped and the dialog closed. Only then is the player started for result with request
        // 200, type folder, the tapped position, group "2" and both videos.
        cell(1).findViewById(R.id.item_layout).performClick();
        assertNotNull(activity.facebookInterstitial);
        assertTrue(activity.loadingDialog.isShowing());
        Host.idle();
        assertFalse(activity.loadingDialog.isShowing());
        assertNull(activity.facebookInterstitial);
        ShadowActivity.IntentForResult play = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, play.requestCode);
        assertEquals(VideoPlayActivity1.class.getName(), play.intent.getComponent().getClassName());
        assertEquals("folder", play.intent.getStringExtra("type"));
        assertEquals(1, play.intent.getIntExtra("position", -1));
        assertEquals("2", play.intent.getStringExtra("group"));
        assertEquals(2, ((ArrayList<?>) play.intent.getSerializableExtra("Data")).size());
    }

    @Test
    public void longPressSelectsAndSelectAllGoesBothWays() {
        openMovies();
        // A long press shows the bottom bar, and select_all toggles between all and none, with
        // none hiding the bar. Two long presses on one cell select it and then deselect it.
        cell(0).findViewById(R.id.item_layout).performLongClick();
        assertEquals(View.VISIBLE, activity.bottomBar.getVisibility());
        assertEquals("1 selected", activity.countText.getText().toString());
        activity.findViewById(R.id.select_all).performClick();
        assertEquals("2 selected", activity.countText.getText().toString());
        activity.findViewById(R.id.select_all).performClick();
        assertEquals(0, VideoListActivity11.adapter.getSelectedCount());
        assertEquals(View.GONE, activity.bottomBar.getVisibility());
        cell(1).findViewById(R.id.item_layout).performLongClick();
        cell(1).findViewById(R.id.item_layout).performLongClick();
        assertEquals(View.GONE, activity.bottomBar.getVisibility());
    }

    @Test
    public void menuDeleteRemovesTheLastCellFromMediaStoreAndTheFolder() {
        openMovies();
        // Deleting through beta.mp4's menu removes the file and the grid cell. It also removes the
        // entry from the shared FolderAdapter.folders list at index 2, so the folder screen sees
        // one video left.
        cell(1).findViewById(R.id.video_menu_button).performClick();
        Host.clickPopupItem(R.id.menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertFalse(new File(root, "Movies/beta.mp4").exists());
        assertEquals(1, activity.videoGrid.getAdapter().getItemCount());
        assertEquals(1, FolderAdapter.folders.get(2).getVideos().size());
    }

    @Test
    public void menuInfoShowsTheVideosDetails() {
        openMovies();
        cell(0).findViewById(R.id.video_menu_button).performClick();
        Host.clickPopupItem(R.id.menu_info);
        Dialog info = ShadowDialog.getLatestDialog();
        // The format is the extension with its dot, and the folder is the parent path.
        assertEquals("alpha", ((TextView) info.findViewById(R.id.info_title)).getText().toString());
        assertEquals(new File(root, "Movies").getAbsolutePath(), ((TextView) info.findViewById(R.id.info_folder)).getText().toString());
        assertEquals(".mkv", ((TextView) info.findViewById(R.id.info_format)).getText().toString());
        assertEquals("01:00", ((TextView) info.findViewById(R.id.info_duration)).getText().toString());
        assertEquals("640x360", ((TextView) info.findViewById(R.id.info_resolution)).getText().toString());
    }

    @Test
    public void infoOfANameWithoutADotHasNoFormat() {
        openMovies();
        // The item's path is changed in place, and the dialog reads it at click time. The dot in
        // Movies.d lies in the directory name, so the empty format shows that the extension comes
        // only from the file name plain.
        VideoItem plain = activity.videoFiles.get(0);
        plain.path = new File(root, "Movies.d/plain").getAbsolutePath();
        cell(0).findViewById(R.id.video_menu_button).performClick();
        Host.clickPopupItem(R.id.menu_info);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("plain", ((TextView) info.findViewById(R.id.info_title)).getText().toString());
        assertEquals("", ((TextView) info.findViewById(R.id.info_format)).getText().toString());
    }

    @Test
    public void menuPlaysForResultAndShares() {
        openMovies();
        cell(0).findViewById(R.id.video_menu_button).performClick();
        Host.clickPopupItem(R.id.menu_play);
        // Play from the menu uses the same request code 200 and folder type as a tap.
        ShadowActivity.IntentForResult play = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, play.requestCode);
        assertEquals("folder", play.intent.getStringExtra("type"));

        cell(0).findViewById(R.id.video_menu_button).performClick();
        Host.clickPopupItem(R.id.menu_share);
        // Share wraps an ACTION_SEND in a chooser, and its EXTRA_STREAM points at alpha.mkv.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("alpha.mkv"));
    }

    @Test
    public void sortStoresTheOrderAndItHoldsNextTime() {
        openMovies();
        activity.findViewById(R.id.sort_button).performClick();
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog lists one entry per SORT_NAMES item. Choosing item 5 stores selected_index 5
        // and re-sorts so alpha.mkv leads, shown without its extension.
        assertEquals(VideoListActivity11.SORT_NAMES.length, sort.getListView().getAdapter().getCount());
        sort.getListView().performItemClick(sort.getListView().getChildAt(5), 5, 5);
        Host.idle();
        assertEquals(5, PreferenceUtils.get(activity, "selected_index"));
        assertEquals("alpha.mkv", activity.videoFiles.get(0).name);
        assertEquals("alpha", text(cell(0), R.id.video_name));

        // Each openMovies builds fresh activities, so index 5 persists only through preferences,
        // and storing 4 puts beta.mp4 first.
        openMovies();
        assertEquals("alpha.mkv", activity.videoFiles.get(0).name);
        PreferenceUtils.putInt(activity, "selected_index", 4);
        openMovies();
        assertEquals("beta.mp4", activity.videoFiles.get(0).name);
    }

    @Test
    public void sortOrders() {
        // The two items differ on every key. b.mp4 has size 100 against 2000, is longer and is
        // newer, while A.mp4 is the reverse. So each order has one clear first item.
        VideoItem small = video("b.mp4", "100", 5000, "2024-01-02 10:00");
        VideoItem big = video("A.mp4", "2000", 1000, "2023-05-01 10:00");
        ArrayList<VideoItem> list = new ArrayList<>(java.util.Arrays.asList(small, big));
        String[] firsts = {"A.mp4", "b.mp4", "b.mp4", "A.mp4", "b.mp4", "A.mp4", "A.mp4"};
        // The same list is re-sorted for each index in turn, so every order must decide from the
        // keys alone and not from the previous result.
        for (int i = 0; i < firsts.length; i++) {
            PreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "selected_index", i);
            // An anonymous subclass sets appContext in its initializer, so sortVideos can read
            // selected_index without running the activity lifecycle.
            new VideoListActivity11() {
                {
                    appContext = RuntimeEnvironment.getApplication();
                }
            }.sortVideos(list);
            // SORT_NAMES[i] serves as the failure message, naming the order that broke.
            assertEquals(VideoListActivity11.SORT_NAMES[i], firsts[i], list.get(0).name);
        }
    }

    static VideoItem video(String name, String size, int duration, String date) {
        // Fills only name, size, duration and date, the keys the sort test varies.
        VideoItem item = new VideoItem();
        item.name = name;
        item.size = size;
        item.duration = duration;
        item.date = date;
        return item;
    }

    @Test
    public void resumePlaysTheLastPlayedVideoAndNothingBeforeThat() {
        openMovies();
        // Resume needs both LAST_POSITON1 and LAST_GROUP_POSITON1; with neither stored, or only
        // the group, nothing starts.
        activity.findViewById(R.id.resume_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        PreferenceUtils.putString(activity, "LAST_GROUP_POSITON1", "2");
        activity.findViewById(R.id.resume_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        PreferenceUtils.putString(activity, "LAST_POSITON1", "1");
        PreferenceUtils.putString(activity, "LAST_GROUP_POSITON1", "2");
        activity.findViewById(R.id.resume_button).performClick();
        // With both stored, the player gets type lastplay, the position parsed from "1" into an
        // int extra, and the group as a string.
        ShadowActivity.IntentForResult play = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("lastplay", play.intent.getStringExtra("type"));
        assertEquals(1, play.intent.getIntExtra("position", -1));
        assertEquals("2", play.intent.getStringExtra("group"));
    }

    @Test
    public void failedAdsHideTheBannerAndDropTheInterstitial() {
        openMovies();
        // After start, the banner card is expected hidden and interstitialAd null, the state the
        // test name ties to failed ad loads.
        assertEquals(View.GONE, activity.findViewById(R.id.banner_card).getVisibility());
        assertNull(activity.interstitialAd);
    }
}
