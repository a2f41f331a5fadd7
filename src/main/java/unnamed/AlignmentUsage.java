/*
 * Holds three mutable usage flags and a HashMap of positions keyed by AlignmentKey, which compares
 * by identity because it overrides no equals.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * How a node's alignment lines are used, and their last positions.
 */
public final class AlignmentUsage {
    public boolean usedDuringMeasure;
    public boolean usedDuringLayout;
    public boolean required;
    public final Map<AlignmentKey, Integer> values = new HashMap<>();
}
