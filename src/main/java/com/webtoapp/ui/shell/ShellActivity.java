/*
 * Holds a public int; the static helper overwrites it on the given activity.
 */
package com.webtoapp.ui.shell;

public class ShellActivity {
    public int value;

    /** Keeps the value handed to the activity. */
    public static void handleValue(ShellActivity activity, int value) {
        activity.value = value;
    }
}
