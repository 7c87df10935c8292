/*
 * Shows one feed row with a picture grid, a header, comments and like/share controls, plus an
 * optional skill card taken from the first attachment. bindViewHolder first decides the skill
 * card, then hands each child view to its matching params object in ViewObject, along with the
 * presenter, extraData and componentPosition. ViewObject holds those params with attachments and
 * position, and is Parcelable: fields are written and read back in one fixed order. ViewHolder
 * finds its child views once when it is built. ViewTagKeys supplies the string keys that the
 * ViewObject no-arg constructor puts on the params objects.
 */
package com.duowan.kiwi.base.moment.viewcomponent;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.MomentAttachment;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.moment.widget.AccompanyFeedContainer;
import com.duowan.kiwi.base.moment.widget.TextViewWithShowMore;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ClickSpanTextViewParams;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.RecyclerViewParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.ui.widget.ClickableSpanTextView;
import com.duowan.kiwi.ui.widget.ThumbUpButton;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.pitaya.R;

import java.util.ArrayList;
import java.util.List;

import listcomponent.MomentPresenter;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;

@ViewComponent(layoutId = R.string.alert_login_as_guest)
public class MomentMultiPicComponent extends BaseListLineComponent<MomentMultiPicComponent.ViewHolder, MomentMultiPicComponent.ViewObject, MomentPresenter> {

    /**
     * Only forwards the line item and component id to the base class; this class keeps no state of
     * its own.
     */
    public MomentMultiPicComponent(@NonNull LineItem<ViewObject, MomentPresenter> lineItem, int componentId) {
        super(lineItem, componentId);
    }

