/*
 * Configures the shared ChatListView for the radio room: an adapter that marks no item selected
 * and attaches the list's item click listener on each bind, no smooth scrolling, and a layout
 * manager that stacks from the end.
 */
package com.duowan.kiwi.fm.chatlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.duowan.pubscreen.api.view.ChatListView;
import com.duowan.pubscreen.api.view.RecyclerChatAdapter2;
import com.duowan.pubscreen.api.view.RecyclerChatHolder;

public class FmChatListView extends ChatListView {
    public FmChatListView(Context context) {
        super(context);
    }

    public FmChatListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FmChatListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerChatAdapter2 createAdapter(Context context) {
        // Anonymous BaseFmChatAdapter with a capacity of 100 handed to the base adapter; every row
        // reports unselected.
        return new BaseFmChatAdapter(this, 100) {
            @Override
            public boolean isItemSelected(int position) {
                return false;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerChatHolder holder, int position) {
                // Set on every bind, since a holder can be bound again for another position.
                holder.setOnClickListener(mChatItemClickListener);
                super.onBindViewHolder(holder, position);
            }
        };
    }

    @Override
    public boolean isSmoothScrollEnable() {
        return false;
    }

    @Override
    public LinearLayoutManager createLayoutManager(Context context) {
        LinearLayoutManager layoutManager = super.createLayoutManager(context);
        // Stacking from the end keeps a short list aligned to the bottom of the view.
        layoutManager.setStackFromEnd(true);
        return layoutManager;
    }
}
