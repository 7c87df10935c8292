/*
 * List-line component for a fans-level swatch in the shared message-style item layout, binding
 * four views: the lock icon, the color square, the level text and the selection view. The
 * ViewHolder finds them by id, and bindViewHolderInner hands each to its params object in the
 * ViewObject along with the line event, extra bundle and component position. Each params object
 * carries a viewKey prefixed with this class name, set when the ViewObject is built.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import app.core.ItemClickCallback;

/**
 * Registered as component 76; the dynamic and noble components use 75 and 77 with the same layout.
 */
@ViewComponent(76)
public class FansBarrageComponent extends BaseListLineComponent<FansBarrageComponent.ViewHolder,
    FansBarrageComponent.ViewObject, FansBarrageComponent.FansBarrageParams> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.kg_message_board_style_item;

    public FansBarrageComponent(@NonNull LineItem<ViewObject, FansBarrageParams> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    /**
     * Binds the lock, color, level and selection views in turn without calling the base
     * bindViewHolderInner, which DynamicBarrageComponent does call first.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder,
                                    @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        viewObject.mIvLockParams.bindViewInner(activity, viewHolder.mIvLock,
                getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mIvColorParams.bindViewInner(activity, viewHolder.mIvColor,
                getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mTvLevelParams.bindViewInner(activity, viewHolder.mTvLevel,
                getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mIvMessageStyleBigParams.bindViewInner(activity, viewHolder.mIvMessageStyleBig,
                getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {
        public ImageView mIvLock;
        public ImageView mIvColor;
        public TextView mTvLevel;
        public View mIvMessageStyleBig;

        public ViewHolder(View view) {
            super(view);
            findViewHolderInner(view);
        }

        /**
         * Four ids of the shared layout are looked up; the noble icon, default label and new flag
         * stay as inflated.
         */
        public void findViewHolderInner(View view) {
            mIvColor = view.findViewById(R.id.iv_message_style_small);
            mIvLock = view.findViewById(R.id.iv_lock);
            mIvMessageStyleBig = view.findViewById(R.id.iv_desktop_message_style_big);
            mTvLevel = view.findViewById(R.id.tv_medal_level);
        }
    }

    /**
     * Parcelable state holds only what the base class writes; a ViewObject read from a parcel gets
     * new params objects from the field initializers.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        public final ImageViewParams mIvLockParams = new ImageViewParams();
        public final ImageViewParams mIvColorParams = new ImageViewParams();
        /**
         * The level text goes through a TextViewParams, while the lock and color images use
         * ImageViewParams.
         */
        public final TextViewParams mTvLevelParams = new TextViewParams();
        public final ViewParams mIvMessageStyleBigParams = new ViewParams();

        /**
         * Keys are set only in this constructor, not in the Parcel one.
         */
        public ViewObject() {
            mIvColorParams.viewKey = "FansBarrageComponent-IV_COLOR";
            mIvLockParams.viewKey = "FansBarrageComponent-IV_LOCK";
            mIvMessageStyleBigParams.viewKey = "FansBarrageComponent-IV_MESSAGE_STYLE_BIG";
            mTvLevelParams.viewKey = "FansBarrageComponent-TV_LEVEL";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * Android requires this public static CREATOR field to rebuild ViewObjects from a parcel.
         */
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {

            @Override
            public ViewObject createFromParcel(Parcel source)
            {
                return new ViewObject(source);
            }

            @Override
            public ViewObject[] newArray(int size)
            {
                return new ViewObject[size];
            }
        };
    }

    /**
     * Adds nothing to ItemClickCallback; it only fills the component's third type parameter.
     */
    public static class FansBarrageParams extends ItemClickCallback {
    }
}
