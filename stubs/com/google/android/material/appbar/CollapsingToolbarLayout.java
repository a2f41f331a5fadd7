// Stand-in for Material's CollapsingToolbarLayout (Material stays off the class path): U, the last insets.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

public class CollapsingToolbarLayout extends FrameLayout {
    public WindowInsetsCompat U;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }
}
