// Stand-in for the review service: it has a store connection only when the store is installed.
package reviewapi;

import android.content.Context;

import core.PlayCoreLogger;
import store.PlayStore;

public final class ReviewService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");
    public final ReviewServiceConnection connection;
    public final String packageName;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        this.connection = PlayStore.isInstalled(context) ? new ReviewServiceConnection(context) : null;
    }
}
