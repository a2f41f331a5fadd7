package unnamed;

import kotlin.sequences.Sequence;

/**
 * A sequence of elements, usable wherever Kotlin takes a Sequence.
 */
public interface ElementSequence extends Sequence {}
