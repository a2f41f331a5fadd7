/*
 * Answers lookahead-pass queries for the layout node its coordinator holds: intrinsic sizes,
 * alignment line positions and remeasurement. Intrinsic queries go through the node's intrinsics
 * policy and its measurer. Alignment and reset calls act on the node's lookahead measure delegate
 * instead. getAlignmentLine records whether a line was read while measuring or while laying out,
 * forces child layout, then caches the value it returns. remeasure applies constraints, clears
 * each child's usage state, and stores the policy's measure result on this delegate before
 * returning the delegate as the placeable.
 */
package unnamed;

public final class LookaheadPassDelegate extends LookaheadPassBase {
    /**
     * Resets the lookahead measure delegate of the coordinator's layout node, not state held on
     * this object.
     */
    @Override
    public final void resetMeasureState() {
        LookaheadMeasureDelegate delegate = this.coordinator.layoutNode.layoutDelegate.lookaheadDelegate;
        delegate.reset();
    }

    /**
     * Each intrinsic query follows one pattern: take the node's intrinsics policy, cast its node
     * to LayoutTreeNode, and hand the measurer that node's inner chain element, its children and
     * the given size on the other axis.
     */
    @Override
    public final int maxIntrinsicWidth(int height) {
        IntrinsicsPolicy policy = this.coordinator.layoutNode.intrinsicsPolicy();
        IntrinsicMeasurer measurer = policy.measurer();
        LayoutTreeNode node = (LayoutTreeNode) policy.node;
        return measurer.maxWidth(node.chain.inner, node.children(), height);
    }

    /**
     * Same path as maxIntrinsicWidth, but asks the measurer for the minimum width at this height.
     */
    @Override
    public final int minIntrinsicWidth(int height) {
        IntrinsicsPolicy policy = this.coordinator.layoutNode.intrinsicsPolicy();
        IntrinsicMeasurer measurer = policy.measurer();
        LayoutTreeNode node = (LayoutTreeNode) policy.node;
        return measurer.minWidth(node.chain.inner, node.children(), height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        IntrinsicsPolicy policy = this.coordinator.layoutNode.intrinsicsPolicy();
        IntrinsicMeasurer measurer = policy.measurer();
        LayoutTreeNode node = (LayoutTreeNode) policy.node;
        return measurer.minHeight(node.chain.inner, node.children(), width);
    }

    // Marks the line as used during measure or layout, lays out the children and returns the recorded position.
    @Override
    public final int getAlignmentLine(AlignmentKey alignmentKey) {
        LookaheadMeasureDelegate delegate = this.coordinator.layoutNode.layoutDelegate.lookaheadDelegate;
        AlignmentUsage usage = delegate.alignmentUsage;
        // With tracking skipped, no usage flag or dirty mark is set, but children are still laid
        // out and the value is still read and cached.
        if (!delegate.skipAlignmentTracking) {
            MeasureStatus status = delegate.parentStatus;
            // The parent's phase decides which flag is set: a read while lookahead measuring
            // counts as measure use, and any other phase counts as layout use.
            if (status.phase == LayoutPhase.LookaheadMeasuring) {
                usage.usedDuringMeasure = true;
                // When the usage is required, a read during measuring marks the parent dirty for
                // both measure and layout.
                if (usage.required) {
                    status.measureDirty = true;
                    status.layoutDirty = true;
                }
            } else {
                usage.usedDuringLayout = true;
            }
        }
        // queryingAlignment is set only for the span of layoutChildren; a null lookahead placeable
        // just skips the flag.
        LookaheadPlaceable lookahead = delegate.outer().lookahead;
        if (lookahead != null) {
            lookahead.queryingAlignment = true;
        }
        delegate.layoutChildren();
        // outer() is read again after layout, so the flag is cleared on whatever lookahead
        // placeable it returns at that point.
        LookaheadPlaceable lookaheadAfter = delegate.outer().lookahead;
        if (lookaheadAfter != null) {
            lookaheadAfter.queryingAlignment = false;
        }
        Integer num = (Integer) usage.values.get(alignmentKey);
        // A key with no recorded value yields Integer.MIN_VALUE, which is cached and returned like
        // a real position.
        int value = num != null ? num.intValue() : Integer.MIN_VALUE;
        this.alignmentLineCache.record(value, alignmentKey);
        return value;
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        IntrinsicsPolicy policy = this.coordinator.layoutNode.intrinsicsPolicy();
        IntrinsicMeasurer measurer = policy.measurer();
        LayoutTreeNode node = (LayoutTreeNode) policy.node;
        return measurer.maxHeight(node.chain.inner, node.children(), width);
    }

    @Override
    public final MeasuredPlaceable remeasure(long constraints) {
        // Constraints are applied before any child state changes or any measuring.
        applyConstraints(constraints);
        LayoutCoordinator layoutCoordinator = this.coordinator;
        NodeVector childNodes = layoutCoordinator.layoutNode.childNodes();
        Object[] items = childNodes.items;
        // The loop stops at size rather than items.length, so slots past size are never read.
        int size = childNodes.size;
        for (int index = 0; index < size; index++) {
            LookaheadMeasureDelegate delegate = ((LayoutTreeNode) items[index]).layoutDelegate.lookaheadDelegate;
            delegate.usageState = UsageState.NotUsed;
        }
        LayoutTreeNode node = layoutCoordinator.layoutNode;
        // The policy measures with this delegate as its first argument and the same constraints;
        // setMeasureResult stores the result before this delegate is returned.
        LookaheadPassBase.setMeasureResult(this, node.policy.measure(this, node.children(), constraints));
        return this;
    }

    public LookaheadPassDelegate(LayoutCoordinator layoutCoordinator) {
        super(layoutCoordinator);
    }
}
