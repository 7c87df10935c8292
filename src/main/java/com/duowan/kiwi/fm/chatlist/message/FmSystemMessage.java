/*
 * Chat-list item for non-user lines such as system notices, announcements, plain text and
 * accompany messages. Each instance carries its text, an optional title and a Type. bindView picks
 * the text builder and background from that Type. The factory inflates the system-message layout
 * into an FmSystemHolder.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.kiwi.fm.chatlist.IFmMessage;
import com.duowan.kiwi.fm.chatlist.holder.FmSystemHolder;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;

import java.util.List;

import app.core.DividerResources;
import app.core.ViewInflater;

public class FmSystemMessage implements IFmMessage<FmSystemHolder> {

    public static enum Type {
        SYSTEM,
        ANNOUNCEMENT,
        NORMAL,
        ACCOMPANY
    }

    public final String title;
    public final String text;
    public final Type type;
    public List<DecorationInfo> mPrefixDecorations;

    /**
     * With this constructor, title and mPrefixDecorations both stay null.
     */
    public FmSystemMessage(String text, Type type) {
        this.title = null;
        this.text = text;
        this.type = type;
    }

    public FmSystemMessage(String title, String text,List<DecorationInfo> prefixDecorations, Type type) {
        this.title = title;
        this.text = text;
        this.type = type;
        mPrefixDecorations = prefixDecorations;
    }

    @Override
    public IDynamicItem.IHolderFactory<FmSystemHolder> createFactory() {
        return new MyHolder();
    }

    @Override
    public void bindView(IChatListView listView, FmSystemHolder holder, int position) {
        switch (type) {
            case ANNOUNCEMENT:
                holder.systemText.setText(DividerResources.buildAnnouncementText(text));
                break;
            case SYSTEM:
                holder.systemText.setText(DividerResources.buildSystemText(title, text));
                break;
            case ACCOMPANY:
                // The accompany line is the decoration icon followed by the built text. setText
                // runs first so that append adds after the icon. The movement method lets
                // clickable spans in that text respond to taps.
                CharSequence icon = DividerResources.getAccompanyChummyIcon(mPrefixDecorations);
                holder.systemText.setText(icon);
                holder.systemText.setMovementMethod(LinkMovementMethod.getInstance());
                holder.systemText.append(DividerResources.buildAccompanyText(text));
                holder.systemText.setBackgroundResource(R.drawable.bg_fm_adapter_system_green);
                // Returning here keeps the green background and skips the shared colour and
                // background assignments below.
                return;
            default:
                holder.systemText.setText(text);
                break;
        }
        // Reached by ANNOUNCEMENT, SYSTEM and the default branch, which covers NORMAL.
        holder.systemText.setTextColor(DividerResources.systemTextColor);
        holder.systemText.setBackgroundResource(R.drawable.bg_fm_adapter_system_message);
    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<FmSystemHolder> {

        @Override
        public FmSystemHolder createViewHolder(Context context, ViewGroup parent) {
            return new FmSystemHolder(ViewInflater.inflate(context, R.layout.layout_fm_item_system_message, parent, false));
        }
    }
}
