// Stand-in for the Play client's update info, as the store reports it. availability: 1 no update,
// 2 update available, 3 an update flow in progress. allowedTypes has bit 1 << type for each
// update type the store allows; flow starts the store's update flow.
package appupdate;

import android.app.PendingIntent;

public final class UpdateInfo {
    public final int availability;
    public final int installStatus;
    public final Integer stalenessDays;
    public final int allowedTypes;
    public final PendingIntent flow;

    public UpdateInfo(int availability, int installStatus, Integer stalenessDays, int allowedTypes, PendingIntent flow) {
        this.availability = availability;
        this.installStatus = installStatus;
        this.stalenessDays = stalenessDays;
        this.allowedTypes = allowedTypes;
        this.flow = flow;
    }

    public boolean isTypeAllowed(int type) {
        return availability >= 2 && (allowedTypes & (1 << type)) != 0;
    }
}
