/*
 * Decodes one tag-length-value object at a time from a byte-limited stream: after the caller reads
 * a tag, parseObject reads the length in short or long form and then exactly that many content
 * bytes. Running past the limit or past the end of the underlying stream raises EOFException
 * rather than returning a partial object.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads tag-length-value objects from source. The caller reads each tag byte; parseObject reads the rest.
 */
public class ObjectStreamParser {
    public final InputStream source;

    public ObjectStreamParser(InputStream in, int limit) {
        this.source = new ParserInputStream(in, limit);
    }

    /** A primitive BIT STRING (tag 0x03) becomes a BitStringPart, any other tag a plain EncodedObject. */
    public EncodedObject parseObject(int tag) throws IOException {
        // Short form: a first byte below 0x80 is the length itself, 0 to 127.
        int length = readByte();
        // Long form: the low seven bits count the length bytes that follow, most significant first.
        if ((length & 0x80) != 0) {
            int count = length & 0x7F;
            length = 0;
            for (int i = 0; i < count; i++) {
                // Worked example: the bytes 0x82 0x01 0x2C give a count of 2 and a length of (0x01
                // << 8) | 0x2C = 300.
                length = (length << 8) | readByte();
            }
        }
        // A zero length gives an empty array and reads nothing further.
        byte[] content = new byte[length];
        for (int i = 0; i < length; i++) {
            content[i] = (byte) readByte();
        }
        return tag == 0x03 ? new BitStringPart(content) : new EncodedObject(tag, content);
    }

    private int readByte() throws IOException {
        int b = source.read();
        if (b < 0) {
            throw new EOFException("object truncated");
        }
        return b;
    }
}
