/*
 * Holds at most one selected item for a grid, replaces it on setSelection and matches items with
 * equals.
 */
package com.duowan.kiwi.accompany.ui.widget.item;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SingleSelectionGridView<T, VH extends RecyclerView.ViewHolder>
        extends BaseSelectionGridView<T, VH> {

    public T mSelectItem;

    public SingleSelectionGridView(Context context) {
        super(context);
    }

    public SingleSelectionGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleSelectionGridView(Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getSelectItem() {
        return mSelectItem;
    }

    /**
     * Only redraws; the listener is not told that anything was deselected.
     */
    public void clearSelection() {
        mSelectItem = null;
        notifyDataSetChanged();
    }

    public int getSelectionCount() {
        return mSelectItem == null ? 0 : 1;
    }

    /**
     * A null item is never shown as selected.
     */
    public boolean isItemSelected(final T t) {
        return t != null && t.equals(mSelectItem);
    }

    public void setSelection(final T item) {
        // An item equal to the current one is ignored. Otherwise the old item is replaced without
        // a callback, and only the new one is reported, as selected.
        if (mSelectItem != null && (mSelectItem.equals(item))) {
            return;
        }
        mSelectItem = item;
        onItemSelected(item, true);
    }
}
