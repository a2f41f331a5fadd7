/*
 * Extends the platform Dialog to hold a sheet view and its BottomSheetBehavior, both fixed at
 * construction; edgeToEdgeCallback starts null and is assigned from outside.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A dialog holding a bottom sheet, its behavior and its edge-to-edge callback.
 */
public class SheetDialog extends Dialog {
    public final View bottomSheet;
    public final BottomSheetBehavior behavior;
    public EdgeCallback edgeToEdgeCallback;

    public SheetDialog(Context context, View bottomSheet, BottomSheetBehavior behavior) {
        super(context);
        this.bottomSheet = bottomSheet;
        this.behavior = behavior;
    }
}
