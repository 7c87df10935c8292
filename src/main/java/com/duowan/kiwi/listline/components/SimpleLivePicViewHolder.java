/*
 * Holds the views of one live card (preview image, lock and shadow images, channel name, four
 * corner marks and a selection border) and fills them from an IncludeParams. bindViewHolder hands
 * each sub-view to its own params object through bindViewInner, passing the same activity, click
 * callback, bundle and position to each. It then sets the two bottom text marks and the selection
 * state itself. IncludeParams can be written to a Parcel, and its write and read sides must keep
 * the same field order. DEFAULT_IMAGE_WIDTH splits the screen's short side, less one large margin,
 * into two columns with integer division; for example, a short side of 1080 and a margin of 24
 * give 528.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.duowan.kiwi.R;

import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.listline.params.AutoAdjustParams;
import com.duowan.kiwi.listline.params.BaseIncludeParams;
import com.duowan.kiwi.listline.params.CornerMarkParams;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.SimpleTextViewParams;
import com.duowan.kiwi.listline.params.ViewGroupParams;
import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.ui.widget.CornerMarkView;
import com.duowan.kiwi.ui.widget.SimpleTextView;

import app.core.ImageConfigConstants;
import app.core.ItemClickCallback;

/**
 * Has a simple live info which contains a preview image/live picture
 */
public class SimpleLivePicViewHolder extends ViewHolder {

    /** Simple live picture width */
    public static final int DEFAULT_IMAGE_WIDTH = (ArkValue.gShortSide - ImageConfigConstants.marginLarge) / 2;

    /**
     * The item's root view. The constructor casts itemView to ViewGroup, so the layout root must
     * be a ViewGroup or construction throws ClassCastException.
     */
    public final ViewGroup mLiveContent;
    public final FrameLayout mPreviewContainer;
    public final AutoAdjustImageView mImage;
    /**
     * Selection border, shown only while params.isSelected() returns true.
     */
    public final View mImageBoarder;
    public final ImageView mImageLock;
    public final ImageView mCardShadowImg;
    public final SimpleTextView mName;
    public final CornerMarkView mLeft;
    public final CornerMarkView mRight;
    /**
     * The two bottom marks are plain TextViews whose text and visibility bindViewHolder sets
     * directly, not through a params object.
     */
    public final TextView mLeftBottom;
    public final TextView mRightBottom;

    /**
     * Looks up every child once, so a recycled holder rebinds without more findViewById calls.
     * Each cast needs the matching view type under that id in the layout, or it throws
     * ClassCastException.
     */
    public SimpleLivePicViewHolder(View itemView) {
        super(itemView);

        mLiveContent = (ViewGroup) itemView;
        mPreviewContainer = (FrameLayout) itemView.findViewById(R.id.preview_container);
        mImage = (AutoAdjustImageView) itemView.findViewById(R.id.image);
        mImageBoarder = itemView.findViewById(R.id.image_boarder);
        mImageLock = (ImageView) itemView.findViewById(R.id.iv_lock);
        mCardShadowImg = (ImageView) itemView.findViewById(R.id.card_shadow_img);
        mName = (SimpleTextView) itemView.findViewById(R.id.channel_name);

        mLeft = (CornerMarkView) itemView.findViewById(R.id.preview_left);
        mRight = (CornerMarkView) itemView.findViewById(R.id.preview_right);
        mLeftBottom = (TextView) itemView.findViewById(R.id.preview_left_bottom);
        mRightBottom = (TextView) itemView.findViewById(R.id.preview_right_bottom);
    }

