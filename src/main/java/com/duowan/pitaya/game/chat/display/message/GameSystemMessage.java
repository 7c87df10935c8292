/*
 * Shows a plain text row in the chat list whose look depends on a Type. MyHolder inflates the row,
 * and bindView picks the text builder for the type. Every type except ACCOMPANY then shares the
 * same text color and tip background.
 */
package com.duowan.pitaya.game.chat.display.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.output.IChatMessage;
import com.duowan.pubscreen.api.view.RecyclerChatHolder;

import app.core.MessageHelper;
import app.core.ViewInflater;

public class GameSystemMessage implements IChatMessage<GameSystemMessage.SystemHolder> {
    /**
     * Only SYSTEM, ANNOUNCEMENT and ACCOMPANY have their own branch; NORMAL takes the default
     * branch.
     */
    public static enum Type {
        SYSTEM,
        ANNOUNCEMENT,
        NORMAL,
        ACCOMPANY
    }

    public final Type type;

    public final String title;
    public final String text;

    public static class SystemHolder extends RecyclerChatHolder {
        public TextView messageText;

        public SystemHolder(View view) {
            super(view);
            messageText = (TextView) findViewById(R.id.system_message_content);
        }

    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<SystemHolder> {

        public MyHolder() {
        }

        @Override
        public SystemHolder createViewHolder(Context mContext, ViewGroup mParent) {
            return new SystemHolder(ViewInflater.inflate(mContext, R.layout.layout_game_system_message_item, mParent, false));
        }

    }

    /**
     * Leaves the title null, which is only read in the SYSTEM branch.
     */
    public GameSystemMessage(String text, Type type) {
        this(null, text, type);
    }

    public GameSystemMessage(String title, String text, Type type) {
        this.title = title;
        this.text = text;
        this.type = type;
    }


    @Override
    public IDynamicItem.IHolderFactory<SystemHolder> createFactory() {
        return new MyHolder();
    }

    @Override
    public void bindView(IChatListView listView, SystemHolder holder, int position) {
        CharSequence content = null;
        // SYSTEM combines title and text, ANNOUNCEMENT formats the text alone, and NORMAL shows
        // the text unchanged.
        switch (type) {
            case SYSTEM: {
                content = MessageHelper.getSystemText(title, text);
            }
            break;
            case ANNOUNCEMENT: {
                content = MessageHelper.getAnnouncementText(text);
            }
            break;
            case ACCOMPANY: {
                // ACCOMPANY sets its own text and VIP background and returns. It skips the shared
                // color and background lines, so no text color is set here.
                holder.messageText.setText(MessageHelper.getAccompanyText((text)));
                holder.messageText.setBackgroundResource(R.drawable.game_shape_room_vip_tip_bg);
                return;
            }
            default: {
                content = text;
            }
            break;
        }
        // These three lines run for every type except ACCOMPANY.
        holder.messageText.setText(content);
        holder.messageText.setTextColor(MessageHelper.SYSTEM_TEXT_COLOR);
        holder.messageText.setBackgroundResource(R.drawable.game_shape_room_tip_bg);
    }

}
