/*
 * Home screen that shows all quote categories in a vertical list, with a side navigation drawer.
 * onCreate runs in a fixed order: splash install, layout, an in-app review request, an update-info
 * request, toolbar installation as the action bar, then the drawer, list decorations, navigation
 * fragment and adapter. Each request yields an InAppUpdateTask, and its listener is queued on the
 * main-thread executor. The review result goes to ReviewTaskListener with the shared
 * ReviewFlowManager, and update info goes to UpdateResultListener, which holds the task built with
 * the launcher from the constructor. The options menu opens the drawer from the home button or
 * starts AboutActivity.
 */
package com.bralarex.motivation.quotes;

import listeners.ActionListener;

import ui.BaseActivity;
import ui.MainCallback;

import adapter.QuoteAdapter;

import data.QuoteManager;

import fragments.NavigationFragment;

import app.review.InAppUpdateTask;
import app.review.ReviewFlowManager;
import app.review.ReviewTaskListener;
import app.review.SpacingItemDecoration;
import app.review.UpdateResultListener;

import appupdate.UpdateManager;
import appupdate.UpdateRequest;
import appupdate.UpdateService;

import core.PlayCoreLogger;
import core.ReviewHost;
import core.ServiceConnection;

import reviewapi.PendingSourceRemover;
import reviewapi.ReviewErrorCode;
import reviewapi.ReviewRequest;
import reviewapi.ReviewService;
import reviewapi.ReviewServiceConnection;

import splash.SplashScreenImpl;
import splash.SplashScreenImpl31;

import tasks.ListenerQueue;
import tasks.MainThreadExecutor;
import tasks.QueuedListener;
import tasks.TaskExecutors;
import tasks.TaskSource;
import tasks.Tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.review.ReviewException;

