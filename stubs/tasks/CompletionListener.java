// Stand-in for the Play client's task completion listener.
package tasks;

import app.review.InAppUpdateTask;

public interface CompletionListener {
    void onComplete(InAppUpdateTask task);
}
