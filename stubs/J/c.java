// Stand-in for the splash screen library's installer on Android 12 and later: the same switch.
package J;

import android.app.Activity;

import B0.f;

public final class c extends f {
    public c(Activity activity) {
        super(activity);
    }
}
