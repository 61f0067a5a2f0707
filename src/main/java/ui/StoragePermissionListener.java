/*
 * Receives the Dexter result for storage permissions. Only when every requested permission is
 * granted does it run the action chosen by kind on the activity's current quote and card. If any
 * permission is denied, it shows a message instead.
 */
package ui;

import com.bralarex.motivation.quotes.R;
import com.bralarex.motivation.quotes.SingleQuoteActivity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class StoragePermissionListener implements MultiplePermissionsListener {
    public final SingleQuoteActivity activity;
    // 1 saves and shares the quote, 0 shares it.
    public final int kind;

    public StoragePermissionListener(SingleQuoteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // All or nothing: a single denied permission stops both actions.
        if (!report.areAllPermissionsGranted()) {
            activity.showMessage(activity.getString(R.string.permission_denied));
        } else if (kind == 1) {
            activity.saveAndShareQuote(activity.quote, activity.quoteCard);
        } else {
            activity.shareQuote(activity.quote, activity.quoteCard);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // No explanation is shown; the request continues, so the system dialog is shown again.
        token.continuePermissionRequest();
    }
}
