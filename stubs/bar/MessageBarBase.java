// Stand-in for Material's transient bar base: hands on to a Snackbar. view is the bar's layout.
package bar;

import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

public class MessageBarBase {
    public final Snackbar snackbar;
    public final ViewGroup view;

    MessageBarBase(Snackbar snackbar) {
        this.snackbar = snackbar;
        this.view = (ViewGroup) snackbar.getView();
    }

    public void show() {
        snackbar.show();
    }

    public void dispatchDismiss(int event) {
        snackbar.dismiss();
    }
}
