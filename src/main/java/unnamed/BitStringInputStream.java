/*
 * Joins the payloads of consecutive bit-string parts from an ObjectStreamParser into one byte
 * stream. Each time the current part's stream runs dry, the next tagged object is parsed, checked
 * and opened, until the source ends. The pad-bit count of each finished part is kept, so a part
 * that follows a padded one is rejected. After the last part the stream keeps returning -1.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class BitStringInputStream extends InputStream {

    public final ObjectStreamParser reader;
    /**
     * Together with a null currentStream, this tells a fresh stream, which still tries to open its
     * first part, from a drained one, which returns -1.
     */
    public       boolean atStart          = true;
    public       BitStringPart currentBitString;
    /**
     * Pad-bit count of the part most recently drained; non-zero means no further part may follow.
     */
    public       int     padding          = 0;
    public       InputStream currentStream;

    public BitStringInputStream(ObjectStreamParser reader) {
        this.reader = reader;
    }

    public BitStringPart readNextBitString() throws IOException {

        ObjectStreamParser reader = this.reader;
        // A negative tag means the source is exhausted and is handled like the parser returning
        // null.
        int tag = ((ParserInputStream) reader.source).read();
        EncodedObject object;
        if (tag < 0) {
            object = null;
        } else {
            object = reader.parseObject(tag);
        }

        if (object == null) {
            return null;
        }

        if (object instanceof BitStringPart) {
            // Only non-zero after an earlier part was drained with pad bits, because padding is
            // updated only at a part boundary.
            if (this.padding == 0) {
                return (BitStringPart) object;
            } else {
                throw new IOException("only the last nested bitstring can have padding");
            }
        } else {
            throw new IOException("unknown object encountered: " + object.getClass().getName());
        }
    }

    @Override
    public int read(byte[] bytes, int off, int len) throws IOException {

        if (this.currentStream == null) {
            if (!this.atStart) {
                return -1;
            }
            this.currentBitString = this.readNextBitString();
            if (this.currentBitString == null) {
                return -1;
            }
            this.atStart = false;
            this.currentStream = this.currentBitString.openStream();
        }

        int total = 0;
        int bytesRead;

        // Fills the caller's range across part boundaries. For example, len 10 with 4 bytes left
        // in this part and 8 in the next returns 10 after switching parts.
        for (; ; ) {
            bytesRead = this.currentStream.read(bytes, off + total, len - total);

            if (bytesRead >= 0) {
                total += bytesRead;

                if (total == len) {
                    return total;
                }
            } else {
                this.padding = this.currentBitString.padBits();
                this.currentBitString = this.readNextBitString();

                if (this.currentBitString == null) {
                    this.currentStream = null;
                    // If the parts run out partway through, the bytes gathered so far are
                    // returned; the next call sees atStart false and returns -1.
                    return total < 1 ? -1 : total;
                } else {
                    this.currentStream = this.currentBitString.openStream();
                }
            }
        }
    }

    @Override
    public int read() throws IOException {
        if (this.currentStream == null) {
            if (!this.atStart) {
                return -1;
            }
            this.currentBitString = this.readNextBitString();
            if (this.currentBitString == null) {
                return -1;
            }
            this.atStart = false;
            this.currentStream = this.currentBitString.openStream();
        }

        for (; ; ) {
            int b = this.currentStream.read();

            if (b >= 0) {
                return b;
            } else {
                this.padding = this.currentBitString.padBits();
                this.currentBitString = this.readNextBitString();

                if (this.currentBitString == null) {
                    this.currentStream = null;
                    return -1;
                } else {
                    this.currentStream = this.currentBitString.openStream();
                }
            }
        }
    }
}
