/*
 * Declares measure and the four intrinsic queries. measure receives the lookahead pass as its
 * scope, and each intrinsic query gets the children and the fixed size of the other axis.
 * LayoutTreeNode stores one as policy.
 */
package unnamed;

import java.util.List;

/**
 * A node's measure policy: measurement and the four intrinsic sizes. The caller supplies it.
 */
public interface IntrinsicMeasurer {
    MeasureResult measure(LookaheadPassBase scope, List children, long constraints);

    int minWidth(Object inner, List children, int height);

    int maxWidth(Object inner, List children, int height);

    int minHeight(Object inner, List children, int width);

    int maxHeight(Object inner, List children, int width);
}
