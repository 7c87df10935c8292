/*
 * Renders one multi-picture moment row in a list. ViewObject carries a binding-parameter object
 * for each view plus the moment data, and ViewHolder looks up the row's views. bindViewHolder
 * first shows or hides a skill card decoded from the first attachment, then applies each parameter
 * object to its matching view, and finally wires the like controls. Like state lives in the shared
 * MomentInfo: the click handler reads iOpt to choose between thumb-up and cancel, and the strategy
 * callback updates iFavorCount, iOpt, the icon and the text. ViewObject is Parcelable, so its
 * fields must be written and read in the same order.
 */
package com.duowan.kiwi.base.moment.viewcomponent.pitaya;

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
import com.duowan.HUYA.MomentInfo;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.moment.listline.MomentSinglePicViewObject;
import com.duowan.kiwi.base.moment.thumbup.BaseThumbUpStrategy;
import com.duowan.kiwi.base.moment.viewcomponent.TextViewWithShowMorePrams;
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
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.pitaya.R;

import java.util.ArrayList;

import ryxq.DefaultThumbUpStrategy;
import ryxq.MomentComponentCallback;
import ryxq.BaseMomentComponent;
import ryxq.ThumbUpStrategy;

@ViewComponent(resId = R.string.alert_network_2g3g)
public class PitayaMomentMultiPicComponent extends BaseMomentComponent<PitayaMomentMultiPicComponent.ViewHolder, PitayaMomentMultiPicComponent.ViewObject, MomentComponentCallback> {

    /**
     * Holds the string keys that the ViewObject constructor assigns to each parameter object's
     * viewKey. Every key starts with the same "MomentMultiPicComponent-" prefix, so the keys stay
     * distinct from those of other components that share the parameter classes.
     */
    public static class ViewKeys {
        public static final String itemView = "MomentMultiPicComponent-ITEM_VIEW";
        public static final String includeHeadPart = "MomentMultiPicComponent-INCLUDE_HEAD_PART";
        public static final String includeHeadPartCivFeedPublisherPortrait = "MomentMultiPicComponent-INCLUDE_HEAD_PART_CIV_FEED_PUBLISHER_PORTRAIT";
        public static final String includeHeadPartTvFeedPublisherName = "MomentMultiPicComponent-INCLUDE_HEAD_PART_TV_FEED_PUBLISHER_NAME";
        public static final String includeHeadPartTvSinglePicTime = "MomentMultiPicComponent-INCLUDE_HEAD_PART_TV_SINGLE_PIC_TIME";
        public static final String includeHeadPartIvMore = "MomentMultiPicComponent-INCLUDE_HEAD_PART_IV_MORE";
        public static final String includeHeadPartIconMore = "MomentMultiPicComponent-INCLUDE_HEAD_PART_ICON_MORE";
        public static final String includeHeadPartTvMore = "MomentMultiPicComponent-INCLUDE_HEAD_PART_TV_MORE";
        public static final String tvMultiPicTitle = "MomentMultiPicComponent-TV_MULTI_PIC_TITLE";
        public static final String widgetMultiPicShowMore = "MomentMultiPicComponent-WIDGET_MULTI_PIC_SHOW_MORE";
        public static final String tvMultiPicDebugInfo = "MomentMultiPicComponent-TV_MULTI_PIC_DEBUG_INFO";
        public static final String rvMultiPic = "MomentMultiPicComponent-RV_MULTI_PIC";
        public static final String subCommentContainer = "MomentMultiPicComponent-SUB_COMMENT_CONTAINER";
        public static final String subComment1 = "MomentMultiPicComponent-SUB_COMMENT_1";
        public static final String subComment2 = "MomentMultiPicComponent-SUB_COMMENT_2";
        public static final String subComment3 = "MomentMultiPicComponent-SUB_COMMENT_3";
        public static final String llMomentControl = "MomentMultiPicComponent-LL_MOMENT_CONTROL";
        public static final String sdvFeedControlComments = "MomentMultiPicComponent-SDV_FEED_CONTROL_COMMENTS";
        public static final String tvFeedControlComments = "MomentMultiPicComponent-TV_FEED_CONTROL_COMMENTS";
        public static final String tubFeedControlLike = "MomentMultiPicComponent-TUB_FEED_CONTROL_LIKE";
        public static final String tvFeedControlLike = "MomentMultiPicComponent-TV_FEED_CONTROL_LIKE";
        public static final String sdvFeedControlShare = "MomentMultiPicComponent-SDV_FEED_CONTROL_SHARE";
        public static final String tvFeedControlShare = "MomentMultiPicComponent-TV_FEED_CONTROL_SHARE";
    }

