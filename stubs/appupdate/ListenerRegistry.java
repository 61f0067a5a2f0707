// Stand-in for the Play client's install state listener registry: while it has listeners it
// listens for the store's install state broadcasts and hands each state to them.
package appupdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.review.UpdateStateListener;
import com.google.android.play.core.install.InstallState;
import core.PlayCoreLogger;

import java.util.ArrayList;
import java.util.HashSet;

public final class ListenerRegistry {
    public static final String ACTION = "com.google.android.play.core.install.ACTION_INSTALL_STATUS";
    public final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateListenerRegistry");
    public final HashSet<UpdateStateListener> listeners = new HashSet<>();
    private final Context context;
    private BroadcastReceiver receiver;

    public ListenerRegistry(Context context) {
        this.context = context;
    }

    public synchronized void refresh() {
        if (!listeners.isEmpty() && receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only install.status is read, 0 when absent; the library's InstallState also
                    // carries bytes downloaded, total bytes, an error code and the package name.
                    InstallState state = new InstallState(intent.getIntExtra("install.status", 0));
                    for (UpdateStateListener listener : new ArrayList<>(listeners)) {
                        listener.onStateUpdate(state);
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED);
        } else if (listeners.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
