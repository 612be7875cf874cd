package config;

import android.util.Log;

/** The app's log settings: the priority its errors are logged at. */
public final class Settings {
    public static int level = Log.ERROR;

    private Settings() {
    }
}
