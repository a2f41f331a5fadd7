// Stand-in for Material's ScrimInsetsFrameLayout (Material stays off the class path): v, the insets rect; e, the
// inset foreground; e(insets), told of new insets, keeps them.
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import unnamed.WindowInsetsState;

public class ScrimInsetsFrameLayout extends FrameLayout {
    public Rect v;
    public Drawable e;
    public WindowInsetsState insets;

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
    }

    public void e(WindowInsetsState insets) {
        this.insets = insets;
    }
}
