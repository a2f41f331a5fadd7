/*
 * Implements a two-argument slot that composes a column of chips, width by height dp in size.
 * invoke unwraps the composer and the changed flags, asks Compose whether the body has to run, and
 * otherwise skips to the end of the group. The navigation chips read and write
 * navController.current, so a click moves the selection and recomposes the column. The playback
 * chips only report clicks, and their labels come from the playing and muted values passed in.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The navigation body: a chip per bottom-navigation item, the current one selected, then the play, mute,
 * refresh and apply chips. The styles and the menu visibility are taken but not read.
 */
class InnerContentLambda(
    private val navController: NavigationState,
    private val bottomNavItems: ItemList,
    private val width: Int,
    private val height: Int,
    fontStyle: FontSpec,
    navigationStyle: NavigationSpec,
    breadcrumbStyle: BreadcrumbSpec,
    headerStyle: StyleState,
    sidebarStyle: StyleState,
    mainContentPadding: StyleState,
    onDeleteProject: StyleState,
    private val onApplyClick: ClickAction,
    showOverflowMenu: MenuVisibility,
    private val playing: Boolean,
    private val muted: Boolean,
    private val onPlayToggle: PlayAction,
    private val onMuteToggle: MuteAction,
    private val onRefresh: RefreshAction,
) : TwoArgFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // changed must be a boxed Int and composer a UiComposerImpl, or these casts throw
        // ClassCastException.
        val flags = changed as Int
        val impl = composer as UiComposerImpl
        // Worked example: changed 2 makes the run test false with no force bit, so Compose may
        // skip; changed 0 or 3 makes the run test true, and 3 also sets the force bit.
        if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
            impl.compose { Body() }
        } else {
            impl.skipToGroupEnd()
        }
        return Unit
    }

    @Composable
    private fun Body() {
        Column(Modifier.size(width.dp, height.dp)) {
            for (label in bottomNavItems.labels) {
                // Each chip compares its label with current, so with distinct labels at most one
                // chip is selected; duplicate labels are selected together.
                Chip(label == navController.current, label) { navController.current = label }
            }
            Chip(false, if (playing) "Pause" else "Play") { onPlayToggle.invoke() }
            Chip(false, if (muted) "Unmute" else "Mute") { onMuteToggle.invoke() }
            Chip(false, "Refresh") { onRefresh.invoke() }
            Chip(false, "Apply") { onApplyClick.invoke() }
        }
    }

    @Composable
    private fun Chip(selected: Boolean, label: String, onClick: ClickAction) =
        TextChip(selected, onClick, label, null, true, null, true, null, null, null, null, null,
            UiComposerImpl(currentComposer), 0, 0, 0)
}
