/*
 * Renders one download-management row for a reserved game: a cover image, name, source text, an
 * action button, a try-play button and a gift text. ViewObject holds one params object per view,
 * each tagged with a fixed viewKey string, and ViewHolder finds the matching views once. getParams
 * and getViews list them in the same order. Binding hands each params object its view together
 * with the line event, the extra bundle and the row position. A bind with a non-empty payload list
 * rebinds only the action, try-play and gift views, and a full bind skips the image when it
 * already shows the current URL.
 */
package com.duowan.kiwi.gamecenter.impl.viewcomponent;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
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
import com.dallevex.kiwiui.widget.KiwiText;

import java.util.ArrayList;
import java.util.List;

import app.core.ItemClickCallback;
import app.core.ListUtils;

/**
 *
 * 我的-下载管理-预约游戏
 *
 */
@ViewComponent(212)
public class DownloadMgrItemAppointmentComponent extends BaseListLineComponent<
        DownloadMgrItemAppointmentComponent.ViewHolder,
        DownloadMgrItemAppointmentComponent.ViewObject,
        DownloadMgrItemAppointmentComponent.ComponentParams>
     implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_download_mgr_item_appointment;

    /**
     * Passes the line item and the row position to the base component, which keeps them for
     * binding.
     */
    public DownloadMgrItemAppointmentComponent(@NonNull LineItem<ViewObject, ComponentParams> item, int position) {
        super(item,position);
    }

    /**
     * Adds no members; the list framework supplies click handling through ItemClickCallback.
     */
    public static abstract class ComponentParams extends ItemClickCallback {

    }

    /**
     * The params fields are final and built once per object, so callers fill them in place rather
     * than replacing them.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        public final ViewParams mRootLayoutParams = new ViewParams();

        public final SimpleDraweeViewParams mImageParams = new SimpleDraweeViewParams();

        public final TextViewParams mTvGameNameParams = new TextViewParams();

        public final TextViewParams mTvGameFromParams = new TextViewParams();

        public final TextViewParams mBtnActionParams = new TextViewParams();

        public final TextViewParams mBtnTryPlayParams = new TextViewParams();

        public final TextViewParams mTvGameGiftParams = new TextViewParams();

        /**
         * Each viewKey names the row view that its params belong to.
         */
        public ViewObject() {
            mRootLayoutParams.viewKey = "DownloadMgrItemAppointmentComponent-ROOT_LAYOUT";
            mImageParams.viewKey = "DownloadMgrItemAppointmentComponent-IMAGE";
            mTvGameNameParams.viewKey = "DownloadMgrItemAppointmentComponent-TV_GAME_NAME";
            mTvGameFromParams.viewKey = "DownloadMgrItemAppointmentComponent-TV_GAME_FROM";
            mBtnActionParams.viewKey = "DownloadMgrItemAppointmentComponent-BTN_ACTION";
            mBtnTryPlayParams.viewKey = "DownloadMgrItemAppointmentComponent-BTN_TRY_PLAY";
            mTvGameGiftParams.viewKey = "DownloadMgrItemAppointmentComponent-TV_GAME_GIFT";
        }

        /**
         * Restores base-class state only. The params fields still get new objects from their
         * initializers, but their viewKey is assigned only in the no-arg constructor.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel uses this to rebuild ViewObject instances and arrays of them.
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
         * Writes only what the base class writes; the seven params fields in this class are not
         * written here.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        @Override
        public List<IViewParams> getParams() {
            List<IViewParams> result = new ArrayList<>();
            ListUtils.add(result, mRootLayoutParams);
            ListUtils.add(result, mImageParams);
            ListUtils.add(result, mTvGameNameParams);
            ListUtils.add(result, mTvGameFromParams);
            ListUtils.add(result, mBtnActionParams);
            ListUtils.add(result, mBtnTryPlayParams);
            ListUtils.add(result, mTvGameGiftParams);
            return result;
        }

    }

    /**
     * Marked for the component annotation processing. Its views are looked up once, when the
     * holder is created.
     */
    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {

        public RelativeLayout mRootLayout;

        public SimpleDraweeView mImage;

        public TextView mTvGameName;

        public TextView mTvGameFrom;

        public TextView mBtnAction;

        public KiwiText mBtnTryPlay;

        public TextView mTvGameGift;

        public ViewHolder(View view) {
            super(view);
            findViewHolderInner(view);
        }

        /**
         * Any id missing from the inflated layout leaves its field null, and the later bind passes
         * that null on.
         */
        public void findViewHolderInner(View view) {
            mRootLayout = view.findViewById(2131302216);

            mImage = view.findViewById(R.id.image);

            mTvGameName = view.findViewById(2131303421);

            mTvGameFrom = view.findViewById(2131303419);

            mBtnAction = view.findViewById(2131296954);

            mBtnTryPlay = view.findViewById(2131297149);

            mTvGameGift = view.findViewById(2131303420);

        }

        /**
         * Returns the holder's views in the same order as ViewObject.getParams.
         */
        @Override
        public List<View> getViews() {
            List<View> result = new ArrayList<>();
            ListUtils.add(result, mRootLayout);
            ListUtils.add(result, mImage);
            ListUtils.add(result, mTvGameName);
            ListUtils.add(result, mTvGameFrom);
            ListUtils.add(result, mBtnAction);
            ListUtils.add(result, mBtnTryPlay);
            ListUtils.add(result, mTvGameGift);
            return result;
        }
    }

    /**
     * The plain bind always runs the base class bind and then a full bind.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject data, @NonNull ListLineCallback callback) {
        super.bindViewHolderInner(activity, holder, data, callback);
        bindViewHolderInner(activity, holder, data);
    }

    /**
     * The payload contents are not inspected. Any non-empty list takes the partial path, while
     * null or empty falls back to the full bind.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject data, @NonNull ListLineCallback callback, List<Object>  payloads) {
        super.bindViewHolderInner(activity, holder, data, callback, payloads);
        if (payloads == null || ListUtils.empty(payloads)) {
            bindViewHolderInner(activity, holder, data);
        } else {
            bindViewHolderInnerNoImage(activity, holder, data);
        }
    }

    /**
     * Binds all seven views in layout order, with the image guarded by its tag.
     */
    private void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject data) {
        data.mRootLayoutParams.bindViewInner(activity, holder.mRootLayout, getLineEvent(), data.mExtraBundle,
               mComponentPosition);

        // The tag holds the URL last bound. The image is rebound when no tag is set or when the
        // tag is not the same object as the current URL, compared with != and so by reference. A
        // recycled holder that showed another game therefore gets the new image.
        if (holder.mImage.getTag() == null ||
                holder.mImage.getTag() != data.mImageParams.mImageUrl) {
            data.mImageParams.bindViewInner(activity, holder.mImage, getLineEvent(), data.mExtraBundle,
                    mComponentPosition);
            // The URL is recorded after binding so that the next bind of the same data can skip
            // the image load.
            holder.mImage.setTag(data.mImageParams.mImageUrl);
        }

        data.mTvGameNameParams.bindViewInner(activity, holder.mTvGameName, getLineEvent(), data.mExtraBundle,
               mComponentPosition);

        data.mTvGameFromParams.bindViewInner(activity, holder.mTvGameFrom, getLineEvent(), data.mExtraBundle,
               mComponentPosition);

        data.mBtnActionParams.bindViewInner(activity, holder.mBtnAction, getLineEvent(), data.mExtraBundle,
               mComponentPosition);

        data.mBtnTryPlayParams.bindViewInner(activity, holder.mBtnTryPlay, getLineEvent(), data.mExtraBundle,
               mComponentPosition);

        data.mTvGameGiftParams.bindViewInner(activity, holder.mTvGameGift, getLineEvent(), data.mExtraBundle,
               mComponentPosition);

    }

    /**
     * Leaves the root, image, name and source untouched, so a payload update can change button and
     * gift state without reloading the image.
     */
    private void bindViewHolderInnerNoImage(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject data) {
        data.mBtnActionParams.bindViewInner(activity, holder.mBtnAction, getLineEvent(), data.mExtraBundle,
                mComponentPosition);

        data.mBtnTryPlayParams.bindViewInner(activity, holder.mBtnTryPlay, getLineEvent(), data.mExtraBundle,
                mComponentPosition);

        data.mTvGameGiftParams.bindViewInner(activity, holder.mTvGameGift, getLineEvent(), data.mExtraBundle,
                mComponentPosition);

    }
}
