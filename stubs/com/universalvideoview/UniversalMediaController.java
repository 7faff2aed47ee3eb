package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/*
 * Stand-in, not the real library: the universal video view is served by no registry this build
 * reaches. A small working replacement with the members the app calls: a surface that plays what
 * it is given through MediaPlayer, and a controller that shows a title and switches fullscreen.
 */
public class UniversalMediaController extends LinearLayout {
    final TextView title;
    UniversalVideoView videoView;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        Button fullscreen = new Button(context);
        fullscreen.setText("Full screen");
        fullscreen.setOnClickListener(view -> videoView.setFullscreen(!videoView.isFullscreen()));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(fullscreen);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
