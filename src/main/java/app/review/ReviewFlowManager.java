/*
 * Decides when to offer an in-app review and launches it. maybeRequestReview reads a saved
 * last-shown date and a launch counter from AppPreferences and calls launchReview. launchReview
 * stamps today's date and then, when a host is set, either completes an empty task or starts the
 * Play Core dialog wrapper activity. Both methods need reviewInfo, which ReviewTaskListener fills
 * on a successful fetch.
 */
package app.review;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import core.ReviewHost;
import reviewapi.ReviewDetails;
import reviewapi.ReviewDetailsImpl;
import reviewapi.ReviewResultReceiver;
import support.InstanceProvider;
import tasks.ListenerQueue;
import tasks.TaskSource;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public final class ReviewFlowManager {
    /**
     * Volatile so that the reference written in getInstance is seen by other threads.
     */
    public static volatile ReviewFlowManager instance;
    public static final InstanceProvider mutex = new InstanceProvider(11);
    public ReviewHost reviewHost;
    /**
     * Null until a fetch succeeds; both entry methods do nothing while it is null.
     */
    public ReviewDetails reviewInfo;

    public static final class Companion {
        // One manager for the process, created on first use under mutex.
        public static ReviewFlowManager getInstance() {
            synchronized (mutex) {
                if (instance == null) {
                    instance = new ReviewFlowManager();
                }
                return instance;
            }
        }
    }

    public final void launchReview(Activity activity) {
        ReviewDetails info = reviewInfo;

        if (info != null) {

            AppPreferences preferences = AppPreferences.provider.getInstance();
            // Uses the same year-month-day pattern that maybeRequestReview parses, so the stored
            // text and the parsed text match.
            String today = LocalDate.now().format(DateTimeFormatter.ofPattern("uuuu-MM-dd" ));
            SharedPreferences pref = preferences.preferences;
            SharedPreferences.Editor editor = pref.edit();
            // Saved before anything is shown, so the 31-day wait restarts even when reviewHost
            // is null or the dialog is skipped.
            editor.putString("app_review_flow_show_last_date", today);
            editor.apply();
            ReviewHost host = reviewHost;

            if (host != null) {

                ReviewDetailsImpl details = (ReviewDetailsImpl) info;
                if (details.skipDialog) {
                    // Nothing to show: complete a task with an empty result right away.
                    InAppUpdateTask task = new InAppUpdateTask();
                    // The lock is reentrant, so checkCompletion may synchronize on it again; a
                    // fresh task is not complete, so the check passes.
                    synchronized (task.lock) {
                        task.checkCompletion();
                        task.complete = true;
                        task.appUpdateManager = null;
                    }
                    ((ListenerQueue) task.launcher).flush(task);
                } else {
                    // The wrapper activity gets the confirmation intent, the current system UI
                    // visibility flags and a receiver that posts results on the host handler.
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", details.confirmationIntent);
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    TaskSource source = new TaskSource();
                    intent.putExtra("result_receiver", new ReviewResultReceiver(host.handler, source));
                    activity.startActivity(intent);
                }
            }
        }

    }

    /**
     * The first offer needs a launch counter above 3; after that it needs more than 31 days since
     * the last stamp. Example: a stamp 32 days old gives noDays 32 and launches, while 31 days
     * does not.
     */
    public final void maybeRequestReview(Activity activity) {

        InstanceProvider provider = AppPreferences.provider;

        SharedPreferences pref;
        pref = provider.getInstance().preferences;

        if (String.valueOf(pref.getString("app_review_flow_show_last_date", ""))
        .
        equals("")) {

            if (provider.getInstance().getInt("app_launch_counter") > 3 && reviewInfo != null) {

                launchReview(activity);
            }
        } else {

            SharedPreferences pref2;
            pref2 = provider.getInstance().preferences;
            String lastDate = String.valueOf(pref2.getString("app_review_flow_show_last_date", ""));
            int noDays = 0;
            if (!lastDate.equals("")) {
                LocalDate parsedDate = LocalDate.parse(lastDate, DateTimeFormatter.ofPattern("uuuu-MM-dd"));
                long diffs = ChronoUnit.DAYS.between(parsedDate, LocalDate.now());
                // Absolute value, so a stamp lying in the future also counts by its distance from
                // today.
                noDays = Math.abs((int) diffs);
            }
            if (noDays > 31 && reviewInfo != null) {

                launchReview(activity);
            }
        }
    }

}