    /**
     * Holds the data needed to bind one row: one parameter object per view, plus the raw
     * attachments, the MomentInfo and the row position. bindViewHolder reads every field, and
     * writeToParcel and the Parcel constructor copy them in a fixed order.
     */
    public static class ViewObject extends BaseViewObject {
        public ViewParams itemViewParams = new ViewParams();

        public ViewParams includeHeadPartParams = new ViewParams();

        public SimpleDraweeViewParams civFeedPublisherPortraitParams = new SimpleDraweeViewParams();

        public TextViewParams tvFeedPublisherNameParams = new TextViewParams();

        public TextViewParams tvSinglePicTimeParams = new TextViewParams();

        public ViewParams ivMoreParams = new ViewParams();

        public ImageViewParams iconMoreParams = new ImageViewParams();

        public TextViewParams tvMoreParams = new TextViewParams();

        public TextViewParams tvMultiPicTitleParams = new TextViewParams();

        public TextViewWithShowMorePrams widgetMultiPicShowMoreParams = new TextViewWithShowMorePrams();

        public TextViewParams tvMultiPicDebugInfoParams = new TextViewParams();

        public RecyclerViewParams rvMultiPicParams = new RecyclerViewParams();

        public ImageViewParams ivCommentArrowParams = new ImageViewParams();

        public ViewParams subCommentContainerParams = new ViewParams();

        public ClickSpanTextViewParams subComment1Params = new ClickSpanTextViewParams();

        public ClickSpanTextViewParams subComment2Params = new ClickSpanTextViewParams();

        public ClickSpanTextViewParams subComment3Params = new ClickSpanTextViewParams();

        public ViewParams llMomentControlParams = new ViewParams();

        public SimpleDraweeViewParams sdvFeedControlCommentsParams = new SimpleDraweeViewParams();

        public TextViewParams tvFeedControlCommentsParams = new TextViewParams();

        public SimpleDraweeViewParams tubFeedControlLikeParams = new SimpleDraweeViewParams();

        public TextViewParams tvFeedControlLikeParams = new TextViewParams();

        public SimpleDraweeViewParams sdvFeedControlShareParams = new SimpleDraweeViewParams();

        public TextViewParams tvFeedControlShareParams = new TextViewParams();

        /**
         * bindAccompanyFeed reads only index 0 of this list. When the list is null or empty, the
         * skill card is hidden.
         */
        public ArrayList<MomentAttachment> attachments = null;

        /**
         * Starts as null, but bindViewHolder dereferences it unconditionally (iStatus, lMomId,
         * iOpt), so it must be set before the row is bound. The like callbacks change its
         * iFavorCount and iOpt in place.
         */
        public MomentInfo momentInfo = null;

        /**
         * Passed to the skill card's click listener in bindAccompanyFeed, and kept across
         * parceling by writeInt/readInt.
         */
        public int position;

