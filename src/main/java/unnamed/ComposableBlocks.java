/*
 * Creates a composable block by passing key, block and composer unchanged to
 * ComposableLambdas.remember.
 */
package unnamed;

public final class ComposableBlocks {
    public static ComposableBlock create(int key, TwoArgFunction block, UiComposerImpl composer) {
        return ComposableLambdas.remember(key, block, composer);
    }
}
