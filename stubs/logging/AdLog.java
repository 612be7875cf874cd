// Stand-in for the maker's ad library (CJAdSdk) logger (logging.AdLog), on android.util.Log.
package logging;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
