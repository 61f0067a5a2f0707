// Stand-in for AppCompat's delegate of one activity (host): actionBar is its action bar,
// menuInflater its menu inflater, title its title, windowCallback its window callback.
// invalidateOptionsMenu() makes a toolbar bar in actionBar the activity's action bar.
package actionbar;

import android.view.MenuInflater;

import androidx.appcompat.app.AppCompatActivity;

public final class ActionBarDelegate {
    public final AppCompatActivity host;
    public ActionBar actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;
    public final WindowCallback windowCallback = new WindowCallback();

    public ActionBarDelegate(AppCompatActivity host) {
        this.host = host;
        this.title = host.getTitle();
    }

    // Notes the bar that the window decor supplies, if the theme asks for one.
    public void initWindowDecorActionBar() {
        if (actionBar == null && host.getSupportActionBar() != null) {
            actionBar = new WindowDecorActionBar();
        }
    }

    public void invalidateOptionsMenu() {
        if (actionBar instanceof ToolbarActionBar) {
            ToolbarActionBar toolbarBar = (ToolbarActionBar) actionBar;
            host.setSupportActionBar(toolbarBar.toolbar);
            toolbarBar.bar = host.getSupportActionBar();
        }
        host.invalidateOptionsMenu();
    }
}
