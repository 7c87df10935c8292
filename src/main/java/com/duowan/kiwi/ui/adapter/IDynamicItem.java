package com.duowan.kiwi.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * An item supplies its own holder factory and binds itself, so one adapter can host mixed item
 * classes.
 */
public interface IDynamicItem<CONTEXT, VH extends RecyclerView.ViewHolder> {

    interface IHolderFactory<VH> {


        VH createViewHolder(Context context, @NonNull ViewGroup view);

    }

    /**
     * EasyAdapter calls this only for the first instance of each class; that factory serves every
     * later instance.
     */
    IHolderFactory<VH> createFactory();

    void bindView(CONTEXT context, VH holder, int position);

    /**
     * Called only with a non-empty payload list, for partial updates; items that take none ignore
     * them.
     */
    default void bindView(CONTEXT context, final VH holder, final int position, @NonNull List<Object> payloads) {
    }
}
