// Stand-in for the Play client's module that provides the application context.
package common;

import android.content.Context;

public final class AppContextModule {
    public final Context context;

    public AppContextModule(Context context, int kind) {
        this.context = context;
    }
}
