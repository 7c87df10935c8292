/*
 * Binds one comment line of a list: the ViewHolder finds eight child views once when it is built,
 * and the ViewObject holds one params object for each of those views. bindViewHolderInner first
 * sets the container's top padding by position, then hands each view to its params' bindViewInner
 * together with the line event, the extra bundle and the component position. ViewObject is
 * Parcelable: it writes the base state and then the eight params in a fixed order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.duowan.kiwi.accompany.ui.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.FlowLayoutParams;
import com.duowan.kiwi.listline.params.LinearLayoutParams;
import com.duowan.kiwi.listline.params.RatingBarParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.ui.widget.FlowLayout;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ItemClickCallback;

@ViewComponent(395)
public class CommentComponent extends BaseListLineComponent<CommentComponent.ViewHolder, CommentComponent.ViewObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_comment;

    public CommentComponent(@NonNull LineItem<ViewObject, ItemClickCallback> item, int componentPosition) {
        super(item, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder vh, @NonNull ViewObject vo, @NonNull ListLineCallback callback) {
        // Left, right and bottom padding are read back so that only the top edge changes; the
        // other three keep whatever the layout or an earlier bind set.
        int paddingLeft = vh.mMProcessingContainer.getPaddingLeft();
        int paddingRight = vh.mMProcessingContainer.getPaddingRight();
        int paddingBottom = vh.mMProcessingContainer.getPaddingBottom();
        // Only the component at position 0 gets FIRST_ITEM_PADDING. Every other position gets
        // OTHER_ITEM_PADDING, so a holder moved between positions is always reset and never keeps
        // the wrong top gap.
        if (mComponentPosition == 0) {
            vh.mMProcessingContainer.setPadding(paddingLeft, FIRST_ITEM_PADDING, paddingRight, paddingBottom);
        } else {
            vh.mMProcessingContainer.setPadding(paddingLeft, OTHER_ITEM_PADDING, paddingRight, paddingBottom);
        }

        // Each params object is bound to exactly one view field; the order below matches the field
        // order in ViewObject and ViewHolder.
        vo.mMProcessingContainerParams.bindViewInner(activity, vh.mMProcessingContainer, getLineEvent(), vo.mExtraBundle, mComponentPosition);

        vo.mAvatarImageParams.bindViewInner(activity, vh.mAvatarImage, getLineEvent(), vo.mExtraBundle, mComponentPosition);

        vo.mNameParams.bindViewInner(activity, vh.mNameText, getLineEvent(), vo.mExtraBundle, mComponentPosition);

        vo.mTimeParams.bindViewInner(activity, vh.mTimeText, getLineEvent(), vo.mExtraBundle, mComponentPosition);

        vo.mContentParams.bindViewInner(activity, vh.mContentText, getLineEvent(), vo.mExtraBundle, mComponentPosition);

        vo.mRatingBarParams.bindViewInner(activity, vh.mRatingBar, getLineEvent(), vo.mExtraBundle, mComponentPosition);

        // The tag group is emptied before its params bind, so children left from an earlier bind
        // of this holder are not kept alongside the new ones.
        vh.mTagsGroup.removeAllViews();
        vo.mFlowLayoutParams.bindViewInner(activity, vh.mTagsGroup, getLineEvent(), vo.mExtraBundle, mComponentPosition);

        vo.mReceptionTagParams.bindViewInner(activity, vh.mReceptionTag, getLineEvent(), vo.mExtraBundle, mComponentPosition);
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Turns off clicking on all eight params; a new params field added to this class has to be
         * added here too, or it stays clickable.
         */
        public void disableClickable() {
            mMProcessingContainerParams.setClickable(false);
            mAvatarImageParams.setClickable(false);
            mNameParams.setClickable(false);
            mTimeParams.setClickable(false);
            mContentParams.setClickable(false);
            mRatingBarParams.setClickable(false);
            mFlowLayoutParams.setClickable(false);
            mReceptionTagParams.setClickable(false);
        }

        /**
         * These fields are not final because the Parcel constructor replaces each of them with the
         * instance read from the parcel.
         */
        public ViewParams mMProcessingContainerParams = new ViewParams();

        public SimpleDraweeViewParams mAvatarImageParams = new SimpleDraweeViewParams();

        public TextViewParams mNameParams = new TextViewParams();

        public TextViewParams mTimeParams = new TextViewParams();

        public TextViewParams mContentParams = new TextViewParams();

        public RatingBarParams mRatingBarParams = new RatingBarParams();

        public FlowLayoutParams mFlowLayoutParams = new FlowLayoutParams();

        public TextViewParams mReceptionTagParams = new TextViewParams();

        /**
         * Gives each params object its own viewKey string. This runs only for objects built here,
         * not for ones created from a Parcel.
         */
        public ViewObject() {
            mMProcessingContainerParams.viewKey = "CommentComponent-MPROCESSINGCONTAINER";
            mAvatarImageParams.viewKey = "CommentComponent-MAVATARIMAGE";
            mNameParams.viewKey = "CommentComponent-MNICKNAME";
            mTimeParams.viewKey = "CommentComponent-MTIME";
            mContentParams.viewKey = "CommentComponent-MCONTENT";
            mRatingBarParams.viewKey = "CommentComponent-MRATING";
            mFlowLayoutParams.viewKey = "CommentComponent-MTAGS";
            mReceptionTagParams.viewKey = "CommentComponent-MRECEPTIONTAGS";
        }

        /**
         * The Android Parcelable factory; createFromParcel delegates to the Parcel constructor.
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

        /**
         * The base state goes first and the params follow in a fixed order; the Parcel constructor
         * must read them in exactly this order, or values land in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(mMProcessingContainerParams, flags);
            dest.writeParcelable(mAvatarImageParams, flags);
            dest.writeParcelable(mNameParams, flags);
            dest.writeParcelable(mTimeParams, flags);
            dest.writeParcelable(mContentParams, flags);
            dest.writeParcelable(mRatingBarParams, flags);
            dest.writeParcelable(mFlowLayoutParams, flags);
            dest.writeParcelable(mReceptionTagParams, flags);
        }

        /**
         * Reads the base state first and then the params in the order writeToParcel wrote them.
         */
        public ViewObject(Parcel in) {
            super(in);
            mMProcessingContainerParams = in.readParcelable(ViewParams.class.getClassLoader());
            mAvatarImageParams = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            mNameParams = in.readParcelable(TextViewParams.class.getClassLoader());
            mTimeParams = in.readParcelable(TextViewParams.class.getClassLoader());
            mContentParams = in.readParcelable(TextViewParams.class.getClassLoader());
            mRatingBarParams = in.readParcelable(RatingBarParams.class.getClassLoader());
            mFlowLayoutParams = in.readParcelable(LinearLayoutParams.class.getClassLoader());
            mReceptionTagParams = in.readParcelable(TextViewParams.class.getClassLoader());
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {

        public LinearLayout mMProcessingContainer;

        public SimpleDraweeView mAvatarImage;

        public TextView mNameText;

        public TextView mContentText;

        public TextView mTimeText;

        public RatingBar mRatingBar;

        public FlowLayout mTagsGroup;

        public TextView mReceptionTag;

        /**
         * View lookup happens once, here, so bind never searches the tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        /**
         * If a layout lacks one of these ids, findViewById returns null and the matching bind call
         * fails on that field; a view of a different type fails on the cast here instead.
         */
        public void findViewHolderInner(View view) {
            mMProcessingContainer = (LinearLayout) view.findViewById(R.id.layout_content);

            mAvatarImage = (SimpleDraweeView) view.findViewById(R.id.riv_avatar);

            mNameText = (TextView) view.findViewById(R.id.tv_nickname);

            mContentText = (TextView) view.findViewById(R.id.tv_comment);

            mTimeText = (TextView) view.findViewById(R.id.tv_time);

            mRatingBar = (RatingBar) view.findViewById(R.id.ratingbar);

            mTagsGroup = (FlowLayout) view.findViewById(R.id.tag_group);

            mReceptionTag = (TextView) view.findViewById(R.id.tv_reception_room);
        }
    }

    /**
     * Read from resources once, when the class is first initialized, so BaseApp.gContext must
     * already be set by then.
     */
    public final static int FIRST_ITEM_PADDING = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.listeners_list_item_padding_top);

    /**
     * Top padding used for every position other than 0.
     */
    public final static int OTHER_ITEM_PADDING = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.listeners_list_other_item_padding_top);
}
