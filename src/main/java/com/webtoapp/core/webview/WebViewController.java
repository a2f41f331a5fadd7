/*
 * Holds a public int; the static helper overwrites it on the given controller.
 */
package com.webtoapp.core.webview;

public class WebViewController {
    public int value;

    /** Keeps the value handed to the controller. */
    public static void handleValue(WebViewController controller, int value) {
        controller.value = value;
    }
}
