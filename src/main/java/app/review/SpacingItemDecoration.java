/*
 * RecyclerView decoration that pads only one edge item by spacing pixels, with useBottom choosing
 * which edge; all other items keep their offsets unchanged.
 */
package app.review;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
  public final int spacing;
  public final boolean useBottom;

  public SpacingItemDecoration(int spacing, boolean useBottom) {
    this.spacing = spacing;
    this.useBottom = useBottom;
  }

  // Adds the spacing below the last item, or above the first one.
  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = -1;
    if (this.useBottom) {
      RecyclerView.Adapter adapter = parent.getAdapter();
      // Without an adapter the last index is unknown, so no bottom gap is added.
      if (adapter != null) {
        // Index of the last item: with 5 items it is 4, so only the view at adapter position 4
        // gets the gap.
        int itemCount = adapter.getItemCount() - 1;
        position = parent.getChildAdapterPosition(view);
        if (position == itemCount) {
          outRect.bottom = this.spacing;
        }
      }
    } else {
      position = parent.getChildAdapterPosition(view);
      if (position == 0) {
        outRect.top = this.spacing;
      }
    }
  }
}
