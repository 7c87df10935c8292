/*
 * Message-list item that renders one gift from a VideoInfo2 whose generic fields carry gift data:
 * rank is the prop id, status the item count, count the group, and timestamp the total value.
 * createViewHolder supplies ThisViewHolder with the row's five views, and bindView fills them with
 * a noble badge, a clickable sender name, the prop image, the count text and a value-based level
 * icon.
 */
package com.dallevex.messageboard.game;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.one.module.props.PropsMgr;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.adapter.ViewHolder;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.constants.MessageViewType;

import java.util.Locale;

import app.core.BaseMessageItem;
import app.core.CountIcons;
import app.core.NobleResources;
import app.core.UserClickEvent;
import app.core.VideoInfo2;

public class GiftMessage extends BaseMessageItem {

    public static final String TAG = GiftMessage.class.getSimpleName();
    public VideoInfo2 giftData;


    public GiftMessage(VideoInfo2 data) {
        super(R.layout.h_item_gift_message_layout);
        this.giftData = data;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_GIFT;
    }

    @Override
    public void bindView(ViewHolder holder, BaseMessageItem.MessageContentViews messageContentViews) {
        // Only holders made by createViewHolder work; any other holder is logged and left unbound.
        if (!(holder instanceof ThisViewHolder)) {
            L.error(TAG, "bindView, is not ThisViewHolder");
            return;
        }
        ThisViewHolder viewHolder = (ThisViewHolder) holder;
        // Noble level 0 hides the badge; any other level takes its icon from NobleResources.
        if (giftData.nobleLevel != 0) {
            viewHolder.giftIcon.setVisibility(View.VISIBLE);
            viewHolder.giftIcon.setImageResource(NobleResources.getNobleIconResId(giftData.nobleLevel));
        } else {
            viewHolder.giftIcon.setVisibility(View.GONE);
        }
        viewHolder.nameText.setText(giftData.nickName);
        // The click posts a UserClickEvent built from giftData at click time, not at bind time.
        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArkUtils.call(new UserClickEvent(extractGiftData(GiftMessage.this).uid, extractGiftData(GiftMessage.this).nickName,
                        extractGiftData(GiftMessage.this).avatarUrl, extractGiftData(GiftMessage.this).nobleLevel));
            }
        });
        viewHolder.propIcon.setVisibility(View.VISIBLE);
        //rank 为道具 id
        Bitmap gameIdProps = PropsMgr.getInstance().getPropBitmap(giftData.rank);
        // Uses the default gift drawable when PropsMgr returns no bitmap for the prop id.
        if (gameIdProps != null) {
            viewHolder.propIcon.setImageBitmap(gameIdProps);
        } else {
            viewHolder.propIcon.setImageResource(R.drawable.chat_gift_1);
        }

        // Shows the item count and then the group, with a group of 0 or 1 shown as 1: status 5
        // with count 0 gives "5 ×1", and status 5 with count 10 gives "5 ×10".
        if (giftData.count <= 1) {
            viewHolder.countText.setText(String.format(Locale.CHINA, "%d ×%d", giftData.status, 1));
        } else {
            viewHolder.countText.setText(String.format(Locale.CHINA, "%d ×%d", giftData.status, giftData.count));
        }

        // A zero resource id from CountIcons means no icon for this total value; INVISIBLE rather
        // than GONE keeps the icon's space in the row.
        if (CountIcons.getCountIcon(giftData.timestamp) == 0) {
            viewHolder.levelIcon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.levelIcon.setVisibility(View.VISIBLE);
            viewHolder.levelIcon.setImageResource(CountIcons.getCountIcon(giftData.timestamp));
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ThisViewHolder(itemView);
    }

    @Override
    public MessageViewType getViewType() {
        return MessageViewType.GAME_GIFT_MESSAGE;
    }

    @Override
    public int getItemLayoutId() {
        // Returns the itemLayoutId field inherited from BaseMessageItem, whose constructor
        // received the gift item layout.
        return itemLayoutId;
    }

    public static class ThisViewHolder extends ViewHolder {
        public ImageView giftIcon;
        public TextView nameText;
        public ImageView propIcon;
        public TextView countText;
        public ImageView levelIcon;

        public ThisViewHolder(@NonNull View view) {
            super(view);
            giftIcon = view.findViewById(R.id.gift_icon);
            nameText = view.findViewById(R.id.name_text);
            propIcon = view.findViewById(R.id.prop_icon);
            countText = view.findViewById(R.id.count_text);
            levelIcon = view.findViewById(R.id.level_icon);
        }
    }

    /**
     * Static accessor used by the name click listener; gives the same result as getGiftData().
     */
    public static VideoInfo2 extractGiftData(GiftMessage msg){
        return msg.giftData;
    }

    public VideoInfo2 getGiftData() {
        return giftData;
    }
}
