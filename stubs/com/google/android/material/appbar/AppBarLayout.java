// Stand-in for Material's AppBarLayout (Material stays off the class path): the R8-renamed members A (last insets)
// and P (status-bar foreground) and the top inset.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.core.view.WindowInsetsCompat;

public class AppBarLayout extends LinearLayout {
    public WindowInsetsCompat A;
    public Drawable P;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public int getTopInset() {
        return A != null ? A.getSystemWindowInsetTop() : 0;
    }
}
