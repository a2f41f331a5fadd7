/*
 * Links a layout node to its lookahead pass: lookahead stays null until a LookaheadPassBase is
 * built on this coordinator, and that pass sets it.
 */
package unnamed;

/**
 * Measures and places a layout node; lookahead is its lookahead side, when it has one.
 */
public final class LayoutCoordinator {
    public final LayoutTreeNode layoutNode;
    public LookaheadPlaceable lookahead;

    public LayoutCoordinator(LayoutTreeNode layoutNode) {
        this.layoutNode = layoutNode;
    }
}
