/*
 * Draws a row of page-indicator dots under a horizontally scrolling RecyclerView and reserves room
 * for them below each item. onDrawOver first draws one ring per adapter item, centred across the
 * parent's width. It then redraws the dot for the first visible item in the selected color,
 * sliding it toward the next dot as that item scrolls away. Both draw helpers share one Paint and
 * set its color on each call, so the inactive dots must be drawn first for the active one to sit
 * on top. The layout manager must be a LinearLayoutManager.
 */
package com.welritec.anybuddy.ui.activity.booking;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SportRVItemDecoration extends RecyclerView.ItemDecoration {

    private static final float density = Resources.getSystem().getDisplayMetrics().density;
    private int selectedColor = Color.parseColor("#FFC300");
    private int unselectedColor = Color.parseColor("#A678FA");
    /**
     * Sizes are dp values scaled by the system density. For example, density 2 gives a 32 px
     * bottom strip, 8 px dots and 16 px gaps.
     */
    private final int bottomOffset = (int) (density * 16);
    private final float strokeWidth = density * 4;
    private final float dotSize = density * 4;
    private final float dotSpacing = density * 8;
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * STROKE style means the dots are drawn as rings of strokeWidth rather than filled discs.
     */
    private final Paint paint;

    public SportRVItemDecoration() {
        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    private void drawActiveDot(Canvas c, float originX, float originY, int currentPosition, float fraction) {
        paint.setColor(selectedColor);
        // Each dot sits dotSize + dotSpacing past the previous one, so dot n is centred n steps
        // from originX.
        float selectedPosition = originX + (dotSize + dotSpacing) * currentPosition;
        if (fraction == 0) {
            c.drawCircle(selectedPosition, originY, dotSize / 2f, paint);
        } else {
            // Slide the active dot towards the next one while the page scrolls
            float currentSelectedPosition = selectedPosition + (dotSize * fraction + dotSpacing * fraction);
            c.drawCircle(currentSelectedPosition, originY, dotSize / 2f, paint);
        }
    }

    private void drawInactiveDots(Canvas c, float originX, float originY, int itemCount) {
        paint.setColor(unselectedColor);
        float radius = dotSize / 2f;
        float unselectedPosition = originX;
        // Steps the centre one dot-plus-gap per item; with a 24 px step the centres fall at
        // originX, +24, +48.
        for (int i = 0; i < itemCount; i++) {
            c.drawCircle(unselectedPosition, originY, radius, paint);
            unselectedPosition += dotSize + dotSpacing;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom edge is reserved, leaving the indicator strip beneath each item.
        outRect.bottom = bottomOffset;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = parent.getAdapter().getItemCount();

        float totalLength = dotSize * itemCount;
        // Math.max keeps the gap count at zero when the adapter is empty, so the width never goes
        // negative.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * dotSpacing;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        // With 3 items at density 2 the row is 24 + 32 = 56 px wide, so on a 1080 px parent the
        // row starts at 512.
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2f;
        // Places the dots in the middle of the reserved bottom strip.
        float indicatorPosY = parent.getHeight() - bottomOffset / 2f;

        drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount);

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        // With no visible item there is no active dot to draw; the inactive ones are already on
        // the canvas.
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        View firstVisibleItem = layoutManager.findViewByPosition(activePosition);
        // The first visible item's left edge goes negative as it scrolls out, so negating it gives
        // the pixels already scrolled. For example, width 1000 and left -250 give 0.25, which the
        // interpolator eases to about 0.15 before the dot moves.
        int offset = firstVisibleItem.getLeft() * -1;
        int offsetWidth = firstVisibleItem.getWidth();
        firstVisibleItem.getRight();
        float progress = interpolator.getInterpolation(offset / (float) offsetWidth);

        drawActiveDot(c, indicatorStartX, indicatorPosY, activePosition, progress);
    }
}
