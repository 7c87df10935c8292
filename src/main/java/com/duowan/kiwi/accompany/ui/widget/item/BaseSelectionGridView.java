/*
 * A RecyclerView that lays items out in a fixed-column grid and tracks which ones are selected.
 * Subclasses supply the selection model and the cell binding. The constructors build the layout
 * manager, the spacing decoration and an inner adapter. That adapter forwards create and bind
 * calls to the abstract hooks and passes each item's selected state from isItemSelected. setData
 * loads items and preselects getCustomSelection's pick. Every selection change goes through
 * onItemSelected, which informs the listener and redraws all cells.
 */
package com.duowan.kiwi.accompany.ui.widget.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.ui.adapter.RecyclerArkAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.MathUtils2;
import app.core.ListUtils;

public abstract class BaseSelectionGridView<T, VH extends RecyclerView.ViewHolder> extends RecyclerView {

    public GridAdapter mAdapter;
    public BaseSelectionGridView.OnItemSelectListener<T> mItemSelectListener;

    public BaseSelectionGridView(Context context) {
        super(context);
        initViews(context);
    }

    public BaseSelectionGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BaseSelectionGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Runs inside the constructors, so getSpanCount, getItemSpace and getItemLayoutRes (through
     * the adapter constructor) are called before any subclass field initializer runs, and
     * overrides must not read subclass fields.
     */
    private void initViews(Context context) {
        setHasFixedSize(true);
        setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, getSpanCount());
        gridLayoutManager.setAutoMeasureEnabled(true);
        // The decoration gets the same span count as the layout manager, so its column math
        // matches the real layout.
        addItemDecoration(new GridSpacingItemDecoration(getSpanCount(), getItemSpace(), false));
        setLayoutManager(gridLayoutManager);
        setAdapter(mAdapter = new GridAdapter(context));
    }

    public int getSpanCount() {
        return 4;
    }

    public int getItemSpace() {
        return getContext().getResources().getDimensionPixelOffset(R.dimen.space_6);
    }

    public abstract @LayoutRes
    int getItemLayoutRes();

    public abstract void onBindViewHolder(@NonNull VH holder, @Nullable final T t, final int position, final boolean selected);

    public abstract VH onCreateViewHolder(@NonNull View view, int type);

    /**
     * These four make up the selection model; SingleSelectionGridView backs them with one item and
     * MultiSelectionGridView with a set.
     */
    public abstract void clearSelection();

    public abstract int getSelectionCount();

    public abstract void setSelection(final T t);

    public abstract boolean isItemSelected(final T t);

    /**
     * Chooses the item that setData preselects; by default this is the first item, or null when
     * the list is empty.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public T getCustomSelection(@NotNull List<T> items) {
        return ListUtils.get(items, 0, null);
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Every selection change ends here, so an override must call super or the listener is not told
     * and cells keep their old selected look.
     */
    public void onItemSelected(T t, boolean selected) {
        if (mItemSelectListener != null) {
            mItemSelectListener.onItemSelected(t, selected);
        }
        notifyDataSetChanged();
    }

    /**
     * items must not be null because isEmpty is called on it. An empty list clears the selection,
     * and any other list selects getCustomSelection's pick.
     */
    public void setData(List<T> items) {
        mAdapter.setItem(items, true);
        if (items.isEmpty()) {
            clearSelection();
        } else {
            setSelection(getCustomSelection(items));
        }
    }

    public void setItemSelectListener(BaseSelectionGridView.OnItemSelectListener<T> listener) {
        this.mItemSelectListener = listener;
    }

    public class GridAdapter extends RecyclerArkAdapter<T, VH> {

        public GridAdapter(Context context) {
            super(context, 256, getItemLayoutRes());
        }

        @Override
        public void onBindViewHolder(@NonNull VH viewHolder, @Nullable final T t, int position) {
            BaseSelectionGridView.this.onBindViewHolder(viewHolder, t, position, isItemSelected(t));
        }

        @Override
        public int getInflateLayoutRes(int type) {
            return super.getInflateLayoutRes(type);
        }

        @Override
        public VH onCreateViewHolder(@NonNull View convertView, int type) {
            return BaseSelectionGridView.this.onCreateViewHolder(convertView, type);
        }
    }

    public interface OnItemSelectListener<T> {
        void onItemSelected(T item, boolean selected);
    }

    /**
     * Splits spacing between neighbouring cells so every column keeps the same width. With
     * includeEdge false, spanCount 4 and spacing 12, column c gets left 3c and right 12-3(c+1):
     * 0/9, 3/6, 6/3, 9/0, so each inner gap adds up to 12 and the outer edges get none.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        public int spanCount;
        public int spacing;
        public boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % MathUtils2.safeDivisor(spanCount, 1);

            // With edges, the same numbers give 12/3 at the first column and 3/12 at the last,
            // plus a top gap on the first row and a bottom gap on every row.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / MathUtils2.safeDivisor(spanCount, 1);
                outRect.right = (column + 1) * spacing / MathUtils2.safeDivisor(spanCount, 1);

                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                outRect.left = column * spacing / MathUtils2.safeDivisor(spanCount, 1);
                outRect.right = spacing - (column + 1) * spacing / MathUtils2.safeDivisor(spanCount, 1);
                // Only rows after the first get a top gap, so space appears between rows but not
                // above the grid.
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
