/*
 * Window-insets listener whose kind picks the view it serves: an app bar, a CompatDelegate's
 * action mode bar, a bottom-sheet dialog, a collapsing toolbar, a coordinator layout or a scrim
 * frame layout. Each branch casts dispatcher to its type and records the insets on that object.
 * Branches 0, 2 and 4 return the insets unchanged. Branch 3 and the default return them with
 * system window insets consumed. Branch 1 may zero the top inset before dispatching to the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ScrimInsetsFrameLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.library.R;

public final class WindowInsetsDispatcher implements OnApplyWindowInsetsListener {
   public final int kind;
   public final Object dispatcher;

   public WindowInsetsDispatcher(Object dispatcher, int kind) {
      this.kind = kind;
      this.dispatcher = dispatcher;
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      switch (this.kind) {
      case 0: {
         AppBarLayout layout = (AppBarLayout) this.dispatcher;
         // Insets are kept only while the layout fits system windows; otherwise null is stored, so
         // switching fitsSystemWindows off also counts as a change.
         WindowInsetsCompat newInsets = null;
         if (layout.getFitsSystemWindows()) {
            newInsets = insets;
         }

         if (!Objects.equals(layout.A, newInsets)) {
            layout.A = newInsets;
            // Drawing stays on only when P is set and getTopInset() is positive; otherwise
            // willNotDraw lets the view skip onDraw.
            boolean drawsForeground = layout.P != null && layout.getTopInset() > 0;
            layout.setWillNotDraw(!drawsForeground);
            layout.requestLayout();
         }

         return insets;
      }
      case 1: {
         // originalTop is kept to detect whether newTop was lowered to 0 below.
         int originalTop = insets.getSystemWindowInsetTop();
         CompatDelegate delegate = (CompatDelegate) this.dispatcher;
         Context context = delegate.context;
         int newTop = insets.getSystemWindowInsetTop();
         View actionModeView = delegate.actionModeView;
         boolean guardVisible;
         if (actionModeView != null
                 && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
            // Starts true so that the branch resetting a stale top margin still reapplies the
            // params.
            boolean paramsChanged = true;
            if (delegate.actionModeView.isShown()) {
               // Both rects are allocated once and reused on later passes.
               if (delegate.tempRect1 == null) {
                  delegate.tempRect1 = new Rect();
                  delegate.tempRect2 = new Rect();
               }

               Rect insetRect = delegate.tempRect1;
               Rect outRect = delegate.tempRect2;
               insetRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                       insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
               ViewGroup subDecor = delegate.subDecor;
               Method computeMethod = ViewReflection.computeFitSystemWindows;
               // If the reflected method is absent or throws, insetRect keeps the raw system
               // window insets set just above.
               if (computeMethod != null) {
                  try {
                     computeMethod.invoke(subDecor, insetRect, outRect);
                  } catch (Exception e) {
                     Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                  }
               }

               int top = insetRect.top;
               int left = insetRect.left;
               int right = insetRect.right;
               ViewGroup rootView = delegate.subDecor;
               WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(rootView);
               int rootLeft;
               if (rootInsets == null) {
                  rootLeft = 0;
               } else {
                  rootLeft = rootInsets.getSystemWindowInsetLeft();
               }

               int rootRight;
               if (rootInsets == null) {
                  rootRight = 0;
               } else {
                  rootRight = rootInsets.getSystemWindowInsetRight();
               }

               boolean marginsChanged;
               // Margins are written, and later reapplied, only when the top, left or right margin
               // differs.
               if (params.topMargin == top && params.leftMargin == left && params.rightMargin == right) {
                  marginsChanged = false;
               } else {
                  params.topMargin = top;
                  params.leftMargin = left;
                  params.rightMargin = right;
                  marginsChanged = true;
               }

               // The guard is created on the first pass with a positive top inset. It starts
               // hidden, is as tall as the new top margin, and is inset left and right by the
               // root's system insets, or by 0 when root insets are unavailable.
               if (top > 0 && delegate.statusGuard == null) {
                  delegate.statusGuard = new View(context);
                  delegate.statusGuard.setVisibility(View.GONE);
                  FrameLayout.LayoutParams guardParams = new FrameLayout.LayoutParams(
                          ViewGroup.LayoutParams.MATCH_PARENT, params.topMargin, Gravity.TOP | Gravity.LEFT
                  );
                  guardParams.leftMargin = rootLeft;
                  guardParams.rightMargin = rootRight;
                  delegate.subDecor.addView(delegate.statusGuard, -1, guardParams);
               } else {
                  View existingGuard = delegate.statusGuard;
                  if (existingGuard != null) {
                     ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                     int height = guardParams.height;
                     int topMargin = params.topMargin;
                     // An existing guard is resized only when its height or side margins no longer
                     // match.
                     if (height != topMargin
                             || guardParams.leftMargin != rootLeft
                             || guardParams.rightMargin != rootRight) {
                        guardParams.height = topMargin;
                        guardParams.leftMargin = rootLeft;
                        guardParams.rightMargin = rootRight;
                        delegate.statusGuard.setLayoutParams(guardParams);
                     }
                  }
               }

               boolean hasGuard = true;
               View guardView = delegate.statusGuard;
               if (guardView == null) {
                  hasGuard = false;
               }

               // The colour is chosen while the guard is still hidden, so it is set before the
               // guard is shown; the light variant is used when the light status bar flag is on.
               if (hasGuard && guardView.getVisibility() != View.VISIBLE) {
                  View statusGuard = delegate.statusGuard;
                  statusGuard.setBackgroundColor((statusGuard.getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0
                          ? ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
                          : ContextCompat.getColor(context, R.color.abc_decor_view_status_guard));
               }

               // When a guard exists and overlayActionMode is false, the view gets a top inset of
               // 0; for example, an incoming top of 63 is passed on as 0.
               if (!delegate.overlayActionMode && hasGuard) {
                  newTop = 0;
               }

               guardVisible = hasGuard;
               paramsChanged = marginsChanged;
            } else if (params.topMargin != 0) {
               params.topMargin = 0;
               guardVisible = false;
            } else {
               guardVisible = false;
               paramsChanged = false;
            }

            if (paramsChanged) {
               delegate.actionModeView.setLayoutParams(params);
            }
         } else {
            guardVisible = false;
         }

         View guard = delegate.statusGuard;
         if (guard != null) {
            // The guard is shown only when the action mode view was shown and a guard exists;
            // every other path hides it.
            guard.setVisibility(!guardVisible ? View.GONE : View.VISIBLE);
         }

         // New insets are built only when the top changed; the other three sides stay as received.
         return ViewCompat.onApplyWindowInsets(view, originalTop != newTop
                 ? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTop,
                         insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom())
                 : insets);
      }
      case 2: {
         SheetDialog dialog = (SheetDialog) this.dispatcher;
         EdgeCallback previous = dialog.edgeToEdgeCallback;
         // The old callback is removed first, so only the one built for the latest insets stays in
         // r0.
         if (previous != null) {
            dialog.behavior.r0.remove(previous);
         }

         if (insets != null) {
            dialog.edgeToEdgeCallback = new EdgeCallback(dialog.bottomSheet, insets);
            dialog.edgeToEdgeCallback.setWindow(dialog.getWindow());
            BottomSheetBehavior behavior = dialog.behavior;
            EdgeCallback callback = dialog.edgeToEdgeCallback;
            ArrayList callbacks = behavior.r0;
            // The contains check keeps r0 free of duplicates of this callback.
            if (!callbacks.contains(callback)) {
               callbacks.add(callback);
            }
         }

         return insets;
      }
      case 3: {
         CollapsingToolbarLayout layout = (CollapsingToolbarLayout) this.dispatcher;
         WindowInsetsCompat newInsets = null;
         if (layout.getFitsSystemWindows()) {
            newInsets = insets;
         }

         // Same change check as the app bar branch, with the insets stored in U.
         if (!Objects.equals(layout.U, newInsets)) {
            layout.U = newInsets;
            layout.requestLayout();
         }

         // Consuming here means later consumers of these insets see no system window insets.
         return insets.consumeSystemWindowInsets();
      }
      case 4: {
         CoordinatorLayout layout = (CoordinatorLayout) this.dispatcher;
         if (!Objects.equals(layout.H, insets)) {
            layout.H = insets;
            boolean hasTopInset;
            if (insets != null && insets.getSystemWindowInsetTop() > 0) {
               hasTopInset = true;
            } else {
               hasTopInset = false;
            }

            layout.I = hasTopInset;
            layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
            if (!insets.isConsumed()) {
               int childCount = layout.getChildCount();

               for (int i = 0; i < childCount; i++) {
                  View child = layout.getChildAt(i);
                  if (child.getFitsSystemWindows()
                          && ((androidx.coordinatorlayout.widget.c) child.getLayoutParams()).a != null
                          && insets.isConsumed()) {
                     break;
                  }
               }
            }

            layout.requestLayout();
         }

         return insets;
      }
      default: {
         ScrimInsetsFrameLayout layout = (ScrimInsetsFrameLayout) this.dispatcher;
         // The rect v is created on first use and then reused.
         if (layout.v == null) {
            layout.v = new Rect();
         }

         Rect bounds = layout.v;
         int left = insets.getSystemWindowInsetLeft();
         bounds.set(left, insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(),
                 insets.getSystemWindowInsetBottom());
         layout.e(insets);
         // Drawing is skipped when all system window insets are zero or the field e is null;
         // postInvalidateOnAnimation schedules a redraw on the next frame.
         layout.setWillNotDraw(insets.getSystemWindowInsets().equals(Insets.NONE) || layout.e == null);
         layout.postInvalidateOnAnimation();
         return insets.consumeSystemWindowInsets();
      }
      }
   }
}
