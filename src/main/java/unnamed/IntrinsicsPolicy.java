/*
 * Gives access to a node's measure policy; node is held as Object, so measurer casts it back to
 * LayoutTreeNode on every call.
 */
package unnamed;

/**
 * The intrinsic sizes of node, from its measure policy.
 */
public final class IntrinsicsPolicy {
    public final Object node;

    public IntrinsicsPolicy(LayoutTreeNode node) {
        this.node = node;
    }

    public IntrinsicMeasurer measurer() {
        return ((LayoutTreeNode) node).policy;
    }
}
