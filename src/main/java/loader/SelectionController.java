package loader;

import android.content.Context;

/**
 * Selection in the lists: its Listener is told each time the checked items change.
 */
public final class SelectionController {

    public interface Listener {
        void onSelectionChanged(Context context);
    }
}
