// Stand-in for a connection to the store's service. The store here is in-process, so requests run
// on the main thread through handler().
package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ServiceConnection {
    public final Context context;

    public ServiceConnection(Context context) {
        this.context = context;
    }

    public final Handler handler() {
        return new Handler(Looper.getMainLooper());
    }
}
