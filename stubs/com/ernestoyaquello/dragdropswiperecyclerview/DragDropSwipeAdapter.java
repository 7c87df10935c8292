// Stand-in for the DragDropSwipeRecyclerView library's adapter (library not served): a list of items
// bound through getViewHolder/onBindViewHolder, each row inflated from the list's item layout; the
// list's drag helper asks it which rows may be dragged and dropped over and moves them.
package com.ernestoyaquello.dragdropswiperecyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class DragDropSwipeAdapter<T, U extends DragDropSwipeAdapter.ViewHolder> extends RecyclerView.Adapter<U> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private final List<T> mDataSet = new ArrayList<>();

    public DragDropSwipeAdapter() {
        this(new ArrayList<T>());
    }

    public DragDropSwipeAdapter(List<T> dataSet) {
        mDataSet.addAll(dataSet);
    }

    public List<T> getDataSet() {
        return mDataSet;
    }

    public void setDataSet(List<T> dataSet) {
        List<T> copy = new ArrayList<>(dataSet);
        mDataSet.clear();
        mDataSet.addAll(copy);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        mDataSet.add(item);
        notifyItemInserted(mDataSet.size() - 1);
    }

    public void insertItem(int position, T item) {
        mDataSet.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        mDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public void moveItem(int previousPosition, int newPosition) {
        T item = mDataSet.remove(previousPosition);
        mDataSet.add(newPosition, item);
        notifyItemMoved(previousPosition, newPosition);
    }

    protected abstract U getViewHolder(@NonNull View itemView);

    protected abstract void onBindViewHolder(T item, @NonNull U viewHolder, int position);

    @Nullable
    protected abstract View getViewToTouchToStartDraggingItem(T item, @NonNull U viewHolder, int position);

    protected boolean canBeDragged(T item, @NonNull U viewHolder, int position) {
        return true;
    }

    protected boolean canBeDroppedOver(T item, @NonNull U viewHolder, int position) {
        return true;
    }

    protected boolean canBeSwiped(T item, @NonNull U viewHolder, int position) {
        return true;
    }

    @NonNull
    @Override
    public U onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = parent instanceof DragDropSwipeRecyclerView ? ((DragDropSwipeRecyclerView) parent).getItemLayoutId() : 0;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return getViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull U holder, int position) {
        onBindViewHolder(mDataSet.get(position), holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    boolean canDrag(@NonNull RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        return position >= 0 && position < mDataSet.size() && canBeDragged(mDataSet.get(position), (U) holder, position);
    }

    boolean canDropOver(@NonNull RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        return position >= 0 && position < mDataSet.size() && canBeDroppedOver(mDataSet.get(position), (U) holder, position);
    }

    boolean canSwipe(@NonNull RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        return position >= 0 && position < mDataSet.size() && canBeSwiped(mDataSet.get(position), (U) holder, position);
    }
}
