/*
 * Keeps a list of items for a RecyclerView, inflates each row from a layout resource chosen by
 * view type, and passes the inflated view and the item to abstract hooks supplied by subclasses.
 * List changes run inside synchronized blocks on mLock, and the matching notify calls are made
 * after the lock is released.
 */
package com.duowan.kiwi.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.ListUtils;

/**
 * a.inflate 只写一次
 * b.抽象出onBindViewHolder
 */
public abstract class RecyclerArkAdapter<E, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Stored as the constructor received it, not copied, so the caller's list and the adapter
     * share contents.
     */
    @NonNull
    public final List<E> mItems;
    public LayoutInflater mInflater;
    /**
     * Empty array used only as the monitor for every synchronized list change.
     */
    public final byte[] mLock = new byte[0];
    //因为，每一个列表在不同的item那里，使用不同的viewType做区分；
    public final int[] mResources;

    public RecyclerArkAdapter(Context context, int init, @NonNull int... resource) {
        this(context, new ArrayList<E>(init), resource);
    }

    private List<E> defaultItems(int init) {
        return new ArrayList<>(init);
    }

    public RecyclerArkAdapter(@NonNull Context context, @Nullable List<E> e, @NonNull int... resource) {
        // A null list is replaced by a fresh ArrayList with capacity 10.
        mItems = e == null ? defaultItems(10) : e;
        mInflater = LayoutInflater.from(context);
        mResources = resource;
    }

    public void add(@NonNull E e) {
        add(e, true);
    }

    public void add(@NonNull E e, boolean notify) {
        synchronized (mLock) {
            ListUtils.add(mItems, e);
        }
        if (notify)
            notifyItemInserted(mItems.size() - 1);
    }

    public void addAll(@NonNull List<E> e, boolean notify) {
        synchronized (mLock) {
            ListUtils.addAll(mItems, e, false);
        }
        if (notify)
            notifyDataSetChanged();
    }

    public void clearAll() {
        synchronized (mLock) {
            ListUtils.clear(mItems);
        }
        notifyDataSetChanged();
    }

    public int getInflateLayoutRes(int viewType) {
        // Looks up the layout resource at index viewType in the constructor's array, passing 0 as
        // the fallback value.
        return ArrayUtils2.getInt(mResources, viewType, 0);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public E getItem(@IntRange(from = 0) int position) {
        // Out-of-range positions give null, for example position 3 when there are 3 items, so the
        // bind hook receives a nullable item.
        if (mItems.size() > position && position >= 0)
            return ListUtils.get(mItems, position, null);
        return null;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    public List<E> getItems() {
        // Returns a copy, so callers changing it do not alter the adapter's list.
        return new ArrayList<>(mItems);
    }

    public void insertItem(int index, E item, boolean notify) {
        synchronized (mLock) {
            ListUtils.add(mItems, index, item);
        }
        if (notify)
            notifyItemInserted(index);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, getItem(position), position);
    }

    public abstract void onBindViewHolder(VH holder, @Nullable E item, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent
        // still supplies the layout params.
        View v = mInflater.inflate(getInflateLayoutRes(viewType), parent, false);
        return onCreateViewHolder(v, viewType);
    }

    public abstract VH onCreateViewHolder(@NonNull View view, int viewType);

    public void remove(@NonNull E e) {
        // The lookup and the removal run together under the lock.
        int index;
        synchronized (mLock) {
            index = ListUtils.indexOf(mItems, e);
            if (index >= 0) {
                ListUtils.remove(mItems, index);
            }
        }
        // Notifies only when the item was found, using the index taken under the lock.
        if (index >= 0) {
            notifyItemRemoved(index);
        }
    }

    public void remove(@NonNull ItemMatcher<E> matcher) {
        // An empty list returns without notifying; otherwise a full refresh is sent even if
        // nothing matched.
        if (mItems.isEmpty())
            return;
        // Removal goes through the iterator so the list is not changed while being walked. This
        // path holds mLock while walking.
        synchronized (mLock) {
            Iterator<E> it = ListUtils.iterator(mItems);
            while (it.hasNext()) {
                E item = it.next();
                if (matcher.isMatch(item))
                    it.remove();
            }
        }
        notifyDataSetChanged();
    }

    public void removeFirst(int count, boolean notify) {
        synchronized (mLock) {
            ListUtils.removeRange(mItems, 0, count);
        }
        if (notify)
            notifyItemRangeRemoved(0, count);

    }

    public void replaceItem(int index, E item) {
        synchronized (mLock) {
            ListUtils.set(mItems, index, item);
        }
        notifyItemChanged(index);
    }

    public void setItem(@NonNull List<E> items, boolean notify) {
        synchronized (mLock) {
            // Clearing and refilling share one lock, so other locked changes never run between the
            // two steps.
            ListUtils.clear(mItems);
            ListUtils.addAll(mItems, items, false);
        }
        if (notify)
            notifyDataSetChanged();
    }


    /**
     * 用于匹配对象
     */
    public interface ItemMatcher<T> {
        /**
         * 是否通过
         *
         * @return true 匹配通过
         */
        boolean isMatch(T param);
    }


}
