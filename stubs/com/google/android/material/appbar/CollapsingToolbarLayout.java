// Stand-in for Material's CollapsingToolbarLayout (Material stays off the class path): U, the last insets.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.WindowInsetsState;

public class CollapsingToolbarLayout extends FrameLayout {
    public WindowInsetsState U;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }
}
