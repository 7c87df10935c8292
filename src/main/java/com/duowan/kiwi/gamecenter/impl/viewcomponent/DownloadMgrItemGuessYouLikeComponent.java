/*
 * Defines a list line with a game image, name and source texts, a row holding six tag texts and an
 * action text, and it binds them itself rather than leaving all binding to the base class.
 * ViewHolder finds the twelve views once per row, and ViewObject keeps one params object per view
 * under a fixed key. On a full bind the base class runs first, then each params object binds its
 * view, and the image reloads only when its URL object changes. A bind with a non-empty payload
 * list rebinds two views only. MyTextViewParams lets the source text cap its line count.
 */
package com.duowan.kiwi.gamecenter.impl.viewcomponent;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;

import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.IViewParams;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.core.ItemClickCallback;
import app.core.ListUtils;

@ViewComponent(215)
public class DownloadMgrItemGuessYouLikeComponent extends BaseListLineComponent<DownloadMgrItemGuessYouLikeComponent.ViewHolder, DownloadMgrItemGuessYouLikeComponent.ViewObject, DownloadMgrItemGuessYouLikeComponent.GuessYouLikeLineCallback> {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_download_mgr_item_guess_you_like;

    /**
     * Only forwards to the base; the LineItem's type arguments tie it to this ViewObject and
     * GuessYouLikeLineCallback.
     */
    public DownloadMgrItemGuessYouLikeComponent(@NonNull LineItem<ViewObject, GuessYouLikeLineCallback> lineItem, int viewType) {
        super(lineItem, viewType);
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {


        public RelativeLayout mRootLayout;
        public SimpleDraweeView mImage;
        public TextView mTvGameName;
        public TextView mTvGameFrom;
        public LinearLayout mLineTags;
        public TextView mTvTag1;
        public TextView mTvTag2;
        public TextView mTvTag3;
        public TextView mTvTag4;
        public TextView mTvTag5;
        public TextView mBtnAction;
        public TextView mTvTag6;

        public void findViewHolderInner(View rootView) {
            // Every lookup but the image uses a raw resource id; any view the layout lacks leaves
            // its field null.
            mRootLayout = rootView.findViewById(2131302216);
            mImage = rootView.findViewById(R.id.image);
            mTvGameName = rootView.findViewById(2131303421);
            mTvGameFrom = rootView.findViewById(2131303419);
            mLineTags = rootView.findViewById(2131300003);
            mTvTag1 = rootView.findViewById(2131303872);
            mTvTag2 = rootView.findViewById(2131303873);
            mTvTag3 = rootView.findViewById(2131303874);
            mTvTag4 = rootView.findViewById(2131303875);
            mTvTag5 = rootView.findViewById(2131303876);
            mBtnAction = rootView.findViewById(2131296954);
            mTvTag6 = rootView.findViewById(2131303877);
        }

        @Override
        public List<View> getViews() {
            final List<View> result = new ArrayList<>();
            // The order here matches getParams in ViewObject, view for view, root first and tag
            // six last.
            ListUtils.add(result, mRootLayout);
            ListUtils.add(result, mImage);
            ListUtils.add(result, mTvGameName);
            ListUtils.add(result, mTvGameFrom);
            ListUtils.add(result, mLineTags);
            ListUtils.add(result, mTvTag1);
            ListUtils.add(result, mTvTag2);
            ListUtils.add(result, mTvTag3);
            ListUtils.add(result, mTvTag4);
            ListUtils.add(result, mTvTag5);
            ListUtils.add(result, mBtnAction);
            ListUtils.add(result, mTvTag6);
            return result;
        }

        public ViewHolder(View rootView) {
            super(rootView);
            // Runs right after the required super call, so all twelve fields are set before any
            // bind reads them.
            findViewHolderInner(rootView);
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        public final ViewParams mRootLayoutParams = new ViewParams();
        public final SimpleDraweeViewParams mImageParams = new SimpleDraweeViewParams();
        public final TextViewParams mTvGameNameParams = new TextViewParams();
        /**
         * This is the only params object of the extended type, so a line limit set through
         * setLines affects the source text and no other view.
         */
        public final MyTextViewParams mTvGameFromParams = new MyTextViewParams();
        public final ViewParams mLineTagsParams = new ViewParams();
        public final TextViewParams mTvTag1Params = new TextViewParams();
        public final TextViewParams mTvTag2Params = new TextViewParams();
        public final TextViewParams mTvTag3Params = new TextViewParams();
        public final TextViewParams mTvTag4Params = new TextViewParams();
        public final TextViewParams mTvTag5Params = new TextViewParams();
        public final TextViewParams mBtnActionParams = new TextViewParams();
        public final TextViewParams mTvTag6Params = new TextViewParams();

        @Override
        public List<IViewParams> getParams() {
            final List<IViewParams> result = new ArrayList<>();
            ListUtils.add(result, mRootLayoutParams);
            ListUtils.add(result, mImageParams);
            ListUtils.add(result, mTvGameNameParams);
            ListUtils.add(result, mTvGameFromParams);
            ListUtils.add(result, mLineTagsParams);
            ListUtils.add(result, mTvTag1Params);
            ListUtils.add(result, mTvTag2Params);
            ListUtils.add(result, mTvTag3Params);
            ListUtils.add(result, mTvTag4Params);
            ListUtils.add(result, mTvTag5Params);
            ListUtils.add(result, mBtnActionParams);
            ListUtils.add(result, mTvTag6Params);
            return result;
        }

        public ViewObject() {
            // Each key is a fixed prefix plus the view's name, so the twelve keys of one
            // ViewObject are distinct.
            mRootLayoutParams.viewKey = "DownloadMgrItemGuessYouLikeAppointmentComponent-ROOT_LAYOUT";
            mImageParams.viewKey = "DownloadMgrItemGuessYouLikeAppointmentComponent-IMAGE";
            mTvGameNameParams.viewKey = "DownloadMgrItemGuessYouLikeAppointmentComponent-TV_GAME_NAME";
            mTvGameFromParams.viewKey = "DownloadMgrItemGuessYouLikeAppointmentComponent-TV_GAME_FROM";
            mLineTagsParams.viewKey = "DownloadMgrItemGuessYouLikeAppointmentComponent-LINE_TAGS";
            mTvTag1Params.viewKey = "DownloadMgrItemGuessYouLikeAppointmentComponent-TV_TAG1";
            mTvTag2Params.viewKey = "DownloadMgrItemGuessYouLikeAppointmentComponent-TV_TAG2";
            mTvTag3Params.viewKey = "DownloadMgrItemGuessYouLikeAppointmentComponent-TV_TAG3";
            mTvTag4Params.viewKey = "DownloadMgrItemGuessYouLikeAppointmentComponent-TV_TAG4";
            mTvTag5Params.viewKey = "DownloadMgrItemGuessYouLikeAppointmentComponent-TV_TAG5";
            mBtnActionParams.viewKey = "DownloadMgrItemGuessYouLikeAppointmentComponent-BTN_ACTION";
            mTvTag6Params.viewKey = "DownloadMgrItemGuessYouLikeAppointmentComponent-TV_TAG6";
        }

        //region parcel
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes nothing beyond the base class; none of the twelve params objects, nor mLines,
            // are parcelled.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel source) {
            // Restores base state only; the params are fresh from their initializers, and the keys
            // set by the no-arg constructor are not assigned on this path.
            super(source);
        }

        /**
         * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
         */
        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {

            @Override
            public ViewObject createFromParcel(Parcel source) {
                return new ViewObject(source);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means no file descriptors are in the parcel.
            return 0;
        }
        //endregion
    }

    private void bindViewHolderInner(@NonNull final Activity activity,
                                     @NonNull final ViewHolder holder, @NonNull final ViewObject viewObject) {
        // Every view is bound with the same line event, extra bundle and component position, so
        // all views of the line report the same position.
        viewObject.mRootLayoutParams.bindViewInner(activity, holder.mRootLayout, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);

        // The view's tag caches the last bound URL. If the tag is null, or is not the same object
        // as mImageUrl, the image is bound and the URL stored; on a later bind with that same URL
        // object, the image is skipped. The != test compares references, not string contents.
        if (holder.mImage.getTag() == null || holder.mImage.getTag() != viewObject.mImageParams.mImageUrl) {
            viewObject.mImageParams.bindViewInner(activity, holder.mImage, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
            holder.mImage.setTag(viewObject.mImageParams.mImageUrl);
        }

        // After the image, every remaining view is rebound on each full bind, whether or not its
        // params changed.
        viewObject.mTvGameNameParams.bindViewInner(activity, holder.mTvGameName, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mTvGameFromParams.bindViewInner(activity, holder.mTvGameFrom, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mBtnActionParams.bindViewInner(activity, holder.mBtnAction, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mLineTagsParams.bindViewInner(activity, holder.mLineTags, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mTvTag1Params.bindViewInner(activity, holder.mTvTag1, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mTvTag2Params.bindViewInner(activity, holder.mTvTag2, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mTvTag3Params.bindViewInner(activity, holder.mTvTag3, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mTvTag4Params.bindViewInner(activity, holder.mTvTag4, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mTvTag5Params.bindViewInner(activity, holder.mTvTag5, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mTvTag6Params.bindViewInner(activity, holder.mTvTag6, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
    }

    private void bindViewHolderInnerNoImage(@NonNull final Activity activity,
                                            @NonNull final ViewHolder holder, @NonNull final ViewObject viewObject) {
        // Binds only the action text and the sixth tag; the root, image, names, tag row and tags
        // one to five keep what they showed last.
        viewObject.mBtnActionParams.bindViewInner(activity, holder.mBtnAction, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mTvTag6Params.bindViewInner(activity, holder.mTvTag6, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull final Activity activity,
                                    @NonNull final ViewHolder holder, @NonNull final ViewObject viewObject, @NonNull final ListLineCallback callback) {
        // The base class binds first, then this class's full bind runs, so these params are
        // applied last.
        super.bindViewHolderInner(activity, holder, viewObject, callback);
        bindViewHolderInner(activity, holder, viewObject);
    }

    @Override
    public void bindViewHolderInner(@NonNull final Activity activity,
                                    @NonNull final ViewHolder holder, @NonNull final ViewObject viewObject, @NonNull final ListLineCallback callback, List<Object> payloads) {
        // The base class still sees the payloads before this class picks its path.
        super.bindViewHolderInner(activity, holder, viewObject, callback, payloads);
        // a partial update with payloads only rebinds the action button and the last tag
        if (payloads != null && !ListUtils.empty(payloads)) {
            bindViewHolderInnerNoImage(activity, holder, viewObject);
        } else {
            bindViewHolderInner(activity, holder, viewObject);
        }
    }

    /**
     * Adds no members; it only gives this line a callback type of its own.
     */
    public static abstract class GuessYouLikeLineCallback extends ItemClickCallback {
    }

    /**
     * A TextViewParams that can also cap the view's line count after the usual text setup.
     */
    public static class MyTextViewParams extends TextViewParams {

        /**
         * -1 means no limit: any value of 0 or below leaves the max-lines setting as super set it.
         */
        public int mLines = -1;

        /**
         * The value is kept until set again, so it applies to every later setViewInner call, not
         * only the next one.
         */
        public void setLines(int lines) {
            this.mLines = lines;
        }

        @Override
        public void setViewInner(TextView view) {
            // super runs first, so the cap is set after the rest of the text setup; for example,
            // setLines(2) makes the view show at most two lines, while setLines(0) changes
            // nothing.
            super.setViewInner(view);
            if (mLines > 0) {
                view.setMaxLines(mLines);
            }
        }
    }
}
