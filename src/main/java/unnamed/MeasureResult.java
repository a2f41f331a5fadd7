/*
 * LookaheadMeasureDelegate.layoutChildren calls placeChildren first and then copies alignmentLines
 * into its record.
 */
package unnamed;

import java.util.Map;

/**
 * What a measure policy gives: the alignment-line positions, and the placing of the children. The caller
 * supplies it.
 */
public interface MeasureResult {
    Map<AlignmentKey, Integer> alignmentLines();

    void placeChildren();
}
