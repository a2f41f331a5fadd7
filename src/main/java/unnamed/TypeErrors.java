package unnamed;

import java.io.IOException;

public final class TypeErrors {
    /** Throws prefix followed by the class name. */
    public static void unexpected(Class type, String prefix) throws IOException {
        throw new IOException(prefix + type.getName());
    }
}
