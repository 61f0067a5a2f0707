// Stand-in for AppCompat's toolbar action bar: holds the toolbar until the delegate hands it to
// AppCompat, which then sets the window title on it; showHomeAsUp() shows the home button through
// AppCompat's bar.
package actionbar;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarActionBar extends ActionBar {
    public final Toolbar toolbar;
    public final Object menuCallback;
    public androidx.appcompat.app.ActionBar bar;

    /**
     * The title is ignored here; AppCompat's ToolbarActionBar sets it on the toolbar at once.
     */
    public ToolbarActionBar(Toolbar toolbar, CharSequence title, WindowCallback callback) {
        this.toolbar = toolbar;
        this.menuCallback = callback;
    }

    @Override
    public void showHomeAsUp() {
        bar.setDisplayHomeAsUpEnabled(true);
    }
}
