/*
 * Appends to the caller's builder and returns its whole text, so earlier content stays in front: a
 * builder holding "a" with concat("b", "c") gives "abc".
 */
package util;

/**
 * Text joined on a StringBuilder that the caller has started.
 */
public final class StringJoin {
    private StringJoin() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(StringBuilder builder, int value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
