/*
 * Robolectric tests for the rules behind review prompts, update flow choice, install state bars,
 * one-time task completion, list spacing and range equality. Each helper stores preferences,
 * builds the object under test directly and reads the outcome back from started intents or
 * preferences, so many cases fit in one test. reset delegates to AppTest's reset so static state
 * does not carry over between cases.
 */
package com.bralarex.motivation.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.DuplicateTaskCompletionException;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.play.core.install.InstallState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import app.review.AppPreferences;
import app.review.InAppUpdateTask;
import app.review.ReviewFlowManager;
import app.review.UpdateResultListener;
import app.review.UpdateStateListener;
import appupdate.UpdateInfo;
import core.ReviewHost;
import ranges.IntRange;
import reviewapi.ReviewDetailsImpl;
import reviewapi.ReviewService;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void reset() throws Exception {
        new AppTest().reset();
    }

    // Whether maybeRequestReview opens the review dialog, for a stored date and launch counter.
    private boolean reviewOpens(String lastDate, int launches) {
        // A fresh activity on every call, so an intent left from an earlier case is not counted.
        AboutActivity activity = AppTest.start(AboutActivity.class, null);
        AppPreferences.provider.getInstance().putInt("app_launch_counter", launches);
        AppTest.prefs().edit().putString("app_review_flow_show_last_date", lastDate).apply();
        ReviewFlowManager manager = ReviewFlowManager.Companion.getInstance();
        // Review info and host are supplied directly, so the outcome depends only on the launch
        // counter and the stored date.
        manager.reviewInfo = new ReviewDetailsImpl(null, false);
        manager.reviewHost = new ReviewHost(new ReviewService(activity));
        manager.maybeRequestReview(activity);
        // Any started intent counts as the dialog opening.
        return AppTest.nextStarted() != null;
    }

    @Test
    public void reviewWaitsForFourLaunchesThenMoreThan31Days() {
        // With no stored date, 3 launches wait and 4 open. With a stored date and no launches, 31
        // days ago waits, 32 days ago opens, and a date 40 days ahead also opens.
        assertFalse(reviewOpens("", 3));
        assertTrue(reviewOpens("", 4));
        assertFalse(reviewOpens(LocalDate.now().minusDays(31).toString(), 0));
        assertTrue(reviewOpens(LocalDate.now().minusDays(32).toString(), 0));
        assertTrue(reviewOpens(LocalDate.now().plusDays(40).toString(), 0));
    }

    // The flow that UpdateResultListener starts: 0 immediate, 1 flexible, or the stored value when none.
    private int flowFor(int storedFlow, int availability, Integer staleness, int allowedTypes) {
        MainActivity main = AppTest.start(MainActivity.class, null);
        AppPreferences.provider.getInstance().putInt("app_update_flow", storedFlow);
        InAppUpdateTask task = new InAppUpdateTask(main, main.activityResultLauncher);
        // An immutable PendingIntent is enough to serve as the flow's launch target.
        PendingIntent flow = PendingIntent.getActivity(main, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // As the downloaded case below shows, the second argument is the install status; 0 keeps
        // any bar out of the way so only the flow choice matters.
        new UpdateResultListener(task).invoke(new UpdateInfo(availability, 0, staleness, allowedTypes, flow));
        return AppPreferences.provider.getInstance().getInt("app_update_flow");
    }

    @Test
    public void updateFlowFollowsStalenessAllowedTypesAndTheStoredFlow() {
        // With an update available (2) and both types allowed (3), staleness 15 picks immediate
        // and 16 picks flexible. When only one type is allowed, 2 for flexible or 1 for immediate,
        // that one wins whatever the staleness. No type allowed (0) or no update (1) leaves the
        // stored 9. Availability 3 keeps whichever flow is stored: 0, 1 or 2.
        assertEquals(0, flowFor(9, 2, 15, 3));
        assertEquals(1, flowFor(9, 2, 16, 3));
        assertEquals(1, flowFor(9, 2, 15, 2));
        assertEquals(0, flowFor(9, 2, 16, 1));
        assertEquals(9, flowFor(9, 2, 16, 0));
        assertEquals(9, flowFor(9, 1, null, 3));
        assertEquals(0, flowFor(0, 3, null, 3));
        assertEquals(1, flowFor(1, 3, null, 3));
        assertEquals(2, flowFor(2, 3, null, 3));
    }

    @Test
    public void aDownloadedUpdateAndInstallStatesShowTheirBars() {
        MainActivity main = AppTest.start(MainActivity.class, null);
        InAppUpdateTask task = new InAppUpdateTask(main, main.activityResultLauncher);
        // Status 11 in the info itself shows the downloaded bar at once, without any state event.
        new UpdateResultListener(task).invoke(new UpdateInfo(2, 11, null, 3, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("An update has just been downloaded.", AppTest.bar(main));

        // The task keeps its state listener in the listener field, so states can be fed to it
        // directly.
        UpdateStateListener listener = (UpdateStateListener) task.listener;
        listener.onStateUpdate(new InstallState(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Downloading started in the background", AppTest.bar(main));
        listener.onStateUpdate(new InstallState(5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("App update failed.", AppTest.bar(main));
        // A downloading state followed by status 6 also ends on the failed bar, so 6 is reported
        // like 5.
        listener.onStateUpdate(new InstallState(2));
        listener.onStateUpdate(new InstallState(6));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("App update failed.", AppTest.bar(main));
    }

    @Test
    public void aTaskCompletesOnce() {
        // A task built without arguments is incomplete, so getResult throws.
        InAppUpdateTask task = new InAppUpdateTask();
        assertThrows(IllegalStateException.class, task::getResult);
        // The result is read from appUpdateManager once complete is set.
        task.complete = true;
        task.appUpdateManager = "info";
        assertEquals("info", task.getResult());
        // Once done, checkCompletion throws, and its message tells a result apart from a failure.
        assertEquals("Complete with: result info", assertThrows(DuplicateTaskCompletionException.class, task::checkCompletion).getMessage());

        Exception failure = new Exception("no store");
        // An Exception in listener marks failure: isSuccessful turns false and getResult wraps the
        // exception as the cause.
        task.listener = failure;
        assertFalse(task.isSuccessful());
        assertSame(failure, assertThrows(RuntimeExecutionException.class, task::getResult).getCause());
        assertEquals("Complete with: failure", assertThrows(DuplicateTaskCompletionException.class, task::checkCompletion).getMessage());
    }

    @Test
    public void spacingGoesAboveTheFirstRowAndBelowTheLast() {
        RecyclerView list = AppTest.start(MainActivity.class, null).findViewById(R.id.rView);
        RecyclerView.LayoutManager layout = list.getLayoutManager();
        // With three categories, the first row gets 40 above and nothing below, and the third and
        // last gets nothing above and 150 below.
        assertEquals(40, layout.getTopDecorationHeight(list.getChildAt(0)));
        assertEquals(0, layout.getBottomDecorationHeight(list.getChildAt(0)));
        assertEquals(0, layout.getTopDecorationHeight(list.getChildAt(2)));
        assertEquals(150, layout.getBottomDecorationHeight(list.getChildAt(2)));
    }

    @Test
    public void rangesCompareByBoundsAndAllEmptyOnesAreEqual() {
        // Equal bounds and step make equal ranges; a different last bound does not.
        assertEquals(new IntRange(1, 3, 1), new IntRange(1, 3, 1));
        assertNotEquals(new IntRange(1, 3, 1), new IntRange(1, 4, 1));
        // The hash is 31 times first plus last: 31 × 1 + 3 = 34.
        assertEquals(34, new IntRange(1, 3, 1).hashCode());
        // 5..1 and 3..0 are both empty, with first above last, so they are equal and share hash
        // -1.
        assertEquals(new IntRange(5, 1, 1), new IntRange(3, 0, 1));
        assertEquals(-1, new IntRange(5, 1, 1).hashCode());
        // toString prints first..last.
        assertEquals("1..3", new IntRange(1, 3, 1).toString());
    }
}
