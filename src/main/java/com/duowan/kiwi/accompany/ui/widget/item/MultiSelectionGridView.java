/*
 * Keeps a set of selected items for a grid and toggles membership on each setSelection. Each
 * change is reported through onItemSelected, with whether the item was added. keepSelection and
 * removeSelection edit the set without notifying anyone or redrawing. Callers such as an
 * onItemSelected override must therefore do that after calling them.
 */
package com.duowan.kiwi.accompany.ui.widget.item;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import app.core.CollectionUtils;

public abstract class MultiSelectionGridView<T, VH extends RecyclerView.ViewHolder> extends BaseSelectionGridView<T, VH> {

    /**
     * Created lazily by the first setSelection; until then every query treats the selection as
     * empty.
     */
    public Set<T> mSelectionSet;

    public MultiSelectionGridView(Context context) {
        super(context);
    }

    public MultiSelectionGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSelectionGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void clearSelection() {
        if (mSelectionSet != null && !mSelectionSet.isEmpty()) {
            // The copy is needed because the set is emptied before the loop, and each cleared item
            // is then reported as deselected.
            Set<T> removed = new HashSet<>(mSelectionSet);
            CollectionUtils.clear(mSelectionSet);
            for (T t : removed) {
                onItemSelected(t, false);
            }
        }
    }

    public int getSelectionCount() {
        return mSelectionSet == null ? 0 : mSelectionSet.size();
    }

    public boolean isItemSelected(final T t) {
        return mSelectionSet != null && CollectionUtils.contains(mSelectionSet, t, false);
    }

    /**
     * 该item是选中的状态，而且已有选中item不止当前一个，则其他选中item全部清空，保留当前
     */
    public void keepSelection(final T item) {
        // If the item is not in the set, the set stays unchanged. No callback or redraw follows in
        // either case.
        if (mSelectionSet == null) {
            return;
        }
        if (CollectionUtils.contains(mSelectionSet, item, false)) {
            CollectionUtils.clear(mSelectionSet);
            CollectionUtils.add(mSelectionSet, item);
        }
    }

    public void removeSelection(final T item) {
        if (mSelectionSet == null) {
            return;
        }
        if (CollectionUtils.contains(mSelectionSet, item, false)) {
            CollectionUtils.remove(mSelectionSet, item);
        }
    }

    public void setSelection(final T item) {
        if (mSelectionSet == null) {
            mSelectionSet = new HashSet<>();
        }
        boolean added = false;
        if (CollectionUtils.contains(mSelectionSet, item, false)) {
            // Deselecting the only selected item is refused, so clicks can never leave the set
            // empty.
            if (mSelectionSet.size() == 1) {
                return;
            }
            CollectionUtils.remove(mSelectionSet, item);
        } else {
            CollectionUtils.add(mSelectionSet, item);
            added = true;
        }
        onItemSelected(item, added);
    }
}
