/*
 * Base adapter for chat messages that keeps the chat list it was built with and takes its context
 * from that list, so chatList must be non-null.
 */
package com.duowan.pubscreen.api.view;

import androidx.annotation.Nullable;

import com.duowan.kiwi.ui.adapter.RecyclerArkAdapter;
import com.duowan.pubscreen.api.output.IChatMessage;

public abstract class RecyclerChatAdapter extends RecyclerArkAdapter<IChatMessage, RecyclerChatHolder> {

    public final RecyclerChatList chatList;

    public RecyclerChatAdapter(RecyclerChatList chatList, int chatLayout, int ...chatLayouts) {
        super(chatList.getContext(), chatLayout, chatLayouts);
        this.chatList = chatList;
    }

    public abstract boolean isItemSelected(int position);

    @Override
    public void onBindViewHolder(RecyclerChatHolder holder, @Nullable IChatMessage value, int viewType) {

    }
}
