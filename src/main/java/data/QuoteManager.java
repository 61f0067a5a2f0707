/*
 * Loads the quote catalogue once from a bundled JSON asset and serves it as a process-wide
 * singleton. The private constructor parses an array of categories, each holding a name and a
 * quotes array of id, text and author, and stamps every Quote with its category name. getInstance
 * builds the manager on the first call and ignores the context on later calls. getCategories
 * returns the same mutable list every time, after refreshing each quote's favorite flag from
 * stored preferences.
 */
package data;

import model.Category;
import model.Quote;

import app.review.AppPreferences;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

public final class QuoteManager {
    private static QuoteManager instance;

    private final ArrayList<Category> categories = new ArrayList<>();

    // The categories and their quotes come from assets/quotes.json.
    private QuoteManager(Context context) {
        try (InputStream in = context.getAssets().open("quotes.json")) {
            // The \A delimiter makes next() return the whole stream as one token; an empty asset
            // makes next() throw NoSuchElementException, which the catch below does not cover.
            JSONArray json = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < json.length(); i++) {
                JSONObject item = json.getJSONObject(i);
                Category category = new Category(item.getString("name"));
                JSONArray quotes = item.getJSONArray("quotes");
                for (int j = 0; j < quotes.length(); j++) {
                    JSONObject quote = quotes.getJSONObject(j);
                    category.quotes.add(new Quote(quote.getInt("id"), quote.getString("text"),
                            quote.getString("author"), category.name));
                }
                categories.add(category);
            }
        } catch (IOException | JSONException e) {
            // Any read or format error is rethrown unchecked, so getInstance fails and no partly
            // filled catalogue is kept.
            throw new IllegalStateException("assets/quotes.json cannot be read", e);
        }
    }

    /**
     * Synchronized so that two threads calling first at once cannot both parse the asset and build
     * separate managers.
     */
    public static synchronized QuoteManager getInstance(Context context) {
        if (instance == null) {
            instance = new QuoteManager(context);
        }
        return instance;
    }

    // Each quote's favorite flag is read again from the stored fav_quote_<id>.
    public ArrayList<Category> getCategories() {
        for (Category category : categories) {
            for (Quote quote : category.quotes) {
                // Flags are rewritten on every call, so a toggle stored since the last call shows
                // up. Callers get the shared list, so changes they make to it are seen by every
                // later caller.
                quote.favorite = isFavorite(quote.id);
            }
        }
        return categories;
    }

    public boolean isFavorite(int id) {
        // A missing key counts as not favorite; id 1 is looked up under fav_quote_1.
        return AppPreferences.provider.getInstance().preferences.getBoolean("fav_quote_" + id, false);
    }
}
