// Stand-in for the Play client's task completion source: completes its task (a) once, then runs
// the task's listeners.
package tasks;

import app.review.InAppUpdateTask;

import com.bumptech.glide.manager.q_2;

public final class TaskSource {
    public final InAppUpdateTask a = new InAppUpdateTask();

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setException(Exception failure) {
        complete(null, failure);
    }

    private void complete(Object result, Exception failure) {
        synchronized (a.lock) {
            a.checkCompletion();
            a.complete = true;
            a.appUpdateManager = result;
            a.listener = failure;
        }
        ((q_2) a.launcher).i(a);
    }
}
