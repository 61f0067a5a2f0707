// Stand-in for the Play client's review manager: holds the review service (b) and the handler
// that the review dialog reports on.
package core;

import android.os.Handler;
import android.os.Looper;

import I1.g;

public final class ReviewHost {
    public final g b;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewHost(g service) {
        this.b = service;
    }
}
