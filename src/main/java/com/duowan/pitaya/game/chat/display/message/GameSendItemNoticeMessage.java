/*
 * Shows a chat row saying a sender sent an item to a presenter, built from one SendItemInfo.
 * bindView sets the text view's maximum width first, because getSenderName reads that width to
 * size the sender name. The line is the sender name, a fixed send text, the presenter name, a
 * space and a fixed tips text. Tapping the row calls performClickName for the sender. Tapping the
 * jump area calls performJumpChannel to the presenter's channel unless that channel is the room
 * being watched.
 */
package com.duowan.pitaya.game.chat.display.message;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.output.IChatMessage;
import com.duowan.pubscreen.api.util.ChatListHelper;
import com.duowan.pubscreen.api.view.RecyclerChatHolder;

import app.core.MessageHelper;
import app.core.SendItemInfo;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class GameSendItemNoticeMessage implements IChatMessage<GameSendItemNoticeMessage.GameSendItemNoticeHolder> {
    public static final String TAG = "SendItemNoticeMessage";
    /**
     * Computed once at class load as a fifth of the short screen side. For example, 1080 gives 216
     * px for the presenter name.
     */
    public static final int MAX_ANCHOR_NAME_WIDTH = ArkValue.gShortSide / 5;

    public final SendItemInfo mSendItemInfo;

    public static class GameSendItemNoticeHolder extends RecyclerChatHolder {
        public TextView messageText;
        public FrameLayout jumpLayout;
        public ImageView icon;

        public GameSendItemNoticeHolder(View view) {
            super(view);
            messageText = (TextView) findViewById(R.id.message_content);
            jumpLayout = (FrameLayout) findViewById(R.id.jump_layout);
            icon = (ImageView) findViewById(R.id.icon);
        }

    }


    public static class MyHolder implements IDynamicItem.IHolderFactory<GameSendItemNoticeHolder> {

        public MyHolder() {
        }

        @Override
        public GameSendItemNoticeHolder createViewHolder(Context mContext, ViewGroup mParent) {
            return new GameSendItemNoticeHolder(ViewInflater.inflate(mContext, R.layout.layout_game_send_gift_notify_chat_item, mParent, false));
        }

    }


    public GameSendItemNoticeMessage(SendItemInfo sendItemInfo) {
        this.mSendItemInfo = sendItemInfo;
    }

    @Override
    public IDynamicItem.IHolderFactory<GameSendItemNoticeHolder> createFactory() {
        return new MyHolder();
    }


    @Override
    public void bindView(IChatListView listView, final GameSendItemNoticeHolder holder, int position) {

        // When there is no info, the method returns before touching the holder, so a reused holder
        // keeps its earlier text and listeners.
        if (mSendItemInfo == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onStart return");
            }
            return;
        }

        // This has to come before getSenderName, which takes its width budget from getMaxWidth.
        holder.messageText.setMaxWidth(MessageHelper.TEXT_MAX_WIDTH);

        // The icon is hidden when the item went to the presenter of the current room. INVISIBLE
        // keeps its layout space, so the row does not shift.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == mSendItemInfo.presenterUid) {
            holder.icon.setVisibility(View.INVISIBLE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
        }

        String displayName = MessageHelper.getTruncateName(mSendItemInfo.presenterNick, holder.messageText.getPaint(), MAX_ANCHOR_NAME_WIDTH);

        // The result is the sender's nickname cut to the width left over, not the whole message.
        String completeMessage = getSenderName(displayName, holder.messageText);

        // The order of the calls below sets the order of the parts in the displayed line.
        StyleSpanBuilder styleSpanBuilder = new StyleSpanBuilder(ArkValue.gContext);
        styleSpanBuilder.addColorResText(completeMessage, R.color.chat_list_item_name_text);
        styleSpanBuilder.addColorResText(BaseApp.gContext.getString(R.string.base_message_sb_send), R.color.base_interact_view_fixed_color);
        styleSpanBuilder.addColorResText(displayName, R.color.chat_list_item_name_text);
        styleSpanBuilder.addSpace();
        styleSpanBuilder.addColorResText(BaseApp.gContext.getString(R.string.base_message_and_tips), R.color.base_interact_view_fixed_color);
        CharSequence spanned = styleSpanBuilder.build();

        holder.messageText.setText(spanned);

        // The row click passes zero for the noble level and attribute fields, since the info
        // carries none for the sender.
        holder.itemView.setOnClickListener(view -> {
            holder.performClickName(mSendItemInfo.senderUid, mSendItemInfo.senderNick, null, 0, 0, 0);
        });

        // The jump is skipped when both sid and subSid equal the room now shown. Otherwise the
        // current room's source type is passed along with the target channel.
        holder.jumpLayout.setOnClickListener(view -> {
            if (mSendItemInfo == null) {
                KLog.warn(TAG, "jump return, cause: mSendItemInfo == null");
                return;
            } else if (mSendItemInfo.sid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid()
                    && mSendItemInfo.subSid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid()) {
                KLog.warn(TAG, "jump return, cause: this banner is from current live room, don not jump");
                return;
            }
            holder.performJumpChannel(mSendItemInfo.presenterUid, mSendItemInfo.sid, mSendItemInfo.subSid, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSourceType(), 0);
        });

    }

    // Truncates the sender name to the width left over by the rest of the message
    private String getSenderName(String anchorName, TextView messageText) {
        Paint paint = messageText.getPaint();
        String linkTips = BaseApp.gContext.getString(R.string.base_message_sb_send);
        String activityTips = BaseApp.gContext.getString(R.string.base_message_and_tips);
        // Despite its name, this holds the maximum width set in bindView.
        int leftPadding = messageText.getMaxWidth();
        // The sender gets the max width minus the measured fixed texts, presenter name and
        // placeholder. For example, 500 − 300 − 20 leaves 180 px.
        int activityWidth = (int) (leftPadding - paint.measureText(linkTips + anchorName + " " + activityTips) - paint.measureText(ChatListHelper.getPlaceHolder()));
        return MessageHelper.getTruncateName(mSendItemInfo.senderNick, paint, activityWidth);
    }

}
