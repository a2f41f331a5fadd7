/*
 * Public, logic-free holder for the decor views, scratch rects and overlay flag that the
 * action-mode insets listener reads and updates; callers fill fields before use.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The decor state the action-mode insets listener works on.
 */
public final class CompatDelegate {
    public Context context;
    public View actionModeView;
    public Rect tempRect1;
    public Rect tempRect2;
    public ViewGroup subDecor;
    public View statusGuard;
    public boolean overlayActionMode;
}