        /**
         * Gives each parameter object its key from ViewKeys, so the same view can be identified
         * when parameters are bound or dispatched.
         */
        public ViewObject() {
            super();
            itemViewParams.viewKey = ViewKeys.itemView;
            includeHeadPartParams.viewKey = ViewKeys.includeHeadPart;
            civFeedPublisherPortraitParams.viewKey = ViewKeys.includeHeadPartCivFeedPublisherPortrait;
            tvFeedPublisherNameParams.viewKey = ViewKeys.includeHeadPartTvFeedPublisherName;
            tvSinglePicTimeParams.viewKey = ViewKeys.includeHeadPartTvSinglePicTime;
            ivMoreParams.viewKey = ViewKeys.includeHeadPartIvMore;
            iconMoreParams.viewKey = ViewKeys.includeHeadPartIconMore;
            tvMoreParams.viewKey = ViewKeys.includeHeadPartTvMore;
            tvMultiPicTitleParams.viewKey = ViewKeys.tvMultiPicTitle;
            widgetMultiPicShowMoreParams.viewKey = ViewKeys.widgetMultiPicShowMore;
            tvMultiPicDebugInfoParams.viewKey = ViewKeys.tvMultiPicDebugInfo;
            rvMultiPicParams.viewKey = ViewKeys.rvMultiPic;
            subCommentContainerParams.viewKey = ViewKeys.subCommentContainer;
            subComment1Params.viewKey = ViewKeys.subComment1;
            subComment2Params.viewKey = ViewKeys.subComment2;
            subComment3Params.viewKey = ViewKeys.subComment3;
            llMomentControlParams.viewKey = ViewKeys.llMomentControl;
            sdvFeedControlCommentsParams.viewKey = ViewKeys.sdvFeedControlComments;
            tvFeedControlCommentsParams.viewKey = ViewKeys.tvFeedControlComments;
            tubFeedControlLikeParams.viewKey = ViewKeys.tubFeedControlLike;
            tvFeedControlLikeParams.viewKey = ViewKeys.tvFeedControlLike;
            sdvFeedControlShareParams.viewKey = ViewKeys.sdvFeedControlShare;
            tvFeedControlShareParams.viewKey = ViewKeys.tvFeedControlShare;
        }

