// Stand-in for AppCompat's window callback wrapper: actionBarCallback is the action bar's menu callback.
package actionbar;

public final class WindowCallback {
    public Object actionBarCallback;
}
