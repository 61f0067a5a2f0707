/*
 * Binds either category rows or quote cards to a RecyclerView, fixed once by kind. A kind 1
 * adapter inflates one row per category. On each bind it builds a fresh kind 0 adapter over that
 * category's quotes and sets it on the row's horizontal inner list, passing down its own context
 * and listener. A kind 0 adapter fills the text and author, tags each card with a transition name
 * built from the quote id, and reports taps to the shared listener. Set items, context and
 * listener before the list is laid out.
 */
package adapter;

import com.bralarex.motivation.quotes.R;

import model.Category;
import model.Quote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.Holder> {

    // Gets the tapped quote and its card.
    public interface Listener {
        void onQuoteClick(Quote quote, View card);
    }

    // 1: one row per Category with its name and its quotes; 0: one card per Quote.
    public final int kind;
    /**
     * Raw list holding Category objects for kind 1 and Quote objects for kind 0; the casts in
     * onBindViewHolder depend on that. Null makes the adapter report zero rows instead of failing.
     */
    public ArrayList items;
    public Context context;
    public Listener listener;

    public QuoteAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only kind 1 gets the category layout; any other value, not just 0, inflates the quote
        // card.
        int layout = kind == 1 ? R.layout.row_category : R.layout.row_quote;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        View view = holder.itemView;
        if (kind == 1) {
            Category category = (Category) items.get(position);
            ((TextView) view.findViewById(R.id.categoryName)).setText(category.name);
            // A new inner adapter is built on every bind, so a recycled row gets the quotes of its
            // new category and not the cards of the one it showed before.
            QuoteAdapter quotes = new QuoteAdapter(0);
            quotes.items = category.quotes;
            quotes.context = context;
            quotes.listener = listener;
            RecyclerView row = view.findViewById(R.id.categoryQuotes);
            row.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            row.setAdapter(quotes);
        } else {
            Quote quote = (Quote) items.get(position);
            ((TextView) view.findViewById(R.id.quoteText)).setText(quote.text);
            ((TextView) view.findViewById(R.id.quoteAuthor)).setText(quote.author);
            // The name must be unique per quote: id 5 gives quote_card_5. MainCallback.open reads
            // it back from the card to pair the card with the next screen for the shared element
            // animation.
            view.setTransitionName("quote_card_" + quote.id);
            // The listener field is read when the tap happens, so it must be set by then.
            view.setOnClickListener(card -> listener.onQuoteClick(quote, card));
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
