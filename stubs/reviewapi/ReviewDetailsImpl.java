// Stand-in for the review info that the store answers: the dialog's intent, or skip it.
package reviewapi;

import android.app.PendingIntent;

public final class ReviewDetailsImpl extends ReviewDetails {
    public final PendingIntent confirmationIntent;
    public final boolean skipDialog;

    public ReviewDetailsImpl(PendingIntent confirmationIntent, boolean skipDialog) {
        this.confirmationIntent = confirmationIntent;
        this.skipDialog = skipDialog;
    }
}
