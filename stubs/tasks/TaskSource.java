// Stand-in for the Play client's task completion source: completes its task once, then runs
// the task's listeners.
package tasks;

import app.review.InAppUpdateTask;

public final class TaskSource {
    public final InAppUpdateTask task = new InAppUpdateTask();

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setException(Exception failure) {
        complete(null, failure);
    }

    private void complete(Object result, Exception failure) {
        synchronized (task.lock) {
            task.checkCompletion();
            task.complete = true;
            task.appUpdateManager = result;
            task.listener = failure;
        }
        ((ListenerQueue) task.launcher).flush(task);
    }
}
