/*
 * Click handler for a snackbar action that runs one of two behaviours and then always dismisses
 * the snackbar; the constructor used fixes kind and the type of target.
 */
package app.review;

import android.view.View;

import appupdate.UpdateManager;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarActionListener implements View.OnClickListener {

  public final int kind;

  public final Object target;


  public final Snackbar snackbar;

  public SnackbarActionListener(InAppUpdateTask target, Snackbar snackbar) {
    this.kind = 0;
    this.target = target;
    this.snackbar = snackbar;
  }

  public SnackbarActionListener(Snackbar snackbar, View.OnClickListener target) {
    this.kind = 1;
    this.snackbar = snackbar;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {

    switch (this.kind) {
      // Kind 0 stops install state updates by unregistering the task's UpdateStateListener from
      // its UpdateManager.
      case 0: {
        InAppUpdateTask task = (InAppUpdateTask) this.target;
        ((UpdateManager) task.appUpdateManager).unregisterListener((UpdateStateListener) task.listener);
        this.snackbar.dismiss();
        return;
      }
      // Kind 1 forwards the click to the wrapped listener before dismissing.
      default: {
        ((View.OnClickListener) this.target).onClick(view);
        this.snackbar.dismiss();
        return;
      }
    }

  }
}
