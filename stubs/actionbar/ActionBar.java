// Stand-in for AppCompat's ActionBar: onDestroy() lets an old bar go, showHomeAsUp() shows the
// home button.
package actionbar;

public class ActionBar {
    public void onDestroy() {
    }

    public void showHomeAsUp() {
    }
}
