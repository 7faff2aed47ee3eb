package loader;

/**
 * Told when MediaLoader has read the media.
 */
public interface MediaLoadListener {
    void onDataLoaded(MediaData data);
}
