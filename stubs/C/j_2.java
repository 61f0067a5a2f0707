// Stand-in for the review connection's completion hook: drops the finished source from its pending set.
package C;

import app.review.InAppUpdateTask;
import tasks.CompletionListener;
import tasks.TaskSource;

public final class j_2 implements CompletionListener {
    public final J1.g connection;
    public final TaskSource source;

    public j_2(J1.g connection, int kind, TaskSource source) {
        this.connection = connection;
        this.source = source;
    }

    @Override
    public void onComplete(InAppUpdateTask task) {
        synchronized (connection.f) {
            connection.e.remove(source);
        }
    }
}
