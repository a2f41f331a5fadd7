/*
 * Lets one sheet behaviour decide whether a touch captures its sheet, how far the sheet may move,
 * what follows each move, and which state number it settles in on release. mode picks both the
 * branch and the cast: 0 treats behavior as a BottomSheetBehavior, and other modes mostly treat it
 * as a SideSheetBehavior, so a behavior of the other type fails with ClassCastException. The
 * callback keeps no state beyond its two fields. All positions, flags and references it reads live
 * on the behaviour, and each decision ends by calling back into it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

// Drag callback for a bottom sheet (mode 0) or a side sheet (any other mode).
public final class SheetDragCallback extends DragCallback {
    /**
     * Cast on every call, so its runtime type must match mode.
     */
    public final CoordinatorLayout.Behavior behavior;
    public final int mode;

    public SheetDragCallback(CoordinatorLayout.Behavior behavior, int mode) {
        super(0);
        this.mode = mode;
        this.behavior = behavior;
    }

    @Override
    public final void onStateChanged(int state) {
        switch (this.mode) {
            case 0:
                // Only state 1 acts, and then M(1) runs only while e0 is set; any other state
                // leaves the behaviour alone.
                if (state == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                    if (bottomSheetBehavior.e0) {
                        bottomSheetBehavior.M(1);
                    }
                }
                break;
            default:
                // Mirrors the bottom sheet case, using flag A and x(1).
                if (state == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                    if (sideSheetBehavior.A) {
                        sideSheetBehavior.x(1);
                    }
                }
                break;
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        switch (this.mode) {
            case 0:
                ((BottomSheetBehavior) behavior).A(top);
                break;
            default:
                // The sheet view sits behind reference K and may be absent; only a live view with
                // MarginLayoutParams gets its margins recomputed from the dragged view's left and
                // right edges.
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                Reference reference = sideSheetBehavior.K;
                View view = reference != null ? (View) reference.get() : null;
                if (view != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    if (marginLayoutParams != null) {
                        sideSheetBehavior.e.c0(marginLayoutParams, changedView.getLeft(), changedView.getRight());
                        // The edited params are set again so the view applies them and requests a
                        // layout.
                        view.setLayoutParams(marginLayoutParams);
                    }
                }
                Set set = sideSheetBehavior.P;
                // With P empty, the move ends after the layout params update and e.i is not
                // called.
                if (!set.isEmpty()) {
                    sideSheetBehavior.e.i(left);
                    Iterator it = set.iterator();
                    // a registered entry fails with the error built from it
                    if (it.hasNext()) {
                        throw ThrowHelper.fromIterator(it);
                    }
                }
                break;
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        // Every branch below starts from state 3 and only overrides it, so a path that sets
        // nothing settles the sheet in state 3.
        int targetState = 3;
        switch (this.mode) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                // An upward fling (negative yvel) settles in 6 only when v is false and the top
                // lies below Y; otherwise it stays 3.
                if (!(yvel < 0.0f)) {
                    // When c0 holds and N accepts the release, a clearly vertical downward fling
                    // faster than x goes to 5; otherwise the top is compared with the midpoint of
                    // E() and n0.
                    if (bottomSheetBehavior.c0 && bottomSheetBehavior.N(child, yvel)) {
                        if (!(Math.abs(xvel) < Math.abs(yvel)) || !(yvel > bottomSheetBehavior.x)) {
                            int top = child.getTop();
                            // Example: E() 0 and n0 1000 give a midpoint of 500, so a top of 600
                            // settles in 5, and a top of 400 stays 3 unless v is false and the top
                            // is at least as close to Y as to E(), which gives 6.
                            if (top <= (bottomSheetBehavior.E() + bottomSheetBehavior.n0) / 2) {
                                if (!bottomSheetBehavior.v && Math.abs(child.getTop() - bottomSheetBehavior.E()) >= Math.abs(child.getTop() - bottomSheetBehavior.Y)) {
                                    targetState = 6;
                                }
                            } else {
                                targetState = 5;
                            }
                        } else {
                            targetState = 5;
                        }
                    } else if (yvel != 0.0f && !(Math.abs(xvel) > Math.abs(yvel))) {
                        // A nonzero, mainly vertical fling picks 6 when v is false and the top is
                        // closer to Y than to a0, and 4 otherwise.
                        if (!bottomSheetBehavior.v && Math.abs(child.getTop() - bottomSheetBehavior.Y) < Math.abs(child.getTop() - bottomSheetBehavior.a0)) {
                            targetState = 6;
                        } else {
                            targetState = 4;
                        }
                    } else {
                        // With no fling, or a mainly horizontal one, the top's position alone
                        // chooses the state.
                        int top = child.getTop();
                        if (bottomSheetBehavior.v) {
                            // With v set, only X and a0 compete: ties and tops nearer a0 go to 4.
                            if (Math.abs(top - bottomSheetBehavior.X) >= Math.abs(top - bottomSheetBehavior.a0)) {
                                targetState = 4;
                            }
                        } else {
                            // Example with v false, Y 400 and a0 800: a top of 500 is 100 from Y
                            // and 300 from a0, giving 6; a top of 900 is 500 from Y and 100 from
                            // a0, giving 4.
                            int threshold = bottomSheetBehavior.Y;
                            if (top < threshold) {
                                // Above Y, the top value itself is compared with its distance to
                                // a0, so with a0 800 a top of 100 gives 100 against 700 and stays
                                // 3.
                                if (top >= Math.abs(top - bottomSheetBehavior.a0)) {
                                    targetState = 6;
                                }
                            } else if (Math.abs(top - threshold) < Math.abs(top - bottomSheetBehavior.a0)) {
                                targetState = 6;
                            } else {
                                targetState = 4;
                            }
                        }
                    }
                } else if (!bottomSheetBehavior.v) {
                    int top = child.getTop();
                    if (top > bottomSheetBehavior.Y) {
                        targetState = 6;
                    }
                }
                bottomSheetBehavior.O(child, targetState, true);
                break;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                // When e.K accepts xvel, nothing else is checked and the side sheet keeps state 3.
                if (!sideSheetBehavior.e.K(xvel)) {
                    if (sideSheetBehavior.e.V(child, xvel)) {
                        // Once e.V accepts the release, either e.M on both velocities or e.L on
                        // the child is enough to choose 5.
                        if (sideSheetBehavior.e.M(xvel, yvel) || sideSheetBehavior.e.L(child)) {
                            targetState = 5;
                        }
                    } else if (xvel != 0.0f && Math.abs(xvel) > Math.abs(yvel)) {
                        // A nonzero velocity that is mainly horizontal chooses 5 on its own.
                        targetState = 5;
                    } else {
                        int left = child.getLeft();
                        // Otherwise the nearer of e.t() and e.u() wins, with ties going to 5; for
                        // example, left 120 with t() 0 and u() 300 gives 120 against 180, so 3
                        // stays.
                        if (Math.abs(left - sideSheetBehavior.e.t()) >= Math.abs(left - sideSheetBehavior.e.u())) {
                            targetState = 5;
                        }
                    }
                }
                sideSheetBehavior.z(child, targetState, true);
                break;
        }
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View view) {
        switch (this.mode) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                int state = bottomSheetBehavior.f0;
                // No capture happens while the state is 1 or while w0 is set.
                if (state != 1 && !bottomSheetBehavior.w0) {
                    // In state 3, when the touching pointer is u0 and the scrolling child from q0
                    // can still scroll up, the drag is left to that child.
                    if (state == 3 && bottomSheetBehavior.u0 == pointerId) {
                        Reference reference = bottomSheetBehavior.q0;
                        View scrollingChild = reference != null ? (View) reference.get() : null;
                        if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    Reference viewReference = bottomSheetBehavior.o0;
                    // Capture succeeds only for the exact view held by o0; a missing or cleared
                    // reference refuses.
                    if (viewReference != null && viewReference.get() == view) {
                        return true;
                    }
                }
                return false;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                // The side sheet captures only the view held by J, and never while B is 1.
                if (sideSheetBehavior.B != 1) {
                    Reference sheetReference = sideSheetBehavior.J;
                    if (sheetReference != null && sheetReference.get() == view) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final int clampViewPositionHorizontal(int left, View child) {
        switch (this.mode) {
            case 0:
                // Bottom sheets cannot move sideways: the current left is returned whatever left
                // was proposed.
                return child.getLeft();
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                // MathUtils.clamp keeps left within e.x() to e.w(); for example, -50 with bounds 0
                // and 300 becomes 0.
                return MathUtils.clamp(left, sideSheetBehavior.e.x(), sideSheetBehavior.e.w());
        }
    }

    @Override
    public final int clampViewPositionVertical(int top, View child) {
        switch (this.mode) {
            case 0:
                // Tops are clamped between E() and getViewHorizontalDragRange(); for example, with
                // E() 100 and a range of 900, a proposed top of 50 becomes 100.
                int lower = ((BottomSheetBehavior) this.behavior).E();
                return MathUtils.clamp(top, lower, getViewHorizontalDragRange());
            default:
                // Side sheets keep their current top.
                return child.getTop();
        }
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        switch (this.mode) {
            // Only mode 1 returns F plus I; every other mode, including 0, uses the superclass
            // value.
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                return sideSheetBehavior.F + sideSheetBehavior.I;
            default:
                return super.getViewVerticalDragRange(child);
        }
    }

    @Override
    public int getViewHorizontalDragRange() {
        switch (this.mode) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                // c0 selects n0 over a0 here, and this value also caps vertical drags in
                // clampViewPositionVertical.
                return bottomSheetBehavior.c0 ? bottomSheetBehavior.n0 : bottomSheetBehavior.a0;
            default:
                return super.getViewHorizontalDragRange();
        }
    }
}
