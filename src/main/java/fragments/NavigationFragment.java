/*
 * Inflates the drawer panel and routes its two entries to their screens. The fragment is the click
 * listener for both views; onClick picks the target activity from the clicked view's id and starts
 * it from the fragment's context.
 */
package fragments;

import com.bralarex.motivation.quotes.FavoriteActivity;
import com.bralarex.motivation.quotes.FeedbackActivity;
import com.bralarex.motivation.quotes.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

// The drawer's content.
public final class NavigationFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation, container, false);
        view.findViewById(R.id.navFavorites).setOnClickListener(this);
        view.findViewById(R.id.navFeedback).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Every id other than navFavorites opens feedback, so a new entry wired to this listener
        // needs its own branch.
        Class<?> screen = view.getId() == R.id.navFavorites ? FavoriteActivity.class : FeedbackActivity.class;
        startActivity(new Intent(requireContext(), screen));
    }
}
