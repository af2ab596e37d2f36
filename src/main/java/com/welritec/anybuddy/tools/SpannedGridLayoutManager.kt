/*
 * Places a RecyclerView's items on a grid of equal cells and scrolls it vertically by itself.
 * computePlaces packs every adapter position into a cell rectangle, and onMeasure and
 * onLayoutChildren run it before sizing or placing anything, so both use the same packing. fill
 * keeps attached only the positions whose rectangle overlaps the window set by scrollOffset and
 * the view height. It recycles the others and measures new ones to their exact span.
 * scrollVerticallyBy moves the offset and the attached children together, clamped to the content
 * height, and then calls fill again.
 */
package com.welritec.anybuddy.tools

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * A vertical grid of `columns` columns whose items may span several columns and rows, as
 * spanLookup tells for each position. Cells are as wide as a column and as high as
 * width / cellAspectRatio. Each item takes the first free place, row by row from the top.
 * Measured with an unbounded height (inside a ScrollView), the grid is as high as its content.
 */
class SpannedGridLayoutManager(
    private val spanLookup: (Int) -> SpanInfo,
    private val columns: Int,
    private val cellAspectRatio: Float
) : RecyclerView.LayoutManager() {

    /**
     * How many columns and rows an item covers.
     */
    class SpanInfo(val columnSpan: Int, val rowSpan: Int)

    /** Place of each item, in cells: column, row, column span, row span. */
    private var places: List<IntArray> = listOf()
    private var cellWidth = 0
    private var cellHeight = 0
    /**
     * Number of grid rows reached by the lowest item, so the content height is rowCount *
     * cellHeight plus the vertical padding.
     */
    private var rowCount = 0
    /**
     * Pixels scrolled from the top of the content; onLayoutChildren and scrollVerticallyBy keep it
     * between 0 and maxScrollOffset.
     */
    private var scrollOffset = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * With auto-measure off, RecyclerView calls the onMeasure below, which sizes the grid from the
     * packing instead of measuring children.
     */
    override fun isAutoMeasureEnabled(): Boolean = false

    /**
     * Example: a width of 1000 without padding, 4 columns and a ratio of 1 give 250 px cells. With
     * 3 rows the content is 750, so an EXACTLY spec keeps its own size, AT_MOST 600 gives 600, and
     * an unbounded spec gives 750.
     */
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val width = View.MeasureSpec.getSize(widthSpec)
        computePlaces(width)
        val contentHeight = rowCount * cellHeight + paddingTop + paddingBottom
        val height = when (View.MeasureSpec.getMode(heightSpec)) {
            View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(heightSpec)
            View.MeasureSpec.AT_MOST -> min(contentHeight, View.MeasureSpec.getSize(heightSpec))
            else -> contentHeight
        }
        setMeasuredDimension(width, height)
    }

    /**
     * Example with 3 columns and spans 2x2, 1x1, 1x1, 3x1: the first item takes columns 0-1 of
     * rows 0-1, the second takes column 2 of row 0, and the third takes column 2 of row 1. Rows 0
     * and 1 are then full, so the 3x1 item goes to row 2 and rowCount is 3.
     */
    private fun computePlaces(width: Int) {
        // Integer division drops leftover pixels: 1003 px over 4 columns gives 250 px cells and
        // leaves 3 px unused on the right.
        cellWidth = max(0, width - paddingLeft - paddingRight) / max(1, columns)
        cellHeight = if (cellAspectRatio > 0f) (cellWidth / cellAspectRatio).toInt() else cellWidth
        val taken = ArrayList<BooleanArray>()
        val result = ArrayList<IntArray>()
        var firstFreeRow = 0
        for (position in 0 until itemCount) {
            val span = spanLookup(position)
            // A column span wider than the grid is cut to the grid's width, and spans below 1
            // count as 1.
            val columnSpan = span.columnSpan.coerceIn(1, max(1, columns))
            val rowSpan = max(1, span.rowSpan)
            // Rows above firstFreeRow are full, so the search starts there. A later, smaller item
            // can still fill a hole left beside an earlier one, so positions are not strictly in
            // reading order.
            var row = firstFreeRow
            var column = 0
            search@ while (true) {
                while (taken.size < row + rowSpan) taken.add(BooleanArray(columns))
                for (c in 0..columns - columnSpan) {
                    if ((row until row + rowSpan).all { r -> (c until c + columnSpan).none { taken[r][it] } }) {
                        column = c
                        break@search
                    }
                }
                // Nothing fits in this row, so the next row down is tried; rows are added to taken
                // as the search reaches them.
                row++
            }
            for (r in row until row + rowSpan) for (c in column until column + columnSpan) taken[r][c] = true
            while (firstFreeRow < taken.size && taken[firstFreeRow].all { it }) firstFreeRow++
            result.add(intArrayOf(column, row, columnSpan, rowSpan))
        }
        places = result
        rowCount = taken.size
    }

    /**
     * Every attached child is scrapped first, and fill then attaches only what is visible, so
     * changed data is rebound. An empty adapter resets the packing and the scroll.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            places = listOf()
            rowCount = 0
            scrollOffset = 0
            return
        }
        computePlaces(width)
        // Clamping keeps the scroll valid when the content got shorter, for example after items
        // were removed.
        scrollOffset = scrollOffset.coerceIn(0, maxScrollOffset())
        fill(recycler)
    }

    /**
     * Example: 3 rows of 250 px without padding in a 600 px view give a largest offset of 150;
     * content shorter than the view gives 0.
     */
    private fun maxScrollOffset(): Int {
        return max(0, rowCount * cellHeight + paddingTop + paddingBottom - height)
    }

    /**
     * An item from 500 to 750 is visible at offset 150 in a 600 px view, since 750 > 150 and 500 <
     * 750.
     */
    private fun isVisible(place: IntArray): Boolean {
        val top = place[1] * cellHeight
        val bottom = top + place[3] * cellHeight
        return bottom > scrollOffset && top < scrollOffset + height
    }

    /**
     * Recycles the children that left the visible area and adds those that entered it.
     */
    private fun fill(recycler: RecyclerView.Recycler) {
        // The loop runs backwards because removing a child shifts the indices of the children
        // after it.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i) ?: continue
            val position = getPosition(child)
            if (position >= places.size || !isVisible(places[position])) {
                removeAndRecycleView(child, recycler)
            }
        }
        val attached = HashSet<Int>()
        for (i in 0 until childCount) {
            getChildAt(i)?.let { attached.add(getPosition(it)) }
        }
        places.forEachIndexed { position, place ->
            if (position !in attached && isVisible(place)) {
                val view = recycler.getViewForPosition(position)
                addView(view)
                val itemWidth = place[2] * cellWidth
                val itemHeight = place[3] * cellHeight
                val params = view.layoutParams as RecyclerView.LayoutParams
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(max(0, itemWidth - params.leftMargin - params.rightMargin), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(max(0, itemHeight - params.topMargin - params.bottomMargin), View.MeasureSpec.EXACTLY)
                )
                val left = paddingLeft + place[0] * cellWidth
                val top = paddingTop + place[1] * cellHeight - scrollOffset
                layoutDecoratedWithMargins(view, left, top, left + itemWidth, top + itemHeight)
            }
        }
    }

    override fun canScrollVertically(): Boolean = true

    /**
     * Returns the pixels actually scrolled. At offset 100 with a largest offset of 150, a dy of 80
     * moves to 150 and returns 50.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        val target = (scrollOffset + dy).coerceIn(0, maxScrollOffset())
        val consumed = target - scrollOffset
        scrollOffset = target
        // Children move against the scroll before fill, so the views it keeps and the ones it adds
        // share the new offset.
        offsetChildrenVertical(-consumed)
        fill(recycler)
        return consumed
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int = scrollOffset

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int = rowCount * cellHeight + paddingTop + paddingBottom

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int = height
}
