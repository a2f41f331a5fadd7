/*
 * Returns either the first count elements or all but the first count, each as an ElementSequence.
 */
package unnamed;

public interface SliceableSequence {
    ElementSequence take(int count);

    ElementSequence drop(int count);
}
