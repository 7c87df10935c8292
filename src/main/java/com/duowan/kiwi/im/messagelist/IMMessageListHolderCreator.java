package com.duowan.kiwi.im.messagelist;

import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.im.api.IImExternalModule;
import com.duowan.kiwi.im.impl.R;
import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ServiceCenter2;

/**
 * Static factories that bind a list item's inflated view to its holder. The plain message and
 * share holders are filled in here, while the accompany holders look up their own views in their
 * constructors.
 */
public class IMMessageListHolderCreator {

    /**
     * Every lookup other than contentText is stored without a check. A layout that lacks an id
     * leaves that field null, and binding code must cope with that.
     */
    public static IMMessageHolder createMessageHolder(View holder) {
        IMMessageHolder messageHolder = new IMMessageHolder(holder);
        messageHolder.tipText = (TextView) holder.findViewById(R.id.im_tip_text);
        messageHolder.timeText = (TextView) holder.findViewById(R.id.im_time_text);
        messageHolder.avatarView = (NobleAvatarWithBadgeView) holder.findViewById(R.id.avatar_img);
        messageHolder.msgContainer = holder.findViewById(R.id.im_msg_container);

        messageHolder.titleText = (TextView) holder.findViewById(R.id.im_title_text);
        messageHolder.titleBottomSpace = (Space) holder.findViewById(R.id.space_title_bottom);
        messageHolder.imageView = (SimpleDraweeView) holder.findViewById(R.id.im_img);
        messageHolder.imageBottomSpace = (Space) holder.findViewById(R.id.space_img_bottom);
        messageHolder.contentText = (TextView) holder.findViewById(R.id.im_content_text);
        // contentText is dereferenced right away, so the layout passed in must contain
        // im_content_text or this throws. The text color comes from the IImExternalModule service
        // each time a holder is built.
        messageHolder.contentText.setTextColor(ServiceCenter2.getService(IImExternalModule.class).getImChatItemTextColor());
        messageHolder.linkDivider = holder.findViewById(R.id.im_link_divider);
        messageHolder.linkText = (TextView) holder.findViewById(R.id.im_link_text);

        messageHolder.reportView = holder.findViewById(R.id.item_im_report_view);
        messageHolder.reportJumpText = (TextView) holder.findViewById(R.id.item_im_report_jump);
        messageHolder.reportAction1 = (TextView) holder.findViewById(R.id.item_im_report_action1);
        messageHolder.reportAction2 = (TextView) holder.findViewById(R.id.item_im_report_action2);
        messageHolder.reportAction3 = (TextView) holder.findViewById(R.id.item_im_report_action3);
        messageHolder.reportDivider1 = holder.findViewById(R.id.item_im_report_divider1);
        messageHolder.reportDivider2 = holder.findViewById(R.id.item_im_report_divider2);
        return messageHolder;
    }

    /**
     * The self-message layout has a stateImage (msg_state_img) that the message holder for the
     * other side does not have.
     */
    public static IMSelfMessageHolder createSelfMessageHolder(View holder) {
        IMSelfMessageHolder messageHolder = new IMSelfMessageHolder(holder);
        messageHolder.tipText = (TextView) holder.findViewById(R.id.im_tip_text);
        messageHolder.timeText = (TextView) holder.findViewById(R.id.im_time_text);
        messageHolder.avatarView = (NobleAvatarWithBadgeView) holder.findViewById(R.id.avatar_img);
        messageHolder.msgContainer = holder.findViewById(R.id.im_msg_container);
        messageHolder.contentText = (TextView) holder.findViewById(R.id.im_content_text);
        // Only the self-message bubble gets its background from the service. The holder for the
        // other side keeps the layout's own background and takes only the text color.
        messageHolder.contentText.setBackgroundResource(ServiceCenter2.getService(IImExternalModule.class).getImChatRightItemDrawableResId());
        // The text color is set after the background resource. The two calls touch different
        // properties, so swapping their order changes nothing.
        messageHolder.contentText.setTextColor(ServiceCenter2.getService(IImExternalModule.class).getImChatItemTextColor());
        messageHolder.stateImage = (ImageButton) holder.findViewById(R.id.msg_state_img);
        return messageHolder;
    }

    /**
     * The return type is the base ViewHolder, so callers have to cast to reach tipMsgText, unlike
     * createTipMsgHolder.
     */
    public static ViewHolder createTipWithLineHolder(View holder) {
        IMTipWithLineHolder tipHolder = new IMTipWithLineHolder(holder);
        tipHolder.tipMsgText = (TextView) holder.findViewById(R.id.im_tip_msg_text);
        return tipHolder;
    }

