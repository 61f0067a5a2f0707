// Stand-in for the review service: it has a store connection (a) only when the store is installed.
package I1;

import android.content.Context;

import F1.l_2;
import store.PlayStore;

public final class g {
    public static final l_2 c = new l_2("ReviewService");
    public final J1.g a;
    public final String b;

    public g(Context context) {
        this.b = context.getPackageName();
        this.a = PlayStore.isInstalled(context) ? new J1.g(context) : null;
    }
}
