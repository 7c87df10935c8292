/*
 * Maps each item class to its own RecyclerView view type the first time an item of that class
 * enters the list, and keeps the holder factory that item creates. The add, insert, replace and
 * set overrides register items before delegating to RecyclerArkAdapter2, so getItemViewType and
 * onCreateViewHolder can find a type and a factory. Binding is handed to the item itself, along
 * with the shared view object.
 */
package com.duowan.kiwi.ui.adapter;

import android.content.Context;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ListUtils;

public abstract class EasyAdapter<VIEW, E extends IDynamicItem, VH extends RecyclerView.ViewHolder> extends RecyclerArkAdapter2<E, VH> {

    /**
     * Keys are hash codes of item classes; values are the view types handed out by prepareItem.
     */
    public final LongSparseArray<Integer> mClass2Type = new LongSparseArray<>();
    public final SparseArray<IDynamicItem.IHolderFactory> mFactoryMap = new SparseArray<>();
    /**
     * Next view type to hand out; it starts at 0 and only grows.
     */
    public int mViewTypeIndex = 0;
    public final VIEW mView;

    public EasyAdapter(VIEW m, int init) {
        super(init);
        mView = m;
    }

    public abstract Context getContext();

    @Override
    public void addAll(int index, @NonNull List<E> items, boolean notify) {
        // Registering first means the view types exist before the super call notifies and
        // RecyclerView asks for them.
        prepareItems(items);
        super.addAll(index, items, notify);
    }

    @Override
    public void add(@NonNull E item, boolean notify) {
        prepareItem(item);
        super.add(item, notify);
    }

    @Override
    public int getIndex(@NonNull E item) {
        return super.getIndex(item);
    }

    @Override
    public void insertItem(int index, E item, boolean notify) {
        prepareItem(item);
        super.insertItem(index, item, notify);
    }

    @Override
    public void replaceItem(int index, E item) {
        prepareItem(item);
        super.replaceItem(index, item);
    }

    @Override
    public void addAll(@NonNull List<E> items, boolean notify) {
        prepareItems(items);
        super.addAll(items, notify);
    }

    @Override
    public void setItem(@NonNull List<E> items, boolean notify) {
        prepareItems(items);
        super.setItem(items, notify);
    }

    /**
     * Hook run once for each newly assigned view type, after its factory has been stored.
     */
    public void onAddViewType(E item, int viewType) {
    }

    private long hashOfClass(IDynamicItem item) {
        return item.getClass().hashCode();
    }

    // assigns a view type and holder factory to each new item class
    private int prepareItem(@NonNull E item) {
        long code = hashOfClass(item);
        int type = mClass2Type.get(code, -1);
        // Unseen class: adding a text item, then an image item, then another text item gives types
        // 0, 1, 0, and only the first instance of each class builds a factory.
        if (type < 0) {
            type = mViewTypeIndex++;
            mClass2Type.put(code, type);
            mFactoryMap.put(type, item.createFactory());
            onAddViewType(item, type);
        }
        return type;
    }

    private void prepareItems(List<E> items) {
        if (ListUtils.empty(items))
            return;
        for (E item : items) {
            prepareItem(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes the item's class was registered by one of the overrides above.
        return mClass2Type.get(hashOfClass(getItem(position)));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full bind; otherwise the item's partial-update bindView receives
        // them.
        if (FP.empty(payloads))
            this.onBindViewHolder(holder, position);
        else
            getItem(position).bindView(mView, holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        getItem(position).bindView(mView, holder, position);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IDynamicItem.IHolderFactory factory = mFactoryMap.get(viewType);
        return (VH) factory.createViewHolder(this.getContext(), parent);
    }
}
