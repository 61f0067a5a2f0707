// Stand-in for the review error tables: a maps an error code to its message, b to its name.
package K1;

import java.util.HashMap;

public final class a_2 {
    public static final HashMap a = new HashMap();
    public static final HashMap b = new HashMap();

    static {
        a.put(-1, "The Play Store app is not installed or is not the official one.");
        b.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
