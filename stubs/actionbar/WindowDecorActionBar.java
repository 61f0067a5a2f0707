// Stand-in for AppCompat's action bar that the window decor supplies.
package actionbar;

public final class WindowDecorActionBar extends ActionBar {
}
