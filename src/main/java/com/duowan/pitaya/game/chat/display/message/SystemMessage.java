/*
 * Represents a system notice in the game chat list, storing a name, a text and a color. On bind it
 * optionally restyles the bubble, then writes the ChatTheme-built text into a SystemHolder. Its
 * factory inflates the holder layout, and it carries the Unfilterable marker interface.
 */
package com.duowan.pitaya.game.chat.display.message;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.kiwi.liveroom.api.BubbleStyle;
import com.duowan.kiwi.liveroom.api.LiveRoomValue;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pitaya.game.chat.display.message.holder.SystemHolder;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.output.Unfilterable;

import app.core.ChatTheme;
import app.core.ViewInflater;

public class SystemMessage implements IGameMessage<SystemHolder>, Unfilterable {

    public String mName;
    public String mMessage;
    public int mMessageColor;

    public SystemMessage(String name, String message) {
        // Uses the theme's current system message color when the caller gives none.
        this(name, message, ChatTheme.getSystemMessageColor());
    }

    public SystemMessage(String name, String message, int color) {
        this.mName = name;
        this.mMessage = message;
        // 0xFF777777 使用默认系统消息颜色
        if (color == -8947849) {
            // Callers that pass the fixed default gray end up following the active theme color
            // instead.
            color = ChatTheme.getSystemMessageColor();
        }
        this.mMessageColor = color;
    }

    @Override
    public void bindView(IChatListView adapter, SystemHolder viewHolder, int position) {
        // Bubble styling runs before the text is set; with the old style it leaves the holder as
        // inflated.
        initBubbleStyle(viewHolder);
        // Clearing first matters, because append would otherwise add to text that a reused holder
        // still shows.
        viewHolder.messageText.setText(null);
        viewHolder.messageText.append(ChatTheme.buildSystemMessage(mName, mMessage, mMessageColor));
    }

    @Override
    public IDynamicItem.IHolderFactory<SystemHolder> createFactory() {
        return new MyHolder();
    }

    /**
     * Builds each SystemHolder from the layout resource, inflated without attaching it to the
     * parent, so the list adds it itself.
     */
    public static class MyHolder implements IDynamicItem.IHolderFactory<SystemHolder> {
        @Override
        public SystemHolder createViewHolder(Context context, ViewGroup parent) {
            return new SystemHolder(ViewInflater.inflate(context, 2131493184, parent, false));
        }
    }

    /**
     * 应用新版样式到系统消息 ViewHolder
     */
    public void initBubbleStyle(@NonNull SystemHolder viewHolder) {
        // When the new public-screen style is off, the holder keeps whatever the inflated layout
        // defines.
        if (!LiveRoomValue.useNewPubStyle()) {
            return;
        }
        // 应用文本行间距
        BubbleStyle.applyLineHeight(viewHolder.messageText);
        // 应用气泡最小高度
        BubbleStyle.applyMinHeight(viewHolder.contentLayout);
        // 应用气泡最大宽度
        BubbleStyle.applyMaxWidth(viewHolder.bubbleContainer);
        // 应用气泡圆角半径
        BubbleStyle.applyCornerRadius(viewHolder.bubbleBackground);
        // 应用气泡默认背景
        BubbleStyle.applyDefaultBackground(viewHolder.bubbleBackground);
        // 应用 margin
        BubbleStyle.applyMargins(viewHolder.contentLayout);
        // 应用 padding
        BubbleStyle.applyPaddings(viewHolder.messageText);
    }
}
