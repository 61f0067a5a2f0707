// Stand-in for a connection to the store's service. The store here is in-process, so requests run
// on the main thread through a().
package F1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class r_2 {
    public final Context context;

    public r_2(Context context) {
        this.context = context;
    }

    public final Handler a() {
        return new Handler(Looper.getMainLooper());
    }
}
