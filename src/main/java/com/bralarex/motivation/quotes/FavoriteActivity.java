/*
 * Lists the quotes marked favorite across all categories in a two-column grid. onCreate only wires
 * the back view and finds the RecyclerView. onResume rebuilds the list and a new QuoteAdapter each
 * time, so favorites changed on another screen show up when the user returns. Every adapter built
 * here shares the single itemListener for item actions.
 */
package com.bralarex.motivation.quotes;

import listeners.ActionListener;
import listeners.ViewClickListener;

import ui.BaseActivity;

import adapter.QuoteAdapter;

import data.QuoteManager;

import model.Category;
import model.Quote;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class FavoriteActivity extends BaseActivity {
    public static final int NONE;

    public RecyclerView recyclerView;
    public final ActionListener itemListener = new ActionListener(this);
    public QuoteAdapter adapter;

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        TextView about = findViewById(R.id.backInfo);
        about.setOnClickListener(new ViewClickListener(4, this));

        this.recyclerView = findViewById(R.id.favoriteList);
    }

    @Override
    public final void onResume() {
        super.onResume();
        QuoteManager manager = QuoteManager.getInstance(this);

        ArrayList<Category> categories = manager.getCategories();
        ArrayList<Quote> favQuotes = new ArrayList<>();

        // Collect the favorite quotes of every category
        for (int i = 0; i < categories.size(); i++) {

            // Quotes keep category order, then their order inside each category, and any quote
            // whose favorite flag is false is skipped. With no favorites the grid is simply empty.
            for (int j = 0; j < categories.get(i).quotes.size(); j++) {
                if (categories.get(i).quotes.get(j).favorite) {
                    favQuotes.add(categories.get(i).quotes.get(j));
                }
            }
        }

        // The adapter is built with 0 here, while MainActivity builds its category list adapter
        // with 1.
        QuoteAdapter quoteAdapter = new QuoteAdapter(0);
        quoteAdapter.items = favQuotes;
        quoteAdapter.context = this;
        quoteAdapter.listener = this.itemListener;
        adapter = quoteAdapter;
        // The layout manager and adapter are both replaced on every resume, so no state carries
        // over from the previous list.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.recyclerView.setAdapter(adapter);
    }
}
