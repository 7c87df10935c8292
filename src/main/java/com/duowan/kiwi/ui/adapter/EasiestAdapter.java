/*
 * Concrete EasyAdapter whose view object is an Android Context, so getContext returns that same
 * context to every holder factory.
 */
package com.duowan.kiwi.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 最简单的
 */
public class EasiestAdapter<E extends IDynamicItem> extends EasyAdapter<Context, E, RecyclerView.ViewHolder> {

    public EasiestAdapter(Context context, int init) {
        super(context, init);
    }

    @Override
    public Context getContext() {
        return this.mView;
    }
}
