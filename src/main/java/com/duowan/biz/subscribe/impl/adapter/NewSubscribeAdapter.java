/*
 * Extends the list-line RecyclerView adapter with an optional hook that runs during each bind. For
 * each position it finds the row's component, gives it compact list parameters, lets the
 * registered listener act on it, and only then binds the component to the holder. Because the hook
 * runs before bindViewHolder, the listener sees each component and holder just before the
 * component writes its data into the views.
 */
package com.duowan.biz.subscribe.impl.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.IListLineComponent;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import app.core.ListUtils;

public class NewSubscribeAdapter extends ListLineRecyclerViewAdapter {

    /**
     * Optional; when null, the bind goes straight from component lookup to bindViewHolder.
     */
    public OnBindViewHolderListener listener;

    public void setOnBindViewHolderListener(OnBindViewHolderListener listener) {
        this.listener = listener;
    }

    public NewSubscribeAdapter(@NonNull Activity activity) {
        super(activity);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position,
            @Nullable List<Object> payloadList) {
        // A position outside mViewDataList yields null data, which is still passed to the
        // component lookup.
        LineItem data = ListUtils.get(mViewDataList, position, null);
        IListLineComponent component = mListLineContext
                .getListLineComponent(data, position);
        // Parameters are set before the hook and the bind, so both the listener and bindViewHolder
        // see them.
        component.putCompactListParams(createListLineParams());
        if (null != listener) {
            // The cast assumes every component returned by the list-line context is a
            // BaseListLineComponent; any other type throws ClassCastException here, but only when
            // a listener is set.
            listener.onBind((BaseListLineComponent) component, holder, position);
        }
        // The holder is cast to ListViewHolder, and the activity comes from mActivity.get(); the
        // empty callback passed in means the component gets no caller-specific callbacks.
        component.bindViewHolder(mActivity.get(), (ListViewHolder) holder, position, createEmptyListLineCallback(), payloadList);
    }

    public interface OnBindViewHolderListener {
        /**
         * 响应绑定ViewHolder,可Hook
         *
         * @param component @notNull@BaseComponent
         * @param holder    @notNull@RecyclerView.ViewHolder
         * @param position  itemPosition
         */
        void onBind(BaseListLineComponent component, ViewHolder holder, int position);
    }
}
