/*
 * Turns an inflated list-item view into a holder object whose public fields point at the item's
 * child views, so binding code can reach them without searching the view tree again. Most holder
 * types are filled by a matching static factory that calls findViewById once per id and casts the
 * result. The accompany holders do their lookups in their own constructors, so their factories
 * only wrap them. The notification holder also keeps per-row LineHolder objects and the field list
 * last shown, which fieldsEquals compares against. Each factory must receive a view inflated from
 * a layout whose ids hold the widget types it casts to, or a ClassCastException is thrown.
 */
package com.duowan.kiwi.im.messagelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.MsgNotificationField;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.im.impl.R;
import com.duowan.kiwi.im.ui.widgets.AIIMRichTextView;
import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView;
import com.duowan.kiwi.ui.widget.RatioImageView;
import com.duowan.kiwi.ui.widget.webp.KiwiWebpView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiText;

import java.util.ArrayList;
import java.util.List;


/**
 * Static factories that bind a list item's inflated view to its holder. The plain message and
 * share holders are filled in here, while the accompany holders look up their own views in their
 * constructors. A view the layout lacks leaves its field null.
 */
public class IMMessageListHolderCreator {

    /**
     * Fills the holder in four groups: the common header (tip, time, avatar, container), the
     * message body, the report section and the feedback section. Each lookup searches the item's
     * subtree and happens once here, not on every bind. An id the layout lacks leaves a null
     * field, so binding code must tolerate null for any section that a given layout omits.
     */
    public static IMMessageHolder newMessageHolder(View holder) {
        IMMessageHolder messageHolder = new IMMessageHolder(holder);
        messageHolder.mTipTv = (TextView) holder.findViewById(R.id.im_tip_text);
        messageHolder.mTimeTv = (TextView) holder.findViewById(R.id.im_time_text);
        messageHolder.mAvatar = (NobleAvatarWithBadgeView) holder.findViewById(R.id.avatar_img);
        messageHolder.mImMsgContainer = holder.findViewById(R.id.im_msg_container);

        messageHolder.mTitleTv = (TextView) holder.findViewById(R.id.im_title_text);
        messageHolder.mTitleBottomSpace = holder.findViewById(R.id.space_title_bottom);
        messageHolder.mMsgImg = (RatioImageView) holder.findViewById(R.id.im_img);
        messageHolder.mImgBottomSpace = holder.findViewById(R.id.space_img_bottom);
        messageHolder.mContentTv = (AIIMRichTextView) holder.findViewById(R.id.im_content_text);
        // The cast to KiwiWebpView<String> is unchecked; only the raw class is verified at
        // runtime, not the type argument.
        messageHolder.mWebpView = (KiwiWebpView<String>) holder.findViewById(R.id.im_webp_view);
        messageHolder.mLinkDivider = holder.findViewById(R.id.im_link_divider);
        messageHolder.mLinkTv = (TextView) holder.findViewById(R.id.im_link_text);

        messageHolder.mReportView = holder.findViewById(R.id.item_im_report_view);
        messageHolder.mReportTopContainer = holder.findViewById(R.id.item_im_report_jump);
        messageHolder.mReportAction1Tv = (TextView) holder.findViewById(R.id.item_im_report_action1);
        messageHolder.mReportAction2Tv = (TextView) holder.findViewById(R.id.item_im_report_action2);
        messageHolder.mReportAction3Tv = (TextView) holder.findViewById(R.id.item_im_report_action3);
        messageHolder.mReportDivider1 = holder.findViewById(R.id.item_im_report_divider1);
        messageHolder.mReportDivider2 = holder.findViewById(R.id.item_im_report_divider2);

        messageHolder.mFeedbackActionContainer = holder.findViewById(R.id.im_feedback_action_container);
        messageHolder.mFeedbackActionLike = holder.findViewById(R.id.im_feedback_action_like);
        messageHolder.mFeedbackActionDislike = holder.findViewById(R.id.im_feedback_action_dislike);
        messageHolder.mFeedbackDivider = holder.findViewById(R.id.im_feedback_divider);
        // actionRv has no m prefix, unlike its neighbours, but it is filled the same way and must
        // be a RecyclerView in the layout.
        messageHolder.actionRv = (RecyclerView) holder.findViewById(R.id.im_msg_action_rv);
        messageHolder.mHorizontalViewContainer = holder.findViewById(R.id.im_msg_horizontal_container);
        return messageHolder;
    }