        /**
         * Standard Parcelable creator that rebuilds a ViewObject through the protected Parcel
         * constructor. newArray only allocates an empty array of the requested size.
         */
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel parcel) {
                return new ViewObject(parcel);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

        /**
         * Reads the fields in exactly the order writeToParcel writes them, and the superclass
         * state comes first in both methods. Adding, removing or reordering a field on only one
         * side shifts every later read, which makes it pick up another field's bytes.
         */
        protected ViewObject(Parcel in) {
            super(in);
            itemViewParams = in.readParcelable(ViewParams.class.getClassLoader());
            includeHeadPartParams = in.readParcelable(ViewParams.class.getClassLoader());
            civFeedPublisherPortraitParams = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            tvFeedPublisherNameParams = in.readParcelable(TextViewParams.class.getClassLoader());
            tvSinglePicTimeParams = in.readParcelable(TextViewParams.class.getClassLoader());
            ivMoreParams = in.readParcelable(ViewParams.class.getClassLoader());
            iconMoreParams = in.readParcelable(ImageViewParams.class.getClassLoader());
            tvMoreParams = in.readParcelable(TextViewParams.class.getClassLoader());
            tvMultiPicTitleParams = in.readParcelable(TextViewParams.class.getClassLoader());
            widgetMultiPicShowMoreParams = in.readParcelable(TextViewWithShowMorePrams.class.getClassLoader());
            tvMultiPicDebugInfoParams = in.readParcelable(TextViewParams.class.getClassLoader());
            rvMultiPicParams = in.readParcelable(RecyclerViewParams.class.getClassLoader());
            ivCommentArrowParams = in.readParcelable(ImageViewParams.class.getClassLoader());
            subCommentContainerParams = in.readParcelable(ViewParams.class.getClassLoader());
            subComment1Params = in.readParcelable(ClickSpanTextViewParams.class.getClassLoader());
            subComment2Params = in.readParcelable(ClickSpanTextViewParams.class.getClassLoader());
            subComment3Params = in.readParcelable(ClickSpanTextViewParams.class.getClassLoader());
            llMomentControlParams = in.readParcelable(ViewParams.class.getClassLoader());
            sdvFeedControlCommentsParams = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            tvFeedControlCommentsParams = in.readParcelable(TextViewParams.class.getClassLoader());
            tubFeedControlLikeParams = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            tvFeedControlLikeParams = in.readParcelable(TextViewParams.class.getClassLoader());
            sdvFeedControlShareParams = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            tvFeedControlShareParams = in.readParcelable(TextViewParams.class.getClassLoader());
            // createTypedArrayList pairs with writeTypedList. A null list written on the other
            // side comes back as null rather than empty, which bindAccompanyFeed handles.
            attachments = in.createTypedArrayList(MomentAttachment.CREATOR);
            momentInfo = in.readParcelable(MomentInfo.class.getClassLoader());
            position = in.readInt();
        }

        /**
         * Serializes the superclass state, then each parameter object, then the attachments, the
         * MomentInfo and the position. This order must mirror the Parcel constructor field for
         * field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(itemViewParams, flags);
            dest.writeParcelable(includeHeadPartParams, flags);
            dest.writeParcelable(civFeedPublisherPortraitParams, flags);
            dest.writeParcelable(tvFeedPublisherNameParams, flags);
            dest.writeParcelable(tvSinglePicTimeParams, flags);
            dest.writeParcelable(ivMoreParams, flags);
            dest.writeParcelable(iconMoreParams, flags);
            dest.writeParcelable(tvMoreParams, flags);
            dest.writeParcelable(tvMultiPicTitleParams, flags);
            dest.writeParcelable(widgetMultiPicShowMoreParams, flags);
            dest.writeParcelable(tvMultiPicDebugInfoParams, flags);
            dest.writeParcelable(rvMultiPicParams, flags);
            dest.writeParcelable(ivCommentArrowParams, flags);
            dest.writeParcelable(subCommentContainerParams, flags);
            dest.writeParcelable(subComment1Params, flags);
            dest.writeParcelable(subComment2Params, flags);
            dest.writeParcelable(subComment3Params, flags);
            dest.writeParcelable(llMomentControlParams, flags);
            dest.writeParcelable(sdvFeedControlCommentsParams, flags);
            dest.writeParcelable(tvFeedControlCommentsParams, flags);
            dest.writeParcelable(tubFeedControlLikeParams, flags);
            dest.writeParcelable(tvFeedControlLikeParams, flags);
            dest.writeParcelable(sdvFeedControlShareParams, flags);
            dest.writeParcelable(tvFeedControlShareParams, flags);
            // A typed list is used here rather than writeParcelable, so the matching read must be
            // createTypedArrayList with the MomentAttachment creator.
            dest.writeTypedList(attachments);
            dest.writeParcelable(momentInfo, flags);
            dest.writeInt(position);
        }

        /**
         * Returns 0 because no field carries a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

    }

    /**
     * Caches the row's views once at construction, so binding does not repeat findViewById for
     * every item.
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public RelativeLayout headPart;

        public SimpleDraweeView publisherPortrait;

        public TextView publisherName;

        public TextView singlePicTime;

        public LinearLayout moreContainer;

        public ImageView moreStatusIcon;

        public TextView moreStatusText;

        public TextView multiPicTitle;

        public TextViewWithShowMore showMoreWidget;

        public TextView debugInfo;

        public RecyclerView multiPicList;

        public ImageView commentArrow;

        public LinearLayout subCommentContainer;

        public ClickableSpanTextView subComment1;

        public ClickableSpanTextView subComment2;

        public ClickableSpanTextView subComment3;

        public View showAllContainer;

        public TextView showAllButton;

        public LinearLayout momentControl;

        public SimpleDraweeView controlCommentsIcon;

        public TextView controlCommentsText;

        public SimpleDraweeView controlLikeIcon;

        public TextView controlLikeText;

        public SimpleDraweeView controlShareIcon;

        public TextView controlShareText;

        /**
         * Bound only by bindAccompanyFeed, which sets its visibility on every path.
         */
        public PitayaAccompanyFeedContainer accompanyFeed;

        /**
         * Looks up all views immediately, so every field is set before the first bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        /**
         * The header views are searched inside headPart rather than in the whole row. The layout
         * must therefore contain include_head_part, or the header lookups fail on a null parent.
         */
        public void findViews(final View itemView) {
            headPart = (RelativeLayout) itemView.findViewById(com.duowan.base.moment.impl.R.id.include_head_part);
            publisherPortrait = (SimpleDraweeView) headPart.findViewById(com.duowan.base.moment.impl.R.id.civ_feed_publisher_portrait);
            publisherName = (TextView) headPart.findViewById(com.duowan.base.moment.impl.R.id.tv_feed_publisher_name);
            singlePicTime = (TextView) headPart.findViewById(com.duowan.base.moment.impl.R.id.tv_single_pic_time);
            moreContainer = (LinearLayout) headPart.findViewById(com.duowan.base.moment.impl.R.id.iv_more);
            moreStatusIcon = (ImageView) headPart.findViewById(com.duowan.base.moment.impl.R.id.iv_more_status);
            moreStatusText = (TextView) headPart.findViewById(com.duowan.base.moment.impl.R.id.tv_more_status);
            multiPicTitle = (TextView) itemView.findViewById(com.duowan.base.moment.impl.R.id.tv_multi_pic_title);
            showMoreWidget = (TextViewWithShowMore) itemView.findViewById(com.duowan.base.moment.impl.R.id.widget_multi_pic_show_more);
            debugInfo = (TextView) itemView.findViewById(com.duowan.base.moment.impl.R.id.tv_multi_pic_debug_info);
            multiPicList = (RecyclerView) itemView.findViewById(com.duowan.base.moment.impl.R.id.rv_multi_pic);
            commentArrow = (ImageView) itemView.findViewById(com.duowan.base.moment.impl.R.id.iv_comment_arrow);
            subCommentContainer = (LinearLayout) itemView.findViewById(com.duowan.base.moment.impl.R.id.sub_comment_container);
            subComment1 = (ClickableSpanTextView) itemView.findViewById(com.duowan.base.moment.impl.R.id.sub_comment_1);
            subComment2 = (ClickableSpanTextView) itemView.findViewById(com.duowan.base.moment.impl.R.id.sub_comment_2);
            subComment3 = (ClickableSpanTextView) itemView.findViewById(com.duowan.base.moment.impl.R.id.sub_comment_3);
            showAllContainer = itemView.findViewById(com.duowan.base.moment.impl.R.id.show_all_container);
            showAllButton = (TextView) itemView.findViewById(com.duowan.base.moment.impl.R.id.show_all_btn);
            momentControl = (LinearLayout) itemView.findViewById(com.duowan.base.moment.impl.R.id.ll_moment_control);
            controlCommentsIcon = (SimpleDraweeView) itemView.findViewById(com.duowan.base.moment.impl.R.id.sdv_feed_control_comments);
            controlCommentsText = (TextView) itemView.findViewById(com.duowan.base.moment.impl.R.id.tv_feed_control_comments);
            controlLikeIcon = (SimpleDraweeView) itemView.findViewById(com.duowan.base.moment.impl.R.id.sdv_feed_control_like);
            controlLikeText = (TextView) itemView.findViewById(com.duowan.base.moment.impl.R.id.tv_feed_control_like);
            controlShareIcon = (SimpleDraweeView) itemView.findViewById(com.duowan.base.moment.impl.R.id.sdv_feed_control_share);
            controlShareText = (TextView) itemView.findViewById(com.duowan.base.moment.impl.R.id.tv_feed_control_share);
            // The row layout's accompany_feed view must be a PitayaAccompanyFeedContainer, or this
            // cast throws.
            accompanyFeed = (PitayaAccompanyFeedContainer)itemView.findViewById(com.duowan.base.moment.impl.R.id.accompany_feed);
        }
    }

