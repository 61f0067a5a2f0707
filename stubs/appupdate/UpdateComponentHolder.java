// Stand-in for the Play client's holder of the one update component.
package appupdate;

public final class UpdateComponentHolder {
    public static UpdateComponent component;
}
