package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;
import android.media.MediaPlayer;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/**
 * Host part, not the product: what a device gives the app and Robolectric does not. It registers
 * the MediaStore stand-in over a folder with media info for its files, grants the storage
 * permissions, fires the surface callbacks, and reads back what a screen shows.
 */
public final class Host {
    public static final int DURATION = 60000;

    private Host() {
    }

    /** Four sample videos in three folders: "0" (root.mp4), Camera (clip.mp4), Movies (alpha.mkv, beta.mp4). */
    public static File sampleVideos(File root) throws java.io.IOException {
        String[][] files = {{"Movies/alpha.mkv", "5000"}, {"Movies/beta.mp4", "3000"}, {"Camera/clip.mp4", "1500"}, {"0/root.mp4", "700"}};
        for (String[] file : files) {
            File f = new File(root, file[0]);
            f.getParentFile().mkdirs();
            java.nio.file.Files.write(f.toPath(), new byte[Integer.parseInt(file[1])]);
        }
        serveFolder(root);
        grantStorage();
        allowWriteSettings(false);
        return root;
    }

    public static void serveFolder(File folder) {
        MediaStoreStandIn.root = folder;
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        for (File f : MediaStoreStandIn.videos()) {
            addMediaInfo(f.getAbsolutePath());
        }
    }

    public static void addMediaInfo(String path) {
        MediaStoreStandIn.durations.put(path, DURATION);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(path, 1,
                android.graphics.Bitmap.createBitmap(64, 36, android.graphics.Bitmap.Config.ARGB_8888));
    }

    public static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Whether Settings.System.canWrite holds, as the user's choice in the system screen sets it. */
    public static void allowWriteSettings(boolean allowed) {
        Application app = RuntimeEnvironment.getApplication();
        android.app.AppOpsManager appOps = app.getSystemService(android.app.AppOpsManager.class);
        shadowOf(appOps).setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(),
                allowed ? android.app.AppOpsManager.MODE_ALLOWED : android.app.AppOpsManager.MODE_ERRORED);
    }

    /** Tells every SurfaceView's callbacks that its surface exists, as a device does once shown. */
    public static void fireSurfaces(View view) {
        if (view instanceof SurfaceView) {
            SurfaceHolder holder = ((SurfaceView) view).getHolder();
            for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, 0, 640, 360);
            }
            if (view instanceof VideoView) {
                prepare(shadowOf((VideoView) view));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                fireSurfaces(group.getChildAt(i));
            }
        }
        idle();
    }

    /** Picks an item of the popup menu on screen, as a tap on its row does. */
    public static void clickPopupItem(int itemId) {
        idle();
        android.widget.ListView list = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + itemId);
    }

    private static android.widget.ListView listIn(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** A VideoView opens its video as a device does: its prepared listener hears of it. */
    private static void prepare(ShadowVideoView video) {
        String uri = video.getVideoURIString() != null ? video.getVideoURIString() : video.getVideoPath();
        ShadowMediaPlayer.MediaInfo info = uri == null ? null : ShadowMediaPlayer.getMediaInfo(DataSource.toDataSource(android.net.Uri.parse(uri).getPath()));
        if (info == null || video.getOnPreparedListener() == null) {
            return;
        }
        video.setDuration(info.duration);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(android.net.Uri.parse(uri).getPath());
            player.prepare();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        video.getOnPreparedListener().onPrepared(player);
    }

    /** The row at position of a list laid out at full height, as the screen shows it. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** One finger's touch event of the given action at x, y, delivered to the view. */
    public static void touch(View view, int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Turns the device to landscape; the manifest decides whether the screen is rebuilt, as on a device. */
    public static void turn(org.robolectric.android.controller.ActivityController<?> controller) {
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of each visible view, then any dialog, toast and started activity. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("screen " + activity.getClass().getSimpleName() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            out.append("started: ").append(started).append(' ').append(started.getExtras()).append('\n');
        }
        if (activity.isFinishing()) {
            out.append("finished\n");
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            out.append("  page ").append(((WebView) view).getUrl()).append('\n');
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
