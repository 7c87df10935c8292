/*
 * Shared abstract base for the radio room's chat adapters; it only forwards the parent list and
 * capacity to RecyclerChatAdapter2.
 */
package com.duowan.kiwi.fm.chatlist;

import com.duowan.pubscreen.api.view.RecyclerChatAdapter2;
import com.duowan.pubscreen.api.view.RecyclerChatList;

/**
 * 电台的聊天列表 Adapter基类
 */
public abstract class BaseFmChatAdapter extends RecyclerChatAdapter2 {
    public BaseFmChatAdapter(RecyclerChatList parent, int capacity) {
        super(parent, capacity);
    }
}
