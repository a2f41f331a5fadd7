/*
 * Pads a bottom sheet at its top as it slides, using the window insets it was created with and
 * never re-reading them. Only onSlide does work, and it copies the left, right and bottom padding
 * back unchanged.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps a bottom sheet's content out from under the status bar: while the sheet slides, its top padding is the
 * part of the top inset it covers.
 */
public final class EdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View bottomSheet;
    public final WindowInsetsCompat insets;
    public Window window;

    public EdgeCallback(View bottomSheet, WindowInsetsCompat insets) {
        this.bottomSheet = bottomSheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    @Override
    public void onSlide(View sheet, float slideOffset) {
        // Worked example: a top inset of 80 px and a sheet top of 30 give padding 50; at a sheet
        // top of 80 or more the padding is 0, because max stops it from going negative.
        int covered = Math.max(0, insets.getSystemWindowInsetTop() - sheet.getTop());
        sheet.setPadding(sheet.getPaddingLeft(), covered, sheet.getPaddingRight(), sheet.getPaddingBottom());
    }
}
