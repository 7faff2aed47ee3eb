/*
 * Turns a horizontal seek bar on its side. Width and height are swapped when it is measured and
 * sized, and the canvas is rotated when it is drawn, so the track and thumb run along the view's
 * height.
 */
package tools.videoplayforiphone.com.widgets1;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar drawn bottom to top. refresh() lays its thumb out again after the progress is set in
 * code.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Passing the sizes swapped makes the bar lay its track out along the view's height
        // instead of its width.
        super.onSizeChanged(height, width, oldHeight, oldWidth);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The bar is measured with the specs swapped, then the measured result is swapped back to
        // the view's real shape.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the -90 degree turn, shifting by -height puts the bar's start at the bottom edge
        // and its end at the top.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    public void refresh() {
        // Goes through the same swapped sizing as a real resize, so the thumb is placed for the
        // new progress. invalidate then redraws it there.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        invalidate();
    }
}