    /**
     * The self-message layout has a send-state button (msg_state_img) that the message holder for
     * the other side does not have.
     */
    public static IMSelfMessageHolder newSelfMessageHolder(View holder) {
        // Unlike the other-side holder, this one has no title, link, report or feedback fields.
        // The image from im_img goes into mPic rather than mMsgImg, so binding code must use the
        // field name of the holder type it has.
        IMSelfMessageHolder messageHolder = new IMSelfMessageHolder(holder);
        messageHolder.mTipTv = (TextView) holder.findViewById(R.id.im_tip_text);
        messageHolder.mTimeTv = (TextView) holder.findViewById(R.id.im_time_text);
        messageHolder.mAvatar = (NobleAvatarWithBadgeView) holder.findViewById(R.id.avatar_img);
        messageHolder.mImMsgContainer = holder.findViewById(R.id.im_msg_container);
        messageHolder.mSelfMessageContainer = holder.findViewById(R.id.im_self_msg_container);
        messageHolder.mContentTv = (AIIMRichTextView) holder.findViewById(R.id.im_content_text);
        messageHolder.mPic = (RatioImageView) holder.findViewById(R.id.im_img);
        messageHolder.mWebpView = (KiwiWebpView<String>) holder.findViewById(R.id.im_webp_view);
        messageHolder.mMsgStatusImg = (ImageButton) holder.findViewById(R.id.msg_state_img);
        return messageHolder;
    }

    /**
     * Looks up im_tip_msg_text, not the im_tip_text id used by the message holders, so the tip
     * field works only with a layout that defines that id.
     */
    public static IMTipWithLineHolder newTipWithLineHolder(View holder) {
        IMTipWithLineHolder tipHolder = new IMTipWithLineHolder(holder);
        tipHolder.mTipTv = (TextView) holder.findViewById(R.id.im_tip_msg_text);
        return tipHolder;
    }

    /**
     * Same tip id as the line variant, plus an icon that must be a SimpleDraweeView in the layout.
     */
    public static IMTipMsgHolder newTipMsgHolder(View holder) {
        IMTipMsgHolder tipHolder = new IMTipMsgHolder(holder);
        tipHolder.mTipTv = (TextView) holder.findViewById(R.id.im_tip_msg_text);
        tipHolder.mIc = (SimpleDraweeView) holder.findViewById(R.id.im_tip_msg_icon);
        return tipHolder;
    }

    /**
     * The other-side share holder has no tip text and no send-state button; the bubble container
     * is stored in mImMsgContainer.
     */
    public static IMShareOtherMessageHolder newShareOtherMessageHolder(View holder) {
        IMShareOtherMessageHolder messageHolder = new IMShareOtherMessageHolder(holder);
        messageHolder.mTimeTv = (TextView) holder.findViewById(R.id.im_time_text);
        messageHolder.mAvatar = (NobleAvatarWithBadgeView) holder.findViewById(R.id.avatar_img);
        messageHolder.mImMsgContainer = holder.findViewById(R.id.im_msg_container);
        messageHolder.mShareHeadIcon = (SimpleDraweeView) holder.findViewById(R.id.sdv_im_share_head_icon);
        messageHolder.mShareTitleTv = (TextView) holder.findViewById(R.id.tv_im_share_title);
        messageHolder.mShareContentTv = (TextView) holder.findViewById(R.id.tv_im_share_content);
        messageHolder.mShareEntryView = holder.findViewById(R.id.tv_im_share_entry);
        messageHolder.mShareEntryContentView = (TextView) holder.findViewById(R.id.tv_im_share_entry_content);
        return messageHolder;
    }

