/*
 * Wraps Compose's rememberComposableLambda so a keyed block is stored in the composition and
 * returned inside a SlotLambda.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    /** Remembers a recomposable slot under key; a later call updates its block. */
    public static SlotLambda remember(int key, ContentSlot block, UiComposerImpl composer) {
        // The true flag marks the lambda as tracked, so updating its block triggers recomposition.
        return new SlotLambda(ComposableLambdaKt.rememberComposableLambda(key, true, new SlotLambda.Block(block), composer.composer, 0));
    }
}
