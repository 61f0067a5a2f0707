/*
 * Completion callback that stores a successful task's result in the owning ReviewFlowManager's
 * reviewInfo, which allows review launches; a failed task leaves the earlier value untouched.
 */
package app.review;

import android.content.Context;

import reviewapi.ReviewDetails;
import tasks.CompletionListener;

public final class ReviewTaskListener implements CompletionListener {
  public final ReviewFlowManager owner;

  public final Context context;

  public ReviewTaskListener(ReviewFlowManager owner, Context context) {
    this.owner = owner;
    this.context = context;
  }

  @Override
  public final void onComplete(InAppUpdateTask task) {
    if (task.isSuccessful()) {
      this.owner.reviewInfo = (ReviewDetails) task.getResult();
    }
  }
}
