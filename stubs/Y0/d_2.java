// Stand-in for a queued task listener: runs its listener with the task on its executor.
package Y0;

import app.review.InAppUpdateTask;
import tasks.CompletionListener;

import java.util.concurrent.Executor;

public final class d_2 {
    public final Executor executor;
    public final CompletionListener listener;

    public d_2(Executor executor, CompletionListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void a(InAppUpdateTask task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
