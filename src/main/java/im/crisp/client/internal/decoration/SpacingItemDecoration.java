package im.crisp.client.internal.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.internal.ui.DisplayUtils;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
  
  private final int orientation;
  private final int spacing;
  
  /**
   * Creates a {@link RecyclerView.ItemDecoration} with specified spacing
   *
   * @param context  the context
   * @param orientation desired orientation ({@link RecyclerView#HORIZONTAL} or {@link
   *                    RecyclerView#VERTICAL})
   * @param spacingDp   the spacing in dp to be added before the first item and after the last
   *                    item
   */
  public SpacingItemDecoration(Context context, int orientation, int spacingDp) {
    this.orientation = orientation;
    // Spacing is converted to pixels once, when the decoration is built.
    this.spacing = DisplayUtils.dpToPx(context, spacingDp);
  }
  
  @Override
  public void getItemOffsets(@NonNull Rect outRect,
                             @NonNull View view,
                             @NonNull RecyclerView parent,
                             @NonNull RecyclerView.State state) {
  
    // Only the first item gets leading spacing and only the last gets trailing spacing. A single
    // item gets both.
    int itemPosition = parent.getChildAdapterPosition(view);
    final int itemCount = parent.getAdapter().getItemCount();
    final boolean isFirstItem = itemPosition == 0;
    final boolean isLastItem = itemPosition == itemCount - 1;
    final boolean isRtl = DisplayUtils.isRtl(view.getContext());
    
    if (orientation == RecyclerView.VERTICAL) {
  
      // Apply margin to achieve : layout_marginVertical="spacing"
      outRect.left = 0;
      outRect.right = 0;
      outRect.top =  (isFirstItem) ? spacing : 0;
      outRect.bottom = (isLastItem) ? spacing : 0;
    } else {
  
      // Apply margin to achieve : layout_marginHorizontal="spacing"
      outRect.top = 0;
      outRect.bottom = 0;
      // In RTL the first item sits on the right, so the leading and trailing sides swap.
      if (isRtl) {
        outRect.right = (isFirstItem) ? spacing : 0;
        outRect.left = (isLastItem) ? spacing : 0;
      } else {
        outRect.left = (isFirstItem) ? spacing : 0;
        outRect.right = (isLastItem) ? spacing : 0;
      }
    }
  }
  
}