    public static IMShareSelfMessageHolder newShareSelfMessageHolder(View holder) {
        IMShareSelfMessageHolder messageHolder = new IMShareSelfMessageHolder(holder);
        messageHolder.mTimeTv = (TextView) holder.findViewById(R.id.im_time_text);
        messageHolder.mAvatar = (NobleAvatarWithBadgeView) holder.findViewById(R.id.avatar_img);
        // The self share holder stores the same im_msg_container id in a field named mImBgView, so
        // the two share holders differ in this field name even though they read the same id.
        messageHolder.mImBgView = holder.findViewById(R.id.im_msg_container);
        messageHolder.mMsgStatusImg = (ImageButton) holder.findViewById(R.id.msg_state_img);
        messageHolder.mShareHeadIcon = (SimpleDraweeView) holder.findViewById(R.id.sdv_im_share_head_icon);
        messageHolder.mShareTitleTv = (TextView) holder.findViewById(R.id.tv_im_share_title);
        messageHolder.mShareContentTv = (TextView) holder.findViewById(R.id.tv_im_share_content);
        messageHolder.mShareEntryView = holder.findViewById(R.id.tv_im_share_entry);
        messageHolder.mShareEntryContentView = (TextView) holder.findViewById(R.id.tv_im_share_entry_content);
        return messageHolder;
    }

    /**
     * The constructor already performs every lookup, so this factory and the two after it only
     * construct the holder.
     */
    public static IMAccompanyInvitationHolder newAccompanyInvitationHolder(View holder) {
        return new IMAccompanyInvitationHolder(holder);
    }

    public static IMAccompanyOrderNotifyHolder newAccompanyOrderNotifyHolder(View holder) {
        return new IMAccompanyOrderNotifyHolder(holder);
    }

    public static IMAccompanySeekingMasterHolder newAccompanySeekingMasterHolder(View holder) {
        return new IMAccompanySeekingMasterHolder(holder);
    }

    /**
     * The default holder keeps no child references; only the root view held by ViewHolder is
     * available.
     */
    public static IMDefaultHolder newDefaultHolder(View holder) {
        return new IMDefaultHolder(holder);
    }

    /**
     * Only the fixed parts are looked up here. lineHolders starts empty and fields starts null, so
     * fieldsEquals returns false until a caller assigns fields.
     */
    public static IMNotificationTypeHolder newNotificationTypeHolder(View holder) {
        IMNotificationTypeHolder notificationHolder = new IMNotificationTypeHolder(holder);
        notificationHolder.tipTv = (TextView) holder.findViewById(R.id.im_tip_text);
        notificationHolder.timeTv = (TextView) holder.findViewById(R.id.im_time_text);
        notificationHolder.tvTitle = (TextView) holder.findViewById(R.id.im_title_text);
        notificationHolder.llContent = (LinearLayout) holder.findViewById(R.id.im_notification_content);
        notificationHolder.actionWrap = holder.findViewById(R.id.im_notification_action_wrap);
        notificationHolder.tvAction = (TextView) holder.findViewById(R.id.im_notification_action_text);
        return notificationHolder;
    }

    /**
     * Reuses ids from the other layouts under different roles: im_tip_msg_text becomes the
     * subtitle and im_link_text becomes the invite text.
     */
    public static IMHeartNotifyHolder newHeartNotifyHolder(View holder) {
        IMHeartNotifyHolder heartHolder = new IMHeartNotifyHolder(holder);
        heartHolder.timeTv = (TextView) holder.findViewById(R.id.im_time_text);
        heartHolder.titleTv = (TextView) holder.findViewById(R.id.im_title_text);
        heartHolder.subTitleTv = (TextView) holder.findViewById(R.id.im_tip_msg_text);
        heartHolder.contentTv = (TextView) holder.findViewById(R.id.im_content_text);
        heartHolder.inviteTv = (TextView) holder.findViewById(R.id.im_link_text);
        return heartHolder;
    }

