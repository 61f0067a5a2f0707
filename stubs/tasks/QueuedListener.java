// Stand-in for a queued task listener: runs its listener with the task on its executor.
package tasks;

import app.review.InAppUpdateTask;

import java.util.concurrent.Executor;

public final class QueuedListener {
    public final Executor executor;
    public final CompletionListener listener;

    public QueuedListener(Executor executor, CompletionListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void dispatch(InAppUpdateTask task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