    public static IMTipMsgHolder createTipMsgHolder(View holder) {
        IMTipMsgHolder tipHolder = new IMTipMsgHolder(holder);
        tipHolder.tipMsgText = (TextView) holder.findViewById(R.id.im_tip_msg_text);
        return tipHolder;
    }

    public static IMShareOtherMessageHolder createShareOtherMessageHolder(View holder) {
        IMShareOtherMessageHolder messageHolder = new IMShareOtherMessageHolder(holder);
        messageHolder.tipText = (TextView) holder.findViewById(R.id.im_tip_text);
        messageHolder.timeText = (TextView) holder.findViewById(R.id.im_time_text);
        messageHolder.avatarView = (NobleAvatarWithBadgeView) holder.findViewById(R.id.avatar_img);
        messageHolder.msgContainer = holder.findViewById(R.id.im_msg_container);
        messageHolder.headIcon = (SimpleDraweeView) holder.findViewById(R.id.sdv_im_share_head_icon);
        messageHolder.shareTitle = (TextView) holder.findViewById(R.id.tv_im_share_title);
        messageHolder.shareContent = (TextView) holder.findViewById(R.id.tv_im_share_content);
        messageHolder.shareEntry = holder.findViewById(R.id.tv_im_share_entry);
        return messageHolder;
    }

    public static IMShareSelfMessageHolder createShareSelfMessageHolder(View holder) {
        IMShareSelfMessageHolder messageHolder = new IMShareSelfMessageHolder(holder);
        messageHolder.tipText = (TextView) holder.findViewById(R.id.im_tip_text);
        messageHolder.timeText = (TextView) holder.findViewById(R.id.im_time_text);
        messageHolder.avatarView = (NobleAvatarWithBadgeView) holder.findViewById(R.id.avatar_img);
        messageHolder.msgContainer = holder.findViewById(R.id.im_msg_container);
        messageHolder.stateImage = (ImageButton) holder.findViewById(R.id.msg_state_img);
        messageHolder.headIcon = (SimpleDraweeView) holder.findViewById(R.id.sdv_im_share_head_icon);
        messageHolder.shareTitle = (TextView) holder.findViewById(R.id.tv_im_share_title);
        messageHolder.shareContent = (TextView) holder.findViewById(R.id.tv_im_share_content);
        messageHolder.shareEntry = holder.findViewById(R.id.tv_im_share_entry);
        return messageHolder;
    }

    /**
     * The holder binds its own views in its constructor, so this factory only wraps the view.
     */
    public static IMAccompanyInvitationHolder createAccompanyInvitationHolder(View holder) {
        return new IMAccompanyInvitationHolder(holder);
    }

    public static IMAccompanyOrderNotifyHolder createAccompanyOrderNotifyHolder(View holder) {
        return new IMAccompanyOrderNotifyHolder(holder);
    }

    public static IMAccompanySeekingMasterHolder createAccompanySeekingMasterHolder(View holder) {
        return new IMAccompanySeekingMasterHolder(holder);
    }

    /**
     * The holder carries no view fields. Binding can only work on the root view that was passed
     * in.
     */
    public static IMDefaultHolder createDefaultHolder(View holder) {
        return new IMDefaultHolder(holder);
    }

    /**
     * Holder for messages from the other side. Besides the common fields it has optional title,
     * image, link and report sections. Their spacers and dividers are separate views, so binding
     * code can show or hide each part on its own.
     */
    public static class IMMessageHolder extends ViewHolder {
        public TextView tipText;
        public TextView timeText;
        public NobleAvatarWithBadgeView avatarView;
        public View msgContainer;

        public TextView titleText;
        public Space titleBottomSpace;
        public SimpleDraweeView imageView;
        public Space imageBottomSpace;
        public TextView contentText;
        public View linkDivider;
        public TextView linkText;

        public View reportView;
        public TextView reportJumpText;
        public TextView reportAction1;
        public TextView reportAction2;
        public TextView reportAction3;
        public View reportDivider1;
        public View reportDivider2;

        public IMMessageHolder(View holder) {
            super(holder);
        }

    }

    public static class IMSelfMessageHolder extends ViewHolder {
        public TextView tipText;
        public TextView timeText;
        public NobleAvatarWithBadgeView avatarView;
        public View msgContainer;
        public TextView contentText;
        public ImageButton stateImage;

        public IMSelfMessageHolder(View holder) {
            super(holder);
        }
    }

    public static class IMTipWithLineHolder extends ViewHolder {
        public TextView tipMsgText;