    /**
     * Used for both directions of a love letter; the send-status icon is only in the send layout
     * and stays null otherwise.
     */
    public static IMLoveLetterHolder newLoveLetterHolder(View holder) {
        // The content view is cast only to TextView here, while the message holders cast the same
        // im_content_text id to AIIMRichTextView.
        IMLoveLetterHolder loveHolder = new IMLoveLetterHolder(holder);
        loveHolder.mTipTv = (TextView) holder.findViewById(R.id.im_tip_text);
        loveHolder.mTimeTv = (TextView) holder.findViewById(R.id.im_time_text);
        loveHolder.mAvatar = (NobleAvatarWithBadgeView) holder.findViewById(R.id.avatar_img);
        loveHolder.mImMsgContainer = holder.findViewById(R.id.im_msg_container);
        loveHolder.mContentTv = (TextView) holder.findViewById(R.id.im_content_text);
        loveHolder.mMsgStatusImg = (ImageButton) holder.findViewById(R.id.msg_state_img);
        return loveHolder;
    }

    /**
     * Holder for messages from the other side. Besides the common fields it has optional title,
     * image, link, report and feedback sections. Their spacers and dividers are separate views, so
     * binding code can show or hide each part on its own.
     */
    public static class IMMessageHolder extends ViewHolder {
        /**
         * The first four fields are the common header that the self, love letter and accompany
         * holders also carry under the same names.
         */
        public TextView mTipTv;
        public TextView mTimeTv;
        public NobleAvatarWithBadgeView mAvatar;
        public View mImMsgContainer;

        public TextView mTitleTv;
        public View mTitleBottomSpace;
        public RatioImageView mMsgImg;
        public View mImgBottomSpace;
        public AIIMRichTextView mContentTv;
        public KiwiWebpView<String> mWebpView;
        public View mLinkDivider;
        public TextView mLinkTv;

        public View mReportView;
        public View mReportTopContainer;
        public TextView mReportAction1Tv;
        public TextView mReportAction2Tv;
        public TextView mReportAction3Tv;
        public View mReportDivider1;
        public View mReportDivider2;

        public View mFeedbackActionContainer;
        public View mFeedbackActionLike;
        public View mFeedbackActionDislike;
        public View mFeedbackDivider;
        public RecyclerView actionRv;
        public View mHorizontalViewContainer;

        /**
         * The constructor assigns nothing, so a holder built directly, without newMessageHolder,
         * has every field null.
         */
        public IMMessageHolder(View holder) {
            super(holder);
        }

    }

    public static class IMSelfMessageHolder extends ViewHolder {
        public TextView mTipTv;
        public TextView mTimeTv;
        public NobleAvatarWithBadgeView mAvatar;
        public View mImMsgContainer;
        /**
         * mSelfMessageContainer is a second container, held alongside mImMsgContainer. It is
         * filled from its own id, im_self_msg_container.
         */
        public View mSelfMessageContainer;
        public AIIMRichTextView mContentTv;
        public RatioImageView mPic;
        public KiwiWebpView<String> mWebpView;
        public ImageButton mMsgStatusImg;

        /**
         * As with the other plainly constructed holders, the fields are set only by the factory.
         */
        public IMSelfMessageHolder(View holder) {
            super(holder);
        }
    }

    /**
     * Holds just the tip text; the line in the name is part of the layout and is not referenced
     * here.
     */
    public static class IMTipWithLineHolder extends ViewHolder {
        public TextView mTipTv;

        public IMTipWithLineHolder(View holder) {
            super(holder);
        }
    }

    public static class IMTipMsgHolder extends ViewHolder {
        public TextView mTipTv;
        public SimpleDraweeView mIc;

        public IMTipMsgHolder(View holder) {
            super(holder);
        }
    }

    /**
     * Has no fields and serves for items whose view needs no per-bind changes through a holder.
     */
    public static class IMDefaultHolder extends ViewHolder {

        public IMDefaultHolder(View holder) {
            super(holder);
        }
    }

    /**
     * The head icon, title, content and entry views match the self share holder. The two share
     * holders differ only in the container field name and the send-state button.
     */
    public static class IMShareOtherMessageHolder extends ViewHolder {
        public TextView mTimeTv;
        public NobleAvatarWithBadgeView mAvatar;
        public View mImMsgContainer;

        public SimpleDraweeView mShareHeadIcon;
        public TextView mShareTitleTv;
        public TextView mShareContentTv;
        public View mShareEntryView;
        public TextView mShareEntryContentView;

