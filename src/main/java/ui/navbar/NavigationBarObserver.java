/*
 * Watches system settings and passes each registered NavigationBarController a boolean through
 * onNavigationBarChanged when a change arrives. Mode 0, from the no-argument constructor, reads
 * navigationbar_is_min from Settings.System. Any other mode, set through the Object or int
 * constructor, picks the key and table from checks on the running system. The application and
 * listeners fields must be assigned before a change arrives, because onChange returns without
 * notifying when either is null or the list is empty.
 */
package ui.navbar;

import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;

public final class NavigationBarObserver extends ContentObserver {
    public static final int MODE_DEFAULT = 0;
    /**
     * Only 0 selects the first branch of onChange; every other value takes the default branch.
     */
    public int mode;
    public Application application;
    public Boolean enabled = false;
    public ArrayList listeners;

    public NavigationBarObserver() {
        this(MODE_DEFAULT);
    }

    /**
     * The argument is ignored; calling this overload only selects mode 1.
     */
    public NavigationBarObserver(Object unused) {
        this(1);
    }

    public NavigationBarObserver(int mode) {
        // A ContentObserver built with a main-looper Handler gets onChange delivered on the main
        // thread, so listeners run there.
        super(new Handler(Looper.getMainLooper()));
        this.mode = mode;
        if (mode != 1) {
            enabled = false;
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (mode) {
            case 0: {
                super.onChange(selfChange);
                if (application == null || application.getContentResolver() == null)
                    return;
                if (listeners == null || listeners.isEmpty())
                    return;

                // The default 0 applies when the key is absent; only a stored 1 passes false, e.g.
                // 0 or 2 both pass true.
                int state = Settings.System.getInt(application.getContentResolver(), "navigationbar_is_min", 0);
                for (NavigationBarController listener : (ArrayList<NavigationBarController>) listeners) {
                    listener.onNavigationBarChanged(state != 1);
                }
                return;
            }
            default: {
                super.onChange(selfChange);
                if (application == null || application.getContentResolver() == null)
                    return;
                if (listeners == null || listeners.isEmpty())
                    return;

                int mode;
                // A non-empty value here selects force_fsg_nav_bar in Settings.Global; otherwise
                // the two EMUI checks choose between the System and Global tables for
                // navigationbar_is_min, and any other system uses 0, which passes true.
                if (!TextUtils.isEmpty(com.bumptech.glide.d.getSystemProperty("ro.miui.ui.version.name"))) {
                    mode = android.provider.Settings.Global.getInt(application.getContentResolver(), "force_fsg_nav_bar", 0);
                } else if (com.bumptech.glide.d.isEmui()) {
                    if (com.bumptech.glide.d.isEmui3())
                        mode = android.provider.Settings.System.getInt(application.getContentResolver(), "navigationbar_is_min", 0);
                    else
                        mode = android.provider.Settings.Global.getInt(application.getContentResolver(), "navigationbar_is_min", 0);
                } else
                    mode = 0;

                for (NavigationBarStateListener entry : (ArrayList<NavigationBarStateListener>) listeners) {
                    // Entries are read as NavigationBarStateListener and then cast to
                    // NavigationBarController, so each must be both.
                    NavigationBarController listener = (NavigationBarController) entry;
                    if (mode == 1)
                        listener.onNavigationBarChanged(false);
                    else
                        listener.onNavigationBarChanged(true);
                }
                return;
            }
        }
    }
}
