package unnamed;

public final class MessageJoiner {
    /** first, a, second, b, with no separators. */
    public static String join(int a, String first, String second, int b) {
        return first + a + second + b;
    }
}
