// Stand-in for the Play client's update manager: its context and its update service.
package appupdate;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import app.review.UpdateStateListener;
import store.PlayStore;

public final class UpdateManager {
    public final Context context;
    public final UpdateService service;
    public final ListenerRegistry registry;

    public UpdateManager(Context context) {
        this.context = context;
        this.service = new UpdateService(context);
        this.registry = new ListenerRegistry(context);
    }

    // Launches the store's update flow when the info allows the options' type.
    public static boolean startUpdateFlow(UpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher, UpdateOptions options) {
        // Unlike the library, the same info may start a flow again.
        if (!info.isTypeAllowed(options.type)) {
            return false;
        }
        PlayStore.flowStarted = true;
        launcher.launch(new IntentSenderRequest.Builder(info.flow).build());
        return true;
    }

    public synchronized void unregisterListener(UpdateStateListener listener) {
        synchronized (registry) {
            registry.logger.log("unregisterListener");
            registry.listeners.remove(listener);
            registry.refresh();
        }
    }

    // Has the store install the downloaded update.
    public void completeUpdate() {
        // Without a store this does nothing; the library's call fails with an InstallException.
        if (service.connection != null) {
            PlayStore.pushInstallState(context, 3);
        }
    }
}
