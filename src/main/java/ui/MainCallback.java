/*
 * Opens a tapped quote in SingleQuoteActivity with a shared element animation, and logs the result
 * of the update flow that MainActivity launches. open is static so that other screens' listeners,
 * such as ActionListener for favorites, use the same path.
 */
package ui;

import com.bralarex.motivation.quotes.MainActivity;
import com.bralarex.motivation.quotes.SingleQuoteActivity;

import adapter.QuoteAdapter;
import model.Quote;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityOptionsCompat;

public final class MainCallback implements QuoteAdapter.Listener, ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public MainCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQuoteClick(Quote quote, View card) {
        open(activity, quote, card);
    }

    // The store's update flow reports here.
    @Override
    public void onActivityResult(ActivityResult result) {
        // Only logs the result code; a cancelled or failed update flow is not retried here.
        Log.d("MainActivity", "Update flow result: " + result.getResultCode());
    }

    // Opens the quote, its card shared with SingleQuoteActivity's card.
    public static void open(Activity activity, Quote quote, View card) {
        // QuoteAdapter set this name on the card. It is sent as an extra and also used as the
        // animation's shared name, so the target screen can give its own card the same name and
        // the two match.
        String name = card.getTransitionName();
        Intent intent = new Intent(activity, SingleQuoteActivity.class);
        // Quote is Parcelable, so the whole object travels in the Intent, including its favorite
        // flag.
        intent.putExtra("quote", quote);
        intent.putExtra("sharedViewTransitionName", name);
        activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, card, name).toBundle());
    }
}
