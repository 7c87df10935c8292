/*
 * An ArrayList that tells a weakly held MessageAdapter about each insert, removal by index, range
 * removal and replacement, so item animations match the list contents. Only the methods overridden
 * here send notifications. If no adapter is set, or it has been collected, the list behaves like a
 * plain ArrayList.
 */
package com.dallevex.messageboard.utils;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.dallevex.messageboard.adapter.MessageAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("LiveAvoidJavaCollection")
public class WrapArrayList<T> extends ArrayList<T> {

    public WeakReference<MessageAdapter> mAdapter;

    @Override
    public boolean add(T t) {
        boolean rst = super.add(t);
        if (null != mAdapter && null != mAdapter.get()) {
            // After a successful append, the new item sits at size() - 1.
            mAdapter.get().notifyItemInserted(size() - 1);
        }
        return rst;
    }

    @NonNull
    public void removeList(int start, int end) {
        // The range is start inclusive and end exclusive, and clearing the subList removes it from
        // this list. For example, start 2 and end 5 removes three items and reports 3 removed at
        // position 2.
        List<T> lists = super.subList(start, end);
        lists.clear();
        if (null != mAdapter && null != mAdapter.get()) {
            mAdapter.get().notifyItemRangeRemoved(start, end - start);
        }
    }

    @Override
    public T remove(int i) {
        T t = super.remove(i);
        if (null != mAdapter && null != mAdapter.get()) {
            // Notifies with the index the item was removed from.
            mAdapter.get().notifyItemRemoved(i);
        }
        return t;
    }

    @Override
    public T set(int index, T element) {
        T rst = super.set(index, element);
        if (null != mAdapter && null != mAdapter.get()) {
            mAdapter.get().notifyItemChanged(index);
        }
        return rst;
    }

    public void setAdapter(MessageAdapter adapter) {
        // Held weakly so the list does not keep the adapter alive. A null adapter produces a
        // reference whose get() is null, which turns notifications off.
        this.mAdapter = new WeakReference<>(adapter);
    }

    @Override
    public void add(int index, T element) {
        super.add(index, element);
        if (null != mAdapter && null != mAdapter.get()) {
            // Notifies with the index the element was inserted at.
            mAdapter.get().notifyItemInserted(index);
        }
    }
}
