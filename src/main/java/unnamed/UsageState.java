/*
 * Two constants, NotUsed and InMeasureBlock; their ordinals follow declaration order.
 */
package unnamed;

/**
 * How a parent uses a child: not yet, or in its measure block.
 */
public enum UsageState {
    NotUsed, InMeasureBlock
}
