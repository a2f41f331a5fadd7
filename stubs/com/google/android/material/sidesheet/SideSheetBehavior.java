// Stand-in for Material's SideSheetBehavior (Material stays off the class path): the library reads its
// R8-renamed members, which the served artifact does not have. The sheet sits at the parent's right edge;
// states: 1 dragging, 3 expanded, 5 hidden; offsets are the sheet's left in its parent.
package com.google.android.material.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.Reference;
import java.util.LinkedHashSet;
import java.util.Set;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /** draggable */
    public boolean A = true;
    /** state */
    public int B = 5;
    /** child width, inner margin */
    public int F, I;
    public int parentWidth;
    /** the sheet view, the coplanar sibling view */
    public Reference J, K;
    /** the side-sheet callbacks */
    public Set P = new LinkedHashSet();
    /** the edge logic */
    public final SheetDelegate e = new SheetDelegate();

    public void x(int state) {
        B = state;
    }

    /** Moves the sheet to the state's offset and records the state. */
    public void z(View child, int state, boolean released) {
        // The sheet jumps at once and no callback hears of the new state, whereas Material's
        // SideSheetBehavior settles it with an animation and notifies its callbacks.
        child.offsetLeftAndRight((state == 3 ? e.t() : e.u()) - child.getLeft());
        B = state;
    }

    /** The right edge's logic. */
    public class SheetDelegate {
        /** The sibling beside the sheet ends where the sheet starts. */
        public void c0(ViewGroup.MarginLayoutParams params, int left, int right) {
            params.rightMargin = parentWidth - left;
        }

        /** 1 expanded, 0 hidden. */
        public float i(int left) {
            return (float) (u() - left) / (u() - t());
        }

        /** Released moving outwards, towards expanded. */
        public boolean K(float xvel) {
            return xvel < 0;
        }

        /** Hide when the release carries the sheet past its hidden offset. */
        public boolean V(View child, float xvel) {
            return child.getLeft() + xvel * 0.1f > u();
        }

        public boolean M(float xvel, float yvel) {
            return Math.abs(xvel) > Math.abs(yvel) && Math.abs(xvel) > 500;
        }

        /** Released nearer the hidden edge than the expanded one. */
        public boolean L(View child) {
            return child.getLeft() > (t() + u()) / 2;
        }

        public int t() {
            return Math.max(0, parentWidth - F - I);
        }

        public int u() {
            return parentWidth;
        }

        public int x() {
            return t();
        }

        public int w() {
            return parentWidth;
        }
    }
}
