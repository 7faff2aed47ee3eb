/*
 * Shows one folder's videos in a single-column grid sorted by the stored sort choice, with a
 * selection bar, a sort dialog, and banner, native and interstitial ads. onCreate reads the intent
 * extras, sorts the list, then builds the public static adapter. openVideo is the way into the
 * player: when ads are allowed, a loading dialog stands in front, and closing that dialog launches
 * the player. Results coming back under request code 200 refresh the grid.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.Comparator;

import app.videolist.VideoGridAdapter;
import dialogs.AlertDialogHolder;
import model.VideoItem;
import tools.videoplayforiphone.com.Extra1.AdHelper;
import tools.videoplayforiphone.com.Extra1.PreferenceUtils;
import tools.videoplayforiphone.com.R;

/**
 * The videos of one folder: FolderMenuListener opens it with the folder's videos ("FilesList"), its
 * index in the folder list ("group_pos") and its bucket ("bucket_id").
 */
public class VideoListActivity11 extends AppCompatActivity {
    /**
     * These labels are in the same order as SORT_ORDERS, and the stored "selected_index" picks
     * from both arrays, so the two must keep matching lengths and order.
     */
    static final String[] SORT_NAMES = {"Name (A-Z)", "Name (Z-A)", "Date (newest)", "Date (oldest)",
            "Size (smallest)", "Size (largest)", "Duration (shortest)"};
    /**
     * Typed with a wildcard because an array of Comparator<VideoItem> cannot be created;
     * sortVideos casts the chosen entry back.
     */
    static final Comparator<?>[] SORT_ORDERS = {MainActivity1.byTitleAsc, MainActivity1.byTitleDesc,
            MainActivity1.byDateDesc, MainActivity1.byDateAsc, MainActivity1.bySizeAsc, MainActivity1.bySizeDesc,
            MainActivity1.byDurationAsc};

    /**
     * Static, so code outside this activity can reach the grid; each onCreate replaces it with a
     * new adapter.
     */
    public static VideoGridAdapter adapter;
    /**
     * When this is false, openVideo opens the player straight away, with no ad step.
     */
    public static boolean canShowAd = true;
    InterstitialAd interstitialAd;
    com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * The dialog that gates the player on the ad path; each ad-path open replaces it.
     */
    AlertDialog loadingDialog;
    Context appContext;
    ArrayList<VideoItem> videoFiles;
    RecyclerView videoGrid;
    View bottomBar;
    TextView countText;
    /**
     * Read once in onCreate from AdHelper; when false, openVideo skips the ad step.
     */
    boolean adsEnabled;
    /**
     * Main-looper handler for the delayed dialog task; onDestroy clears it.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        appContext = getApplicationContext();
        adsEnabled = new AdHelper(appContext).isAdsEnabled();
        // The sender must put an ArrayList<VideoItem> under this key; the list is used below
        // without a null check.
        videoFiles = (ArrayList<VideoItem>) getIntent().getSerializableExtra("FilesList");
        // Arrives as text and is parsed, so it must be a decimal integer, such as "3" for the
        // fourth folder.
        int groupPosition = Integer.parseInt(getIntent().getStringExtra("group_pos"));
        videoGrid = findViewById(R.id.video_grid);
        bottomBar = findViewById(R.id.bottom_bar);
        countText = findViewById(R.id.count_text);
        // The title is the first video's folder name; an empty list leaves the layout's own title.
        if (!videoFiles.isEmpty()) {
            ((TextView) findViewById(R.id.folder_title)).setText(videoFiles.get(0).folderName);
        }
        // The list is sorted before the adapter is built, so the adapter receives it already in
        // the stored order.
        sortVideos(videoFiles);
        adapter = new VideoGridAdapter(this, this, videoFiles, groupPosition);
        // A grid with a span of 1 lays the cells out in a single column.
        videoGrid.setLayoutManager(new GridLayoutManager(this, 1));
        videoGrid.setAdapter(adapter);
        findViewById(R.id.select_all).setOnClickListener(new SelectAllClickListener(this));
        findViewById(R.id.resume_button).setOnClickListener(new ResumeClickListener(this));
        findViewById(R.id.sort_button).setOnClickListener(view -> showSortDialog());
        loadAds();
    }

    /**
     * One AdRequest is shared by the banner, the native loader and the interstitial, and each load
     * reports to its own listener.
     */
    private void loadAds() {
        AdRequest request = new AdRequest.Builder().build();
        AdView banner = findViewById(R.id.banner_ad);
        banner.setAdListener(new BannerAdListener(this));
        banner.loadAd(request);
        new AdLoader.Builder(this, getString(R.string.native_ad_unit))
                .forUnifiedNativeAd(new NativeAdLayoutListener(this, findViewById(R.id.native_container))).build().loadAd(request);
        // The AdMob interstitial is preloaded here with its own listener, while openVideo itself
        // creates only the Facebook interstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        interstitialAd.setAdListener(new AdmobInterstitialListener(this));
        interstitialAd.loadAd(request);
    }

