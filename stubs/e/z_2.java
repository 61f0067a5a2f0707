// Stand-in for AppCompat's delegate of one activity (j): o is its action bar, p its menu inflater,
// q its title, m its window callback. b() makes a toolbar bar in o the activity's action bar.
package e;

import android.support.v4.media.session.a_2;
import android.view.MenuInflater;

import androidx.appcompat.app.AppCompatActivity;

public final class z_2 {
    public final AppCompatActivity j;
    public a_2 o;
    public MenuInflater p;
    public CharSequence q;
    public final v_2 m = new v_2();

    public z_2(AppCompatActivity host) {
        this.j = host;
        this.q = host.getTitle();
    }

    // Notes the bar that the window decor supplies, if the theme asks for one.
    public void A() {
        if (o == null && j.getSupportActionBar() != null) {
            o = new L_2();
        }
    }

    public void b() {
        if (o instanceof G) {
            G toolbarBar = (G) o;
            j.setSupportActionBar(toolbarBar.toolbar);
            toolbarBar.bar = j.getSupportActionBar();
        }
        j.invalidateOptionsMenu();
    }
}