    @Override
    public void bindViewHolder(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback lineCallback) {
        bindAccompanySkill(activity, holder, viewObject);

        // itemParams targets the root view of the row rather than a child, so whatever it sets
        // applies to the whole item.
        viewObject.itemParams.bindViewParams(activity, holder.itemView, getPresenter(), viewObject.extraData, this.componentPosition);
        // The head container is bound before the portrait, name, time and "more" views found
        // inside it in ViewHolder.bindViews.
        viewObject.headPartParams.bindViewParams(activity, holder.headPart, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.publisherPortraitParams.bindViewParams(activity, holder.publisherPortrait, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.publisherNameParams.bindViewParams(activity, holder.publisherName, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.singlePicTimeParams.bindViewParams(activity, holder.singlePicTime, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.moreLayoutParams.bindViewParams(activity, holder.moreLayout, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.moreIconParams.bindViewParams(activity, holder.moreStatusIcon, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.moreTextParams.bindViewParams(activity, holder.moreStatusText, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.titleParams.bindViewParams(activity, holder.titleText, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.showMoreParams.bindViewParams(activity, holder.showMoreText, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.debugInfoParams.bindViewParams(activity, holder.debugInfoText, getPresenter(), viewObject.extraData, this.componentPosition);
        // The picture grid is a RecyclerView, so its contents come from whatever multiPicParams
        // applies to it and not from this class.
        viewObject.multiPicParams.bindViewParams(activity, holder.multiPicRecycler, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.commentArrowParams.bindViewParams(activity, holder.commentArrow, getPresenter(), viewObject.extraData, this.componentPosition);
        // The container and its three sub-comment lines are bound separately, so a params object
        // can hide the container while the lines keep their own settings.
        viewObject.subCommentContainerParams.bindViewParams(activity, holder.subCommentContainer, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.subComment1Params.bindViewParams(activity, holder.subComment1, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.subComment2Params.bindViewParams(activity, holder.subComment2, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.subComment3Params.bindViewParams(activity, holder.subComment3, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.controlLayoutParams.bindViewParams(activity, holder.controlLayout, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.commentsIconParams.bindViewParams(activity, holder.commentsIcon, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.commentsTextParams.bindViewParams(activity, holder.commentsText, getPresenter(), viewObject.extraData, this.componentPosition);
        // The like button takes the dedicated ThumbUpButtonParams type instead of a generic
        // ViewParams.
        viewObject.likeButtonParams.bindViewParams(activity, holder.likeButton, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.shareIconParams.bindViewParams(activity, holder.shareIcon, getPresenter(), viewObject.extraData, this.componentPosition);
        viewObject.shareTextParams.bindViewParams(activity, holder.shareText, getPresenter(), viewObject.extraData, this.componentPosition);
    }


    /**
     * Each exit path sets accompanyFeed's visibility itself, so the card never keeps the state
     * from an earlier bind of the same holder. It is shown only when the first attachment has type
     * 1 and its bytes parse. The null check covers a ViewObject built with the no-arg constructor,
     * where attachments stays null.
     */
    private void bindAccompanySkill(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject){
        List<MomentAttachment> attachments = viewObject.attachments;
        // A null or empty list hides the card. For example, attachments = [] gives GONE and
        // returns at once.
        if (attachments == null || attachments.size() == 0) {
            holder.accompanyFeed.setVisibility(View.GONE);
            return;
        }
        // Only the first attachment is checked. With [type 2, type 1] the card is hidden even
        // though a type 1 entry comes later.
        MomentAttachment attachment = attachments.get(0);
        // 类型1的附件是陪玩技能信息
        if (attachment.iDataType != 1) {
            // Any type other than 1 hides the card and skips parsing.
            holder.accompanyFeed.setVisibility(View.GONE);
            return;
        }
        try {
            // WupHelper.parseJce fills a fresh AccompanyMasterSkillDetail from the attachment's
            // sData bytes. This object then drives both the card content and its click listener.
            AccompanyMasterSkillDetail skill = new AccompanyMasterSkillDetail();
            WupHelper.parseJce(attachment.sData, skill);
            // The card becomes visible only after the parse returns without throwing, so malformed
            // bytes never show a half-filled card.
            holder.accompanyFeed.setVisibility(View.VISIBLE);
            holder.accompanyFeed.setAccompany(skill, true);
            // The listener gets the skill's tStat, the row's position and a fixed path string. A
            // new listener is set on each bind, so clicks always carry the current row's values.
            holder.accompanyFeed.setOnClickListener(new AccompanyFeedContainer.SkillClickListener(skill.tStat, viewObject.position, "usr/click/skilllabel/userfeedpage"));
        } catch (Exception e) {
            // Any exception in parsing, setAccompany or listener setup hides the card instead of
            // failing the whole row bind.
            holder.accompanyFeed.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the per-row data for this component. Every params field starts as a new non-null
     * object, so bindViewHolder can call them directly on a no-arg-constructed instance.
     */
    public static class ViewObject extends BaseViewObject {

        public ViewParams itemParams = new ViewParams();
        public ViewParams headPartParams = new ViewParams();
        public SimpleDraweeViewParams publisherPortraitParams = new SimpleDraweeViewParams();
        public TextViewParams publisherNameParams = new TextViewParams();
        public TextViewParams singlePicTimeParams = new TextViewParams();
        public ViewParams moreLayoutParams = new ViewParams();
        public ImageViewParams moreIconParams = new ImageViewParams();
        public TextViewParams moreTextParams = new TextViewParams();
        public TextViewParams titleParams = new TextViewParams();
        public TextViewWithShowMorePrams showMoreParams = new TextViewWithShowMorePrams();
        public TextViewParams debugInfoParams = new TextViewParams();
        public RecyclerViewParams multiPicParams = new RecyclerViewParams();
        public ImageViewParams commentArrowParams = new ImageViewParams();
        public ViewParams subCommentContainerParams = new ViewParams();
        public ClickSpanTextViewParams subComment1Params = new ClickSpanTextViewParams();
        public ClickSpanTextViewParams subComment2Params = new ClickSpanTextViewParams();
        public ClickSpanTextViewParams subComment3Params = new ClickSpanTextViewParams();
        public ViewParams controlLayoutParams = new ViewParams();
        public SimpleDraweeViewParams commentsIconParams = new SimpleDraweeViewParams();
        public TextViewParams commentsTextParams = new TextViewParams();
        public ThumbUpButtonParams likeButtonParams = new ThumbUpButtonParams();
        public SimpleDraweeViewParams shareIconParams = new SimpleDraweeViewParams();
        public TextViewParams shareTextParams = new TextViewParams();
        /**
         * Starts null, which bindAccompanySkill treats the same as an empty list: no skill card.
         */
        public ArrayList<MomentAttachment> attachments = null;
        /**
         * In this class it is read only for the skill card's click listener.
         */
        public int position;
        /**
         * Puts the ViewTagKeys strings on the params objects set here, one distinct key per view.
         * Keys are assigned only in this constructor; the Parcel constructor replaces the params
         * objects with ones read from the parcel.
         */
        public ViewObject() {
            itemParams.viewKey = ViewTagKeys.ITEM_VIEW;
            headPartParams.viewKey = ViewTagKeys.INCLUDE_HEAD_PART;
            publisherPortraitParams.viewKey = ViewTagKeys.INCLUDE_HEAD_PART_CIV_FEED_PUBLISHER_PORTRAIT;
            publisherNameParams.viewKey = ViewTagKeys.INCLUDE_HEAD_PART_TV_FEED_PUBLISHER_NAME;
            singlePicTimeParams.viewKey = ViewTagKeys.INCLUDE_HEAD_PART_TV_SINGLE_PIC_TIME;
            moreLayoutParams.viewKey = ViewTagKeys.INCLUDE_HEAD_PART_IV_MORE;
            moreIconParams.viewKey = ViewTagKeys.INCLUDE_HEAD_PART_ICON_MORE;
            moreTextParams.viewKey = ViewTagKeys.INCLUDE_HEAD_PART_TV_MORE;
            titleParams.viewKey = ViewTagKeys.TV_MULTI_PIC_TITLE;
            showMoreParams.viewKey = ViewTagKeys.WIDGET_MULTI_PIC_SHOW_MORE;
            debugInfoParams.viewKey = ViewTagKeys.TV_MULTI_PIC_DEBUG_INFO;
            multiPicParams.viewKey = ViewTagKeys.RV_MULTI_PIC;
            subCommentContainerParams.viewKey = ViewTagKeys.SUB_COMMENT_CONTAINER;
            subComment1Params.viewKey = ViewTagKeys.SUB_COMMENT_1;
            subComment2Params.viewKey = ViewTagKeys.SUB_COMMENT_2;
            subComment3Params.viewKey = ViewTagKeys.SUB_COMMENT_3;
            controlLayoutParams.viewKey = ViewTagKeys.LL_MOMENT_CONTROL;
            commentsIconParams.viewKey = ViewTagKeys.SDV_FEED_CONTROL_COMMENTS;
            commentsTextParams.viewKey = ViewTagKeys.TV_FEED_CONTROL_COMMENTS;
            likeButtonParams.viewKey = ViewTagKeys.TUB_FEED_CONTROL_LIKE;
            shareIconParams.viewKey = ViewTagKeys.SDV_FEED_CONTROL_SHARE;
            shareTextParams.viewKey = ViewTagKeys.TV_FEED_CONTROL_SHARE;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: base class state first,
         * then the params objects, then attachments, then position. Adding or moving a field needs
         * the same change on both sides, or every later read gets the wrong data. Each
         * readParcelable uses the class loader of the field's declared type.
         */
        protected ViewObject(Parcel in) {
            super(in);
            this.itemParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.headPartParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.publisherPortraitParams = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            this.publisherNameParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.singlePicTimeParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.moreLayoutParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.moreIconParams = in.readParcelable(ImageViewParams.class.getClassLoader());
            this.moreTextParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.titleParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.showMoreParams = in.readParcelable(TextViewWithShowMorePrams.class.getClassLoader());
            this.debugInfoParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.multiPicParams = in.readParcelable(RecyclerViewParams.class.getClassLoader());
            this.commentArrowParams = in.readParcelable(ImageViewParams.class.getClassLoader());
            this.subCommentContainerParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.subComment1Params = in.readParcelable(ClickSpanTextViewParams.class.getClassLoader());
            this.subComment2Params = in.readParcelable(ClickSpanTextViewParams.class.getClassLoader());
            this.subComment3Params = in.readParcelable(ClickSpanTextViewParams.class.getClassLoader());
            this.controlLayoutParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.commentsIconParams = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            this.commentsTextParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.likeButtonParams = in.readParcelable(ThumbUpButtonParams.class.getClassLoader());
            this.shareIconParams = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            this.shareTextParams = in.readParcelable(TextViewParams.class.getClassLoader());
            // Pairs with writeTypedList and uses MomentAttachment.CREATOR to rebuild each entry. A
            // null list written on the other side comes back as null, so a row without attachments
            // still shows no card after restore.
            this.attachments = in.createTypedArrayList(MomentAttachment.CREATOR);
            this.position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.itemParams, flags);
            dest.writeParcelable(this.headPartParams, flags);
            dest.writeParcelable(this.publisherPortraitParams, flags);
            dest.writeParcelable(this.publisherNameParams, flags);
            dest.writeParcelable(this.singlePicTimeParams, flags);
            dest.writeParcelable(this.moreLayoutParams, flags);
            dest.writeParcelable(this.moreIconParams, flags);
            dest.writeParcelable(this.moreTextParams, flags);
            dest.writeParcelable(this.titleParams, flags);
            dest.writeParcelable(this.showMoreParams, flags);
            dest.writeParcelable(this.debugInfoParams, flags);
            dest.writeParcelable(this.multiPicParams, flags);
            dest.writeParcelable(this.commentArrowParams, flags);
            dest.writeParcelable(this.subCommentContainerParams, flags);
            dest.writeParcelable(this.subComment1Params, flags);
            dest.writeParcelable(this.subComment2Params, flags);
            dest.writeParcelable(this.subComment3Params, flags);
            dest.writeParcelable(this.controlLayoutParams, flags);
            dest.writeParcelable(this.commentsIconParams, flags);
            dest.writeParcelable(this.commentsTextParams, flags);
            dest.writeParcelable(this.likeButtonParams, flags);
            dest.writeParcelable(this.shareIconParams, flags);
            dest.writeParcelable(this.shareTextParams, flags);
            // Written after all params objects, to match the read order.
            dest.writeTypedList(this.attachments);
            dest.writeInt(this.position);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by Parcelable. It builds instances through the protected Parcel constructor, so
         * the read order defined there is the only decoding path.
         */
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel source) {
                return new ViewObject(source);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };


    }

    /**
     * Looks up every child view once in the constructor, so binding never has to search the
     * layout.
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public RelativeLayout headPart;
        public SimpleDraweeView publisherPortrait;
        public TextView publisherName;
        public TextView singlePicTime;
        public LinearLayout moreLayout;
        public ImageView moreStatusIcon;
        public TextView moreStatusText;
        public TextView titleText;
        public TextViewWithShowMore showMoreText;
        public TextView debugInfoText;
        public RecyclerView multiPicRecycler;
        public ImageView commentArrow;
        public LinearLayout subCommentContainer;
        public ClickableSpanTextView subComment1;
        public ClickableSpanTextView subComment2;
        public ClickableSpanTextView subComment3;
        public View showAllContainer;
        public TextView showAllButton;
        public LinearLayout controlLayout;
        public SimpleDraweeView commentsIcon;
        public TextView commentsText;
        public ThumbUpButton likeButton;
        public SimpleDraweeView shareIcon;
        public TextView shareText;
        public AccompanyFeedContainer accompanyFeed;

        /**
         * Calls bindViews right away, so every field is filled before bindViewHolder can use it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * All ids come from com.duowan.base.moment.impl.R. The casts must match the view types in
         * the inflated layout, or a ClassCastException is thrown here.
         */
        public void bindViews(View itemView) {
            headPart = (RelativeLayout) itemView.findViewById(com.duowan.base.moment.impl.R.id.include_head_part);
            // The portrait, name, time and "more" views are searched only inside headPart, so
            // include_head_part must be in the layout, or these calls fail on a null headPart.
            publisherPortrait = (SimpleDraweeView) headPart.findViewById(com.duowan.base.moment.impl.R.id.civ_feed_publisher_portrait);
            publisherName = (TextView) headPart.findViewById(com.duowan.base.moment.impl.R.id.tv_feed_publisher_name);
            singlePicTime = (TextView) headPart.findViewById(com.duowan.base.moment.impl.R.id.tv_single_pic_time);
            moreLayout = (LinearLayout) headPart.findViewById(com.duowan.base.moment.impl.R.id.iv_more);
            moreStatusIcon = (ImageView) headPart.findViewById(com.duowan.base.moment.impl.R.id.iv_more_status);
            moreStatusText = (TextView) headPart.findViewById(com.duowan.base.moment.impl.R.id.tv_more_status);
            // From here on, lookups run on the whole item view again, not on headPart.
            titleText = (TextView) itemView.findViewById(com.duowan.base.moment.impl.R.id.tv_multi_pic_title);
            showMoreText = (TextViewWithShowMore) itemView.findViewById(com.duowan.base.moment.impl.R.id.widget_multi_pic_show_more);
            debugInfoText = (TextView) itemView.findViewById(com.duowan.base.moment.impl.R.id.tv_multi_pic_debug_info);
            multiPicRecycler = (RecyclerView) itemView.findViewById(com.duowan.base.moment.impl.R.id.rv_multi_pic);
            commentArrow = (ImageView) itemView.findViewById(com.duowan.base.moment.impl.R.id.iv_comment_arrow);
            subCommentContainer = (LinearLayout) itemView.findViewById(com.duowan.base.moment.impl.R.id.sub_comment_container);
            subComment1 = (ClickableSpanTextView) itemView.findViewById(com.duowan.base.moment.impl.R.id.sub_comment_1);
            subComment2 = (ClickableSpanTextView) itemView.findViewById(com.duowan.base.moment.impl.R.id.sub_comment_2);
            subComment3 = (ClickableSpanTextView) itemView.findViewById(com.duowan.base.moment.impl.R.id.sub_comment_3);
            showAllContainer = itemView.findViewById(com.duowan.base.moment.impl.R.id.show_all_container);
            showAllButton = (TextView) itemView.findViewById(com.duowan.base.moment.impl.R.id.show_all_btn);
            controlLayout = (LinearLayout) itemView.findViewById(com.duowan.base.moment.impl.R.id.ll_moment_control);
            commentsIcon = (SimpleDraweeView) itemView.findViewById(com.duowan.base.moment.impl.R.id.sdv_feed_control_comments);
            commentsText = (TextView) itemView.findViewById(com.duowan.base.moment.impl.R.id.tv_feed_control_comments);
            likeButton = (ThumbUpButton) itemView.findViewById(com.duowan.base.moment.impl.R.id.tub_feed_control_like);
            shareIcon = (SimpleDraweeView) itemView.findViewById(com.duowan.base.moment.impl.R.id.sdv_feed_control_share);
            shareText = (TextView) itemView.findViewById(com.duowan.base.moment.impl.R.id.tv_feed_control_share);
            // accompanyFeed is the only view here driven directly by code in this class, through
            // bindAccompanySkill, not through a params object.
            accompanyFeed = (AccompanyFeedContainer) itemView.findViewById(com.duowan.base.moment.impl.R.id.accompany_feed);
        }
    }

    /**
     * 所有ViewObject里面的xxxParams中的viewKey的key
     */
    public static class ViewTagKeys {

        /**
         * Each value is "MomentMultiPicComponent-" followed by the constant's own name. The prefix
         * keeps these keys apart from keys that use a different prefix.
         */
        public final static String ITEM_VIEW = "MomentMultiPicComponent-ITEM_VIEW";

        public final static String INCLUDE_HEAD_PART =
                "MomentMultiPicComponent-INCLUDE_HEAD_PART";
        public final static String INCLUDE_HEAD_PART_CIV_FEED_PUBLISHER_PORTRAIT =
                "MomentMultiPicComponent-INCLUDE_HEAD_PART_CIV_FEED_PUBLISHER_PORTRAIT";
        public final static String INCLUDE_HEAD_PART_TV_FEED_PUBLISHER_NAME =
                "MomentMultiPicComponent-INCLUDE_HEAD_PART_TV_FEED_PUBLISHER_NAME";
        public final static String INCLUDE_HEAD_PART_TV_SINGLE_PIC_TIME =
                "MomentMultiPicComponent-INCLUDE_HEAD_PART_TV_SINGLE_PIC_TIME";
        public final static String INCLUDE_HEAD_PART_IV_MORE =
                "MomentMultiPicComponent-INCLUDE_HEAD_PART_IV_MORE";
        public final static String INCLUDE_HEAD_PART_ICON_MORE =
                "MomentMultiPicComponent-INCLUDE_HEAD_PART_ICON_MORE";
        public final static String INCLUDE_HEAD_PART_TV_MORE =
                "MomentMultiPicComponent-INCLUDE_HEAD_PART_TV_MORE";

        public final static String TV_MULTI_PIC_TITLE = "MomentMultiPicComponent-TV_MULTI_PIC_TITLE";
        public final static String WIDGET_MULTI_PIC_SHOW_MORE = "MomentMultiPicComponent-WIDGET_MULTI_PIC_SHOW_MORE";
        public final static String TV_MULTI_PIC_DEBUG_INFO = "MomentMultiPicComponent-TV_MULTI_PIC_DEBUG_INFO";
        public final static String RV_MULTI_PIC = "MomentMultiPicComponent-RV_MULTI_PIC";
        public final static String SUB_COMMENT_CONTAINER = "MomentMultiPicComponent-SUB_COMMENT_CONTAINER";
        public final static String SUB_COMMENT_1 = "MomentMultiPicComponent-SUB_COMMENT_1";
        public final static String SUB_COMMENT_2 = "MomentMultiPicComponent-SUB_COMMENT_2";
        public final static String SUB_COMMENT_3 = "MomentMultiPicComponent-SUB_COMMENT_3";
        public final static String LL_MOMENT_CONTROL = "MomentMultiPicComponent-LL_MOMENT_CONTROL";
        public final static String SDV_FEED_CONTROL_COMMENTS = "MomentMultiPicComponent-SDV_FEED_CONTROL_COMMENTS";
        public final static String TV_FEED_CONTROL_COMMENTS = "MomentMultiPicComponent-TV_FEED_CONTROL_COMMENTS";
        public final static String TUB_FEED_CONTROL_LIKE = "MomentMultiPicComponent-TUB_FEED_CONTROL_LIKE";
        public final static String SDV_FEED_CONTROL_SHARE = "MomentMultiPicComponent-SDV_FEED_CONTROL_SHARE";
        public final static String TV_FEED_CONTROL_SHARE = "MomentMultiPicComponent-TV_FEED_CONTROL_SHARE";
    }
}
