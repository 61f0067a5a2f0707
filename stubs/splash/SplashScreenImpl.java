// Stand-in for the splash screen library's installer (before Android 12). install() switches the
// activity from its launch theme to the theme that its postSplashScreenTheme attribute names.
package splash;

import android.app.Activity;
import android.util.TypedValue;

import com.bralarex.motivation.quotes.R;

public class SplashScreenImpl {
    public final Activity activity;

    public SplashScreenImpl(Activity activity) {
        this.activity = activity;
    }

    public final void install() {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
            // An id of 0 is set too, where the library's install skips it.
            activity.setTheme(value.resourceId);
        }
    }
}
