// Stand-in for Material's ScrimInsetsFrameLayout (Material stays off the class path): v, the insets rect; e, the
// inset foreground; e(insets), told of new insets, keeps them.
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

public class ScrimInsetsFrameLayout extends FrameLayout {
    public Rect v;
    public Drawable e;
    public WindowInsetsCompat insets;

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
    }

    public void e(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}
