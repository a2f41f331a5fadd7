/*
 * Robolectric tests for two pieces: ContentLambda, the navigation content composable, and
 * LookaheadPassDelegate. ContentLambda is checked to draw through a caller-supplied wrapper block
 * and to skip according to its flags. LookaheadPassDelegate's measuring, intrinsic queries and
 * alignment-line lookups are watched through the recording Policy measurer. Compose tests host
 * content with the activity rule and read results in runOnIdle, once recomposition has settled.
 * Layout tests get a node and delegate from pass(), and the alignment test remeasures before
 * asking for a line so the stored result's lines are there to read.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationAndLookaheadTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test fun navigationBodyRunsInsideTheWrapper() {
        val nav = NavigationState("Home")
        val calls = ArrayList<String>()
        // The wrapper logs the changed flags it got and draws the content it is handed inside a
        // Box tagged wrapper; the casts hold only while ContentLambda passes a UiComposerImpl and
        // a ContentSlot.
        val wrapper = ComposableBlock { content, composer, changed ->
            calls += "wrapper $changed"
            (composer as UiComposerImpl).compose {
                Box(Modifier.testTag("wrapper")) { (content as ContentSlot).invoke(UiComposerImpl(currentComposer), 0) }
            }
        }
        rule.setContent {
            ContentLambda(wrapper, nav, ItemList(listOf("Home", "Files")), 300, 600, FontSpec(), NavigationSpec(),
                BreadcrumbSpec(), StyleState(), StyleState(), StyleState(), StyleState(), { calls += "apply" },
                MenuVisibility(), true, false, { calls += "play" }, { calls += "mute" }, { calls += "refresh" },
            ).invoke(UiComposerImpl(currentComposer), 0)
        }
        // Every label, navigation items and action buttons alike, must sit under the tagged Box,
        // showing the whole body was composed inside the wrapper.
        for (label in listOf("Home", "Files", "Pause", "Mute", "Refresh", "Apply")) {
            rule.onNode(hasText(label) and hasAnyAncestorTagged("wrapper")).assertExists()
        }
        rule.onNodeWithText("Files").performClick()
        rule.runOnIdle { assertEquals("Files", nav.current) }
        listOf("Pause", "Mute", "Refresh", "Apply").forEach { rule.onNodeWithText(it).performClick() }
        // A single wrapper 6 entry means the wrapper ran once, even across the navigation change,
        // and the clicks reached their callbacks in order: Pause play, Mute mute, Refresh refresh,
        // Apply apply.
        rule.runOnIdle { assertEquals(listOf("wrapper 6", "play", "mute", "refresh", "apply"), calls) }
    }

    private fun hasAnyAncestorTagged(tag: String) = androidx.compose.ui.test.hasAnyAncestor(hasTestTag(tag))

    /**
     * Non-skippable, so Compose reruns Body on every recomposition and leaves the choice to skip
     * the content to ContentLambda.invoke and the flags it gets.
     */
    @NonSkippableComposable @Composable
    private fun Body(body: ContentLambda, flags: Int) {
        body.invoke(UiComposerImpl(currentComposer), flags)
    }

    @Test fun contentLambdaSkipsWhenUnchanged() {
        var ran = 0
        val body = ContentLambda({ _, _, _ -> ran++ }, NavigationState("A"), ItemList(emptyList()), 1, 1, FontSpec(),
            NavigationSpec(), BreadcrumbSpec(), StyleState(), StyleState(), StyleState(), StyleState(), {}, MenuVisibility(),
            false, false, {}, {}, {})
        // Read inside setContent, so each write below recomposes and calls Body again with the new
        // flags.
        var flags by mutableIntStateOf(2)
        rule.setContent { Body(body, flags) }
        rule.runOnIdle { assertEquals(1, ran) }
        // Recomposed from the caller, the body skips when its flags say unchanged and runs when forced.
        flags = 6
        rule.runOnIdle { assertEquals(1, ran) }
        // Flags 6 left the count at 1; flags 3 runs the block again, bringing it to 2.
        flags = 3
        rule.runOnIdle { assertEquals(2, ran) }
    }

    /** A policy that records each call and gives a result with the given alignment lines. */
    private class Policy(val lines: Map<AlignmentKey, Int> = emptyMap()) : IntrinsicMeasurer {
        val calls = ArrayList<List<Any?>>()
        /**
         * Run from placeChildren, so a test can see delegate state while children are being
         * placed.
         */
        var onPlace: () -> Unit = {}
        /**
         * The same result for every measure, so tests can check by identity that the delegate kept
         * it.
         */
        val result = object : MeasureResult {
            override fun alignmentLines() = lines
            override fun placeChildren() = onPlace()
        }
        override fun measure(scope: LookaheadPassBase, children: MutableList<Any?>, constraints: Long): MeasureResult {
            calls += listOf("measure", scope, children.toList(), constraints); return result
        }
        override fun minWidth(inner: Any?, children: MutableList<Any?>, height: Int) = record("minWidth", inner, children, height)
        override fun maxWidth(inner: Any?, children: MutableList<Any?>, height: Int) = record("maxWidth", inner, children, height)
        override fun minHeight(inner: Any?, children: MutableList<Any?>, width: Int) = record("minHeight", inner, children, width)
        override fun maxHeight(inner: Any?, children: MutableList<Any?>, width: Int) = record("maxHeight", inner, children, width)
        /**
         * Answers are the given size doubled, so queries of 1, 2, 3 and 4 return 2, 4, 6 and 8.
         */
        private fun record(name: String, inner: Any?, children: List<Any?>, value: Int): Int {
            calls += listOf(name, inner, children.toList(), value); return value * 2
        }
    }

    private val line = AlignmentKey()

    /**
     * The delegate is built over the node's inner chain element, while usage and dirty flags are
     * read from the node's own layoutDelegate.lookaheadDelegate.
     */
    private fun pass(policy: Policy): Pair<LayoutTreeNode, LookaheadPassDelegate> {
        val node = LayoutTreeNode(policy)
        return node to LookaheadPassDelegate(node.chain.inner)
    }

    @Test fun remeasureResetsChildrenAndRecordsTheResult() {
        val policy = Policy()
        val (node, pass) = pass(policy)
        val children = List(3) { LayoutTreeNode(Policy()).also { it.layoutDelegate.lookaheadDelegate.usageState = UsageState.InMeasureBlock } }
        node.childNodes().add(children[0])
        node.childNodes().add(children[1])
        // Written straight into the backing array, so this child sits past the children the list
        // counts.
        node.childNodes().items[2] = children[2]
        // remeasure returns the delegate. It resets the two counted children to NotUsed, leaves
        // the array-only one as InMeasureBlock, and passes only the first two, with constraints
        // 42, to the measurer.
        assertSame(pass, pass.remeasure(42L))
        assertEquals(listOf(UsageState.NotUsed, UsageState.NotUsed, UsageState.InMeasureBlock),
            children.map { it.layoutDelegate.lookaheadDelegate.usageState })
        assertEquals(listOf("measure", pass, children.take(2), 42L), policy.calls.single())
        assertSame(policy.result, pass.measureResult)
        assertEquals(42L, pass.constraints)
    }

    @Test fun intrinsicQueriesReachTheMeasurer() {
        val policy = Policy()
        val (node, pass) = pass(policy)
        val child = LayoutTreeNode(Policy())
        node.childNodes().add(child)
        assertEquals(listOf(2, 4, 6, 8), listOf(pass.minIntrinsicWidth(1), pass.maxIntrinsicWidth(2), pass.minIntrinsicHeight(3), pass.maxIntrinsicHeight(4)))
        assertEquals(listOf("minWidth", "maxWidth", "minHeight", "maxHeight"), policy.calls.map { it[0] })
        policy.calls.forEach { assertEquals(listOf(node.chain.inner, listOf(child)), it.subList(1, 3)) }
    }

    @Test fun alignmentLineMarksItsUseAndIsCached() {
        val (node, pass) = pass(Policy(mapOf(line to 17)))
        val delegate = node.layoutDelegate.lookaheadDelegate
        val querying = ArrayList<Boolean>()
        (node.policy as Policy).onPlace = { querying += pass.queryingAlignment }
        pass.remeasure(0L)
        delegate.parentStatus.phase = LayoutPhase.LookaheadMeasuring
        delegate.alignmentUsage.required = true
        // Asked while lookahead measuring with usage required, the query returns 17 from the
        // stored result and places children on the way, with queryingAlignment up during placement
        // and cleared afterwards.
        assertEquals(17, pass.getAlignmentLine(line))
        assertEquals(listOf(true), querying)
        assertFalse(pass.queryingAlignment)
        with(delegate) {
            // Use during measure, not layout, is marked, and parentStatus gets both measureDirty
            // and layoutDirty set.
            assertEquals(listOf(true, false, true, true), listOf(alignmentUsage.usedDuringMeasure, alignmentUsage.usedDuringLayout, parentStatus.measureDirty, parentStatus.layoutDirty))
        }
        assertEquals(17, pass.alignmentLineCache.values[line])
        val missing = AlignmentKey()
        // An unknown key gives Int.MIN_VALUE, which is cached just like a found value.
        assertEquals(Int.MIN_VALUE, pass.getAlignmentLine(missing))
        assertEquals(Int.MIN_VALUE, pass.alignmentLineCache.values[missing])
        // Resetting clears measure use, the measureDirty mark and the collected usage values.
        pass.resetMeasureState()
        assertEquals(listOf(false, false, false), listOf(delegate.alignmentUsage.usedDuringMeasure, delegate.parentStatus.measureDirty, delegate.alignmentUsage.values.isEmpty().not()))
        delegate.parentStatus.phase = LayoutPhase.LookaheadLayingOut
        pass.getAlignmentLine(line)
        assertEquals(listOf(false, true), listOf(delegate.alignmentUsage.usedDuringMeasure, delegate.alignmentUsage.usedDuringLayout))
        pass.resetMeasureState()
        delegate.skipAlignmentTracking = true
        delegate.parentStatus.phase = LayoutPhase.LookaheadMeasuring
        // With tracking skipped the query still answers 17 but sets none of the usage or dirty
        // flags.
        assertEquals(17, pass.getAlignmentLine(line))
        assertEquals(listOf(false, false, false), listOf(delegate.alignmentUsage.usedDuringMeasure, delegate.alignmentUsage.usedDuringLayout, delegate.parentStatus.measureDirty))
    }
}
