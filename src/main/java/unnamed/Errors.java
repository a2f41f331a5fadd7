package unnamed;

import java.io.IOException;

public final class Errors {
    public static void raise(String message) throws IOException {
        throw new IOException(message);
    }
}
