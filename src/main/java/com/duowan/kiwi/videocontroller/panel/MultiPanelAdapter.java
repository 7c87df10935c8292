/*
 * Generic RecyclerView adapter that keeps its own item list in mListData and inflates rows from
 * getLayoutId. Subclasses supply holders through onCreateViewHolder(View) and bind each item
 * through the three-argument onBindViewHolder. None of the data methods call a notify method, so
 * callers must refresh the view themselves.
 */
package com.duowan.kiwi.videocontroller.panel;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ViewInflater;

public abstract class MultiPanelAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Stays 0 when the one-argument constructor is used, so such subclasses need their own
     * getLayoutId.
     */
    public int mLayoutId;

    /**
     * A fresh list owned by the adapter; constructors add the given items to it instead of keeping
     * the caller's list.
     */
    public List<T> mListData = new ArrayList<>();


    public MultiPanelAdapter(List<T> list) {
        ListUtils.addAll(mListData, list, false);
    }

    public MultiPanelAdapter(List<T> list, int layoutId) {
        ListUtils.addAll(mListData, list, false);
        mLayoutId = layoutId;
    }


    public void addDataExclusive(List<T> list) {
        ListUtils.removeAll(list, mListData, true);
        ListUtils.addAll(mListData, list, false);
    }


    /**
     * Appends the whole list only when mListData does not already contain all of it, so one new
     * item brings its duplicates along: data [a, b] plus [b, c] becomes [a, b, b, c].
     */
    public void addMoreDate(List<T> list) {
        if (!ListUtils.containsAll(mListData, list, true)) {
            ListUtils.addAll(mListData, list, false);
        }
    }


    public void replaceDate(List<T> list) {
        // List.equals compares elements in order, so the same content in the same order leaves the
        // data untouched.
        if (!mListData.equals(list)) {
            ListUtils.clear(mListData);
            ListUtils.addAll(mListData, list, false);
        }
    }


    @Override
    public int getItemCount() {
        return mListData.size();
    }


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = ViewInflater.inflate(viewGroup.getContext(), getLayoutId(viewType), viewGroup, false);
        return onCreateViewHolder(view);
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // ListUtils.get falls back to null, so an out-of-range position hands null data to the
        // subclass binding.
        onBindViewHolder(holder, ListUtils.get(mListData, position, null), position);
    }


    abstract public void onBindViewHolder(@NonNull VH holder, T data, int position);



    /**
     * The default ignores viewType; override to pick a layout per row type.
     */
    public int getLayoutId(int viewType) {
        return mLayoutId;
    }


    /**
     * Returns the live list, so changes made through it skip the data methods above.
     */
    public List<T> getAdapterData() {
        return mListData;
    }

    abstract public VH onCreateViewHolder(View itemView);
}
