/*
 * Robolectric tests feed hand-built window insets to WindowInsetsDispatcher and
 * PaddingInsetsListener, and drive the drag callbacks of bottom and side sheets. They then read
 * back layout params, padding, draw flags and the fields the widgets keep. WindowInsetsDispatcher,
 * SheetDragCallback and DispatchingRunnable each take a target plus an int, and every call pairs
 * one target type with its own int. The sheet tests set the behaviors' fields directly and lay out
 * bare views at fixed bounds, so each expected position can be traced from the numbers given.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.sidesheet.SideSheetBehavior
import com.webtoapp.core.webview.WebViewController
import com.webtoapp.ui.shell.ShellActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.gecko.media.GeckoHlsPlayer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.library.R
import java.lang.ref.WeakReference
import java.util.function.IntConsumer

@RunWith(RobolectricTestRunner::class)
class InsetsAndSheetsTest {
    /**
     * Built and set up per test, since JUnit creates a new instance for each test method.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Only system-window insets are set; everything else keeps its default.
     */
    private fun insets(left: Int, top: Int, right: Int, bottom: Int) =
        WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(left, top, right, bottom)).build()

    @Test fun paddingListenerAddsTheTopInsetOnce() {
        val view = View(activity).apply { layoutParams = ViewGroup.LayoutParams(10, 100) }
        val listener = PaddingInsetsListener(view, 100, 8)
        // A second identical dispatch must not add the inset again. After both, height is 100 + 24
        // = 124 and top padding is 8 + 24 = 32.
        repeat(2) { listener.onApplyWindowInsets(view, insets(0, 24, 0, 0)) }
        assertEquals(listOf(124, 32), listOf(view.layoutParams.height, view.paddingTop))
        // With -1 the height stays at 124, while padding is recomputed from the base: 8 + 10 = 18,
        // not 32 + 10.
        PaddingInsetsListener(view, -1, 8).onApplyWindowInsets(view, insets(0, 10, 0, 0))
        assertEquals(listOf(124, 18), listOf(view.layoutParams.height, view.paddingTop))
    }

    @Test fun appBarKeepsInsetsAndDrawsOnlyWithForegroundAndTopInset() {
        val bar = AppBarLayout(activity).apply { fitsSystemWindows = true }
        val given = insets(0, 30, 0, 0)
        // The dispatcher must hand back the very instance it was given.
        assertSame(given, WindowInsetsDispatcher(bar, 0).onApplyWindowInsets(bar, given))
        assertSame(given, bar.A)
        // A top inset alone must leave drawing off while P holds nothing.
        assertTrue(bar.willNotDraw())
        bar.P = ColorDrawable()
        // With a ColorDrawable in P and a nonzero top inset, drawing must be turned on.
        WindowInsetsDispatcher(bar, 0).onApplyWindowInsets(bar, insets(0, 31, 0, 0))
        assertFalse(bar.willNotDraw())
        bar.fitsSystemWindows = false
        // Once fitsSystemWindows is off, the same insets must leave A null.
        WindowInsetsDispatcher(bar, 0).onApplyWindowInsets(bar, given)
        assertEquals(null, bar.A)
    }

    @Test fun actionModeInsetsMoveMarginsAndShowTheStatusGuard() {
        val subDecor = FrameLayout(activity)
        val actionMode = View(activity)
        subDecor.addView(actionMode, FrameLayout.LayoutParams(-1, 40))
        // Edge to edge, with the sub-decor optional-fitting as AppCompat makes it: the insets reach it whole.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.setContentView(subDecor)
        View::class.java.getDeclaredMethod("makeOptionalFitsSystemWindows").invoke(subDecor)
        // Context, action-mode view and sub-decor are set directly on the delegate before any
        // dispatch.
        val delegate = CompatDelegate().apply { context = activity; actionModeView = actionMode; this.subDecor = subDecor }
        val result = WindowInsetsDispatcher(delegate, 1).onApplyWindowInsets(subDecor, insets(5, 63, 7, 9))
        val params = actionMode.layoutParams as ViewGroup.MarginLayoutParams
        // The action-mode view takes the top, left and right insets as margins: 63, 5 and 7.
        assertEquals(listOf(63, 5, 7), listOf(params.topMargin, params.leftMargin, params.rightMargin))
        // The first dispatch creates the status guard, sized to the 63 px top inset.
        val guard = delegate.statusGuard
        assertNotNull(guard)
        assertEquals(63, guard.layoutParams.height)
        assertEquals(View.VISIBLE, guard.visibility)
        assertEquals(ContextCompat.getColor(activity, R.color.abc_decor_view_status_guard), (guard.background as ColorDrawable).color)
        // The top inset is consumed while the rest pass through: (5, 63, 7, 9) becomes (5, 0, 7,
        // 9).
        assertEquals(Insets.of(5, 0, 7, 9), result.systemWindowInsets)
        delegate.overlayActionMode = true
        // In overlay mode the top inset is returned unconsumed.
        assertEquals(63, WindowInsetsDispatcher(delegate, 1).onApplyWindowInsets(subDecor, insets(5, 63, 7, 9)).systemWindowInsetTop)
        actionMode.visibility = View.GONE
        // A gone action-mode view drops its top margin to 0 and hides the guard. The test reads
        // the params object fetched earlier, so it expects the margins to be changed in place.
        WindowInsetsDispatcher(delegate, 1).onApplyWindowInsets(subDecor, insets(5, 63, 7, 9))
        assertEquals(listOf(0, View.GONE), listOf(params.topMargin, guard.visibility))
    }

    @Test fun sheetDialogKeepsOneEdgeCallbackForTheLatestInsets() {
        val sheet = FrameLayout(activity)
        val dialog = SheetDialog(activity, sheet, BottomSheetBehavior<View>())
        val latest = insets(0, 20, 0, 0)
        // Two dispatches with different insets; the second must replace the first callback rather
        // than add another.
        WindowInsetsDispatcher(dialog, 2).onApplyWindowInsets(sheet, insets(0, 10, 0, 0))
        WindowInsetsDispatcher(dialog, 2).onApplyWindowInsets(sheet, latest)
        // single() fails on zero entries or on several, so exactly one EdgeCallback may remain.
        val callback = dialog.behavior.r0.single() as EdgeCallback
        assertSame(latest, callback.insets)
        assertSame(dialog.window, callback.window)
        // The dialog's own reference must point at that same callback.
        assertSame(callback, dialog.edgeToEdgeCallback)
    }

    @Test fun collapsingToolbarKeepsInsetsAndConsumesThem() {
        val toolbar = CollapsingToolbarLayout(activity).apply { fitsSystemWindows = true }
        val given = insets(0, 30, 0, 0)
        // The returned insets must have the top consumed, so 30 becomes 0.
        val result = WindowInsetsDispatcher(toolbar, 3).onApplyWindowInsets(toolbar, given)
        assertSame(given, toolbar.U)
        assertEquals(0, result.systemWindowInsetTop)
    }

    @Test fun coordinatorKeepsInsetsAndDrawsForTopInsetOrBackground() {
        val layout = CoordinatorLayout(activity)
        layout.addView(View(activity).apply { fitsSystemWindows = true })
        WindowInsetsDispatcher(layout, 4).onApplyWindowInsets(layout, insets(0, 25, 0, 0))
        assertTrue(layout.I)
        assertFalse(layout.willNotDraw())
        val none = insets(0, 0, 0, 5)
        WindowInsetsDispatcher(layout, 4).onApplyWindowInsets(layout, none)
        assertSame(none, layout.H)
        assertFalse(layout.I)
        assertTrue(layout.willNotDraw())
        // A background must keep drawing on even with a zero top inset.
        layout.background = ColorDrawable()
        WindowInsetsDispatcher(layout, 4).onApplyWindowInsets(layout, insets(0, 0, 0, 6))
        assertFalse(layout.willNotDraw())
    }

    @Test fun scrimFrameTakesTheInsetsRectAndConsumesThem() {
        // e is assigned before dispatch; with it set, willNotDraw must end up false.
        val frame = ScrimInsetsFrameLayout(activity).apply { e = ColorDrawable() }
        val given = insets(1, 2, 3, 4)
        val result = WindowInsetsDispatcher(frame, 9).onApplyWindowInsets(frame, given)
        // The insets turn into a Rect in left, top, right, bottom order: (1, 2, 3, 4).
        assertEquals(Rect(1, 2, 3, 4), frame.v)
        assertSame(given, frame.insets)
        assertFalse(frame.willNotDraw())
        assertTrue(result.isConsumed)
    }

    /**
     * A bare view laid out at fixed bounds, so top and left read back exactly as given until a
     * callback moves it.
     */
    private fun sheet(left: Int, top: Int, right: Int, bottom: Int) = View(activity).apply { layout(left, top, right, bottom) }

    @Test fun bottomSheetCaptureClampAndSlide() {
        // X = 100 and a0 = 200 bound the clamp from below and above; n0 = 900 becomes the upper
        // bound once c0 is true.
        val behavior = BottomSheetBehavior<View>().apply { X = 100; a0 = 200; n0 = 900 }
        val view = sheet(0, 300, 100, 1200)
        val callback = SheetDragCallback(behavior, 0)
        // Capture is refused until o0 refers to this view, and a different view is still refused
        // afterwards.
        assertFalse(callback.tryCaptureView(0, view))
        behavior.o0 = WeakReference(view)
        assertTrue(callback.tryCaptureView(0, view))
        assertFalse(callback.tryCaptureView(0, sheet(0, 0, 1, 1)))
        behavior.f0 = 3; behavior.u0 = 7
        val scrolling = object : View(activity) { override fun canScrollVertically(direction: Int) = direction < 0 }
        behavior.q0 = WeakReference(scrolling)
        // With f0 = 3, u0 = 7 and a q0 view that can still scroll up, pointer 7 is refused and
        // pointer 8 is accepted.
        assertFalse(callback.tryCaptureView(7, view))
        assertTrue(callback.tryCaptureView(8, view))
        behavior.f0 = 1
        // With f0 = 1, pointer 8 is refused as well.
        assertFalse(callback.tryCaptureView(8, view))
        // Clamped into 100..200: 50 becomes 100, 250 becomes 200, and 150 is unchanged.
        assertEquals(listOf(100, 200, 150), listOf(50, 250, 150).map { callback.clampViewPositionVertical(it, view) })
        behavior.c0 = true
        // With c0 true the upper limit is 900, so 950 becomes 900.
        assertEquals(900, callback.clampViewPositionVertical(950, view))
        // A horizontal move to 40 is expected back as 0.
        assertEquals(0, callback.clampViewPositionHorizontal(40, view))
        val slides = ArrayList<Float>()
        behavior.r0.add(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) { slides += slideOffset }
        })
        // Top 150 lies halfway between 100 and 200, and the callback added to r0 must see offset
        // 0.5.
        callback.onViewPositionChanged(view, 0, 150)
        assertEquals(listOf(0.5f), slides)
        // With e0 false, state 1 leaves f0 as it was: it stays 1, then stays 4. With e0 true, it
        // becomes 1.
        behavior.e0 = false
        callback.onStateChanged(1)
        assertEquals(1, behavior.f0)
        behavior.f0 = 4
        callback.onStateChanged(1)
        assertEquals(4, behavior.f0)
        behavior.e0 = true
        callback.onStateChanged(1)
        assertEquals(1, behavior.f0)
    }

    @Test fun bottomSheetReleasePicksAndSettlesState() {
        // Same bounds as the previous test plus Y = 400, with c0 true from the start.
        val behavior = BottomSheetBehavior<View>().apply { X = 100; a0 = 200; n0 = 900; c0 = true; Y = 400 }
        val callback = SheetDragCallback(behavior, 0)
        val midpoint = sheet(0, 600, 10, 1500)
        // Released at top 600 with no velocity: state 5 is expected, with the top moved to 900.
        callback.onViewReleased(midpoint, 0f, 0f)
        assertEquals(listOf(5, 900), listOf(behavior.f0, midpoint.top))
        val flungUp = sheet(0, 150, 10, 1050)
        // A fast upward fling from 150 must end in state 3 at top 100.
        callback.onViewReleased(flungUp, 0f, -2000f)
        assertEquals(listOf(3, 100), listOf(behavior.f0, flungUp.top))
        behavior.v = false
        val halfway = sheet(0, 500, 10, 1400)
        // With v false, the same fling from 500 must stop at state 6 and top 400 instead.
        callback.onViewReleased(halfway, 0f, -2000f)
        assertEquals(listOf(6, 400), listOf(behavior.f0, halfway.top))
        behavior.c0 = false
        val slowDown = sheet(0, 380, 10, 1280)
        // With c0 false, a slow downward release from 380, and then a still release from 450, both
        // end in state 6.
        callback.onViewReleased(slowDown, 0f, 300f)
        assertEquals(6, behavior.f0)
        callback.onViewReleased(sheet(0, 450, 10, 1350), 0f, 0f)
        assertEquals(6, behavior.f0)
        behavior.v = true
        // With v true again, a still release at 190 ends in state 4, and a0 stays 200.
        callback.onViewReleased(sheet(0, 190, 10, 1090), 0f, 0f)
        assertEquals(listOf(4, 200), listOf(behavior.f0, behavior.a0))
    }

    @Test fun sideSheetDragAndRelease() {
        // Parent width 300 and F = 300; the sheet starts at left 200 with its right edge at 500.
        val behavior = SideSheetBehavior<View>().apply { parentWidth = 300; F = 300 }
        val callback = SheetDragCallback(behavior, 1)
        val view = sheet(200, 0, 500, 10)
        // Capture requires J to refer to this view, and is refused once B is 1.
        assertFalse(callback.tryCaptureView(0, view))
        behavior.J = WeakReference(view)
        assertTrue(callback.tryCaptureView(0, view))
        behavior.B = 1
        assertFalse(callback.tryCaptureView(0, view))
        // The horizontal clamp keeps 0..300: -5 becomes 0, 120 stays, and 400 becomes 300. A
        // vertical move comes back as 0.
        assertEquals(listOf(0, 120, 300), listOf(-5, 120, 400).map { callback.clampViewPositionHorizontal(it, view) })
        assertEquals(0, callback.clampViewPositionVertical(77, view))
        assertEquals(300, callback.getViewVerticalDragRange(view))
        val sibling = View(activity).apply { layoutParams = ViewGroup.MarginLayoutParams(10, 10) }
        behavior.K = WeakReference(sibling)
        // Moving the sheet to left 200 must give the sibling in K a right margin of 300 - 200 =
        // 100.
        callback.onViewPositionChanged(view, 200, 0)
        assertEquals(100, (sibling.layoutParams as ViewGroup.MarginLayoutParams).rightMargin)
        // A still release from left 200 ends in state 5 at left 300. A slight leftward fling from
        // 100 ends in state 3 at left 0.
        callback.onViewReleased(view, 0f, 0f)
        assertEquals(listOf(5, 300), listOf(behavior.B, view.left))
        val outwards = sheet(100, 0, 400, 10)
        callback.onViewReleased(outwards, -10f, 0f)
        assertEquals(listOf(3, 0), listOf(behavior.B, outwards.left))
        // A strong rightward fling from 100 ends in state 5. So does a rightward release from 260
        // that starts in state 3.
        callback.onViewReleased(sheet(100, 0, 400, 10), 900f, 0f)
        assertEquals(5, behavior.B)
        behavior.B = 3
        callback.onViewReleased(sheet(260, 0, 560, 10), 450f, 0f)
        assertEquals(5, behavior.B)
        // With A false, state 1 leaves B at 5.
        behavior.A = false
        callback.onStateChanged(1)
        assertEquals(5, behavior.B)
        // A string entry in P makes the next position change throw an IllegalStateException whose
        // message names it.
        behavior.P.add("listener")
        val error = runCatching { callback.onViewPositionChanged(view, 200, 0) }.exceptionOrNull()
        assertTrue(error is IllegalStateException && error.message!!.contains("listener"))
    }

    @Test fun dispatchingRunnableDeliversToEachTarget() {
        val seen = ArrayList<Int>()
        // These three targets pass their int straight to the given lambda, in call order.
        DispatchingRunnable(IntConsumer { seen += it }, 1, 0).run()
        DispatchingRunnable(GeckoHlsPlayer.ComponentEventDispatcher { seen += it }, 2, 1).run()
        DispatchingRunnable(ValueReceiver { seen += it }, 4, 3).run()
        assertEquals(listOf(1, 2, 4), seen)
        val controller = WebViewController()
        // The controller and the shell activity keep the delivered value, read back as 3 and 5.
        DispatchingRunnable(controller, 3, 2).run()
        val shell = ShellActivity()
        DispatchingRunnable(shell, 5, 4).run()
        assertEquals(listOf(3, 5), listOf(controller.value, shell.value))
        // Side sheet with width 300 and F = 200; the view starts at left 300.
        val behavior = SideSheetBehavior<View>().apply { parentWidth = 300; F = 200 }
        val view = sheet(300, 0, 500, 10)
        behavior.J = WeakReference(view)
        // Value 3 becomes B and moves the view to left 300 - 200 = 100.
        DispatchingRunnable(behavior, 3, 5).run()
        assertEquals(listOf(3, 100), listOf(behavior.B, view.left))
        behavior.J = WeakReference(null)
        // With J cleared, running with 5 changes nothing, so B stays 3.
        DispatchingRunnable(behavior, 5, 6).run()
        assertEquals(3, behavior.B)
    }
}
