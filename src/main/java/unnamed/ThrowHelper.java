/*
 * Builds an IllegalStateException without throwing it; building it calls next, so the iterator
 * advances one entry, and an exhausted iterator throws from next instead.
 */
package unnamed;

import java.util.Iterator;

public final class ThrowHelper {
    /** An unchecked exception naming the iterator's next entry. */
    public static RuntimeException fromIterator(Iterator iterator) {
        return new IllegalStateException("unexpected callback: " + iterator.next());
    }
}