    /**
     * Passes the line item and its list position to the base component. Binding later uses the
     * inherited listPosition and getComponentCallback().
     */
    public PitayaMomentMultiPicComponent(@NonNull LineItem<ViewObject, MomentComponentCallback> item, int posInList) {
        super(item, posInList);
    }

    /**
     * Runs on every bind, including when a recycled holder is reused for another moment. Every
     * view is rebound, and the like listeners are replaced, so nothing from the previous moment
     * carries over. Each parameter object receives the same activity, component callback, extras
     * and listPosition, and is paired with the holder view that matches its key.
     */
    @Override
    public void bindViewHolder(@NonNull Activity activity, @NonNull final ViewHolder holder, @NonNull final ViewObject object, @NonNull ListLineCallback callback) {
        // Runs before the generic bindings. It sets accompanyFeed's visibility on every path, so a
        // recycled holder never keeps a previous moment's card.
        bindAccompanyFeed(activity, holder, object);
        object.itemViewParams.bindViewParams(activity, holder.itemView, getComponentCallback(), object.extras, listPosition);
        object.includeHeadPartParams.bindViewParams(activity, holder.headPart, getComponentCallback(), object.extras, listPosition);
        object.civFeedPublisherPortraitParams.bindViewParams(activity, holder.publisherPortrait, getComponentCallback(), object.extras, listPosition);
        object.tvFeedPublisherNameParams.bindViewParams(activity, holder.publisherName, getComponentCallback(), object.extras, listPosition);
        object.tvSinglePicTimeParams.bindViewParams(activity, holder.singlePicTime, getComponentCallback(), object.extras, listPosition);
        object.ivMoreParams.bindViewParams(activity, holder.moreContainer, getComponentCallback(), object.extras, listPosition);
        object.iconMoreParams.bindViewParams(activity, holder.moreStatusIcon, getComponentCallback(), object.extras, listPosition);
        object.tvMoreParams.bindViewParams(activity, holder.moreStatusText, getComponentCallback(), object.extras, listPosition);
        object.tvMultiPicTitleParams.bindViewParams(activity, holder.multiPicTitle, getComponentCallback(), object.extras, listPosition);
        object.widgetMultiPicShowMoreParams.bindViewParams(activity, holder.showMoreWidget, getComponentCallback(), object.extras, listPosition);
        object.tvMultiPicDebugInfoParams.bindViewParams(activity, holder.debugInfo, getComponentCallback(), object.extras, listPosition);
        object.rvMultiPicParams.bindViewParams(activity, holder.multiPicList, getComponentCallback(), object.extras, listPosition);
        object.ivCommentArrowParams.bindViewParams(activity, holder.commentArrow, getComponentCallback(), object.extras, listPosition);
        object.subCommentContainerParams.bindViewParams(activity, holder.subCommentContainer, getComponentCallback(), object.extras, listPosition);
        object.subComment1Params.bindViewParams(activity, holder.subComment1, getComponentCallback(), object.extras, listPosition);
        object.subComment2Params.bindViewParams(activity, holder.subComment2, getComponentCallback(), object.extras, listPosition);
        object.subComment3Params.bindViewParams(activity, holder.subComment3, getComponentCallback(), object.extras, listPosition);
        object.llMomentControlParams.bindViewParams(activity, holder.momentControl, getComponentCallback(), object.extras, listPosition);
        object.sdvFeedControlCommentsParams.bindViewParams(activity, holder.controlCommentsIcon, getComponentCallback(), object.extras, listPosition);
        object.tvFeedControlCommentsParams.bindViewParams(activity, holder.controlCommentsText, getComponentCallback(), object.extras, listPosition);
        object.tubFeedControlLikeParams.bindViewParams(activity, holder.controlLikeIcon, getComponentCallback(), object.extras, listPosition);
        object.tvFeedControlLikeParams.bindViewParams(activity, holder.controlLikeText, getComponentCallback(), object.extras, listPosition);
        object.sdvFeedControlShareParams.bindViewParams(activity, holder.controlShareIcon, getComponentCallback(), object.extras, listPosition);
        object.tvFeedControlShareParams.bindViewParams(activity, holder.controlShareText, getComponentCallback(), object.extras, listPosition);

        // control like strategy
        final BaseThumbUpStrategy.CallBack callBack = new BaseThumbUpStrategy.CallBack() {
            // Runs after a successful thumb-up. It mutates the shared MomentInfo so that the next
            // click sees iOpt == 1 and cancels. For example, a count of 5 with iOpt 0 becomes 6
            // with iOpt 1, the selected icon, and the text "6". The "" + prefix turns the int into
            // text, because TextView.setText(int) would treat the number as a resource id.
            @Override
            public void onThumbUp() {
                object.momentInfo.iFavorCount++;
                object.momentInfo.iOpt = 1;
                holder.controlLikeIcon.setImageResource(com.duowan.base.moment.impl.R.drawable.like_quantity_icon_sel);
                holder.controlLikeText.setText("" + object.momentInfo.iFavorCount);
            }

            // Mirrors onThumbUp. For example, a count of 6 with iOpt 1 goes back to 5 with iOpt 0
            // and the unselected icon. The count is not clamped, so the shown value follows
            // whatever MomentInfo held.
            @Override
            public void onCancelThumbUp() {
                object.momentInfo.iFavorCount--;
                object.momentInfo.iOpt = 0;
                holder.controlLikeIcon.setImageResource(com.duowan.base.moment.impl.R.drawable.like_quantity_icon);
                holder.controlLikeText.setText("" + object.momentInfo.iFavorCount);
            }

            // Leaves MomentInfo and the views untouched, so the count and icon stay as they were
            // before the click.
            @Override
            public void onFailed() {

            }
        };
        // The strategy is chosen once per bind and captured by the click listener below, so a
        // later change to iStatus takes effect only on the next bind.
        final ThumbUpStrategy thumbUpStrategy;
        // When the moment's status allows liking, BaseThumbUpStrategy is given this callback and
        // the moment id, which links its results to the MomentInfo updates above.
        if (MomentSinglePicViewObject.canThumbUp(object.momentInfo.iStatus)) {
            BaseThumbUpStrategy baseThumbUpStrategy = new BaseThumbUpStrategy();
            baseThumbUpStrategy.setCallBack(callBack);
            baseThumbUpStrategy.setMomentId(object.momentInfo.lMomId);
            thumbUpStrategy = baseThumbUpStrategy;
        } else {
            // When the status does not allow liking, DefaultThumbUpStrategy is used instead, and
            // the callback above is never attached, so MomentInfo and the like views are not
            // updated by it.
            thumbUpStrategy = new DefaultThumbUpStrategy();
        }
        // A single listener is shared by the like text and the like icon, so tapping either one
        // has the same effect. Setting it on each bind replaces any listener left by an earlier
        // moment in this holder.
        final View.OnClickListener ll = (v) -> onLikeClick(object, thumbUpStrategy, v);
        holder.controlLikeText.setOnClickListener(ll);
        holder.controlLikeIcon.setOnClickListener(ll);
    }

