// Stand-in for the update service: it has a store connection (a) only when the store is installed.
package E1;

import android.content.Context;

import F1.l_2;
import F1.r_2;
import store.PlayStore;

public final class k_2 {
    public static final l_2 e = new l_2("AppUpdateService");
    public final r_2 a;

    public k_2(Context context) {
        this.a = PlayStore.isInstalled(context) ? new r_2(context) : null;
    }
}
