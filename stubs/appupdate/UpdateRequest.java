// Stand-in for the update requests: the 4-argument form asks the store for the package's update
// info and completes the source with it; the 5-argument form runs the request on the connection.
package appupdate;

import android.content.pm.PackageManager;

import core.ServiceConnection;
import store.PlayStore;
import tasks.TaskSource;

public final class UpdateRequest implements Runnable {
    public final Object target;
    public final TaskSource source;
    public final Object argument;

    public UpdateRequest(UpdateService service, TaskSource source, String packageName, TaskSource sameSource) {
        this.target = service;
        this.source = source;
        this.argument = packageName;
    }

    public UpdateRequest(ServiceConnection connection, TaskSource source, TaskSource sameSource, Runnable request, int kind) {
        this.target = connection;
        this.source = source;
        this.argument = request;
    }

    @Override
    public void run() {
        if (argument instanceof Runnable) {
            // The in-process store needs no binding.
            ((Runnable) argument).run();
            return;
        }
        try {
            source.setResult(PlayStore.updateInfo(((UpdateService) target).connection.context, (String) argument));
        } catch (PackageManager.NameNotFoundException e) {
            source.setException(e);
        }
    }
}
