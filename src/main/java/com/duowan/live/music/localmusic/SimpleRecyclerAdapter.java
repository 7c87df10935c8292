package com.duowan.live.music.localmusic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T: subclasses create their holder from an inflater and bind
 * one item at a time.
 */
public abstract class SimpleRecyclerAdapter<VH extends SimpleRecyclerAdapter.SimpleRecyclerViewHolder, T>
        extends RecyclerView.Adapter<VH> {

    public List<T> mDataSource = new ArrayList<>();

    /**
     * Replaces the items (a copy of data; null empties the list) and redraws.
     */
    public void setDatas(List<T> data) {
        mDataSource = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDataSource;
    }

    public abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position, T item);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, mDataSource.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    /**
     * A holder that looks its views up in the item view.
     */
    public static class SimpleRecyclerViewHolder extends RecyclerView.ViewHolder {

        public SimpleRecyclerViewHolder(View itemView) {
            super(itemView);
        }

        public View findView(int id) {
            return itemView.findViewById(id);
        }
    }
}
