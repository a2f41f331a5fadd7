/*
 * Immutable pair of two ints, exposed as public final fields and typed as an IntPairValue.
 */
package unnamed;

public final class IntPair implements IntPairValue {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