        public IMShareOtherMessageHolder(View holder) {
            super(holder);
        }
    }

    public static class IMShareSelfMessageHolder extends ViewHolder {
        public TextView mTimeTv;
        public NobleAvatarWithBadgeView mAvatar;
        public View mImBgView;
        public ImageButton mMsgStatusImg;

        public SimpleDraweeView mShareHeadIcon;
        public TextView mShareTitleTv;
        public TextView mShareContentTv;
        public View mShareEntryView;
        public TextView mShareEntryContentView;

        public IMShareSelfMessageHolder(View holder) {
            super(holder);
        }
    }

    /**
     * The lookups are done in the constructor, so every way of creating this holder yields filled
     * fields. The corner text comes from the out_of_date id, and the accept button is kept as a
     * plain View.
     */
    public static class IMAccompanyInvitationHolder extends ViewHolder {
        public TextView mTipTv;
        public TextView mTimeTv;
        public NobleAvatarWithBadgeView mAvatar;
        public View mImMsgContainer;
        public TextView mACTitleTv;
        public TextView mACContentTv;
        public View mACDividerView;
        public View mACAcceptButton;
        public TextView mACCornerTextView;

        public IMAccompanyInvitationHolder(View holder) {
            super(holder);
            mTipTv = (TextView) holder.findViewById(R.id.im_tip_text);
            mTimeTv = (TextView) holder.findViewById(R.id.im_time_text);
            mAvatar = (NobleAvatarWithBadgeView) holder.findViewById(R.id.avatar_img);
            mImMsgContainer = holder.findViewById(R.id.im_msg_container);
            mACTitleTv = (TextView) holder.findViewById(R.id.im_msg_ac_invitation_title);
            mACContentTv = (TextView) holder.findViewById(R.id.im_msg_ac_invitation_content);
            mACDividerView = holder.findViewById(R.id.im_msg_ac_invitation_divider);
            mACAcceptButton = holder.findViewById(R.id.im_msg_ac_invitation_accept_button);
            mACCornerTextView = (TextView) holder.findViewById(R.id.im_msg_ac_invitation_out_of_date);
        }
    }

    /**
     * The title shares the im_msg_ac_invitation_title id with the invitation layout, but the
     * content and corner text use ids of their own. An invitation layout given here would
     * therefore yield null content and corner fields.
     */
    public static class IMAccompanySeekingMasterHolder extends ViewHolder {
        public TextView mTipTv;
        public TextView mTimeTv;
        public NobleAvatarWithBadgeView mAvatar;
        public View mImMsgContainer;
        public TextView mACTitleTv;
        public TextView mACContentTv;
        public TextView mACCornerTextView;

        public IMAccompanySeekingMasterHolder(View holder) {
            super(holder);
            mTipTv = (TextView) holder.findViewById(R.id.im_tip_text);
            mTimeTv = (TextView) holder.findViewById(R.id.im_time_text);
            mAvatar = (NobleAvatarWithBadgeView) holder.findViewById(R.id.avatar_img);
            mImMsgContainer = holder.findViewById(R.id.im_msg_container);
            mACTitleTv = (TextView) holder.findViewById(R.id.im_msg_ac_invitation_title);
            mACContentTv = (TextView) holder.findViewById(R.id.im_msg_seeking_content);
            mACCornerTextView = (TextView) holder.findViewById(R.id.im_msg_seeking_master_corner);
        }
    }

    /**
     * This holder has no avatar or message container. Only the tip, time and order state text are
     * bound.
     */
    public static class IMAccompanyOrderNotifyHolder extends ViewHolder {
        public TextView mTipTv;
        public TextView mTimeTv;
        public TextView mACOrderStateTv;
        public TextView mACOrderBodyTv;

        /**
         * State text and body text come from two separate ids, so each can be set or hidden on its
         * own.
         */
        public IMAccompanyOrderNotifyHolder(View holder) {
            super(holder);
            mTipTv = (TextView) holder.findViewById(R.id.im_tip_text);
            mTimeTv = (TextView) holder.findViewById(R.id.im_time_text);
            mACOrderStateTv = (TextView) holder.findViewById(R.id.ac_im_order_notify_tv);
            mACOrderBodyTv = (TextView) holder.findViewById(R.id.ac_im_order_notify_body_tv);
        }
    }

