/*
 * Kotlin callback that reacts to fetched UpdateInfo. It shows the restart snackbar for install
 * status 11, picks an update type for availability 2, and for availability 3 resumes the flow type
 * saved in AppPreferences; every path returns Unit.
 */
package app.review;

import android.content.SharedPreferences;

import appupdate.UpdateInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateResultListener implements Function1 {
  public final InAppUpdateTask owner;

  public UpdateResultListener(InAppUpdateTask owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object o) {
    UpdateInfo updateInfo = (UpdateInfo) o;
    InAppUpdateTask owner = this.owner;
    if (updateInfo.installStatus == 11) {
      owner.showRestartSnackbar();
    } else {
      int availability = updateInfo.availability;
      if (availability == 2) {
        Integer staleness = updateInfo.stalenessDays;
        // Recent updates prefer type 0, older ones type 1.
        if ((staleness != null ? staleness.intValue() : -1) <= 15) {
          if (updateInfo.isTypeAllowed(0)) {
            owner.startImmediateUpdate(updateInfo);
          } else if (updateInfo.isTypeAllowed(1)) {
            owner.startFlexibleUpdate(updateInfo);
          }
        } else if (updateInfo.isTypeAllowed(1)) {
          owner.startFlexibleUpdate(updateInfo);
        } else if (updateInfo.isTypeAllowed(0)) {
          owner.startImmediateUpdate(updateInfo);
        }
      } else if (availability == 3) {
        SharedPreferences pref = AppPreferences.provider.getInstance().preferences;
        // A missing key defaults to 0, which resumes the immediate flow; a stored value other than
        // 0 or 1 starts nothing.
        int flow = pref.getInt("app_update_flow", 0);
        if (flow != 0) {
          if (flow == 1) {
            owner.startFlexibleUpdate(updateInfo);
          }
        } else {
          owner.startImmediateUpdate(updateInfo);
        }
      }
    }
    return Unit.INSTANCE;
  }
}
