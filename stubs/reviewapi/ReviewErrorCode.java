// Stand-in for the review error tables: messages maps an error code to its message, names to its name.
package reviewapi;

import java.util.HashMap;

public final class ReviewErrorCode {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> names = new HashMap<>();

    static {
        // The library's tables hold more codes than this one.
        messages.put(-1, "The Play Store app is not installed or is not the official one.");
        names.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
