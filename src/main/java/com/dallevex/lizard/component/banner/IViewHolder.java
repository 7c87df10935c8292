package com.dallevex.lizard.component.banner;

import android.view.ViewGroup;

/**
 * Callbacks a banner adapter subclass supplies for creating and binding items.
 */
public interface IViewHolder<T, VH> {
    /**
     * 必须继承RecyclerView.ViewHolder
     */
    VH onCreateHolder(ViewGroup parent, int viewType);


    /**
     * 绑定并且刷新数据时候回调
     *
     * @param holder   holder
     * @param data     data
     * @param position position 当前数据所在的位置
     * @param size     size 原始数据源总大小
     */
    void onBindView(VH holder, T data, int position, int size);

}
