package host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start: builds an activity from an intent as Android would and prints its screen. Run by the
 * README's start command; -Dactivity (default: the manifest's launcher), -Dextras (KEY=VALUE,...),
 * -Ddata (a URI) and -Dfolder (the folder the MediaStore stand-in serves) shape it; -DwriteSettings=true
 * lets the app write system settings, and -Dmedia (PATH,PATH) names further files or URLs that play.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String folder = System.getProperty("folder", "");
        if (!folder.isEmpty()) {
            Host.serveFolder(new File(folder));
        }
        for (String path : System.getProperty("media", "").split(",")) {
            if (!path.isEmpty()) {
                Host.addMediaInfo(path);
            }
        }
        Host.grantStorage();
        Host.allowWriteSettings(Boolean.getBoolean("writeSettings"));
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        if (!System.getProperty("data", "").isEmpty()) {
            intent.setData(Uri.parse(System.getProperty("data")));
        }
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println(intent.getComponent().getClassName() + " is no screen of this app.");
            return;
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        Host.fireSurfaces(activity.getWindow().getDecorView());
        System.out.print(Host.describe(activity));
    }
}
