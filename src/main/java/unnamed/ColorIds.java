package unnamed;

import unnamed.library.R;

/**
 * Holds one int id per colour name as public static fields, like DrawableIds; the values come from R.
 */
public abstract class ColorIds {
    public static int abc_decor_view_status_guard = R.color.abc_decor_view_status_guard;
    public static int abc_decor_view_status_guard_light = R.color.abc_decor_view_status_guard_light;
}
