package tools.videoplayforiphone.com.Extra1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * A video surface that measures itself to the size given by setVideoSize; until then it takes the
 * size its layout offers.
 */
public class ResizeSurfaceView1 extends SurfaceView {
    private int videoWidth;
    private int videoHeight;

    public ResizeSurfaceView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoWidth > 0 && videoHeight > 0) {
            setMeasuredDimension(videoWidth, videoHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
