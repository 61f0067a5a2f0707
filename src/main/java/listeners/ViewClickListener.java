/*
 * Click listener that closes the activity it was built with.
 */
package listeners;

import android.app.Activity;
import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final Activity activity;

    // Each screen's back view closes it: About passes 3, Favorite 4, SingleQuote 5.
    public ViewClickListener(int screen, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Finishing returns the user to the activity below it on the back stack.
        activity.finish();
    }
}
