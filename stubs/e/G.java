// Stand-in for AppCompat's toolbar action bar: holds the toolbar until z_2.b() hands it to
// AppCompat, which then sets the window title on it; P() shows the home button through AppCompat's bar.
package e;

import android.support.v4.media.session.a_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

public final class G extends a_2 {
    public final Toolbar toolbar;
    public final Object c;
    public ActionBar bar;

    public G(Toolbar toolbar, CharSequence title, v_2 callback) {
        this.toolbar = toolbar;
        this.c = callback;
    }

    @Override
    public void P() {
        bar.setDisplayHomeAsUpEnabled(true);
    }
}
