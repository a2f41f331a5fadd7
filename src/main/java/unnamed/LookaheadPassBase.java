/*
 * Constructing a pass registers it as its coordinator's lookahead, so a newer pass replaces an
 * older one there. Constraints and the measure result are set from outside through
 * applyConstraints and setMeasureResult, and LookaheadMeasureDelegate.layoutChildren later places
 * that result. Subclasses supply measuring, intrinsics, alignment lines and remeasuring.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Lookahead measurement of one layout node, through its coordinator.
 */
public abstract class LookaheadPassBase extends LookaheadPlaceable {
    public final LayoutCoordinator coordinator;
    public final AlignmentLineCache alignmentLineCache = new AlignmentLineCache();
    public long constraints;

    public LookaheadPassBase(LayoutCoordinator coordinator) {
        this.coordinator = coordinator;
        coordinator.lookahead = this;
    }

    /** The alignment-line positions read so far. */
    public static final class AlignmentLineCache {
        public final Map<AlignmentKey, Integer> values = new HashMap<>();

        public void record(int value, AlignmentKey key) {
            // The value comes before the key; recording a key again replaces its earlier value.
            values.put(key, value);
        }
    }

    public void applyConstraints(long constraints) {
        this.constraints = constraints;
    }

    /**
     * Static, so any holder of the pass can set the result; a null result makes layoutChildren
     * place nothing.
     */
    public static void setMeasureResult(LookaheadPassBase pass, MeasureResult result) {
        pass.measureResult = result;
    }

    public abstract void resetMeasureState();

    public abstract int maxIntrinsicWidth(int height);

    public abstract int minIntrinsicWidth(int height);

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicHeight(int width);

    public abstract int getAlignmentLine(AlignmentKey alignmentKey);

    public abstract MeasuredPlaceable remeasure(long constraints);
}
