/*
 * A RecyclerView laid out as a vertical grid, with nested scrolling turned off. The span count is
 * read from a single styleable attribute and defaults to 1. The nested abstract adapter keeps its
 * own copy of the items and inflates a layout chosen by the subclass for each view type. It then
 * hands the item at each position to the subclass's three-argument bind method. The data methods
 * only change the list and call no notify method, so the caller must notify the adapter after
 * using them.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ViewInflater;

public class KiwiGridRecyclerView extends RecyclerView {

    public KiwiGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The span count is read from index 0 of this one-entry attribute array.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, new int[]{2130970479}, 0, 0);
        setNestedScrollingEnabled(false);
        //标准规格的显示
        int gridSpanCount = a.getInteger(0, 1);
        a.recycle();
        setLayoutManager(new GridLayoutManager(context, gridSpanCount, GridLayoutManager.VERTICAL, false));
    }

    public abstract static class ScrollAdapter<T, V extends ViewHolder> extends Adapter<V> {

        public List<T> mDatas = new ArrayList<>();

        public ScrollAdapter(List<T> data) {
            // Items are copied into the adapter's own list, so later changes to the caller's list
            // do not reach the adapter.
            ListUtils.addAll(mDatas, data, false);
        }

        public void addDataExclusive(List<T> newDatas) {
            // Changes the list passed in: items already held are removed from newDatas before the
            // rest is appended.
            ListUtils.removeAll(newDatas, mDatas, false);
            ListUtils.addAll(mDatas, newDatas, false);
        }

        public void replaceDate(List<T> newDatas) {
            // A list with the same elements in the same order is left untouched.
            if (!mDatas.equals(newDatas)) {
                // 全量数据的刷新直接移除并替换就行
                ListUtils.clear(mDatas);
                ListUtils.addAll(mDatas, newDatas, false);
            }
        }

        public void addMoreDate(List<T> newDatas) {
            // The check covers the whole list: when it fails, every item of newDatas is appended,
            // including ones already held.
            if (!ListUtils.containsAll(mDatas, newDatas, true)) {
                ListUtils.addAll(mDatas, newDatas, false);
            }
        }

        public List<T> getAdapterData() {
            // Returns the live backing list, so changes made through it alter what the adapter
            // shows.
            return mDatas;
        }

        @NonNull
        @Override
        public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = ViewInflater.inflateWithRoot(parent.getContext(), getLayoutId(viewType), parent, false);
            // The single-argument overload receives the inflated view and must build the holder
            // for it.
            return onCreateViewHolder(v);
        }

        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public void onBindViewHolder(@NonNull V viewHolder, int position) {
            // The null default means the subclass bind can receive null for a position outside the
            // list.
            T t = ListUtils.get(mDatas, position, null);
            onBindViewHolder(viewHolder, t, position);
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        public abstract int getLayoutId(int type);

        public abstract V onCreateViewHolder(View view);

        public abstract void onBindViewHolder(@NonNull V viewHolder, T data, int position);
    }
}
