// Stand-in for the update requests: the 4-argument form asks the store for the package's update
// info and completes the source with it; the 5-argument form runs the request on the connection.
package E1;

import android.content.pm.PackageManager;

import F1.r_2;
import store.PlayStore;
import tasks.TaskSource;

public final class g implements Runnable {
    public final Object a;
    public final TaskSource b;
    public final Object c;

    public g(k_2 service, TaskSource source, String packageName, TaskSource sameSource) {
        this.a = service;
        this.b = source;
        this.c = packageName;
    }

    public g(r_2 connection, TaskSource source, TaskSource sameSource, Runnable request, int kind) {
        this.a = connection;
        this.b = source;
        this.c = request;
    }

    @Override
    public void run() {
        if (c instanceof Runnable) {
            // The in-process store needs no binding.
            ((Runnable) c).run();
            return;
        }
        try {
            b.setResult(PlayStore.updateInfo(((k_2) a).a.context, (String) c));
        } catch (PackageManager.NameNotFoundException e) {
            b.setException(e);
        }
    }
}
