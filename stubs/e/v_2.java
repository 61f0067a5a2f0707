// Stand-in for AppCompat's window callback wrapper: b is the action bar's menu callback.
package e;

public final class v_2 {
    public Object b;
}
