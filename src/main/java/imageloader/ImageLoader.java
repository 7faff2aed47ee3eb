package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

/**
 * Shows a frame of a video in an ImageView: with(context).load(path).into(imageView). A video
 * with no frame to read leaves the view as it was.
 */
public class ImageLoader {
    final Context context;
    String path;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String path) {
        this.path = path;
        return this;
    }

    public void into(ImageView imageView) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                imageView.setImageBitmap(frame);
            }
        } catch (RuntimeException unreadable) {
            // Not a video this device can read: no thumbnail.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
