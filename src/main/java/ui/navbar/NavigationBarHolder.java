/*
 * Holds one NavigationBarObserver in mode 0 in a shared static field.
 */
package ui.navbar;

public abstract class NavigationBarHolder {
    public static final NavigationBarObserver observer = new NavigationBarObserver();
}