    /**
     * 通知类消息：标题、若干“字段名 字段值”行、一个可选的跳转按钮
     */
    public static class IMNotificationTypeHolder extends ViewHolder {
        public TextView tipTv;
        public TextView timeTv;
        public TextView tvTitle;
        public LinearLayout llContent;
        public View actionWrap;
        public TextView tvAction;
        /**
         * Starts as an empty list owned by this holder, so callers can add rows without a null
         * check.
         */
        public List<LineHolder> lineHolders = new ArrayList<>();
        /**
         * The field list the current rows were built for. It stays null until a caller assigns it.
         */
        public List<MsgNotificationField> fields;

        public IMNotificationTypeHolder(View holder) {
            super(holder);
        }

        /**
         * Whether the rows built for the last bind show exactly these fields.
         */
        public boolean fieldsEquals(List<MsgNotificationField> other) {
            // Returns false whenever either list is null, so two null lists never count as equal.
            // Otherwise it uses List.equals, which compares size and then each element in order
            // with its equals. For example, [a, b] against [a, b] gives true, while [a, b] against
            // [b, a] gives false.
            return fields != null && other != null && fields.equals(other);
        }
    }

    /**
     * 通知类消息里的一行
     */
    public static class LineHolder {
        public View rootView;
        public TextView titleTv;
        public TextView contentTv;

        /**
         * Inflates with attachToRoot false. The parent supplies layout params for the row's root,
         * but the row is not added to it, so the caller must add rootView itself. Each call
         * creates a fresh view, so rows are reused only if the caller keeps the LineHolder.
         */
        public static LineHolder create(Context context, ViewGroup parent) {
            LineHolder line = new LineHolder();
            line.rootView = LayoutInflater.from(context).inflate(R.layout.im_notification_field_line, parent, false);
            line.titleTv = (TextView) line.rootView.findViewById(R.id.im_notification_field_title);
            line.contentTv = (TextView) line.rootView.findViewById(R.id.im_notification_field_content);
            return line;
        }

        /**
         * Changes the title's existing layout params in place and sets them again so the view lays
         * itself out anew. The width is in pixels, so setTitleWidth(120) makes the title exactly
         * 120 px wide. Giving every row the same value lines up their content columns. The title
         * must already have layout params, which holds for a view inflated from the row layout.
         */
        public void setTitleWidth(int width) {
            ViewGroup.LayoutParams params = titleTv.getLayoutParams();
            params.width = width;
            titleTv.setLayoutParams(params);
        }
    }

    /**
     * Every field is a plain TextView set by newHeartNotifyHolder; the constructor assigns none of
     * them.
     */
    public static class IMHeartNotifyHolder extends ViewHolder {
        public TextView timeTv;
        public TextView titleTv;
        public TextView subTitleTv;
        public TextView contentTv;
        public TextView inviteTv;

        public IMHeartNotifyHolder(View holder) {
            super(holder);
        }
    }

    public static class IMLoveLetterHolder extends ViewHolder {
        public TextView mTipTv;
        public TextView mTimeTv;
        public NobleAvatarWithBadgeView mAvatar;
        public View mImMsgContainer;
        public TextView mContentTv;
        public ImageButton mMsgStatusImg;

        /**
         * The fields are set only by newLoveLetterHolder. mMsgStatusImg is null for a layout
         * without msg_state_img.
         */
        public IMLoveLetterHolder(View holder) {
            super(holder);
        }
    }

    /**
     * No factory in this class creates this holder, and its constructor assigns neither field, so
     * both start null.
     */
    public static class IMAIQuickAskMessageHolder extends ViewHolder {
        public TextView mAiAutoTitleTv;
        /**
         * Unlike the title, the content field is typed as KiwiText rather than TextView.
         */
        public KiwiText mAiAutoContentTv;

        public IMAIQuickAskMessageHolder(View holder) {
            super(holder);
        }
    }
}