    /**
     * Decides the action from the current iOpt value rather than from the icon, so the choice
     * follows the MomentInfo state kept up to date by the strategy callback.
     */
    private static void onLikeClick(@NonNull ViewObject object, ThumbUpStrategy thumbUpStrategy, View view) {
        // Only iOpt == 1 triggers a cancel. Any other value, including the 0 set by
        // onCancelThumbUp, triggers a thumb-up.
        if (object.momentInfo.iOpt == 1) {
            thumbUpStrategy.cancelThumbUp();
        }else{
            thumbUpStrategy.thumbUp();
        }
    }

    /**
     * Decodes the first attachment into a skill card when it has data type 1, and hides the card
     * in every other case. This includes no attachments, another data type, or any exception while
     * decoding or binding.
     */
    private void bindAccompanyFeed(Activity activity, ViewHolder holder, final ViewObject object) {
        ArrayList<MomentAttachment> attachments = object.attachments;
        // A null check comes first because the Parcel constructor can restore attachments as null.
        if (attachments == null || attachments.size() == 0) {
            holder.accompanyFeed.setVisibility(View.GONE);
            return;
        }
        // Only the first attachment is shown. Any later entries in the list are ignored here.
        final MomentAttachment attachment = attachments.get(0);
        if (attachment.iDataType == 1) {
            try {
                AccompanyMasterSkillDetail skillData = new AccompanyMasterSkillDetail();
                // Fills skillData in place from the attachment's bytes. A parse failure throws
                // into the catch below, which hides the card.
                WupHelper.parseJce(attachment.sData, skillData);
                holder.accompanyFeed.setVisibility(View.VISIBLE);
                holder.accompanyFeed.setAccompany(skillData, true);
                // The listener receives the decoded tStat, the row position and a fixed path
                // string.
                holder.accompanyFeed.setOnClickListener(new AccompanyFeedContainer.SkillClickListener(skillData.tStat, object.position, "usr/click/skilllabel/userfeedpage"));
            } catch (Exception e) {
                // Also covers a throw from setAccompany or from building the listener after the
                // card was made visible, so a half-bound card is hidden rather than left showing.
                holder.accompanyFeed.setVisibility(View.GONE);
            }
        } else {
            holder.accompanyFeed.setVisibility(View.GONE);
        }
    }

}
