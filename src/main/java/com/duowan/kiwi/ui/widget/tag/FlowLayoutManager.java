/*
 * Places items in wrapped rows, left to right like text, and supports vertical scrolling. A layout
 * pass first measures every item into itemSizes and itemViews. calculateLine then groups the
 * widths into rows up to maxLines, and calculateTotalHeight sums the row heights. Each row is
 * placed according to alignMode: packed to the left, with items widened to fill the row, or with
 * the leftover space spread into the gaps. The last row keeps natural widths. Row extraLineIndex
 * can reserve extraWidth at its end, and scrolling moves the attached children within limits at
 * the first and last item.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.MathUtils2;
import app.core.ListUtils;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Maps each position to {width including left and right margins, decorated height}; rebuilt on
     * every layout pass.
     */
    public SparseArray<int[]> itemSizes = new SparseArray<>();
    /**
     * Maps each position to the view attached in the current pass; row layout consumes these in
     * position order.
     */
    public SparseArray<View> itemViews = new SparseArray<>();
    public RecyclerView recyclerView;
    /**
     * Sum of the row heights plus verticalSpacing between rows, recomputed on each layout pass.
     */
    public int totalHeight;
    /**
     * Running total of the dy values applied by scrollVerticallyBy.
     */
    public int scrollOffset;
    public int lineCount;
    public int horizontalSpacing = 0;
    public int verticalSpacing = 0;
    /**
     * calculateLine stops grouping items once this many rows exist.
     */
    public int maxLines = Integer.MAX_VALUE;
    // 1:左对齐 2:行内扩展item宽度 3:行内平均分配间距
    public int alignMode = 1;
    public int extraWidth = 0; //指定行尾扩展空间
    public int extraLineIndex = 0; //在哪一行扩展

    /**
     * Reserves extendWidth pixels at the end of row lineIndex, both when wrapping and when
     * stretching items or gaps; with the default width of 0, row 0 is unaffected.
     */
    public void setExtendParams(int extendWidth, int lineIndex){
        extraWidth = extendWidth;
        extraLineIndex = lineIndex;
    }
    public FlowLayoutManager(RecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
        // Auto-measure lets the RecyclerView size itself from the laid-out children, for example
        // when it wraps its content.
        this.setAutoMeasureEnabled(true);
    }
    /*
     * 设置行间距，默认为0
     */
    public void setLineSpacing(int spacing) {
        this.verticalSpacing = spacing;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() <= 0 || state.isPreLayout()) {return;}

        // Every current view is scrapped and then every position is fetched and added again, so
        // each pass handles all items, not just the visible ones.
        detachAndScrapAttachedViews(recycler);

        final int totalItemCount = getItemCount();
        itemSizes.clear();
        itemViews.clear();

        for (int i = 0; i < totalItemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The width includes the horizontal margins because layoutDecoratedWithMargins is
            // later given a box that contains them; the height leaves out the vertical margins.
            itemSizes.put(i, new int[]{getDecoratedMeasuredWidth(view) + params.leftMargin + params
                    .rightMargin, getDecoratedMeasuredHeight(view)});
            itemViews.put(i, view);
            String.format("getItem(%d) is %s", i, view);
        }

        SparseArray<List<int[]>> lineItems = this.calculateLine(maxLines);
        calculateTotalHeight(lineItems);

        int top = getPaddingTop();
        int startIndex = 0;
        lineCount = Math.min(lineItems.size(), maxLines);

        for (int i = 0; i < lineCount; i++) {
            int left = getPaddingLeft();
            List<int[]> lineItem = lineItems.get(i);
            switch (alignMode) {
                default:    //当数据少时左对齐展示
                    for (int[] itemSize : lineItem) {
                        layoutDecoratedWithMargins(itemViews.get(startIndex), left, top,
                                                   left + ArrayUtils2.getInt(itemSize, 0, 0), top + ArrayUtils2.getInt(itemSize, 1, 0));
                        left += ArrayUtils2.getInt(itemSize, 0, 0) + horizontalSpacing;
                        startIndex++;
                    }
                    break;
                case 2:
                    int lineAddHorizontalSpacing = 0;
                    if (i < lineCount - 1) {
                        // Rows other than the last widen each item by an equal share of the
                        // leftover space: for a width of 300 with items 80 and 100 and spacing 10,
                        // (300 - 190) / 2 = 55 is added to each.
                        lineAddHorizontalSpacing = calculateLineItemExtendWidth(lineItem, i);
                    }
                    for (int[] itemSize : lineItem) {
                        layoutDecoratedWithMargins(itemViews.get(startIndex), left, top,
                                                   ArrayUtils2.getInt(itemSize, 0, 0) + left +
                                                           lineAddHorizontalSpacing,
                                                   top + ArrayUtils2.getInt(itemSize, 1, 0));
                        left += ArrayUtils2.getInt(itemSize, 0, 0) + horizontalSpacing +
                                lineAddHorizontalSpacing;
                        startIndex++;
                    }
                    break;
                case 3:
                    int space = 0;
                    if (i < lineCount - 1) {
                        // Rows other than the last spread the leftover space over the gaps: for a
                        // width of 300 with items 80, 100 and 60, (300 - 240) / 2 gives gaps of
                        // 30. The last row keeps horizontalSpacing.
                        space = calculateLineItemGape(lineItem, i);
                    } else {
                        space = horizontalSpacing;
                    }
                    for (int[] itemSize : lineItem) {
                        layoutDecoratedWithMargins(itemViews.get(startIndex), left, top,
                                                   left + ArrayUtils2.getInt(itemSize, 0, 0),
                                                   top + ArrayUtils2.getInt(itemSize, 1, 0));
                        left += ArrayUtils2.getInt(itemSize, 0, 0) + space;
                        startIndex++;
                    }
            }
            int[] sizeArr = ListUtils.get(lineItem, 0, null);
            // Each row advances top by the height of its first item, plus verticalSpacing.
            int singleItonHeight = sizeArr != null && sizeArr.length >= 2 ? ArrayUtils2.getInt(sizeArr, 1, 0) : 0;
            top += singleItonHeight + verticalSpacing;
        }
        requestLayout();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private int calculateLineItemExtendWidth(List<int[]> itemInfoList, int lineIndex) {
        // Adds up the item widths and the spacing between them, subtracts that and any reserved
        // extra width from the inner width, and divides by the item count using integer division.
        // The remainder pixels stay unused, and max(…, 1) keeps an empty row from dividing by
        // zero.
        int totalWidth = 0;
        int itemCount = itemInfoList.size();
        for (int i = 0; i < itemCount; i++) {
            int[] item = ListUtils.get(itemInfoList, i, null);
            if (FP.empty(item)) {
                continue;
            }
            //当前itemInfo 占用的可用宽度
            totalWidth += ArrayUtils2.getInt(item, 0, 0);
            totalWidth += i > 0 ? horizontalSpacing : 0;
        }
        int lineAddWidth = lineIndex == extraLineIndex ? extraWidth : 0;
        return (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth - lineAddWidth) /
                MathUtils2.max(itemInfoList.size(), 1);
    }
    @SuppressLint("AvoidExMethodDefaultNull")
    private int calculateLineItemGape(List<int[]> itemInfoList, int lineIndex) {
        int totalWidth = 0;
        int itemCount = itemInfoList.size();
        for (int i = 0; i < itemCount; i++) {
            int[] item = ListUtils.get(itemInfoList, i, null);
            if (FP.empty(item)) {
                continue;
            }
            //当前itemInfo 占用的可用宽度
            totalWidth += ArrayUtils2.getInt(item, 0, 0);
        }
        int lineAddWidth = lineIndex == extraLineIndex ? extraWidth : 0;
        // Divides by the number of gaps, count - 1, clamped to at least 1, so a one-item row gets
        // the whole leftover space as the gap after it.
        return (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth - lineAddWidth) / MathUtils2.max(itemInfoList.size() - 1, 1);
    }
    private SparseArray<List<int[]>> calculateLine(int maxLines) {
        // Greedy wrapping: an item joins the current row while the row width plus spacing plus the
        // item still fits, and otherwise starts a new row. With a width of 200, spacing 10 and
        // items 90, 90 and 50: 90 + 10 + 90 = 190 fits, but 190 + 10 + 50 = 250 does not, so the
        // 50 starts row 1.
        final int paddingTotalWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        SparseArray<List<int[]>> result = new SparseArray<>();
        int currentWidth = 0;
        int row = 0;
        final int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            // A row's list is created the first time an item is considered for it.
            List<int[]> lineItems = result.get(row);
            if (lineItems == null) {
                lineItems = new ArrayList<>();
                result.put(row, lineItems);
            }
            currentWidth = getLineWidth(lineItems);
            if (currentWidth > 0) {
                currentWidth += horizontalSpacing;
            }

            int[] item = itemSizes.get(i);
            //如果对应行需要添加特殊处理，则用加入特殊宽度
            int paddingTotalWidth2Valid = row == extraLineIndex ? paddingTotalWidth - extraWidth : paddingTotalWidth;
            if (currentWidth + ArrayUtils2.getInt(item, 0, 0) <= paddingTotalWidth2Valid) {
                //当前行放得下，加入当前行
                ListUtils.add(lineItems, item);
            } else {
                //换行并判断行数是否超过最大限制
                if (++row >= maxLines) {
                    return result;
                }
                lineItems = new ArrayList<>();
                ListUtils.add(lineItems, item);
                result.put(row, lineItems);
                currentWidth = 0;
            }
        }
        return result;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private int getLineWidth(@NonNull List<int[]> itemInfoList) {
        int totalWidth = 0;
        int itemCount = itemInfoList.size();
        for (int i = 0; i < itemCount; i++) {
            int[] item = ListUtils.get(itemInfoList, i, null);
            if (FP.empty(item)) {
                continue;
            }
            //当前itemInfo 占用的可用宽度
            totalWidth += ArrayUtils2.getInt(item, 0, 0);
            if (i > 0) {
                totalWidth += horizontalSpacing;
            }
        }
        return totalWidth;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void calculateTotalHeight(@NonNull SparseArray<List<int[]>> lineItems) {
        totalHeight = 0;
        // Row keys run from 0 to size - 1, so size bounds the loop. Only rows after the first add
        // spacing: two rows of height 40 with spacing 8 give 88.
        int maxHeight = lineItems.size();
        for (int i = 0; i < maxHeight; i++) {
            // Every row is summed using that row's own first item.
            int[] sizeArr = ListUtils.get(lineItems.get(i), 0, null);
            totalHeight += i == 0 ? ArrayUtils2.getInt(sizeArr, 1, 0) : ArrayUtils2.getInt(sizeArr, 1, 0) + verticalSpacing;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dy == 0 || getChildCount() == 0) {return 0;}

        if (dy < 0) {
            //向上滚动
            final View topView = getChildAt(0);
            // When the first item is the top child, upward scrolling is trimmed so its top stops
            // at the top padding. With padding 10, the item's top at 4 and dy -20: topOffset is
            // 24, so dy becomes -6 and the top lands at 10.
            if (getPosition(topView) == 0) {
                final int topOffset = getDecoratedTop(topView) - dy;
                if (topOffset > getPaddingTop()) {
                    dy += topOffset - getPaddingTop();
                }
            }
        } else {
            //手指向上滚动
            final View bottomView = getChildAt(getChildCount() - 1);
            // When the last item is attached and would end at or above the bottom edge, the scroll
            // is cancelled entirely rather than trimmed.
            if (getPosition(bottomView) == getItemCount() - 1) {
                final int bottomOffset = getDecoratedBottom(bottomView) - dy;
                if (bottomOffset <= getHeight() - getPaddingBottom()) {
                    dy = 0;
                }
            }
        }
        if (dy != 0) {
            scrollOffset += dy;
            // Children move opposite to dy; the returned dy tells RecyclerView how much of the
            // scroll was used.
            offsetChildrenVertical(-dy);
        }
        return dy;
    }
}
