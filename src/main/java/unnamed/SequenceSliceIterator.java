/*
 * Iterates the part of slice.source from start, inclusive, to end, exclusive, counting the source
 * elements it consumes in position. Skipping happens lazily in hasNext, which next also calls, so
 * elements before start are discarded only when the first element is asked for.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Skips the source to the slice's start, then yields elements until its end or the source's.
 */
public final class SequenceSliceIterator implements Iterator {
    private final SequenceSlice slice;
    private final Iterator source;
    private int position;

    public SequenceSliceIterator(SequenceSlice slice) {
        this.slice = slice;
        this.source = slice.source.iterator();
    }

    private void skipToStart() {
        while (position < slice.start && source.hasNext()) {
            source.next();
            position++;
        }
    }

    @Override
    public boolean hasNext() {
        skipToStart();
        // Worked example: start 2 and end 5 over a to f skip a and b, return c, d and e, then stop
        // at position 5; a source of one element ends before start and yields nothing.
        return position < slice.end && source.hasNext();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        position++;
        return source.next();
    }
}
