/*
 * Counts remaining down for each byte delivered and returns -1 once it reaches 0, without reading
 * in again. Only read() is overridden, and InputStream's default bulk reads call it, so they keep
 * the limit too.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads at most limit bytes of in, the content a parser works through; then it reports the end.
 */
public class ParserInputStream extends InputStream {
    private final InputStream in;
    private int remaining;

    public ParserInputStream(InputStream in, int limit) {
        this.in = in;
        this.remaining = limit;
    }

    @Override
    public int read() throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        int b = in.read();
        if (b >= 0) {
            // An end reported by in is passed on as -1 without using up the limit.
            remaining--;
        }
        return b;
    }
}
