/*
 * Click handler for update message bars, with the action fixed by kind.
 */
package ui;

import android.view.View;

import app.review.InAppUpdateTask;
import appupdate.UpdateManager;

import com.google.android.material.snackbar.Snackbar;

public final class ClickAction implements View.OnClickListener {
    // 7 dismisses its bar, 8 completes the downloaded update.
    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Only 7 dismisses. Every other kind treats the target as an update task and calls
        // completeUpdate on its update manager, so the target's type must match the kind.
        if (kind == 7) {
            ((Snackbar) target).dismiss();
        } else {
            ((UpdateManager) ((InAppUpdateTask) target).appUpdateManager).completeUpdate();
        }
    }
}
