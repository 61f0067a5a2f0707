// Stand-in for the review service connection: its pending sources (e), their lock (f) and a
// request counter (k).
package J1;

import android.content.Context;

import F1.l_2;
import F1.r_2;
import tasks.TaskSource;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class g extends r_2 {
    public final l_2 b = new l_2("ReviewService");
    public final HashSet<TaskSource> e = new HashSet<>();
    public final Object f = new Object();
    public final AtomicInteger k = new AtomicInteger();

    public g(Context context) {
        super(context);
    }
}
