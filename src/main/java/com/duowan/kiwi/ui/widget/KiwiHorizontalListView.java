/*
 * A RecyclerView that scrolls horizontally through KiwiLinearLayoutManager, with nested scrolling
 * turned off. The nested abstract adapter holds a copy of the items and inflates the layout
 * returned by getLayoutId for each view type. Each bound position's item is passed to the
 * subclass's three-argument onBindViewHolder. The list-changing methods never notify the adapter
 * themselves, so callers do that after each change.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.ui.widget.recycler.layoutmanager.KiwiLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ViewInflater;

public class KiwiHorizontalListView extends RecyclerView {

    public KiwiHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
        setLayoutManager(new KiwiLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public abstract static class ScrollAdapter<T, V extends ViewHolder> extends Adapter<V> {

        public List<T> mDatas = new ArrayList<>();

        public ScrollAdapter(List<T> data) {
            // Copies the given items, so the caller's list can change later without affecting the
            // adapter.
            ListUtils.addAll(mDatas, data, false);
        }

        public void addDataExclusive(List<T> newDatas) {
            // Removes from the caller's newDatas the items the adapter already holds, then appends
            // what is left; this call passes true where the grid adapter's version passes false.
            ListUtils.removeAll(newDatas, mDatas, true);
            ListUtils.addAll(mDatas, newDatas, false);
        }

        public void replaceDate(List<T> newDatas) {
            // Skips the clear-and-refill when the lists are already equal element by element.
            if (!mDatas.equals(newDatas)) {
                // 全量数据的刷新直接移除并替换就行
                ListUtils.clear(mDatas);
                ListUtils.addAll(mDatas, newDatas, false);
            }
        }

        public void addMoreDate(List<T> newDatas) {
            // All of newDatas is appended once any one of its items is missing, so items that
            // overlap with the current list are added again.
            if (!ListUtils.containsAll(mDatas, newDatas, true)) {
                ListUtils.addAll(mDatas, newDatas, false);
            }
        }

        public List<T> getAdapterData() {
            // The live list is returned rather than a copy.
            return mDatas;
        }

        @NonNull
        @Override
        public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = ViewInflater.inflateWithRoot(parent.getContext(), getLayoutId(viewType), parent, false);
            return onCreateViewHolder(v);
        }

        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public void onBindViewHolder(@NonNull V viewHolder, int position) {
            // Out-of-range positions give a null item to the subclass bind.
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
