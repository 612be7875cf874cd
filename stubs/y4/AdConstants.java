// Stand-in for the maker's ad library (CJAdSdk) constants holder (y4.AdConstants). Its callers read
// initTrigger only to load the class, so the field carries no value.
package y4;

public final class AdConstants {
    public static int initTrigger;

    private AdConstants() {
    }
}
