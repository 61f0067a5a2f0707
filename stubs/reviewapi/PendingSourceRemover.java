// Stand-in for the review connection's completion hook: drops the finished source from its pending set.
package reviewapi;

import app.review.InAppUpdateTask;
import tasks.CompletionListener;
import tasks.TaskSource;

public final class PendingSourceRemover implements CompletionListener {
    public final ReviewServiceConnection connection;
    public final TaskSource source;

    public PendingSourceRemover(ReviewServiceConnection connection, int kind, TaskSource source) {
        this.connection = connection;
        this.source = source;
    }

    @Override
    public void onComplete(InAppUpdateTask task) {
        synchronized (connection.pendingLock) {
            connection.pendingSources.remove(source);
        }
    }
}
