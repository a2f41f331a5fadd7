/*
 * Holds the navigation body's inputs: the observable current label, the item labels, and
 * single-method actions that the chips call when clicked.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The current navigation item; a change recomposes what reads it. */
class NavigationState(current: String) {
    var current by mutableStateOf(current)
}

/** The labels of the bottom-navigation items. */
class ItemList(val labels: List<String>)

fun interface PlayAction {
    fun invoke()
}

fun interface MuteAction {
    fun invoke()
}

fun interface RefreshAction {
    fun invoke()
}

// Passed through the navigation body unread.
class FontSpec
class NavigationSpec
class BreadcrumbSpec
class StyleState
class MenuVisibility
