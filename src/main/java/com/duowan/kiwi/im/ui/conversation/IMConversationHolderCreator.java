/*
 * Builds view holders for conversation list rows. createHolder wraps a row view in an
 * IMConversationHolder and fills its fields with findViewById lookups. These include the three
 * fields declared here and others inherited from CommonConversationHolder. IMLetterEntranceHolder
 * does its own lookups in its constructor and keeps the results final.
 */
package com.duowan.kiwi.im.ui.conversation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.biz.ui.safe.SafeSimpleDraweeView;
import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.im.holder.CommonConversationHolder;
import com.duowan.kiwi.ui.widget.DotView;
import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView;
import com.duowan.kiwi.ui.widget.animatable.AnimatableTextView;
import com.dallevex.kiwiui.widget.KiwiRedDot;

public class IMConversationHolderCreator {

    /**
     * Each found view is cast to its field type; an id missing from the row layout leaves that
     * field null, and a view of another type throws ClassCastException.
     */
    public static IMConversationHolder createHolder(View convertView) {
        IMConversationHolder holder = new IMConversationHolder(convertView);
        holder.mAvatar = (NobleAvatarWithBadgeView) convertView.findViewById(R.id.conversation_page_sender_icon);
        holder.mOnSeat = (SafeSimpleDraweeView) convertView.findViewById(R.id.on_seat_layout);
        holder.mFansTag = (FansLabelView) convertView.findViewById(R.id.fans_tag);
        holder.mMsgDotView = (DotView) convertView.findViewById(R.id.conversation_page_new_msg_dot_view);
        holder.mNickTv = (TextView) convertView.findViewById(R.id.conversation_page_user_nick_tv);
        holder.mTagTv = (TextView) convertView.findViewById(R.id.nobilty_tag_iv);
        holder.mFailIv = (ImageView) convertView.findViewById(R.id.connect_fail_iv);
        holder.mTimeTv = (TextView) convertView.findViewById(R.id.conversation_page_msg_time_tv);
        holder.mMsgTv = (AnimatableTextView) convertView.findViewById(R.id.conversation_page_new_msg_tv);
        holder.mNotifySwitchView = (ImageView) convertView.findViewById(R.id.conversation_page_notify_switch_view);
        holder.mDivider = convertView.findViewById(R.id.divider);
        return holder;
    }
    
    /**
     * These fields are public and not final because createHolder assigns them after the
     * constructor has run.
     */
    public static class IMConversationHolder extends CommonConversationHolder {

        public IMConversationHolder(View convertView) {
            super(convertView);
        }

        public NobleAvatarWithBadgeView mAvatar;
        public SafeSimpleDraweeView mOnSeat;
        public FansLabelView mFansTag;
    }

    /**
     * Uses the generic findViewById, so no casts are needed, and all three fields are fixed once
     * the constructor returns.
     */
    public static class IMLetterEntranceHolder extends ViewHolder {
        public final TextView tvDesc;
        public final TextView tvTime;
        public final KiwiRedDot redDot;

        public IMLetterEntranceHolder(View convertView) {
            super(convertView);
            tvDesc = convertView.findViewById(R.id.tv_desc);
            tvTime = convertView.findViewById(R.id.tv_time);
            redDot = convertView.findViewById(R.id.dot_red);
        }
    }
}
