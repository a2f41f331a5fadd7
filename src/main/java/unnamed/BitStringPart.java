/*
 * Stores content under tag 0x03, streams the bytes after the leading count byte, and returns that
 * count from padBits.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * A primitive BIT STRING: the first content byte counts the unused bits of the last byte, the rest is data.
 */
public class BitStringPart extends EncodedObject {
    public BitStringPart(byte[] content) {
        super(0x03, content);
    }

    public InputStream openStream() {
        return new ByteArrayInputStream(content, 1, content.length - 1);
    }

    public int padBits() {
        return content[0];
    }
}
