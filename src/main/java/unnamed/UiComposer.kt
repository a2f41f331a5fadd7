/*
 * Wraps Compose's runtime Composer in one concrete class, so code here can drive groups,
 * remembered values, composition locals and nodes through it, and adapts slots to composables in
 * both directions. A slot receives the composer and the changed flags as untyped arguments.
 * SlotLambda unwraps a UiComposerImpl to reach the real composer, and every path back into a slot
 * wraps the real composer in a new UiComposerImpl. A wrapper holds nothing but depth, so each new
 * wrapper starts depth again at 0 while all other state stays in the shared real composer.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.currentComposer

/**
 * The composer that the controls take. UiComposerImpl is the one implementation.
 */
interface UiComposer

/**
 * Forwards each member to the real Compose composer that it wraps. depth is this wrapper's own counter
 * (see CounterAdjuster).
 */
@OptIn(InternalComposeApi::class)
class UiComposerImpl(@JvmField val composer: Composer) : UiComposer {
    /**
     * Starts at 0; none of the forwarding methods here changes it.
     */
    @JvmField var depth: Int = 0

    val inserting: Boolean get() = composer.inserting
    val compoundKeyHash: Long get() = composer.compositeKeyHashCode

    fun startRestartGroup(key: Int) { composer.startRestartGroup(key) }
    /**
     * When Compose returns no scope the result is null and no slot can be registered; otherwise
     * the scope is wrapped so a slot can be set on it.
     */
    fun endRestartGroup(): RestartScope? = composer.endRestartGroup()?.let { RestartScope(it) }
    fun startReplaceGroup(key: Int) = composer.startReplaceGroup(key)
    // false closes a replace group, true closes a node.
    fun endGroup(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()
    fun startDefaults() = composer.startDefaults()
    fun endDefaults() = composer.endDefaults()
    fun isDefaultsInvalid(): Boolean = composer.defaultsInvalid
    fun changed(value: Any?): Boolean = composer.changed(value)
    /**
     * These pick Compose's Boolean and Int overloads, which compare without boxing the value.
     */
    fun changedBoolean(value: Boolean): Boolean = composer.changed(value)
    fun changedInt(value: Int): Boolean = composer.changed(value)
    /**
     * Compares by identity, not equals, so an equal but different instance counts as changed.
     */
    fun changedInstance(value: Any?): Boolean = composer.changedInstance(value)
    // True when the body has to run: forced by bit 0 or with a changed argument.
    fun shouldExecute(force: Int, run: Boolean): Boolean = composer.shouldExecute(run, force)
    fun skipToGroupEnd() = composer.skipToGroupEnd()
    fun rememberedValue(): Any? = composer.rememberedValue()
    fun updateRememberedValue(value: Any?) = composer.updateRememberedValue(value)
    @Suppress("UNCHECKED_CAST")
    fun consume(key: CompositionLocal<*>): Any? = composer.consume(key as CompositionLocal<Any?>)
    fun currentLocalMap(): CompositionLocalMap = composer.currentCompositionLocalMap
    fun startReusableNode() = composer.startReusableNode()
    fun createNode(factory: () -> Any?) = composer.createNode(factory)
    fun useNode() = composer.useNode()

    /** Runs a composable with this composer, from code that is not itself composable. */
    @Suppress("UNCHECKED_CAST")
    fun <T> compose(content: @Composable () -> T): T = (content as (Composer, Int) -> T).invoke(composer, 0)
}

/**
 * The scope endRestartGroup returns: the slot set as updateScope runs when the group recomposes.
 */
class RestartScope(private val scope: ScopeUpdateScope) {
    var updateScope: ContentSlot? = null
        set(slot) {
            field = slot
            // Each recomposition wraps Compose's composer in a new UiComposerImpl for the slot;
            // only a non-null slot is registered, and setting null just clears the field.
            if (slot != null) scope.updateScope { composer, changed -> slot.invoke(UiComposerImpl(composer), changed) }
        }
}

/** A composable slot: invoke(composer, changed). */
fun interface ContentSlot {
    fun invoke(composer: Any?, changed: Any?): Any?
}

/** A composable slot with a scope argument: invoke(scope, composer, changed). */
fun interface ScopedContentSlot {
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any?
}

/** A composable that takes a content block: invoke(content, composer, changed). */
fun interface ComposableBlock {
    fun invoke(content: Any?, composer: Any?, changed: Any?): Any?
}

/**
 * A remembered, recomposable slot over Compose's own composable lambda.
 */
class SlotLambda(private val lambda: androidx.compose.runtime.internal.ComposableLambda) : ContentSlot, ComposableBlock {
    /**
     * The caller must pass a UiComposerImpl and a boxed Int, or the casts throw
     * ClassCastException; the three-argument form below passes content through untouched.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = lambda.invoke((composer as UiComposerImpl).composer, changed as Int)

    override fun invoke(content: Any?, composer: Any?, changed: Any?): Any? =
        lambda.invoke(content, (composer as UiComposerImpl).composer, changed as Int)

    /** The block that Compose's lambda calls. */
    class Block(private val slot: ContentSlot) : (Composer, Int) -> Any? {
        // Runs in the other direction, giving a ContentSlot to code that calls a plain Compose
        // function with a real composer.
        override fun invoke(composer: Composer, changed: Int): Any? = slot.invoke(UiComposerImpl(composer), changed)
    }
}

/** Hands a slot to a real composable: it runs with a UiComposerImpl around the current composer. */
fun ContentSlot.toComposable(): @Composable () -> Unit = { invoke(UiComposerImpl(currentComposer), 0) }

/**
 * The controls pass the new checked Boolean or field text as value, and they discard the result.
 */
fun interface ValueCallback {
    fun invoke(value: Any?): Any?
}

fun interface ClickAction {
    fun invoke()
}

/** A state whose value is read during composition. */
interface ValueState {
    val value: Any?
}

/** A second counter that CounterAdjuster moves. */
class GroupWriter {
    @JvmField var depth: Int = 0
}
