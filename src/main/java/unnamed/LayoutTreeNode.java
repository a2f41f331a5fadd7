/*
 * Each node builds its helpers during construction and passes itself to them: a lookahead delegate
 * inside a LayoutDelegate, a NodeChain whose inner coordinator points back at the node, and an
 * IntrinsicsPolicy. The measure policy is fixed at construction. Children are kept in a
 * NodeVector, which children() exposes as a list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * A node of the layout tree: its measure policy, its children and its lookahead state.
 */
public final class LayoutTreeNode {
    public final IntrinsicMeasurer policy;
    public final LayoutDelegate layoutDelegate = new LayoutDelegate(new LookaheadMeasureDelegate(this));
    /**
     * Field initializers run before the constructor body, so these helpers receive the node while
     * policy is still null; the shown constructors only store the reference.
     */
    public final NodeChain chain = new NodeChain(new LayoutCoordinator(this));
    private final IntrinsicsPolicy intrinsicsPolicy = new IntrinsicsPolicy(this);
    private final NodeVector childNodes = new NodeVector();

    public LayoutTreeNode(IntrinsicMeasurer policy) {
        this.policy = policy;
    }

    public static final class LayoutDelegate {
        public final LookaheadMeasureDelegate lookaheadDelegate;

        public LayoutDelegate(LookaheadMeasureDelegate lookaheadDelegate) {
            this.lookaheadDelegate = lookaheadDelegate;
        }
    }

    /** The node's coordinators; with no modifiers, the inner one is the only one. */
    public static final class NodeChain {
        public final LayoutCoordinator inner;

        public NodeChain(LayoutCoordinator inner) {
            this.inner = inner;
        }
    }

    public IntrinsicsPolicy intrinsicsPolicy() {
        return intrinsicsPolicy;
    }

    public NodeVector childNodes() {
        return childNodes;
    }

    public List<Object> children() {
        // Arrays.asList wraps the current array without copying and subList cuts it at size, so a
        // node with no children gives an empty list, and later adds that fit in the array show
        // through.
        return Arrays.asList(childNodes.items).subList(0, childNodes.size);
    }
}
