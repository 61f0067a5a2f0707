// Stand-in for the review requests: kind 0 asks the store for review info and completes the source
// with it; kind 1 runs the request on the connection.
package reviewapi;

import store.PlayStore;
import tasks.TaskSource;

public final class ReviewRequest implements Runnable {
    public final Object target;
    public final TaskSource source;
    public final Object request;
    public final int kind;

    public ReviewRequest(Object target, TaskSource source, Object request, int kind) {
        this.target = target;
        this.source = source;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // The in-process store needs no binding.
            ((Runnable) request).run();
        } else {
            source.setResult(PlayStore.reviewInfo(((ReviewService) target).connection.context));
        }
    }
}
