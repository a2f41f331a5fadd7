/*
 * Keeps entries in items, with room for four at first; add appends after the used part and grows
 * the array first when it is full.
 */
package unnamed;

/**
 * A growable array: the first size entries of items are in use.
 */
public final class NodeVector {
    public Object[] items = new Object[4];
    public int size;

    public void add(Object item) {
        if (size == items.length) {
            // Doubling gives capacities 4, 8, 16 and so on; the new array is a copy, so a list
            // view made over the old array no longer sees later entries.
            items = java.util.Arrays.copyOf(items, size * 2);
        }
        items[size++] = item;
    }
}
