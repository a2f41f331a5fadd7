/*
 * The shared lookahead fields: measureResult is null until LookaheadPassBase.setMeasureResult sets
 * it, and queryingAlignment starts false.
 */
package unnamed;

/**
 * The lookahead side of a layout: its measure result, and whether its children are being laid out to
 * read an alignment line.
 */
public abstract class LookaheadPlaceable extends MeasuredPlaceable {
    public boolean queryingAlignment;
    public MeasureResult measureResult;
}
