package tools.videoplayforiphone.com;

import android.app.Application;

/**
 * The application; it keeps its instance so that code without a Context can reach the content
 * resolver.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
