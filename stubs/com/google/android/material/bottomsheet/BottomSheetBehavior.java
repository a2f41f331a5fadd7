// Stand-in for Material's BottomSheetBehavior (Material stays off the class path): the library reads its
// R8-renamed members, which the served artifact does not have. States: 1 dragging, 3 expanded, 4 collapsed,
// 5 hidden, 6 half expanded; offsets are the sheet's top in its parent.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.Reference;
import java.util.ArrayList;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /** draggable, hideable, fit to contents, touching a scrolling child */
    public boolean e0 = true, c0, v = true, w0;
    /** significant fling velocity, parent height, half-expanded, collapsed and fit-to-contents offsets */
    public int x = 500, n0, Y, a0, X;
    /** the expanded offset when the sheet does not fit its contents */
    public int expandedOffset;
    /** state, active pointer id */
    public int f0 = 4, u0 = -1;
    /** nested scrolling child, the sheet view */
    public Reference q0, o0;
    /** the BottomSheetCallbacks */
    public ArrayList r0 = new ArrayList();

    /** Told as the sheet moves. */
    public abstract static class BottomSheetCallback {
        /**
         * Only onSlide is declared here, whereas Material's BottomSheetCallback also has
         * onStateChanged.
         */
        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    public int E() {
        return v ? X : expandedOffset;
    }

    public void M(int state) {
        f0 = state;
    }

    /** Tells each callback the slide offset for top: 1 expanded, 0 collapsed, -1 hidden. */
    public void A(int top) {
        View sheet = o0 != null ? (View) o0.get() : null;
        float offset = top > a0 ? (float) (a0 - top) / (n0 - a0) : (float) (a0 - top) / (a0 - E());
        for (Object callback : r0) {
            ((BottomSheetCallback) callback).onSlide(sheet, offset);
        }
    }

    /** Hide when released below the collapsed offset and heading more than half the peek height past it. */
    public boolean N(View child, float yvel) {
        if (child.getTop() < a0) {
            return false;
        }
        float projectedTop = child.getTop() + yvel * 0.1f;
        return Math.abs(projectedTop - a0) / (n0 - a0) > 0.5f;
    }

    /** Moves the sheet to the state's offset and records the state. */
    public void O(View child, int state, boolean skipAnimation) {
        int top = state == 3 ? E() : state == 6 ? Y : state == 5 ? n0 : a0;
        // The sheet jumps at once, ignoring skipAnimation, and no callback hears of the new state,
        // unlike Material, which can animate the settle and reports state changes.
        child.offsetTopAndBottom(top - child.getTop());
        f0 = state;
    }
}
