// Stand-in for the review requests: kind 0 asks the store for review info and completes the source
// with it; kind 1 runs the request on the connection.
package I1;

import store.PlayStore;
import tasks.TaskSource;

public final class e_2 implements Runnable {
    public final Object a;
    public final TaskSource b;
    public final Object c;
    public final int d;

    public e_2(Object target, TaskSource source, Object request, int kind) {
        this.a = target;
        this.b = source;
        this.c = request;
        this.d = kind;
    }

    @Override
    public void run() {
        if (d == 1) {
            // The in-process store needs no binding.
            ((Runnable) c).run();
        } else {
            b.setResult(PlayStore.reviewInfo(((g) a).a.context));
        }
    }
}
