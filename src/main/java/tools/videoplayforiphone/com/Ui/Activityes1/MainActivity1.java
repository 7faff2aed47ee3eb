/*
 * Drives the folder screen. Once storage and phone-state permissions are granted, a MediaLoader
 * delivers MediaData to onDataLoaded, which refills the item, group and video collections and
 * sorts the groups. refreshAdapters then turns each group into a VideoFolder, shown in a
 * one-column grid and published in GroupRegistry.folders. The static adapter is shared with the
 * listener classes and is replaced on every refresh. The toolbar's search field takes its
 * suggestions from all loaded videos, and onCreate requests a native ad into adContainer1.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.videolist.FolderAdapter;
import app.videolist.VideoListAdapter;
import base.BaseActivity;
import loader.MediaData;
import loader.MediaLoadListener;
import loader.MediaLoader;
import loader.SelectionController;
import model.VideoFolder;
import model.VideoItem;
import sorting.GroupSorter;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tools.videoplayforiphone.com.App;
import tools.videoplayforiphone.com.R;
import tools.videoplayforiphone.com.Extra1.AdHelper;
import tools.videoplayforiphone.com.Extra1.GroupRegistry;
import tools.videoplayforiphone.com.widgets1.ClearableAutoCompleteTextView;
import tools.videoplayforiphone.com.widgets1.CustomTextView;

/**
 * Implements MediaLoadListener to receive loaded media in onDataLoaded, and
 * SelectionController.Listener to update the title and layouts when the folder selection changes.
 */
public class MainActivity1 extends BaseActivity implements MediaLoadListener, SelectionController.Listener {

    /**
     * Static, so the listener classes reach the current folder adapter. initViews gives it a
     * FolderAdapter without folders, and refreshAdapters replaces it with one bound to
     * GroupRegistry.folders.
     */
    public static FolderAdapter adapter;
    /**
     * Shared comparators: videos by date, duration, size and title, and folders by group title.
     * Each ordering is defined in its comparator class.
     */
    public static Comparator<VideoItem> byDateAsc = new DateAscComparator();
    public static Comparator<VideoItem> byDateDesc = new DateDescComparator();
    public static Comparator<VideoItem> byDurationAsc = new DurationAscComparator();
    public static Comparator<VideoFolder> byGroupTitle = new GroupTitleComparator();
    public static Comparator<VideoItem> bySizeAsc = new SizeAscComparator();
    public static Comparator<VideoItem> bySizeDesc = new SizeDescComparator();
    public static Comparator<VideoItem> byTitleAsc = new TitleAscComparator();
    public static Comparator<VideoItem> byTitleDesc = new TitleDescComparator();
    private RecyclerView recyclerView;
    ArrayList<VideoItem> items;
    AdHelper helper;
    private ProgressBar progressBar;
    LinearLayout contentLayout;
    Context context;
    /**
     * The latest data from the loader. refreshAdapters reads its groups and videos, so it must be
     * set first.
     */
    MediaData loadedData;
    public ImageView searchIcon;
    private LinearLayout searchLayout;
    public ClearableAutoCompleteTextView searchView;
    /**
     * Created only once permissions are confirmed, in checkPermissions or in
     * onRequestPermissionsResult.
     */
    MediaLoader permissionHelper;
    LinearLayout emptyLayout;
    /**
     * Backing list for the search suggestions. refreshAdapters appends every loaded video to it.
     */
    ArrayList<VideoItem> searchItems;
    VideoListAdapter searchAdapter;
    LinearLayout selectBar;
    ImageView selectAllButton;
    private Toolbar toolbar;
    ImageView deleteButton;
    ImageView shareButton;
    public CustomTextView titleView;
    /**
     * Keys of the loaded groups, rebuilt on each refresh.
     */
    ArrayList<String> groupNames = new ArrayList<>();
    private boolean searching = false;
    ImageView backButton;

    /**
     * Read once from AdHelper in onCreate.
     */
    boolean adsEnabled = false;

    public static String formatFileSize(long size) {
        // Zero and negative sizes return the bare string "0" with no unit. This also keeps log10
        // away from non-positive input.
        if (size <= 0) {
            return "0";
        }
        // The unit index is floor(log base 1024 of size). For 1536: 3.186 / 3.010 ≈ 1.06 gives 1,
        // "KB", and 1536 / 1024 = 1.5 formats as "1.5 KB". The unit table has five entries, so
        // sizes must stay below 1024^5 bytes.
        int log10 = (int) (Math.log10((double) size) / Math.log10(1024.0d));
        // The pattern adds thousands separators and at most one decimal digit, and shows no
        // decimal for whole values.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
        double value = (double) size;
        double pow = Math.pow(1024.0d, (double) log10);
        StringBuilder sb = new StringBuilder();
        sb.append(decimalFormat.format(value / pow));
        sb.append(" ");
        sb.append(new String[]{"B", "KB", "MB", "GB", "TB"}[log10]);
        return sb.toString();
    }

