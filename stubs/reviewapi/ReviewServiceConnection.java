// Stand-in for the review service connection: its pending sources, their lock and a request counter.
package reviewapi;

import android.content.Context;

import core.PlayCoreLogger;
import core.ServiceConnection;
import tasks.TaskSource;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReviewServiceConnection extends ServiceConnection {
    public final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");
    public final HashSet<TaskSource> pendingSources = new HashSet<>();
    public final Object pendingLock = new Object();
    public final AtomicInteger requestCount = new AtomicInteger();

    public ReviewServiceConnection(Context context) {
        super(context);
    }
}
