/*
 * Pairs a parsed tag with its content bytes; both fields are final and the array is kept as given,
 * not copied.
 */
package unnamed;

/**
 * One parsed object: its tag and its content bytes.
 */
public class EncodedObject {
    public final int tag;
    public final byte[] content;

    public EncodedObject(int tag, byte[] content) {
        this.tag = tag;
        this.content = content;
    }
}
