package tools.videoplayforiphone.com.Extra1;

import android.content.Context;

/**
 * Says whether the screens show ads. Nothing in the app turns them off, so they are always on.
 */
public class AdHelper {
    final Context context;

    public AdHelper(Context context) {
        this.context = context;
    }

    public boolean isAdsEnabled() {
        return true;
    }
}
