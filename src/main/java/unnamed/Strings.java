package unnamed;

public final class Strings {
    /** prefix followed by value. */
    public static String concatInt(int value, String prefix) {
        return prefix + value;
    }
}
