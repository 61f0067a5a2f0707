/*
 * Holds two unrelated roles on the same fields, and the constructor used decides which one
 * applies. In the no-argument form it is a one-shot task: complete marks it done, listener holds a
 * failure and appUpdateManager the result, all guarded by lock, and checkCompletion throws on a
 * second completion. In the activity form, lock keeps the Activity, launcher keeps a result
 * launcher, and the other two fields keep an UpdateManager and an UpdateStateListener; it starts
 * immediate or flexible update flows and records the chosen flow in AppPreferences. The casts in
 * each method assume the matching constructor was used.
 */
package app.review;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.DuplicateTaskCompletionException;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.material.snackbar.Snackbar;

import appupdate.ListenerRegistry;
import appupdate.UpdateComponent;
import appupdate.UpdateComponentHolder;
import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import appupdate.UpdateOptions;
import common.AppContextModule;
import tasks.ListenerQueue;
import ui.ClickAction;

/**
 * Serves both as a simple task holding a result or failure and as the helper
 * that drives in-app updates for an activity.
 */
public final class InAppUpdateTask {

  /**
   * Task form: set once a result or failure is stored. Activity form: set by UpdateStateListener
   * after the download-started snackbar is shown.
   */
  public boolean complete;

  public final Object lock;

  /**
   * ListenerQueue for the task form, ActivityResultLauncher for the activity form.
   */
  public final Object launcher;

  public Object appUpdateManager;

  /**
   * Task form: the failure, where null means success once complete. Activity form: the install
   * state listener.
   */
  public Object listener;

  public InAppUpdateTask() {
    this.lock = new Object();
    this.launcher = new ListenerQueue(1);
  }

  public InAppUpdateTask(Activity activity, ActivityResultLauncher<IntentSenderRequest> activityResultLauncher) {
    this.lock = activity;
    this.launcher = activityResultLauncher;
    UpdateComponent component;
    // The class lock makes sure the shared UpdateComponent is built at most once, even if several
    // activities construct this concurrently.
    synchronized (UpdateComponentHolder.class) {
      if (UpdateComponentHolder.component == null) {
        Context applicationContext;
        AppContextModule module = new AppContextModule((applicationContext = activity.getApplicationContext()) != null
                ? applicationContext : activity, 9);
        UpdateComponentHolder.component = new UpdateComponent(module);
      }
      component = UpdateComponentHolder.component;
    }
    this.appUpdateManager = component.managerProvider.get();
    this.listener = new UpdateStateListener(this);
  }

  public Object getResult() {
    synchronized (this.lock) {

      if (!this.complete) {
        throw new IllegalStateException("Task is not yet complete");
      } else {
        // A stored failure surfaces as RuntimeExecutionException, which is why ReviewTaskListener
        // checks isSuccessful before reading the result.
        Exception exception = (Exception) this.listener;
        if (exception != null) {
          throw new RuntimeExecutionException(exception);
        } else {
          return this.appUpdateManager;
        }
      }
    }
  }

  public boolean isSuccessful() {
    synchronized (this.lock) {
      return this.complete && this.listener == null;
    }
  }

  public void showRestartSnackbar() {
    Snackbar bar = Snackbar.make(((Activity) this.lock).findViewById(android.R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
    bar.setAction("RESTART", new ClickAction(8, this));
    bar.setActionTextColor(Color.WHITE);
    bar.show();
  }


  public void startImmediateUpdate(UpdateInfo updateInfo) {
    // Saves flow 0 so that UpdateResultListener resumes this same flow when availability later
    // reports 3.
    AppPreferences.provider.getInstance().putInt("app_update_flow", 0);
    ActivityResultLauncher<IntentSenderRequest> resultLauncher = (ActivityResultLauncher<IntentSenderRequest>) launcher;
    UpdateOptions options = UpdateOptions.newBuilder(0).build();
    UpdateManager.startUpdateFlow(updateInfo, resultLauncher, options);
    // Keep listening to install state changes of this update.
    UpdateManager registeredManager = (UpdateManager) this.appUpdateManager;
    UpdateStateListener stateListener = (UpdateStateListener) this.listener;
    // Registers under the manager lock, then the registry lock; a null state listener fails here
    // with NullPointerException before anything is added.
    synchronized (registeredManager) {
      ListenerRegistry registry = registeredManager.registry;
      synchronized (registry) {
        registry.logger.log("registerListener");
        if (stateListener == null) {

          throw new NullPointerException("Registered Play Core listener should not be null.");
        }
        registry.listeners.add(stateListener);
        registry.refresh();
      }
    }

  }

  public void startFlexibleUpdate(UpdateInfo updateInfo) {
    // Saves flow 1 for resuming; unlike the immediate path, no state listener is registered here.
    AppPreferences.provider.getInstance().putInt("app_update_flow", 1);
    UpdateOptions options = UpdateOptions.newBuilder(1).build();
    UpdateManager.startUpdateFlow(updateInfo, (ActivityResultLauncher<IntentSenderRequest>) launcher, options);
  }


  // Throws if the task has already been completed.
  public void checkCompletion() {
    // Unsynchronized fast check, then a re-read under lock before building the exception. Example:
    // a task completed with no failure and a null result gives the message Complete with: result
    // null.
    if (this.complete) {
      boolean isDone;
      synchronized (this.lock) {
        isDone = this.complete;
      }

      IllegalStateException error;
      if (isDone) {
        Exception exception;
        synchronized (this.lock) {
          exception = (Exception) this.listener;
        }
        String message = exception == null ? isSuccessful() ? "result ".concat(String.valueOf(getResult())) : "unknown issue" : "failure";
        error = new DuplicateTaskCompletionException("Complete with: ".concat(message), exception);
      } else {
        error = new IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.");
      }
      throw error;

    }

  }

}
