// Stand-in for the Play client's review manager: holds the review service and the handler
// that the review dialog reports on.
package core;

import android.os.Handler;
import android.os.Looper;

import reviewapi.ReviewService;

public final class ReviewHost {
    public final ReviewService service;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewHost(ReviewService service) {
        this.service = service;
    }
}
