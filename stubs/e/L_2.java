// Stand-in for AppCompat's action bar that the window decor supplies.
package e;

import android.support.v4.media.session.a_2;

public final class L_2 extends a_2 {
}
