/*
 * Base activity that lazily creates one ActionBarDelegate per activity, exposes that delegate's
 * action bar, and offers a short toast helper for subclasses and their listeners.
 */
package ui;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import actionbar.ActionBar;
import actionbar.ActionBarDelegate;

public class BaseActivity extends AppCompatActivity {
    private ActionBarDelegate actionBarDelegate;

    // The action bar delegate of this activity.
    public final ActionBarDelegate actionBarDelegate() {
        // Built on the first call and reused afterwards, so both accessors always see the same
        // delegate.
        if (actionBarDelegate == null) {
            actionBarDelegate = new ActionBarDelegate(this);
        }
        return actionBarDelegate;
    }

    public final ActionBar delegateActionBar() {
        return actionBarDelegate().actionBar;
    }

    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
