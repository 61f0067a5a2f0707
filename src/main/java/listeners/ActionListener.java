/*
 * Adapts one object to two unrelated callbacks, chosen by the constructor used. Built with a
 * FavoriteActivity, it opens tapped quotes through MainCallback.open. Built with a function, it
 * passes a successful update task's result to that function. Each instance may only receive the
 * callback that matches its target, since both casts assume it.
 */
package listeners;

import com.bralarex.motivation.quotes.FavoriteActivity;

import adapter.QuoteAdapter;
import app.review.InAppUpdateTask;
import model.Quote;
import tasks.CompletionListener;
import ui.MainCallback;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ActionListener implements QuoteAdapter.Listener, CompletionListener {
    // The FavoriteActivity whose quotes it opens, or the function that takes the update info.
    public final Object target;

    public ActionListener(FavoriteActivity activity) {
        this.target = activity;
    }

    public ActionListener(Function1 onSuccess) {
        this.target = onSuccess;
    }

    @Override
    public void onQuoteClick(Quote quote, View card) {
        MainCallback.open((FavoriteActivity) target, quote, card);
    }

    @Override
    public void onComplete(InAppUpdateTask task) {
        // A failed task is dropped without any report; only a successful result reaches the
        // function.
        if (task.isSuccessful()) {
            ((Function1) target).invoke(task.getResult());
        }
    }
}
