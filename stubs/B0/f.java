// Stand-in for the splash screen library's installer (before Android 12). v() switches the
// activity from its launch theme to the theme that its postSplashScreenTheme attribute names.
package B0;

import android.app.Activity;
import android.util.TypedValue;

import com.bralarex.motivation.quotes.R;

public class f {
    public final Activity a;

    public f(Activity activity) {
        this.a = activity;
    }

    public final void v() {
        TypedValue value = new TypedValue();
        if (a.getTheme().resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
            a.setTheme(value.resourceId);
        }
    }
}
