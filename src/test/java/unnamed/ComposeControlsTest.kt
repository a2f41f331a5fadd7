/*
 * Robolectric tests render the app's dialog, switch, checkbox, text field, chip and theme
 * composables, then check what they show, report back and emit as haptics. Private wrappers call
 * each control with a UiComposerImpl around the current composer, and hold the checked state the
 * control reports. The Switch and Checkbox wrappers also record the host view, which lastHaptic
 * reads through Robolectric's shadow, so haptic checks only work after one of them has composed.
 * The last test drives CounterAdjuster against a composer captured from setContent and against a
 * fresh GroupWriter.
 */
package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.espresso.Espresso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeControlsTest {
    /**
     * Compose rule over a plain ComponentActivity; each test calls setContent once.
     */
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Set by the Switch and Checkbox wrappers during composition; it is lateinit, so lastHaptic
     * throws if no wrapper has composed yet.
     */
    private lateinit var view: View
    /**
     * Returns the constant of the most recent performHapticFeedback on the recorded view, as
     * Robolectric's shadow keeps it.
     */
    private fun lastHaptic() = shadowOf(view).lastHapticFeedbackPerformed()

    @Test fun alertDialogShowsItsSlotsAndReportsClicksAndDismissal() {
        var confirmed = 0
        var dismissed = 0
        // Snapshot state, so setting it after setContent recomposes the dialog with the icon.
        var withIcon by mutableStateOf(false)
        rule.setContent {
            AlertDialog(
                onDismissRequest = { dismissed++ },
                confirmButton = { TextButton(onClick = { confirmed++ }) { Text("OK") } },
                icon = if (withIcon) Icons.Filled.Check else null,
                title = "Title",
                text = "Body",
            )
        }
        rule.onNodeWithText("Body").assertExists()
        // The title's top is taken before the icon appears, as the baseline for the shift check.
        val titleTop = rule.onNodeWithText("Title").getUnclippedBoundsInRoot().top
        withIcon = true
        // Lets recomposition and layout finish before the title is measured again.
        rule.waitForIdle()
        // The icon must push the title down by at least 48 dp from its icon-less position.
        assertTrue(rule.onNodeWithText("Title").getUnclippedBoundsInRoot().top >= titleTop + 48.dp)
        rule.onNodeWithText("OK").performClick()
        // Checked on idle so the click's callback has surely run.
        rule.runOnIdle { assertEquals(1, confirmed) }
        // The back press must reach onDismissRequest and leave the confirm count alone.
        Espresso.pressBack()
        rule.runOnIdle { assertEquals(1, dismissed) }
    }

    @Test fun alertDialogContentReplacesText() {
        rule.setContent {
            // Both text and content are given; content must render and the text must not.
            AlertDialog(onDismissRequest = {}, confirmButton = {}, text = "Body", content = { Text("Custom") })
        }
        rule.onNodeWithText("Custom").assertExists()
        rule.onNodeWithText("Body").assertDoesNotExist()
    }

    /**
     * Keeps the checked flag locally and flips it only after forwarding the new value, so the
     * controlled switch behaves like a stateful one.
     */
    @Composable private fun Switch(enabled: Boolean, onChange: (Boolean) -> Unit) {
        view = LocalView.current
        var checked by remember { mutableStateOf(false) }
        HapticSwitch(checked, { onChange(it as Boolean); checked = it; Unit }, null, enabled, null,
            UiComposerImpl(currentComposer), 0, 0)
    }

    @Test fun switchTogglesWithHaptic() {
        val changes = ArrayList<Boolean>()
        rule.setContent { Switch(true) { changes += it } }
        // One click turns the switch from off to on, reports true exactly once, and must trigger
        // VIRTUAL_KEY feedback.
        rule.onNode(isToggleable()).assertIsOff().performClick()
        rule.onNode(isToggleable()).assertIsOn()
        assertEquals(listOf(true), changes)
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, lastHaptic())
    }

    @Test fun switchGivesNoHapticWhenSettingOffOrDisabled() {
        val changes = ArrayList<Boolean>()
        rule.setContent {
            Column {
                // First switch: enabled, but with haptics turned off through the composition
                // local.
                CompositionLocalProvider(HapticLocals.localHapticSettings() provides HapticSettings(false)) {
                    Switch(true) { changes += it }
                }
                // Second switch: disabled, so a click must neither toggle it nor report a change.
                Switch(false) { changes += it }
            }
        }
        // The first click must still toggle and report true; only its haptic is suppressed.
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.onAllNodes(isToggleable())[1].performClick().assertIsOff()
        assertEquals(listOf(true), changes)
        // Neither click may leave VIRTUAL_KEY as the last feedback.
        assertNotEquals(HapticFeedbackConstants.VIRTUAL_KEY, lastHaptic())
    }

    /**
     * Label and help text carry singleLine, so two fields in one test stay distinct by text. Edits
     * only reach the caller, which must feed them back as value.
     */
    @Composable private fun Field(value: String, onChange: (String) -> Unit, singleLine: Boolean) =
        AppTextField(value, { onChange(it as String); Unit }, null, "Label $singleLine", "Hint",
            "Help $singleLine", null, null, false, true, false, singleLine, 1, 1, null, null, null, null, null, null,
            UiComposerImpl(currentComposer), 0, 0, 0x1000 or 0x4000 or 0x8000 or 0x10000 or 0x20000 or 0x40000 or 0x80000)

    @Test fun textFieldTakesInputAndShowsItsTexts() {
        var text by mutableStateOf("")
        rule.setContent { Field(text, { text = it }, true) }
        rule.onNodeWithText("Label true").assertExists()
        rule.onNodeWithText("Help true").assertExists()
        // The hint is asserted only after this click has focused the field.
        rule.onNode(hasSetTextAction()).performClick()
        rule.onNodeWithText("Hint").assertExists()
        rule.onNode(hasSetTextAction()).performTextInput("abc")
        // Typed text reaches the caller's state through onChange; checked once idle.
        rule.runOnIdle { assertEquals("abc", text) }
    }

    @Test fun defaultedMaxLinesFollowsSingleLine() {
        rule.setContent {
            Column {
                // Both fields hold three lines of text and differ only in singleLine.
                Field("1\n2\n3", {}, true)
                Field("1\n2\n3", {}, false)
            }
        }
        val fields = rule.onAllNodes(hasSetTextAction())
        val single = fields[0].getUnclippedBoundsInRoot()
        val multi = fields[1].getUnclippedBoundsInRoot()
        // The multi-line field must come out taller, so its line limit must not default to one.
        assertTrue(multi.bottom - multi.top > single.bottom - single.top)
    }

    @Test fun providedAppThemeReachesTheControls() {
        var primary = 0L
        rule.setContent {
            CompositionLocalProvider(LocalAppTheme provides AppTheme(AppColors(primary = Color.Red))) {
                // Reads ThemeLocals.LOCAL_THEME through the wrapper inside the provider, so the
                // read sees LocalAppTheme as provided here.
                primary = (UiComposerImpl(currentComposer).consume(ThemeLocals.LOCAL_THEME) as ThemeValues).colors.primary
            }
        }
        // The primary read must equal what ThemeColors derives from the same AppColors; compared
        // after composition has run.
        rule.runOnIdle { assertEquals(ThemeColors(AppColors(Color.Red)).primary, primary) }
    }

    /**
     * Same shape as the Switch wrapper: records the host view and keeps the checked flag the
     * checkbox reports.
     */
    @Composable private fun Checkbox(enabled: Boolean, onChange: (Boolean) -> Unit) {
        view = LocalView.current
        var checked by remember { mutableStateOf(false) }
        HapticCheckbox(checked, { onChange(it as Boolean); checked = it; Unit }, null, enabled,
            UiComposerImpl(currentComposer), 0, 0)
    }

    @Test fun checkboxTogglesWithHaptic() {
        val changes = ArrayList<Boolean>()
        rule.setContent { Checkbox(true) { changes += it } }
        rule.onNode(isToggleable()).performClick().assertIsOn()
        assertEquals(listOf(true), changes)
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, lastHaptic())
    }

    @Test fun checkboxGivesNoHapticWhenSettingOffOrDisabled() {
        val changes = ArrayList<Boolean>()
        rule.setContent {
            Column {
                CompositionLocalProvider(HapticLocals.localHapticSettings() provides HapticSettings(false)) {
                    Checkbox(true) { changes += it }
                }
                Checkbox(false) { changes += it }
            }
        }
        // The haptic-off checkbox still turns on; the disabled one stays off and reports nothing.
        rule.onAllNodes(isToggleable())[0].performClick().assertIsOn()
        rule.onAllNodes(isToggleable())[1].performClick().assertIsOff()
        assertEquals(listOf(true), changes)
        assertNotEquals(HapticFeedbackConstants.VIRTUAL_KEY, lastHaptic())
    }

    /**
     * Forwards click and long click through fresh lambdas. When leading is true, the leading slot
     * draws the text L through TextRenderer; otherwise the slot is null.
     */
    @Composable private fun Chip(label: String, selected: Boolean, showCheckmark: Boolean, leading: Boolean,
                                 onClick: () -> Unit = {}, onLongClick: () -> Unit = {}) =
        TextChip(selected, { onClick() }, label, null, true, null, showCheckmark, { onLongClick() }, null, null,
            if (leading) ContentSlot { c, _ -> TextRenderer.text("L", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c as UiComposerImpl, 0, 0, 262142) } else null,
            null, UiComposerImpl(currentComposer), 0, 0, 0)

    @Test fun chipRunsClickAndLongClick() {
        val clicks = ArrayList<String>()
        rule.setContent { Chip("Chip", false, true, false, { clicks += "click" }, { clicks += "long" }) }
        rule.onNodeWithText("Chip").performClick()
        // The long press is a separate gesture and must reach onLongClick only, after the click.
        rule.onNodeWithText("Chip").performTouchInput { longClick() }
        rule.runOnIdle { assertEquals(listOf("click", "long"), clicks) }
    }

    @Test fun selectedChipShowsCheckmarkUnlessTurnedOffOrLeading() {
        rule.setContent {
            Column {
                // A is selected with checkmark allowed, B is selected without, C is unselected,
                // and D and E carry a leading slot, selected and not.
                Chip("A", true, true, false)
                Chip("B", true, false, false)
                Chip("C", false, true, false)
                Chip("D", true, true, true)
                Chip("E", false, true, true)
            }
        }
        // Unmerged tree, so the bounds are the label text's own and move with whatever sits before
        // it inside the chip.
        fun left(label: String) = rule.onNodeWithText(label, useUnmergedTree = true).getUnclippedBoundsInRoot().left
        // The checkmark adds exactly 20 dp before the label when the chip is selected and the
        // checkmark is allowed.
        assertEquals(left("B") + 20.dp, left("A"))
        // An unselected chip shows no checkmark even when one is allowed.
        assertEquals(left("B"), left("C"))
        // With a leading slot, selection adds no checkmark.
        assertEquals(left("E"), left("D"))
        // The leading slot still shifts the label to the right of a chip that has none.
        assertTrue(left("D") > left("B"))
    }

    @Test fun counterAdjusterMovesTheChosenDepth() {
        lateinit var composer: UiComposerImpl
        // Captures a wrapper around the real composer so it can be used after composition ends.
        rule.setContent { composer = UiComposerImpl(currentComposer) }
        val writer = GroupWriter()
        // With 0 the adjuster acts on the composer's depth, and with 1 on the GroupWriter's.
        CounterAdjuster(composer, 0).increment()
        assertEquals(1, composer.depth)
        // Each decrement undoes its increment, so both depths are back at zero by the end.
        CounterAdjuster(composer, 0).decrement()
        CounterAdjuster(writer, 1).increment()
        // Incrementing the writer must not touch the composer, which is already back at 0.
        assertEquals(listOf(0, 1), listOf(composer.depth, writer.depth))
        CounterAdjuster(writer, 1).decrement()
        assertEquals(0, writer.depth)
    }
}