        public IMTipWithLineHolder(View holder) {
            super(holder);
        }
    }

    public static class IMTipMsgHolder extends ViewHolder {
        public TextView tipMsgText;

        public IMTipMsgHolder(View holder) {
            super(holder);
        }
    }

    /**
     * This holder has no fields, so it suits item layouts that need no per-item binding.
     */
    public static class IMDefaultHolder extends ViewHolder {

        public IMDefaultHolder(View holder) {
            super(holder);
        }
    }

    public static class IMShareOtherMessageHolder extends ViewHolder {
        public TextView tipText;
        public TextView timeText;
        public NobleAvatarWithBadgeView avatarView;
        public View msgContainer;

        public SimpleDraweeView headIcon;
        public TextView  shareTitle;
        public TextView  shareContent;
        public View shareEntry;

        public IMShareOtherMessageHolder(View holder) {
            super(holder);

        }
    }

    public static class IMShareSelfMessageHolder extends ViewHolder {
        public TextView tipText;
        public TextView timeText;
        public NobleAvatarWithBadgeView avatarView;
        public View msgContainer;
        public ImageButton stateImage;

        public SimpleDraweeView headIcon;
        public TextView  shareTitle;
        public TextView  shareContent;
        public View shareEntry;

        public IMShareSelfMessageHolder(View holder) {
            super(holder);

        }
    }

    /**
     * Views are looked up in the constructor, so every instance is fully bound. Fields whose ids
     * are missing from the layout stay null.
     */
    public static class IMAccompanyInvitationHolder extends ViewHolder {
        public TextView tipText;
        public TextView timeText;
        public NobleAvatarWithBadgeView avatarView;
        public View msgContainer;
        public TextView invitationTitle;
        public TextView invitationContent;
        public View invitationDivider;
        public View acceptButton;
        public TextView outOfDateText;

        public IMAccompanyInvitationHolder(View holder) {
            super(holder);
            tipText = (TextView) holder.findViewById(R.id.im_tip_text);
            timeText = (TextView) holder.findViewById(R.id.im_time_text);
            avatarView = (NobleAvatarWithBadgeView) holder.findViewById(R.id.avatar_img);
            msgContainer = holder.findViewById(R.id.im_msg_container);
            invitationTitle = (TextView) holder.findViewById(R.id.im_msg_ac_invitation_title);
            invitationContent = (TextView) holder.findViewById(R.id.im_msg_ac_invitation_content);
            invitationDivider = holder.findViewById(R.id.im_msg_ac_invitation_divider);
            acceptButton = holder.findViewById(R.id.im_msg_ac_invitation_accept_button);
            outOfDateText = (TextView) holder.findViewById(R.id.im_msg_ac_invitation_out_of_date);
        }
    }

    /**
     * This holder reads the same title id as the invitation holder, im_msg_ac_invitation_title, so
     * both layouts must define it.
     */
    public static class IMAccompanySeekingMasterHolder extends ViewHolder {
        public TextView tipText;
        public TextView timeText;
        public NobleAvatarWithBadgeView avatarView;
        public View msgContainer;
        public TextView invitationTitle;
        public TextView seekingContent;
        public TextView seekingMasterCorner;

        public IMAccompanySeekingMasterHolder(View holder) {
            super(holder);
            tipText = (TextView) holder.findViewById(R.id.im_tip_text);
            timeText = (TextView) holder.findViewById(R.id.im_time_text);
            avatarView = (NobleAvatarWithBadgeView) holder.findViewById(R.id.avatar_img);
            msgContainer = holder.findViewById(R.id.im_msg_container);
            invitationTitle = (TextView) holder.findViewById(R.id.im_msg_ac_invitation_title);
            seekingContent = (TextView) holder.findViewById(R.id.im_msg_seeking_content);
            seekingMasterCorner = (TextView) holder.findViewById(R.id.im_msg_seeking_master_corner);
        }
    }

    /**
     * This holder has no avatar or message container. Only the tip, time and notify text are
     * bound.
     */
    public static class IMAccompanyOrderNotifyHolder extends ViewHolder {
        public TextView tipText;
        public TextView timeText;
        public TextView orderNotifyText;

        public IMAccompanyOrderNotifyHolder(View holder) {
            super(holder);
            tipText = (TextView) holder.findViewById(R.id.im_tip_text);
            timeText = (TextView) holder.findViewById(R.id.im_time_text);
            orderNotifyText = (TextView) holder.findViewById(R.id.ac_im_order_notify_tv);
        }
    }


}
