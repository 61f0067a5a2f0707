package com.bralarex.motivation.quotes;

import listeners.ActionListener;

import B0.f;

import C.j_2;

import E1.k_2;

import F1.l_2;
import F1.r_2;

import I1.e_2;
import I1.g;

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

import core.ReviewHost;

import tasks.TaskSource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.manager.q_2;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.review.ReviewException;

import e.G;
import e.L_2;
import e.v_2;
import e.z_2;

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
    public final MainCallback itemClickListener = new MainCallback(this);

    public final ActivityResultLauncher<IntentSenderRequest> activityResultLauncher;

    static {
        NONE = 0;
    }

    public MainActivity() {
        // The launcher is registered in the constructor, before onCreate. The getAndIncrement
        // suffix gives every instance its own key, such as activity_rq#0 and then activity_rq#1.
        ActivityResultContracts.StartIntentSenderForResult contract = new ActivityResultContracts.StartIntentSenderForResult();
        MainCallback callback = new MainCallback(this);
        activityResultLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new J.c(this)
                : new f(this))
                .v();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Start the in-app review flow
        final ReviewFlowManager reviewFlowManager = ReviewFlowManager.Companion.getInstance();
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when no application context is available.
        Context context = applicationContext == null ? this : applicationContext;
        Object[] logArgs = new Object[1];
        g reviewService = new g(context);
        g reviewManager = (g) (reviewFlowManager.resultHolder = new ReviewHost(reviewService)).b;
        l_2 reviewLogger = g.c;
        logArgs[0] = reviewManager.b;
        reviewLogger.d("requestInAppReview (%s)", logArgs);
        InAppUpdateTask reviewTask;
        // With no service connection the flow skips binding. It produces an already-failed task
        // carrying ReviewException code -1, and the listener below still receives it.
        if (reviewManager.a == null) {
            Object[] errorArgs = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore",
                        l_2.g(reviewLogger.b, "Play Store app is either not installed or not the official version", errorArgs));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap errorMessages = K1.a_2.a;
            Integer errorKey = -1;
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !errorMessages.containsKey(errorKey) ? ""
                    : (String) errorMessages.get(errorKey)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) K1.a_2.b.get(errorKey) + ")");
            Status status = new Status(message, -1);
            reviewTask = E1.b_2.m(new ReviewException(status));
        } else {
            TaskSource completionSource = new TaskSource();
            J1.g connection = reviewManager.a;
            e_2 requestRunnable = new e_2(reviewManager, completionSource, completionSource, 0);
            // The completion source is registered under connection.f. The task's complete flag is
            // then read under its own lock, so a task that finished before the listener was
            // attached is still dispatched.
            synchronized (connection.f) {
                connection.e.add(completionSource);
                InAppUpdateTask sourceTask = completionSource.a;
                j_2 removeAction = new j_2(connection, 10, completionSource);
                Y0.e_2 mainExecutor = Y0.c.a;
                Y0.d_2 completeListener = new Y0.d_2(mainExecutor, removeAction);
                ((q_2) sourceTask.launcher).h(completeListener);
                boolean complete;
                synchronized (sourceTask.lock) {
                    complete = sourceTask.complete;
                }
                if (complete) {
                    ((q_2) sourceTask.launcher).i(sourceTask);
                }
            }
            synchronized (connection.f) {
                // The counter counts requests. A value above zero before incrementing only
                // triggers a log line.
                if (connection.k.getAndIncrement() > 0) {
                    l_2 connectionLogger = connection.b;
                    Object[] noArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", l_2.g(connectionLogger.b, "Already connected to the service.", noArgs));
                    }
                }
            }
            e_2 bindRunnable = new e_2(connection, completionSource, requestRunnable, 1);
            // The request runnable is wrapped in bindRunnable and posted to connection.a(), not
            // run inline.
            connection.a().post(bindRunnable);
            reviewTask = completionSource.a;
        }
        // The listener is attached on both paths. If the task has already completed, its listeners
        // fire straight away instead of waiting.
        if (reviewTask != null) {
            ReviewTaskListener reviewListener = new ReviewTaskListener(reviewFlowManager, this);
            Y0.e_2 mainExecutor = Y0.c.a;
            Y0.d_2 completeListener = new Y0.d_2(mainExecutor, reviewListener);
            ((q_2) reviewTask.launcher).h(completeListener);
            boolean complete;
            synchronized (reviewTask.lock) {
                complete = reviewTask.complete;
            }
            if (complete) {
                ((q_2) reviewTask.launcher).i(reviewTask);
            }
        }

        // Request the app update info
        ActivityResultLauncher<IntentSenderRequest> launcher = this.activityResultLauncher;
        InAppUpdateTask updateTask = new InAppUpdateTask(this, launcher);
        UpdateManager updateManager = (UpdateManager) updateTask.appUpdateManager;
        String packageName = updateManager.c.getPackageName();
        k_2 updateService = updateManager.a;
        r_2 serviceConnection = updateService.a;
        InAppUpdateTask updateInfoTask;
        // Without a service connection the update check fails at once with InstallException(-9)
        // and logs onError(-9).
        if (serviceConnection == null) {
            Object[] errorArgs = {-9};
            l_2 updateLogger = k_2.e;
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", l_2.f(updateLogger.b, "onError(%d)", errorArgs));
            }
            updateInfoTask = E1.b_2.m(new InstallException(-9));
        } else {
            Object[] packageArgs = {packageName};
            k_2.e.d("requestUpdateInfo(%s)", packageArgs);
            TaskSource completionSource = new TaskSource();
            E1.g requestRunnable = new E1.g(updateService, completionSource, packageName, completionSource);
            E1.g bindRunnable = new E1.g(serviceConnection, completionSource, completionSource, requestRunnable, 2);
            serviceConnection.a().post(bindRunnable);
            updateInfoTask = completionSource.a;
        }
        // Same pattern as above: add the listener first, then dispatch at once if the task already
        // finished.
        UpdateResultListener updateListener = new UpdateResultListener(updateTask);
        ActionListener successListener = new ActionListener(updateListener);
        Y0.e_2 mainExecutor = Y0.c.a;
        Y0.d_2 successWrapper = new Y0.d_2(mainExecutor, successListener);
        ((q_2) updateInfoTask.launcher).h(successWrapper);
        boolean updateInfoComplete;
        synchronized (updateInfoTask.lock) {
            updateInfoComplete = updateInfoTask.complete;
        }
        if (updateInfoComplete) {
            ((q_2) updateInfoTask.launcher).i(updateInfoTask);
        }


        TextView title = findViewById(R.id.mod_toolbar_title);
        String appName=getString(R.string.app_name);
        // The custom title view may be absent from the layout.
        if (title != null) {
            title.setText(appName);
        }
        Toolbar toolbar = findViewById(R.id.main_toolbar);

        // Install the toolbar as the support action bar
        z_2 delegate = (z_2) u();
        // Toolbar installation runs only when the delegate's host is an Activity. If the window
        // decor already supplies an action bar, this throws instead of replacing it.
        if (delegate.j instanceof Activity) {
            delegate.A();
            android.support.v4.media.session.a_2 oldActionBar = delegate.o;
            if (oldActionBar instanceof L_2) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.p = null;
            // Any previous action bar gets z() called, and the field is cleared before the
            // toolbar-backed one is stored.
            if (oldActionBar != null) {
                oldActionBar.z();
            }
            delegate.o = null;
            if (toolbar != null) {
                Object host = delegate.j;
                CharSequence windowTitle = host instanceof Activity ? ((Activity) host).getTitle() : delegate.q;
                v_2 windowCallback = delegate.m;
                G toolbarActionBar = new G(toolbar, windowTitle, windowCallback);
                delegate.o = toolbarActionBar;
                delegate.m.b = toolbarActionBar.c;
            } else {
                delegate.m.b = null;
            }
            delegate.b();
        }

        android.support.v4.media.session.a_2 supportActionBar = v();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.P();

        this.setTitle("Browse Quotations");

        this.mDrawerLayout = findViewById(R.id.drawer_layout);
        // The scrim is white at alpha 40 of 255, about 16 % opacity.
        this.mDrawerLayout.setScrimColor(Color.argb(40,255,255,255));

        this.rView = findViewById(R.id.rView);
        // Item changes never resize the RecyclerView itself.
        this.rView.setHasFixedSize(true);
        this.rView.addItemDecoration(new SpacingItemDecoration(40,false));
        this.rView.addItemDecoration(new SpacingItemDecoration(150,true));


        this.mNavFragment = new NavigationFragment();
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        fm.getClass();
        androidx.fragment.app.FragmentTransaction backStackRecord = fm.beginTransaction();
        NavigationFragment navFragment = this.mNavFragment;
        if (navFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNavFragment");
            throw null;
        }
        int frameId = R.id.side_nav_frame;
        // The navigation fragment goes into side_nav_frame.
        backStackRecord.replace(frameId,navFragment,null);
        backStackRecord.commit();

        QuoteManager manager = QuoteManager.getInstance(this);
        ArrayList categories = manager.getCategories();
        QuoteAdapter adapter = new QuoteAdapter(1);
        // The adapter holds the manager's category list directly.
        adapter.items = categories;
        adapter.context = this;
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
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            // The drawer is looked up at GravityCompat.START, but the error text names LEFT
            // regardless of layout direction.
            case android.R.id.home: {
                DrawerLayout drawerLayout = this.mDrawerLayout;
                if(drawerLayout != null){
                    drawerLayout.openDrawer(GravityCompat.START);
                    break;
                }
                // Reached only when mDrawerLayout is null: an UninitializedPropertyAccessException
                // names the field, and throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mDrawerLayout");
                throw null;
            }
            case R.id.action_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            default:
                break;
        }
        // Every item, handled or not, is reported as consumed, so the superclass never sees
        // unhandled ones.
        return true;
    }
}
