package app.review;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.DecorationBase;
import recycler.ItemAdapter;
import recycler.ItemHolder;
import recycler.ViewState;

public final class SpacingItemDecoration extends DecorationBase {
  public final int spacing;
  public final boolean useBottom;

  public SpacingItemDecoration(int spacing, boolean useBottom) {
    this.spacing = spacing;
    this.useBottom = useBottom;
  }

  // Adds the spacing below the last item, or above the first one.
  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, ViewState state) {
    // Stays -1 when the view has no holder or owner RecyclerView, so it never matches 0 below.
    int position = -1;
    if (this.useBottom) {
      ItemAdapter adapter = parent.getAdapter();
      if (adapter != null) {
        // Index of the last item; with an empty adapter this is -1 and matches an unresolved
        // position, so such a view still gets bottom spacing.
        int itemCount = adapter.getItemCount() - 1;
        ItemHolder holder = RecyclerView.M(view);
        if (holder != null) {
          RecyclerView recyclerView = holder.ownerRecyclerView;
          if (recyclerView != null) {
            position = recyclerView.J(holder);
          }
        }
        if (position == itemCount) {
          outRect.bottom = this.spacing;
        }
      }
    } else {
      ItemHolder holder = RecyclerView.M(view);
      if (holder != null) {
        RecyclerView recyclerView = holder.ownerRecyclerView;
        if (recyclerView != null) {
          position = recyclerView.J(holder);
        }
      }
      if (position == 0) {
        outRect.top = this.spacing;
      }
    }
  }
}
