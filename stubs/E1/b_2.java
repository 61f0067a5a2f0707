// Stand-in for the Play client's task factory: m gives a task already failed with the exception.
package E1;

import app.review.InAppUpdateTask;
import tasks.TaskSource;

public final class b_2 {
    public static InAppUpdateTask m(Exception failure) {
        TaskSource source = new TaskSource();
        source.setException(failure);
        return source.a;
    }
}