import actionbar.ActionBar;
import actionbar.ActionBarDelegate;
import actionbar.ToolbarActionBar;
import actionbar.WindowCallback;
import actionbar.WindowDecorActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseActivity {
    public static final int NONE;

    public DrawerLayout mDrawerLayout;
    public NavigationFragment mNavFragment;
    public QuoteAdapter quoteAdapter;
    public RecyclerView rView;
    /**
     * Handles list item clicks. A separate MainCallback instance is made in the constructor for
     * activity results.
     */
    public final MainCallback itemClickListener = new MainCallback(this);

    /**
     * InAppUpdateTask receives this launcher to start intent senders for the update flow.
     */
    public final ActivityResultLauncher<IntentSenderRequest> activityResultLauncher;

    static {
        NONE = 0;
    }

    public MainActivity() {
        ActivityResultContracts.StartIntentSenderForResult contract = new ActivityResultContracts.StartIntentSenderForResult();
        MainCallback callback = new MainCallback(this);
        // Registration happens during construction because the Activity Result API only accepts it
        // before the activity is started.
        activityResultLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new SplashScreenImpl31(this)
                : new SplashScreenImpl(this))
                .install();

        // The splash screen is installed above, before super.onCreate. The API 31 implementation
        // is used from Android 12 on, and the older one otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Start the in-app review flow
        final ReviewFlowManager reviewFlowManager = ReviewFlowManager.Companion.getInstance();
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when there is no application context.
        Context context = applicationContext == null ? this : applicationContext;
        ReviewService reviewService = new ReviewService(context);
        // ReviewFlowManager keeps a ReviewHost built on this service, and the same service object
        // then issues the request below.
        reviewFlowManager.reviewHost = new ReviewHost(reviewService);
        PlayCoreLogger reviewLogger = ReviewService.logger;
        reviewLogger.info("requestInAppReview (%s)", reviewService.packageName);
        InAppUpdateTask reviewTask;
        // A null connection means there is no service to bind to. The request then fails at once
        // with a task that already holds a ReviewException, instead of throwing.
        if (reviewService.connection == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        PlayCoreLogger.format(reviewLogger.tag, "Play Store app is either not installed or not the official version"));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap<Integer, String> errorMessages = ReviewErrorCode.messages;
            Integer errorKey = -1;
            // The message reads Review Error(-1): followed by the table text and name for key -1,
            // or by nothing when the table has no such key.
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !errorMessages.containsKey(errorKey) ? ""
                    : errorMessages.get(errorKey)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + ReviewErrorCode.names.get(errorKey) + ")");
            Status status = new Status(message, -1);
            // The Status code -1 matches the error code written into the message.
            reviewTask = Tasks.forException(new ReviewException(status));
        } else {
            TaskSource completionSource = new TaskSource();
            ReviewServiceConnection connection = reviewService.connection;
            // completionSource is passed twice to the request runnable, and its task is what
            // reviewTask ends up holding.
            ReviewRequest requestRunnable = new ReviewRequest(reviewService, completionSource, completionSource, 0);
            // The completion source is registered under connection.pendingLock. The task's complete
            // flag is then read under its own lock, so a task that finished before the listener was
            // attached is still dispatched.
            synchronized (connection.pendingLock) {
                connection.pendingSources.add(completionSource);
                InAppUpdateTask sourceTask = completionSource.task;
                // A PendingSourceRemover for this connection and source is queued as a completion
                // listener that runs on the main-thread executor.
                PendingSourceRemover removeAction = new PendingSourceRemover(connection, 10, completionSource);
                MainThreadExecutor mainExecutor = TaskExecutors.MAIN_THREAD;
                QueuedListener completeListener = new QueuedListener(mainExecutor, removeAction);
                ((ListenerQueue) sourceTask.launcher).add(completeListener);
                boolean complete;
                synchronized (sourceTask.lock) {
                    complete = sourceTask.complete;
                }
                if (complete) {
                    ((ListenerQueue) sourceTask.launcher).flush(sourceTask);
                }
            }
            synchronized (connection.pendingLock) {
                // getAndIncrement counts every request. The already-connected line is logged only
                // when the previous count was above zero, so the first request logs nothing here.
                if (connection.requestCount.getAndIncrement() > 0) {
                    PlayCoreLogger connectionLogger = connection.logger;
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", PlayCoreLogger.format(connectionLogger.tag, "Already connected to the service."));
                    }
                }
            }
            ReviewRequest bindRunnable = new ReviewRequest(connection, completionSource, requestRunnable, 1);
            // The request runnable is wrapped in bindRunnable and posted to connection.handler(), not
            // run inline.
            connection.handler().post(bindRunnable);
            // The task is taken while the posted runnable may not have run yet. Listeners attached
            // below still fire, because completion is checked after they are added.
            reviewTask = completionSource.task;
        }
        if (reviewTask != null) {
            // The listener gets the manager and this activity. If the task is already complete, as
            // in the forException branch, flush dispatches it at once.
            ReviewTaskListener reviewListener = new ReviewTaskListener(reviewFlowManager, this);
            MainThreadExecutor mainExecutor = TaskExecutors.MAIN_THREAD;
            QueuedListener completeListener = new QueuedListener(mainExecutor, reviewListener);
            ((ListenerQueue) reviewTask.launcher).add(completeListener);
            boolean complete;
            synchronized (reviewTask.lock) {
                complete = reviewTask.complete;
            }
            if (complete) {
                ((ListenerQueue) reviewTask.launcher).flush(reviewTask);
            }
        }

        // Request the app update info
        InAppUpdateTask updateTask = new InAppUpdateTask(this, this.activityResultLauncher);
        // The update manager comes from the InAppUpdateTask, so update info is requested for this
        // app's own package name.
        UpdateManager updateManager = (UpdateManager) updateTask.appUpdateManager;
        String packageName = updateManager.context.getPackageName();
        UpdateService updateService = updateManager.service;
        ServiceConnection serviceConnection = updateService.connection;
        InAppUpdateTask updateInfoTask;
        // Without a service connection, the update-info task fails immediately with
        // InstallException(-9), logged as onError(-9).
        if (serviceConnection == null) {
            PlayCoreLogger updateLogger = UpdateService.logger;
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayCoreLogger.format(updateLogger.tag, "onError(%d)", -9));
            }
            updateInfoTask = Tasks.forException(new InstallException(-9));
        } else {
            UpdateService.logger.info("requestUpdateInfo(%s)", packageName);
            TaskSource completionSource = new TaskSource();
            // requestRunnable carries the package name, and the 2-variant wraps it with the
            // connection to be posted on the connection's handler, as in the review path.
            UpdateRequest requestRunnable = new UpdateRequest(updateService, completionSource, packageName, completionSource);
            UpdateRequest bindRunnable = new UpdateRequest(serviceConnection, completionSource, completionSource, requestRunnable, 2);
            serviceConnection.handler().post(bindRunnable);
            updateInfoTask = completionSource.task;
        }
        UpdateResultListener updateListener = new UpdateResultListener(updateTask);
        // UpdateResultListener is wrapped in an ActionListener and queued on the main-thread
        // executor. The same add-then-check sequence as for reviewTask means an already failed
        // task is dispatched right away.
        ActionListener successListener = new ActionListener(updateListener);
        MainThreadExecutor mainExecutor = TaskExecutors.MAIN_THREAD;
        QueuedListener successWrapper = new QueuedListener(mainExecutor, successListener);
        ((ListenerQueue) updateInfoTask.launcher).add(successWrapper);
        boolean updateInfoComplete;
        synchronized (updateInfoTask.lock) {
            updateInfoComplete = updateInfoTask.complete;
        }
        if (updateInfoComplete) {
            ((ListenerQueue) updateInfoTask.launcher).flush(updateInfoTask);
        }


        TextView title = findViewById(R.id.mod_toolbar_title);
        String appName=getString(R.string.app_name);
        // A missing title view is skipped instead of being dereferenced.
        if (title != null) {
            title.setText(appName);
        }
        Toolbar toolbar = findViewById(R.id.main_toolbar);

        // Install the toolbar as the support action bar
        ActionBarDelegate delegate = actionBarDelegate();
        // The toolbar is installed only when the delegate's host is an Activity. Otherwise the
        // current action bar is left untouched.
        if (delegate.host instanceof Activity) {
            delegate.initWindowDecorActionBar();
            ActionBar oldActionBar = delegate.actionBar;
            if (oldActionBar instanceof WindowDecorActionBar) {
                // A window-decor action bar cannot coexist with the toolbar, so the theme must
                // turn off the window action bar or onCreate fails here.
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.menuInflater = null;
            // Any previous action bar gets onDestroy() called, and the field is cleared before the
            // toolbar-backed one is stored.
            if (oldActionBar != null) {
                oldActionBar.onDestroy();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                Object host = delegate.host;
                // Inside this branch the host is always an Activity, so the title comes from
                // getTitle rather than from delegate.title.
                CharSequence windowTitle = host instanceof Activity ? ((Activity) host).getTitle() : delegate.title;
                WindowCallback windowCallback = delegate.windowCallback;
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, windowTitle, windowCallback);
                delegate.actionBar = toolbarActionBar;
                // Menu events from the window callback go to the toolbar action bar's menu
                // callback. With no toolbar the callback is cleared, so no stale one remains.
                delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
            } else {
                delegate.windowCallback.actionBarCallback = null;
            }
            // Invalidating the menu makes onCreateOptionsMenu run again against the new bar.
            delegate.invalidateOptionsMenu();
        }

        ActionBar supportActionBar = delegateActionBar();
        // A null support action bar throws here, before showHomeAsUp. The home-as-up button is
        // what onOptionsItemSelected handles as android.R.id.home to open the drawer.
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.showHomeAsUp();

        this.setTitle("Browse Quotations");

        this.mDrawerLayout = findViewById(R.id.drawer_layout);
        // The scrim is white at alpha 40 of 255, a light overlay behind the open drawer.
        this.mDrawerLayout.setScrimColor(Color.argb(40,255,255,255));

        this.rView = findViewById(R.id.rView);
        this.rView.setHasFixedSize(true);
        this.rView.addItemDecoration(new SpacingItemDecoration(40,false));
        // Two decorations are added, one built with 40 and false and one with 150 and true.
        // RecyclerView applies both offsets to the items.
        this.rView.addItemDecoration(new SpacingItemDecoration(150,true));


        this.mNavFragment = new NavigationFragment();
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction backStackRecord = fm.beginTransaction();
        NavigationFragment navFragment = this.mNavFragment;
        // The field was assigned just above, so this branch is not taken. If it were, the helper
        // throws and throw null is never reached.
        if (navFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNavFragment");
            throw null;
        }
        int frameId = R.id.side_nav_frame;
        // replace with a null tag puts the navigation fragment into side_nav_frame. commit is
        // asynchronous, so the fragment attaches after this method returns.
        backStackRecord.replace(frameId,navFragment,null);
        backStackRecord.commit();

        QuoteManager manager = QuoteManager.getInstance(this);
        ArrayList categories = manager.getCategories();
        // The raw category list feeds an adapter built with 1, the list counterpart of
        // FavoriteActivity's grid adapter built with 0.
        QuoteAdapter adapter = new QuoteAdapter(1);
        adapter.items = categories;
        adapter.context = this;
        // Item clicks go to itemClickListener, not to the callback used for activity results.
        adapter.listener = itemClickListener;
        this.quoteAdapter = adapter;

        this.rView.setLayoutManager(new LinearLayoutManager(this));
        this.rView.setAdapter(quoteAdapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // A null item throws here, with the parameter name in the message.
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case android.R.id.home: {
                DrawerLayout drawerLayout = this.mDrawerLayout;
                // The drawer found in onCreate opens from the start edge, which is the left in
                // left-to-right layouts.
                if(drawerLayout != null){
                    drawerLayout.openDrawer(GravityCompat.START);
                    break;
                }
                // Reached only when mDrawerLayout is null: an UninitializedPropertyAccessException
                // names the field, and throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mDrawerLayout");
                throw null;
            }
            // The about item opens AboutActivity. Other ids fall through, and every path returns
            // true, so the event counts as handled.
            case R.id.action_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            default:
                break;
        }
        return true;
    }
}
