/*
 * Binds one conversation row in a list. The ViewHolder looks up fourteen child views from the row
 * layout, and ViewObject carries one params object for each of those views. When a row is bound,
 * bindViewHolderInner hands every params object its matching view, together with the line event,
 * the view object's extra bundle and the row position, so content and styling come from the params
 * classes. ViewObject can travel through a Parcel. Writing and reading use one fixed field order,
 * and the two must stay aligned.
 */
package com.duowan.kiwi.im.ui.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.DotViewParams;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.ui.widget.DotView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ItemClickCallback;

@ViewComponent(277)
public class ImConversationComponent extends BaseListLineComponent<ImConversationComponent.ViewHolder, ImConversationComponent.ViewObject, ItemClickCallback>
        implements BaseListLineComponent.IBindManual {
    /**
     * This is the row layout whose ids findViewHolderInner looks up. An id missing from it makes
     * findViewById return null, and the matching bind call below would then receive a null view.
     */
    public static final int LAYOUT_ID = R.layout.list_line_im_conversation;

    public ImConversationComponent(@NonNull LineItem<ViewObject, ItemClickCallback> lineItem, int position) {
        super(lineItem, position);
    }

    /**
     * Each of the fourteen views is bound by its own params object, and every call gets the same
     * four shared arguments: getLineEvent(), the extra bundle and mComponentPosition. The
     * listLineCallback argument is not used here. Every params field must be non-null when this
     * runs. The no-argument constructor creates all fourteen, and the Parcel constructor takes
     * them from what writeToParcel stored.
     */
    @Override
    public void bindViewHolderInner(
            @NonNull Activity activity,
            @NonNull ImConversationComponent.ViewHolder viewHolder,
            @NonNull ImConversationComponent.ViewObject viewObject,
            @NonNull ListLineCallback listLineCallback) {
        // Outer containers are bound before the views nested in them, following the order of the
        // fields in ViewObject.
        viewObject.mLlContainerParams.bindViewInner(activity, viewHolder.mLlContainer,getLineEvent(),viewObject.mExtraBundle,mComponentPosition);
        viewObject.mRlHeadContainerParams.bindViewInner(activity, viewHolder.mRlHeadContainer,getLineEvent(),viewObject.mExtraBundle,mComponentPosition);
        viewObject.mHeadImgParams.bindViewInner(activity, viewHolder.mHeadImg,getLineEvent(),viewObject.mExtraBundle,mComponentPosition);
        viewObject.mImMsgCountParams.bindViewInner(activity, viewHolder.mImMsgCount,getLineEvent(),viewObject.mExtraBundle,mComponentPosition);
        viewObject.mFlRightContainerParams.bindViewInner(activity, viewHolder.mFlRightContainer,getLineEvent(),viewObject.mExtraBundle,mComponentPosition);
        viewObject.mRlRightInnerContainerParams.bindViewInner(activity, viewHolder.mRlRightInnerContainer,getLineEvent(),viewObject.mExtraBundle,mComponentPosition);
        viewObject.mUserNameTextParams.bindViewInner(activity, viewHolder.mUserNameText,getLineEvent(),viewObject.mExtraBundle,mComponentPosition);
        viewObject.mTagTextParams.bindViewInner(activity, viewHolder.mTagText,getLineEvent(),viewObject.mExtraBundle,mComponentPosition);
        viewObject.mTimeTextParams.bindViewInner(activity, viewHolder.mTimeText,getLineEvent(),viewObject.mExtraBundle,mComponentPosition);
        viewObject.mFlDesContainerParams.bindViewInner(activity, viewHolder.mFlDesContainer,getLineEvent(),viewObject.mExtraBundle,mComponentPosition);
        viewObject.mIvFailSendParams.bindViewInner(activity, viewHolder.mIvFailSend,getLineEvent(),viewObject.mExtraBundle,mComponentPosition);
        viewObject.mMsgSummaryParams.bindViewInner(activity, viewHolder.mMsgSummary,getLineEvent(),viewObject.mExtraBundle,mComponentPosition);
        viewObject.mImgNotifySwitchParams.bindViewInner(activity, viewHolder.mImgNotifySwitch,getLineEvent(),viewObject.mExtraBundle,mComponentPosition);
        viewObject.mDividerParams.bindViewInner(activity, viewHolder.mDivider,getLineEvent(),viewObject.mExtraBundle,mComponentPosition);
    }

    /**
     * Holds the per-view binding data for one row. Each params field pairs with the ViewHolder
     * field of the same stem, for example mHeadImgParams with mHeadImg, and the params type
     * matches that view's widget type.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        public ViewParams mLlContainerParams;

        public ViewParams mRlHeadContainerParams;

        public SimpleDraweeViewParams mHeadImgParams;

        public DotViewParams mImMsgCountParams;

        public ViewParams mFlRightContainerParams;

        public ViewParams mRlRightInnerContainerParams;

        public TextViewParams mUserNameTextParams;

        public TextViewParams mTagTextParams;

        public TextViewParams mTimeTextParams;

        public ViewParams mFlDesContainerParams;

        public ImageViewParams mIvFailSendParams;

        public TextViewParams mMsgSummaryParams;

        public ImageViewParams mImgNotifySwitchParams;

        public ViewParams mDividerParams;

        /**
         * Creates a fresh params object for each view and gives each a viewKey of the form
         * "ImConversationComponent-" plus the view's upper-case name, such as
         * "ImConversationComponent-HEAD_IMG". The keys tell the fourteen params objects apart, so
         * each must stay unique within this component.
         */
        public ViewObject() {
            mLlContainerParams = new ViewParams();
            mRlHeadContainerParams = new ViewParams();
            mHeadImgParams = new SimpleDraweeViewParams();
            mImMsgCountParams = new DotViewParams();
            mFlRightContainerParams = new ViewParams();
            mRlRightInnerContainerParams = new ViewParams();
            mUserNameTextParams = new TextViewParams();
            mTagTextParams = new TextViewParams();
            mTimeTextParams = new TextViewParams();
            mFlDesContainerParams = new ViewParams();
            mIvFailSendParams = new ImageViewParams();
            mMsgSummaryParams = new TextViewParams();
            mImgNotifySwitchParams = new ImageViewParams();
            mDividerParams = new ViewParams();
            mLlContainerParams.viewKey = "ImConversationComponent-LL_CONTAINER";
            mRlHeadContainerParams.viewKey = "ImConversationComponent-RL_HEAD_CONTAINER";
            mHeadImgParams.viewKey = "ImConversationComponent-HEAD_IMG";
            mImMsgCountParams.viewKey = "ImConversationComponent-IM_MSG_COUNT";
            mFlRightContainerParams.viewKey = "ImConversationComponent-FL_RIGHT_CONTAINER";
            mRlRightInnerContainerParams.viewKey = "ImConversationComponent-RL_RIGHT_INNER_CONTAINER";
            mUserNameTextParams.viewKey = "ImConversationComponent-USER_NAME_TEXT";
            mTagTextParams.viewKey = "ImConversationComponent-TAG_TEXT";
            mTimeTextParams.viewKey = "ImConversationComponent-TIME_TEXT";
            mFlDesContainerParams.viewKey = "ImConversationComponent-FL_DES_CONTAINER";
            mIvFailSendParams.viewKey = "ImConversationComponent-IV_FAIL_SEND";
            mMsgSummaryParams.viewKey = "ImConversationComponent-MSG_SUMMARY";
            mImgNotifySwitchParams.viewKey = "ImConversationComponent-IMG_NOTIFY_SWITCH";
            mDividerParams.viewKey = "ImConversationComponent-DIVIDER";
        }

        /**
         * Parcel reconstruction goes through the ViewObject(Parcel) constructor, so the read order
         * lives in one place.
         */
        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel in) {
                return new ViewObject(in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The base class writes its state first, then the fourteen params in field order.
         * ViewObject(Parcel) reads them back in exactly this order, so a new field has to be added
         * at the same position in both methods, or every later read takes the wrong object.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.mLlContainerParams, flags);
            dest.writeParcelable(this.mRlHeadContainerParams, flags);
            dest.writeParcelable(this.mHeadImgParams, flags);
            dest.writeParcelable(this.mImMsgCountParams, flags);
            dest.writeParcelable(this.mFlRightContainerParams, flags);
            dest.writeParcelable(this.mRlRightInnerContainerParams, flags);
            dest.writeParcelable(this.mUserNameTextParams, flags);
            dest.writeParcelable(this.mTagTextParams, flags);
            dest.writeParcelable(this.mTimeTextParams, flags);
            dest.writeParcelable(this.mFlDesContainerParams, flags);
            dest.writeParcelable(this.mIvFailSendParams, flags);
            dest.writeParcelable(this.mMsgSummaryParams, flags);
            dest.writeParcelable(this.mImgNotifySwitchParams, flags);
            dest.writeParcelable(this.mDividerParams, flags);
        }

        /**
         * super(in) must run first so the base class consumes its share of the parcel. The next
         * read then starts at mLlContainerParams.
         */
        public ViewObject(Parcel in) {
            super(in);
            this.mDividerParams = new ViewParams();
            // Each read passes the class loader of the declared params type, so the concrete
            // subclass written by writeToParcel can be instantiated.
            this.mLlContainerParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.mRlHeadContainerParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.mHeadImgParams = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            this.mImMsgCountParams = in.readParcelable(DotViewParams.class.getClassLoader());
            this.mFlRightContainerParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.mRlRightInnerContainerParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.mUserNameTextParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.mTagTextParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.mTimeTextParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.mFlDesContainerParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.mIvFailSendParams = in.readParcelable(ImageViewParams.class.getClassLoader());
            this.mMsgSummaryParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.mImgNotifySwitchParams = in.readParcelable(ImageViewParams.class.getClassLoader());
            this.mDividerParams = in.readParcelable(ViewParams.class.getClassLoader());
        }

    }

    /**
     * Caches the fourteen child views of one row so binding does not repeat findViewById lookups.
     */
    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {
        public LinearLayout mLlContainer;

        public RelativeLayout mRlHeadContainer;

        public SimpleDraweeView mHeadImg;

        public DotView mImMsgCount;

        public FrameLayout mFlRightContainer;

        public RelativeLayout mRlRightInnerContainer;

        public TextView mUserNameText;

        public TextView mTagText;

        public TextView mTimeText;

        public LinearLayout mFlDesContainer;

        public ImageView mIvFailSend;

        public TextView mMsgSummary;

        public ImageView mImgNotifySwitch;

        public View mDivider;

        /**
         * Looks up the views once, at construction, so every field is filled before the first
         * bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        /**
         * Each field's declared type has to match the widget type in the layout. Otherwise the
         * implicit cast from findViewById fails with a ClassCastException when the holder is
         * created.
         */
        public void findViewHolderInner(View itemView) {
            mLlContainer = itemView.findViewById(R.id.ll_container);
            mRlHeadContainer = itemView.findViewById(R.id.rl_head_container);
            mHeadImg = itemView.findViewById(R.id.head_img);
            mImMsgCount = itemView.findViewById(R.id.im_msg_count);
            mFlRightContainer = itemView.findViewById(R.id.fl_right_container);
            mRlRightInnerContainer = itemView.findViewById(R.id.rl_right_inner_container);
            mUserNameText = itemView.findViewById(R.id.user_name_text);
            mTagText = itemView.findViewById(R.id.tag_text);
            mTimeText = itemView.findViewById(R.id.time_text);
            mFlDesContainer = itemView.findViewById(R.id.fl_des_container);
            mIvFailSend = itemView.findViewById(R.id.iv_fail_send);
            mMsgSummary = itemView.findViewById(R.id.msg_summary);
            mImgNotifySwitch = itemView.findViewById(R.id.img_notify_switch);
            mDivider = itemView.findViewById(R.id.divider);
        }

    }
}
