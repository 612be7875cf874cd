/*
 * Base for global layout callbacks, with onLayoutChange and a pending flag.
 */
package ui.navbar;

import android.view.ViewTreeObserver;

public abstract class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public boolean pending;

    public abstract void onLayoutChange();
}
