/*
 * Adapter for the chat list that takes its context from the list and keeps holders of unrecyclable
 * message types out of the recycled pool.
 */
package com.duowan.pubscreen.api.view;

import android.content.Context;

import com.duowan.kiwi.ui.adapter.EasyAdapter;
import com.duowan.pubscreen.api.output.IChatMessage;
import com.duowan.pubscreen.api.output.IUnrecyclable;

/**
 * 公屏消息RecyclerView的Adapter
 */
public abstract class RecyclerChatAdapter2 extends EasyAdapter<RecyclerChatList, IChatMessage, RecyclerChatHolder> {

    public RecyclerChatAdapter2(RecyclerChatList chatList, int chatLayout) {
        super(chatList, chatLayout);
    }

    @Override
    public Context getContext() {
        return mView.getContext();
    }

    @Override
    public void onAddViewType(IChatMessage value, int viewType) {
        super.onAddViewType(value, viewType);
        // A pool limit of 0 means holders of this view type are never kept for reuse, and this
        // holds for every later item of that type.
        if (value instanceof IUnrecyclable) {
            mView.getRecycledViewPool().setMaxRecycledViews(viewType, 0);
        }
    }

    public abstract boolean isItemSelected(int position);
}
