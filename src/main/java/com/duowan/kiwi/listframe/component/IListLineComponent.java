package com.duowan.kiwi.listframe.component;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * This is the basic interface for any component of the line in a list.
 * It is often used inside any implementations of the abstract methods of the adapter.
 */
public interface IListLineComponent {

    /**
     * Must be called by the adapter to bind a view holder
     *
     * @param position => position in adapter
     * @param callback => callback for the view holder
     */
    void bindViewHolder(@Nullable Activity activity, @NonNull ListViewHolder viewHolder, int position, @Nullable ListLineCallback callback);


    /**
     * Payloads carry a partial update; null or empty means a full bind.
     */
    void bindViewHolder(@Nullable Activity activity, @NonNull ListViewHolder viewHolder, int position, @Nullable ListLineCallback callback, List<Object> payloads);


    /**
     *
     * @return the view type of the component's line item
     */
    int getViewTypeFromLineItem();

    /**
     * 用于注销事件
     * Called to unregister components's event.
     */
    @Deprecated
    void onDestroy();

    /**
     * 传递列表的额外参数
     */
    void putCompactListParams(Object object);

    /**
     * Swaps the component's data without recreating the component.
     */
    void updateData(LineItem lineItem);
}