    /** Sorts the list in the order the sort dialog last stored under "selected_index". */
    @SuppressWarnings("unchecked")
    void sortVideos(ArrayList<VideoItem> list) {
        // The stored index picks the comparator directly, so it must lie between 0 and 6; for
        // example, 2 sorts by date, newest first.
        list.sort((Comparator<VideoItem>) SORT_ORDERS[PreferenceUtils.get(appContext, "selected_index")]);
    }

    void showSortDialog() {
        AlertDialogHolder.AlertDialogBuilder builder = new AlertDialogHolder.AlertDialogBuilder(this);
        builder.title("Sort by");
        builder.items(SORT_NAMES);
        // The single-choice list opens on the stored index, and ItemSelectListener receives the
        // pick.
        builder.itemsCallbackSingleChoice(PreferenceUtils.get(appContext, "selected_index"), new ItemSelectListener(this));
        builder.build().show();
    }

    /** The bottom bar shows while cells are selected, with their count. */
    public void updateSelectionBar(Context context) {
        int count = adapter.getSelectedCount();
        bottomBar.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The count text is set even when the bar hides; for example, 3 selected cells show the
        // bar with "3 selected".
        countText.setText(count + " selected");
    }

    /**
     * Plays the video at position with the list in bundle. While ads are on and may be shown, the
     * Facebook interstitial is tried first behind the loading dialog; the player opens once the
     * dialog closes.
     */
    public void openVideo(int position, int group, Bundle bundle) {
        Intent intent = new Intent(this, VideoPlayActivity1.class);
        intent.putExtra("position", position);
        // The group goes as text because the player reads it with getStringExtra.
        intent.putExtra("group", String.valueOf(group));
        // Under the "folder" type the player reads its list from "Data", so the bundle must supply
        // that key.
        intent.putExtra("type", "folder");
        intent.putExtras(bundle);
        // The ad path needs both flags to be true; otherwise the player opens at once.
        if (!adsEnabled || !canShowAd) {
            startActivityForResult(intent, 200);
            return;
        }
        // The dialog is not cancelable, so it closes only from code.
        loadingDialog = new AlertDialog.Builder(this).setMessage("Loading ad...").setCancelable(false).create();
        // The player launches from the dismiss listener, so every route to the player goes through
        // this dialog closing.
        loadingDialog.setOnDismissListener(dialog -> startActivityForResult(intent, 200));
        loadingDialog.show();
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, getString(R.string.facebook_interstitial_unit));
        facebookInterstitial.setAdListener(new InterstitialAdHandler(this));
        facebookInterstitial.loadAd();
        // DialogDismissTask is posted to run 5000 ms later; onDestroy removes it if the screen
        // goes first.
        handler.postDelayed(new DialogDismissTask(this), 5000);
    }

    public void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView view) {
        // Only the headline is bound: it is registered on the ad view and filled before
        // setNativeAd.
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        ((TextView) view.getHeadlineView()).setText(nativeAd.getHeadline());
        view.setNativeAd(nativeAd);
    }

    /** Back from the player: the grid marks the video played last. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200, the one openVideo uses, refreshes the grid.
        if (requestCode == 200) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed task so it cannot run against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
