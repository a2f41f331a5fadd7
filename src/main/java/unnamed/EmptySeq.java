/*
 * One shared empty ElementSequence; each iterator it returns is the JDK's empty iterator, so
 * hasNext is always false.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class EmptySeq implements ElementSequence {
    public static final EmptySeq INSTANCE = new EmptySeq();

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