    public void bindViewHolder(Activity activity, IncludeParams params, @Nullable ItemClickCallback clickCallback,int position,Bundle bundle) {
        // INVISIBLE rather than GONE, so an empty card still takes up its place in the layout.
        mLiveContent.setVisibility(params.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        params.mLiveContentParams.bindViewInner(activity, mLiveContent, clickCallback, bundle,position);
        params.mPreviewContentParams.bindViewInner(activity, mLiveContent, clickCallback,bundle,position);

        params.mImageParams.bindViewInner(activity, mImage, clickCallback, bundle,position);
        params.mImageLockParams.bindViewInner(activity, mImageLock, clickCallback, bundle,position);
        params.mCardShadowParams.bindViewInner(activity, mCardShadowImg, clickCallback, bundle,position);

        params.mNameParams.bindViewInner(activity, mName, clickCallback, bundle,position);
        params.mLeftCornerMarkParams.bindViewInner(activity, mLeft, clickCallback, bundle,position);
        params.mRightCornerMarkParams.bindViewInner(activity, mRight, clickCallback, bundle,position);
        // TextUtils.isEmpty is true for both null and an empty string, and either one hides the
        // mark. Both branches set visibility because a recycled holder may still carry the
        // previous item's state.
        if (TextUtils.isEmpty(params.mBottomLeftCornerMarkParams.mCornerMark.sText)) {
            mLeftBottom.setVisibility(View.INVISIBLE);
        } else {
            mLeftBottom.setVisibility(View.VISIBLE);
            mLeftBottom.setText(params.mBottomLeftCornerMarkParams.mCornerMark.sText);
        }
        if (TextUtils.isEmpty(params.mBottomRightCornerMarkParams.mCornerMark.sText)) {
            mRightBottom.setVisibility(View.INVISIBLE);
        } else {
            mRightBottom.setVisibility(View.VISIBLE);
            mRightBottom.setText(params.mBottomRightCornerMarkParams.mCornerMark.sText);
        }

        // Both branches reset the border and the name so a recycled holder never keeps an earlier
        // item's selection. Unlike the corner marks, the border uses GONE, so it takes no layout
        // space when hidden.
        if (params.isSelected()) {
            mImageBoarder.setVisibility(View.VISIBLE);
            mName.setSelected(true);
        } else {
            mImageBoarder.setVisibility(View.GONE);
            mName.setSelected(false);
        }
    }

    /**
     * Settings for one card, one params object per sub-view. Every field starts non-null from its
     * initializer, so bindViewHolder calls them without null checks.
     */
    public static class IncludeParams extends BaseIncludeParams implements Parcelable {
        public ViewGroupParams mLiveContentParams = new ViewGroupParams<>();
        public ViewGroupParams mPreviewContentParams = new ViewGroupParams<>();

        public AutoAdjustParams mImageParams = new AutoAdjustParams();
        public ImageViewParams mImageLockParams = new ImageViewParams();// Image lock
        public ImageViewParams mCardShadowParams = new ImageViewParams();// Shadow

        public SimpleTextViewParams mNameParams = new SimpleTextViewParams();

        public CornerMarkParams mLeftCornerMarkParams = new CornerMarkParams();
        public CornerMarkParams mRightCornerMarkParams = new CornerMarkParams();
        public CornerMarkParams mBottomLeftCornerMarkParams = new CornerMarkParams();
        public CornerMarkParams mBottomRightCornerMarkParams = new CornerMarkParams();

        /**
         * Reads in the exact order writeToParcel wrote: base fields first, then image, lock,
         * shadow, and the four corner marks left, right, bottom-left and bottom-right. Reordering
         * either side makes the two disagree.
         */
        public IncludeParams(Parcel in) {
            super(in);
            mImageParams = in.readParcelable(AutoAdjustParams.class.getClassLoader());
            mImageLockParams = in.readParcelable(ImageViewParams.class.getClassLoader());
            mCardShadowParams = in.readParcelable(ImageViewParams.class.getClassLoader());
            mLeftCornerMarkParams = in.readParcelable(CornerMarkParams.class.getClassLoader());
            mRightCornerMarkParams = in.readParcelable(CornerMarkParams.class.getClassLoader());
            mBottomLeftCornerMarkParams = in.readParcelable(CornerMarkParams.class.getClassLoader());
            mBottomRightCornerMarkParams = in.readParcelable(CornerMarkParams.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(mImageParams, flags);
            dest.writeParcelable(mImageLockParams, flags);
            dest.writeParcelable(mCardShadowParams, flags);
            dest.writeParcelable(mLeftCornerMarkParams, flags);
            dest.writeParcelable(mRightCornerMarkParams, flags);
            dest.writeParcelable(mBottomLeftCornerMarkParams, flags);
            dest.writeParcelable(mBottomRightCornerMarkParams, flags);
        }

       /**
        * Keeps the initializer defaults for every params object, for building a card in code
        * rather than from a Parcel.
        */
       public IncludeParams(){};//no param constructor

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        /**
         * Lets Parcel and Bundle lookups rebuild IncludeParams; newArray only allocates an array
         * of nulls.
         */
        public static final Creator<IncludeParams> CREATOR = new Creator<IncludeParams>() {
            @Override
            public IncludeParams createFromParcel(Parcel in) {
                return new IncludeParams(in);
            }

            @Override
            public IncludeParams[] newArray(int size) {
                return new IncludeParams[size];
            }
        };
    }
}
