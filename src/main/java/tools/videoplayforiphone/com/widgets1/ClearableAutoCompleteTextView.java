/*
 * Adds a clear icon at the end of an auto-complete field. A finger lifted over that icon empties
 * the field and tells the registered listener, if there is one. Every other touch goes to the
 * normal text-field handling.
 */
package tools.videoplayforiphone.com.widgets1;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * A search field with a clear button at its end: a tap on it empties the field and tells the
 * OnClearListener.
 */
public class ClearableAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    private OnClearListener onClearListener;

    public interface OnClearListener {
        void onClear();
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable clear = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        setCompoundDrawablesWithIntrinsicBounds(null, null, clear, null);
    }

    public void setOnClearListener(OnClearListener listener) {
        this.onClearListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable. It is null if the drawables were later set without one,
        // and then no tap counts as a clear.
        Drawable clear = getCompoundDrawables()[2];
        // The hit area is the icon's width just inside the right padding. For example, with width
        // 400, padding 16 and a 48-wide icon, any x above 336 counts. Only ACTION_UP is checked,
        // so the clear happens when the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP && clear != null
                && event.getX() > getWidth() - getPaddingRight() - clear.getIntrinsicWidth()) {
            setText("");
            if (onClearListener != null) {
                onClearListener.onClear();
            }
            // Consuming the event keeps the field from also treating the tap as a cursor
            // placement.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
