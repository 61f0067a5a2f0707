// Stand-in for the update service: it has a store connection only when the store is installed.
package appupdate;

import android.content.Context;

import core.PlayCoreLogger;
import core.ServiceConnection;
import store.PlayStore;

public final class UpdateService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateService");
    public final ServiceConnection connection;

    public UpdateService(Context context) {
        this.connection = PlayStore.isInstalled(context) ? new ServiceConnection(context) : null;
    }
}
