/*
 * Base holder that routes its views' clicks to an OnHolderClickListener and tells whole-item
 * clicks from clicks on child views. The adapter calls setOnHolderClickListener after creating the
 * holder. That call makes the item view clickable unless isOnItemClick returns false, while
 * initOnClickListener registers chosen child views. onClick sends the item view to onItemClick and
 * any other view to onClick. The listener and the optional callback are held weakly, so once they
 * are collected, clicks do nothing and getCallback returns null.
 */
package com.duowan.live.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.NoProguard;

import java.lang.ref.WeakReference;

public abstract class ItemViewHolder<T, VX> extends RecyclerView.ViewHolder implements View.OnClickListener, NoProguard {
    public WeakReference<OnHolderClickListener> mListener;
    public WeakReference<VX> mCallback;
    public int mViewType;

    public ItemViewHolder(View itemView, int viewType) {
        super(itemView);
        mViewType = viewType;
        // initView runs inside this constructor, before a subclass's own field initializers, so it
        // must not rely on fields the subclass sets in its declarations or constructor.
        initView(itemView);
    }

    public ItemViewHolder(View itemView, int viewType, VX callback) {
        super(itemView);
        mViewType = viewType;
        mCallback = new WeakReference<>(callback);
        initView(itemView);
    }

    public VX getCallback() {
        if (mCallback == null) {
            return null;
        }
        return mCallback.get();
    }

    public void setOnHolderClickListener(OnHolderClickListener lis) {
        mListener = new WeakReference<OnHolderClickListener>(lis);
        if (isOnItemClick()) {
            itemView.setOnClickListener(this);
        }
    }

    /**
     * 构造时调用，用于初始化子view
     */
    public abstract void initView(View itemView);

    public abstract void setData(T data, int pos);

    public boolean isOnItemClick() {
        return true;
    }

    public <V extends View> V findView(View root, int id) {
        return (V) root.findViewById(id);
    }

    public <V extends View> V findItemView(View root, int id) {
        return (V) root.findViewById(id);
    }

    public <V extends View> V findItemView(int id) {
        return (V) itemView.findViewById(id);
    }

    public void initOnClickListener(View... views) {
        for (View v : views) {
            if (null != v) {
                v.setOnClickListener(this);
            }
        }
    }

    public void onClick(View v) {
        OnHolderClickListener onClickLis;
        // Returns quietly if no listener was set or the listener has been collected.
        if (mListener == null || ((onClickLis = mListener.get()) == null)) {
            return;
        }
        if (v == itemView) {
            onClickLis.onItemClick(v);
        } else {
            onClickLis.onClick(v);
        }
    }
}
