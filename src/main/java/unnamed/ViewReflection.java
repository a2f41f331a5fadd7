/*
 * Looks up View's computeFitSystemWindows once, when the class initializes, and makes it callable
 * by reflection. Any exception during the lookup leaves the field null.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Method;

public final class ViewReflection {
    /** View's hidden computeFitSystemWindows(Rect, Rect), or null where it is absent. */
    public static Method computeFitSystemWindows = find();

    private static Method find() {
        try {
            Method method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            method.setAccessible(true);
            return method;
        } catch (Exception e) {
            return null;
        }
    }
}
