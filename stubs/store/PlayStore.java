// Stand-in for the Play Store app on the device, in-process. It is there when a package named
// com.android.vending is installed. It offers an update, reports its staleness or pushes an
// install state only when a test sets so; by default it offers nothing.
package store;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import appupdate.ListenerRegistry;
import appupdate.UpdateInfo;
import reviewapi.ReviewDetailsImpl;

public final class PlayStore {
    public static final String PACKAGE = "com.android.vending";
    // The version code on offer; not above the installed one means no update.
    public static int offeredVersionCode;
    public static Integer stalenessDays;
    // Bit 1 << type for each allowed update type: 0 immediate, 1 flexible.
    public static int allowedTypes = 3;
    public static int installStatus;
    public static boolean flowStarted;

    public static boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static PendingIntent flow(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setPackage(PACKAGE);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public static ReviewDetailsImpl reviewInfo(Context context) {
        return new ReviewDetailsImpl(flow(context), false);
    }

    public static UpdateInfo updateInfo(Context context, String packageName) throws PackageManager.NameNotFoundException {
        int installed = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        int availability = offeredVersionCode <= installed ? 1 : flowStarted ? 3 : 2;
        return new UpdateInfo(availability, installStatus, availability == 1 ? null : stalenessDays, allowedTypes, flow(context));
    }

    public static void pushInstallState(Context context, int status) {
        installStatus = status;
        Intent intent = new Intent(ListenerRegistry.ACTION).setPackage(context.getPackageName());
        context.sendBroadcast(intent.putExtra("install.status", status));
    }
}
