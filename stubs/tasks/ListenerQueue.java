// Stand-in for the Play client's task listener queue: add queues a listener, flush runs each
// queued listener once with the task.
package tasks;

import app.review.InAppUpdateTask;

import java.util.ArrayList;

public final class ListenerQueue {
    private final ArrayList<QueuedListener> queue = new ArrayList<>();

    public ListenerQueue(int kind) {
    }

    public void add(QueuedListener listener) {
        synchronized (queue) {
            queue.add(listener);
        }
    }

    public void flush(InAppUpdateTask task) {
        ArrayList<QueuedListener> ready;
        synchronized (queue) {
            ready = new ArrayList<>(queue);
            queue.clear();
        }
        for (QueuedListener listener : ready) {
            listener.dispatch(task);
        }
    }
}
