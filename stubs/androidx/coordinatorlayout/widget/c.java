// Stand-in for CoordinatorLayout's layout params under their R8 name c: a holds the child's behaviour.
package androidx.coordinatorlayout.widget;

import android.view.ViewGroup;

public class c extends ViewGroup.MarginLayoutParams {
    public CoordinatorLayout.Behavior a;

    public c(int width, int height) {
        super(width, height);
    }
}
