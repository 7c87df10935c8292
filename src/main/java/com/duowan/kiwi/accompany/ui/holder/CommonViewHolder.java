/*
 * A RecyclerView holder that finds child views by id and keeps them in a SparseArray created on
 * first use. A view that was found is reused, so each id is searched once per item view.
 */
package com.duowan.kiwi.accompany.ui.holder;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    public SparseArray<View> viewCache;

    public CommonViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public <T extends View> T get(int id) {
        if (viewCache == null) {
            viewCache = new SparseArray<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            viewCache.put(id, view);
        }
        // Unchecked cast; asking for the wrong view type fails with a ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }
}
