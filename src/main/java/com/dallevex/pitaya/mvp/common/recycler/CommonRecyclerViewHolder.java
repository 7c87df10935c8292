/*
 * Adapts a ViewInflateHelper to a RecyclerView view holder, using the helper's view as the item
 * view and keeping the helper for later binding.
 */
package com.dallevex.pitaya.mvp.common.recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewInflateHelper;

public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {
    public ViewInflateHelper holder;

    public CommonRecyclerViewHolder(ViewInflateHelper holder) {
        super(holder.getView());
        this.holder = holder;
    }

    public ViewInflateHelper getHolder() {
        return holder;
    }
}
