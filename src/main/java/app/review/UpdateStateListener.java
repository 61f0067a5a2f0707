/*
 * Install state callback for an InAppUpdateTask in activity form that shows snackbars on the
 * task's activity. Status 2 announces the background download once. Status 11 offers a restart and
 * unregisters this listener. Status 0 and 5 show a failure bar whose OK also unregisters, and any
 * other status is ignored.
 */
package app.review;

import android.app.Activity;
import android.graphics.Color;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;

import appupdate.UpdateManager;
import ui.ClickAction;

public final class UpdateStateListener {
  public final InAppUpdateTask owner;

  public UpdateStateListener(InAppUpdateTask owner) {
    this.owner = owner;
  }

  public final void onStateUpdate(InstallState state) {
    InAppUpdateTask owner = this.owner;
    Activity activity = (Activity) owner.lock;
    int status = state.installStatus;
    if (status != 0) {
      if (status == 2) {
        // Only announce the background download once.
        if (!owner.complete) {
          owner.complete = true;
          Snackbar startedBar = Snackbar.make(activity.findViewById(android.R.id.content), "Downloading started in the background", Snackbar.LENGTH_LONG);
          startedBar.setAction("OK", new ClickAction(7, startedBar));
          startedBar.setActionTextColor(Color.WHITE);
          startedBar.show();
        }
        return;
      }
      if (status != 5) {
        if (status != 11) {
          return;
        }
        owner.showRestartSnackbar();
        ((UpdateManager) owner.appUpdateManager).unregisterListener((UpdateStateListener) owner.listener);
        return;
      }
    }
    // Reached for status 0 and 5; the bar stays until OK is pressed, and its
    // SnackbarActionListener then unregisters this listener.
    Snackbar failedBar = Snackbar.make(activity.findViewById(android.R.id.content), "App update failed.", Snackbar.LENGTH_INDEFINITE);
    failedBar.setAction("OK", new SnackbarActionListener(owner, failedBar));
    failedBar.setActionTextColor(Color.WHITE);
    failedBar.show();
  }
}