    /**
     * Returns, once each, every item that occurs more than once in the list, using VideoItem's
     * equals and hashCode. For example, [a, b, a, a] yields {a}, and an empty list yields an empty
     * set.
     */
    public static Set<VideoItem> findDuplicates(List<VideoItem> list) {
        HashSet duplicates = new HashSet();
        HashSet seen = new HashSet();
        for (VideoItem next : list) {
            // HashSet.add returns false for an element already present, so the second and later
            // copies go into duplicates.
            if (!seen.add(next)) {
                duplicates.add(next);
            }
        }
        return duplicates;
    }

    /**
     * Binds each asset of the loaded native ad to its view in the ad layout and hides views whose
     * value the ad lacks. It registers the ad with setNativeAd last.
     */
    void populateNativeAdView( UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        VideoController videoController = nativeAd.getVideoController();
        // The video lifecycle callbacks are attached before checking for video content, so they
        // are in place if the ad has video.
        videoController.setVideoLifecycleCallbacks(new NativeVideoCallbacks(this));
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView imageView = unifiedNativeAdView.findViewById(R.id.ad_image);
        // Video ads use the media view and hide the image. Otherwise the first of its images is
        // drawn, so that list must not be empty.
        if (videoController.hasVideoContent()) {
            unifiedNativeAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        // Each asset view must be registered on the ad view before the getters below return it for
        // filling.
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon collapses its view with GONE. The optional price, store, rating and
        // advertiser views below use INVISIBLE instead, so their space is kept.
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called after every asset has been registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    // Adds a missing permission to the list; returns false when no rationale should be shown for it.
    @SuppressLint({"WrongConstant"})
    private boolean requestPermissionIfMissing( List<String> list,  String permission) {
        // Below Android M, or when the permission is already granted, nothing is added and true is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            list.add(permission);
            if (!shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collects the missing permissions and asks for them together under request code 1, and
     * onRequestPermissionsResult handles the answer. Both branches send the same array; the second
     * one, taken when every missing permission has a rationale, also logs.
     */
    private void requestStoragePermissions() {
        ArrayList permissionNames = new ArrayList();
        ArrayList permissions = new ArrayList();
        // WRITE_EXTERNAL_STORAGE is added first, so when it is missing it is the first entry,
        // which is the result onRequestPermissionsResult checks.
        if (!requestPermissionIfMissing(permissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            permissionNames.add("Read Storage");
        }
        if (!requestPermissionIfMissing(permissions, "android.permission.READ_PHONE_STATE")) {
            permissionNames.add("Phone state");
        }
        // Nothing is requested when both permissions are already granted.
        if (permissions.size() > 0) {
            if (permissionNames.size() > 0) {
                for (int i = 0; i < 1; i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions((String[]) permissions.toArray(new String[permissions.size()]), 1);
                    }
                }
                return;
            }
            Log.e("outsiceforloop0", "forloop");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions((String[]) permissions.toArray(new String[permissions.size()]), 1);
            }
        }
    }

    /**
     * The lists are created before initViews because initViews can start a load whose result is
     * appended to searchItems.
     */
    private void initLists() {
        items = new ArrayList<>();
        searchItems = new ArrayList<>();
        initViews();
    }

    @SuppressLint({"WrongConstant"})
    private void initViews() {
        emptyLayout = findViewById(R.id.empty_layout);
        progressBar = findViewById(R.id.progress_bar);
        searchLayout = findViewById(R.id.search_layout);
        contentLayout = findViewById(R.id.content_layout);
        selectBar = findViewById(R.id.select_bar);
        selectAllButton = findViewById(R.id.select_all_button);
        deleteButton = findViewById(R.id.delete_button);
        shareButton = findViewById(R.id.share_button);
        recyclerView = findViewById(R.id.folder_list);
        // Fixed size with a 20-item view cache. GridLayoutManager with span count 1 gives a single
        // column.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // context must already be set, which onCreate does before calling initLists.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        selectBar.setOnClickListener(new SelectBarClickListener(this));
        // An adapter with no folders, used until refreshAdapters replaces it after data loads.
        adapter = new FolderAdapter(this);
        // checkPermissions either starts the media load at once or requests permissions first.
        // Click listeners are attached after it.
        checkPermissions();
        setClickListeners();
    }

    /**
     * Non-cancelable prompt whose OK button is handled by WriteSettingsClickListener.
     * onRequestPermissionsResult shows it when the app cannot write system settings.
     */
    private void showSettingsPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Important!");
        builder.setCancelable(false);
        builder.setMessage("Need write setting permission to set screen brightnes, screen rotation, sound profile in video plyer & cutter");
        builder.setPositiveButton("OK", new WriteSettingsClickListener(this));
        builder.show();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void setupToolbar(int i, boolean showHome) {
        toolbar = findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.title_view);
        titleView.setText(getResources().getString(i));
        setSupportActionBar(toolbar);
        toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.overflow_icon));
        searchIcon = toolbar.findViewById(R.id.search_icon);
        searchView = toolbar.findViewById(R.id.search_view);
        searchView.setVisibility(View.GONE);
        searchView.setOnClearListener(new SearchClearListener(this));
        toolbar.setNavigationOnClickListener( new NavigationClickListener(this));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up_icon);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (showHome) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        } else {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }
        searchIcon.setOnClickListener(new SearchIconClickListener(this));
        searchView.setOnLongClickListener( new SearchLongClickListener(this));
        searchView.setOnItemClickListener(new SearchItemClickListener(this));
    }

    @Override
    public void onDataLoaded(MediaData data) {
        this.loadedData = data;
        if (this.loadedData.getItems() != null) {
            this.loadedData.getItems().clear();
        }
        this.loadedData.getItems().addAll(this.loadedData.getLoadedItems());
        if (this.loadedData.getGroups() != null) {
            this.loadedData.getGroups().clear();
        }
        this.loadedData.getGroups().putAll(this.loadedData.getLoadedGroups());
        if (this.loadedData.getVideos() != null) {
            this.loadedData.getVideos().clear();
        }
        this.loadedData.getVideos().addAll(this.loadedData.getLoadedVideos());
        // The groups are replaced by GroupSorter's result before refreshAdapters reads them.
        data.setGroups(GroupSorter.sort(data.getGroups()));
        refreshAdapters();
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void onSelectionChanged(Context context) {
        String str;
        if (MainActivity1.adapter.getCheckedCount() > 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }

        // The title follows emptyLayout's visibility, which the branch above has just set from the
        // checked count.
        if (emptyLayout.getVisibility() == View.VISIBLE) {
            str = String.valueOf(MainActivity1.adapter.getCheckedCount()) + " selected";
        } else {
            str = getResources().getString(R.string.folder_title);
        }
        titleView.setText(str);
    }

    /**
     * Requests one unified native ad for the unit in native_ad_unit with default video options.
     * The loaded ad goes to MainNativeAdLoadedListener for the given container, and load events go
     * to NativeAdListener.
     */
    public void loadNativeAd( LinearLayout linearLayout) {
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getString(R.string.native_ad_unit));
        adLoaderBuilder.forUnifiedNativeAd(new MainNativeAdLoadedListener(this, linearLayout));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(videoOptions);
        adLoaderBuilder.withNativeAdOptions(optionsBuilder.build());
        adLoaderBuilder.withAdListener(new NativeAdListener(this));
        adLoaderBuilder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Removes the MediaStore entry whose _data column equals the file's path. The canonical path
     * is tried first, falling back to the absolute path if resolving it throws. If no row matches
     * and the absolute path differs, as through a symbolic link, the absolute path is tried as
     * well.
     */
    public void deleteMediaFile( File file) {
        ContentResolver contentResolver = App.getInstance().getApplicationContext().getContentResolver();
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (Exception e) {
            path = file.getAbsolutePath();
        }
        // The external Files URI covers every media type, so rows are matched by path alone.
        Uri contentUri = MediaStore.Files.getContentUri("external");
        if (contentResolver.delete(contentUri, "_data=?", new String[]{path}) == 0) {
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(path)) {
                contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
                Log.e("TAG", "deleteFiles:--------- " + absolutePath);
            }
        }
    }

    /**
     * Convenience wrapper that takes a path string.
     */
    public void deletePath( String str) {
        deleteMediaFile(new File(str));
    }

    @SuppressLint({"WrongConstant"})
    protected void toggleSearchMode(boolean close) {
        if (close) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            this.getSupportActionBar().setHomeButtonEnabled(false);
            this.searchView.setText("");
            this.titleView.setVisibility(View.VISIBLE);
            this.searchView.setVisibility(View.GONE);
            this.searchIcon.setVisibility(View.VISIBLE);
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.searchView.getWindowToken(), 0);
            return;
        }
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeButtonEnabled(true);
        this.searchIcon.setVisibility(View.GONE);
        this.searchView.setVisibility(View.VISIBLE);
        // Focus is requested before showSoftInput, so the keyboard request targets the search
        // field.
        this.searchView.requestFocus();
        this.titleView.setVisibility(View.GONE);
        ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.searchView, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Selection is cleared only when folders exist. The screen finishes with RESULT_OK either
     * way.
     */
    @Override
    public void onBackPressed() {
        if (adapter.isSelecting() && GroupRegistry.folders.size() > 0) {
            adapter.clearSelection();
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // The native ad request starts before the rest of the screen is set up, and its result
        // arrives through MainNativeAdLoadedListener.
        loadNativeAd((LinearLayout) findViewById(R.id.adContainer1));
        this.backButton = findViewById(R.id.back_button);
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.context = this;
        this.helper = new AdHelper(getApplicationContext());
        this.adsEnabled = this.helper.isAdsEnabled();
        setupToolbar(R.string.folder_title, false);
        initLists();
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.main_menu, menu);
        menu.setGroupVisible(R.id.main_menu_group, true);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home closes search and hides the up button. Settings opens SettingActivity11 with request
     * code 100, and onActivityResult passes that result to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            toggleSearchMode(true);
            this.searchView.clearComposingText();
            this.getSupportActionBar().setDisplayShowHomeEnabled(false);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            this.getSupportActionBar().setHomeButtonEnabled(false);
        } else if (itemId == R.id.settings_item) {
            startActivityForResult(new Intent(getApplicationContext(), SettingActivity11.class), 100);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("requestcode", String.valueOf(grantResults));
        if (permissions.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionHelper = new MediaLoader(this, 3);
            this.permissionHelper.load(this);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            showSettingsPermissionDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint({"WrongConstant"})
    public void refreshAdapters() {
        this.groupNames = new ArrayList<>();
        this.groupNames.addAll(this.loadedData.getGroups().keySet());
        HashMap<String, List<VideoItem>> groups = this.loadedData.getGroups();
        ArrayList folderList = new ArrayList();
        for (Object next : groups.keySet()) {
            List<VideoItem> groupVideos = groups.get(next);
            ArrayList<VideoItem> videos = new ArrayList<>();
            videos.addAll(groupVideos);
            VideoFolder folder = new VideoFolder();
            folder.setName((String) next);
            folder.setVideos(videos);
            // Thumbnail, path and folder path come from the group's first video, so each group
            // list must hold at least one item. The count is the list size as a string, e.g. 12
            // videos gives "12".
            folder.setThumbnailPath(groupVideos.get(0).path);
            folder.setPath(groupVideos.get(0).path);
            folder.setCount(String.valueOf(groupVideos.size()));
            folder.setFolderPath(groupVideos.get(0).folderPath);
            folderList.add(folder);
        }
        // A new list is assigned, so anything still holding the previous GroupRegistry.folders
        // reference keeps the old folders.
        GroupRegistry.folders = new ArrayList<>();
        GroupRegistry.folders.clear();
        GroupRegistry.folders.addAll(folderList);
        this.progressBar.setVisibility(View.GONE);
        adapter = new FolderAdapter(this, context, GroupRegistry.folders);
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.addOnScrollListener(new FolderListListener(this));
        // Resets the title and layouts for the new adapter's checked count.
        onSelectionChanged(getApplicationContext());
        adapter.notifyDataSetChanged();
        this.items = new ArrayList<>();
        // Every loaded video becomes a search suggestion. searchItems is appended to, not cleared.
        this.searchItems.addAll(this.loadedData.getVideos());
        this.searchAdapter = new VideoListAdapter(getApplicationContext(), this.searchItems);
        this.searchView.setAdapter(this.searchAdapter);
    }

    /**
     * Returns true when the load starts at once. Below Android M no runtime check is needed; on
     * later versions both permissions must already be granted. Otherwise it requests them and
     * returns false, and the load starts from onRequestPermissionsResult.
     */
    public boolean checkPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.permissionHelper = new MediaLoader(this, 3);
        } else if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermissions();
            return false;
        } else {
            this.permissionHelper = new MediaLoader(this, 3);
        }
        this.permissionHelper.load(this);
        return true;
    }

    /**
     * The select-all, delete and share buttons each get their own listener class; the share
     * button's is PropertiesClickListener.
     */
    public void setClickListeners() {
        selectAllButton.setOnClickListener(new FolderSelectAllClickListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        shareButton.setOnClickListener(new PropertiesClickListener(this));
    }
}
