/*
 * Keeps one node's lookahead bookkeeping: the recorded alignment lines and whether measure or
 * layout used them, the parent's measure status, and two flags that are set from outside. outer
 * reaches the node's only coordinator, and that coordinator's lookahead pass supplies the measure
 * result that layoutChildren places.
 */
package unnamed;

/**
 * A node's lookahead measure and layout state.
 */
public final class LookaheadMeasureDelegate {
    public final LayoutTreeNode node;
    public final AlignmentUsage alignmentUsage = new AlignmentUsage();
    public final MeasureStatus parentStatus = new MeasureStatus();
    public boolean skipAlignmentTracking;
    public UsageState usageState = UsageState.NotUsed;

    public LookaheadMeasureDelegate(LayoutTreeNode node) {
        this.node = node;
    }

    /** Forgets the alignment lines and their use, and any pending measure or layout. */
    public void reset() {
        // reset leaves parentStatus.phase, skipAlignmentTracking and usageState as they are.
        alignmentUsage.values.clear();
        alignmentUsage.usedDuringMeasure = false;
        alignmentUsage.usedDuringLayout = false;
        parentStatus.measureDirty = false;
        parentStatus.layoutDirty = false;
    }

    public LayoutCoordinator outer() {
        return node.chain.inner;
    }

    /** Places the children by the lookahead measure result and records its alignment-line positions. */
    public void layoutChildren() {
        LookaheadPlaceable lookahead = outer().lookahead;
        // With no lookahead pass yet, or with a pass whose result was never set, nothing is placed
        // and the record stays unchanged.
        if (lookahead != null && lookahead.measureResult != null) {
            lookahead.measureResult.placeChildren();
            // Placing comes before copying. putAll overwrites lines already recorded under the
            // same key, and older keys stay until reset.
            alignmentUsage.values.putAll(lookahead.measureResult.alignmentLines());
        }
    }
}
