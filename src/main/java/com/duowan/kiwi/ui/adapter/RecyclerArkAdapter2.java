/*
 * Unsynchronized list-backed RecyclerView adapter that leaves view creation and binding to
 * subclasses. Besides the add, insert, replace and remove helpers that notify RecyclerView, it
 * offers ItemMatcher queries: contain tests for any match, indexOf finds the first match, and
 * remove deletes every match.
 */
package com.duowan.kiwi.ui.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.ListUtils;

/**
 * {@link #getItem}
 * <p>
 * 使用{@link #getItemCount()}
 * <p>
 * notify{@link #add} {@link #addAll} {@link #insertItem(int, Object, boolean)}
 */
public abstract class RecyclerArkAdapter2<E, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Never null after construction, because a null list given to the constructor becomes a new
     * ArrayList.
     */
    public final List<E> mItems;

    public RecyclerArkAdapter2(int capacity) {
        this(new ArrayList<>(capacity));
    }

    public RecyclerArkAdapter2(List<E> items) {
        mItems = items == null ? new ArrayList<>(10) : items;
    }

    public void add(@NonNull E item) {
        add(item, true);
    }

    public void add(@NonNull E item, boolean notify) {
        ListUtils.add(mItems, item);
        if (notify)
            notifyItemInserted(mItems.size() - 1);
    }

    public void addAll(@NonNull List<E> items, boolean notify) {
        ListUtils.addAll(mItems, items, false);
        if (notify)
            notifyDataSetChanged();
    }

    public void addAll(int p, @NonNull List<E> items, boolean notify) {
        // Inserts at position p, but the whole list is refreshed rather than a ranged insert.
        ListUtils.addAll(mItems, p, items, false);
        if (notify)
            notifyDataSetChanged();
    }

    public void clearAll() {
        ListUtils.clear(mItems);
        notifyDataSetChanged();
    }

    /**
     * 是否数据存在{@link ItemMatcher}的Item
     */
    public boolean contain(@NonNull ItemMatcher<E> matcher) {
        // An empty list has no match, so this returns false without calling the matcher.
        if (FP.empty(mItems))
            return false;
        for (E item : mItems) {
            if (matcher.isMatch(item)) {
                return true;
            }
        }
        return false;
    }

    public int getIndex(@NonNull E item) {
        return ListUtils.indexOf(mItems, item);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public E getItem(@IntRange(from = 0) int position) {
        if (mItems.size() > position && position >= 0)
            return ListUtils.get(mItems, position, null);
        return null;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public List<E> getItemsList() {
        // mItems is never null, so this returns the live backing list, not a copy like
        // RecyclerArkAdapter.getItems.
        return mItems == null ? new ArrayList<>(10) : mItems;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public int indexOf(@NonNull ItemMatcher<E> matcher) {
        // Returns the first matching position, or -1 when nothing matches, which includes an empty
        // list.
        for (int i = 0; i < mItems.size(); i++) {
            E item = ListUtils.get(mItems, i, null);
            if (matcher.isMatch(item)) {
                return i;
            }
        }
        return -1;
    }

    public void insertItem(int index, E item, boolean notify) {
        // Valid indexes run from 0 to size inclusive, where size appends; with 3 items, index 4 or
        // -1 is ignored and nothing is notified.
        if (index < 0 || index > mItems.size())
            return;
        ListUtils.add(mItems, index, item);
        if (notify)
            notifyItemInserted(index);
    }

    public void remove(@NonNull E e) {
        int index = ListUtils.indexOf(mItems, e);
        // An item that is not in the list is skipped with no notification.
        if (index >= 0) {
            ListUtils.remove(mItems, index);
            notifyItemRemoved(index);
        }
    }

    public void remove(@NonNull ItemMatcher<E> matcher) {
        if (mItems.isEmpty())
            return;

        // Tracks whether any item was removed, so a full refresh is sent only on a real change.
        boolean isChange = false;
        for (Iterator<E> iterator = ListUtils.iterator(mItems); iterator.hasNext(); ) {
            E item = iterator.next();
            if (matcher.isMatch(item)) {
                // Removing through the iterator avoids changing the list while it is being walked.
                iterator.remove();
                isChange = true;
            }
        }
        if (isChange) {
            notifyDataSetChanged();
        }
    }

    public void removeFirst(int count, boolean notify) {
        ListUtils.removeRange(mItems, 0, count);
        if (notify)
            notifyItemRangeRemoved(0, count);
    }

    public void replaceItem(int index, E item) {
        ListUtils.set(mItems, index, item);
        notifyItemChanged(index);
    }

    public void setItem(@NonNull List<E> items, boolean notify) {
        // The list is emptied and refilled in place, so the same List object stays in mItems.
        ListUtils.clear(mItems);
        ListUtils.addAll(mItems, items, false);
        if (notify)
            notifyDataSetChanged();
    }
}
