// Stand-in for the Play client's task factory: forException gives a task already failed with the exception.
package tasks;

import app.review.InAppUpdateTask;

public final class Tasks {
    public static InAppUpdateTask forException(Exception failure) {
        TaskSource source = new TaskSource();
        source.setException(failure);
        return source.task;
    }
}
