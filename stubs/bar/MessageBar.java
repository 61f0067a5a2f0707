// Stand-in for Material's Snackbar under its short name: hands on to a Snackbar.
package bar;

import android.view.View;

import app.review.SnackbarActionListener;
import com.google.android.material.snackbar.Snackbar;

public final class MessageBar extends MessageBarBase {
    private MessageBar(Snackbar snackbar) {
        super(snackbar);
    }

    public static MessageBar make(View view, String text, int duration) {
        return new MessageBar(Snackbar.make(view, text, duration));
    }

    public MessageBar setAction(String text, View.OnClickListener listener) {
        snackbar.setAction(text, new SnackbarActionListener(this, listener));
        return this;
    }
}
