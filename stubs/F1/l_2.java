// Stand-in for the Play client's logger: tag b, lines to logcat under PlayCore.
package F1;

import android.util.Log;

import java.util.Locale;

public final class l_2 {
    public final String b;

    public l_2(String tag) {
        this.b = tag;
    }

    public void d(String format, Object[] args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", g(b, format, args));
        }
    }

    public void log(String message) {
        d(message, new Object[0]);
    }

    public static String f(String tag, String format, Object[] args) {
        return g(tag, format, args);
    }

    public static String g(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
