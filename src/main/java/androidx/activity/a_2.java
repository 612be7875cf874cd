package androidx.activity;

/**
 * Text joined on a StringBuilder that the caller has started.
 */
public final class a_2 {
    private a_2() {
    }

    public static String t(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String p(StringBuilder builder, int value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
