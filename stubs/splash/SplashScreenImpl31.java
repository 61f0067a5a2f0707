// Stand-in for the splash screen library's installer on Android 12 and later: the same switch.
package splash;

import android.app.Activity;

public final class SplashScreenImpl31 extends SplashScreenImpl {
    public SplashScreenImpl31(Activity activity) {
        super(activity);
    }
}
