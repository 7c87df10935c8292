/*
 * List-line component for a swatch carrying a noble icon in the shared message-style item layout,
 * binding three views: the noble icon, the color square and the selection view. The ViewHolder
 * finds them by id, and bindViewHolderInner passes each to the matching params object in the
 * ViewObject with the line event, extra bundle and component position. The ViewObject constructor
 * gives each params object a viewKey prefixed with this class name.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import app.core.ItemClickCallback;

/**
 * Registered as component 77; the dynamic and fans components use 75 and 76 and inflate the same
 * layout.
 */
@ViewComponent(77)
public class NobleComponent extends BaseListLineComponent<NobleComponent.ViewHolder,
        NobleComponent.ViewObject, NobleComponent.NobleParams> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.kg_message_board_style_item;

    public NobleComponent(@NonNull LineItem<ViewObject, NobleParams> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    /**
     * The base bindViewHolderInner is not called; the noble icon is bound before the color square
     * and selection view.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder,
                                    @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        viewObject.mIvNobelParams.bindViewInner(activity, viewHolder.mIvNobel,
                getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mIvColorParams.bindViewInner(activity, viewHolder.mIvColor,
                getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mIvMessageStyleBigParams.bindViewInner(activity, viewHolder.mIvMessageStyleBig,
                getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {
        public ImageView mIvNobel;
        public ImageView mIvColor;
        public View mIvMessageStyleBig;

        public ViewHolder(View view) {
            super(view);
            findViewHolderInner(view);
        }

        /**
         * The lock icon, level badge, default label and new flag in the shared layout stay as
         * inflated.
         */
        public void findViewHolderInner(View view) {
            mIvColor = view.findViewById(R.id.iv_message_style_small);
            mIvNobel = view.findViewById(R.id.iv_noble_icon);
            mIvMessageStyleBig = view.findViewById(R.id.iv_desktop_message_style_big);
        }
    }

    /**
     * Parcelable state holds only what the base class writes; a ViewObject read from a parcel gets
     * new params objects from the field initializers.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        public final ImageViewParams mIvColorParams = new ImageViewParams();
        public final ImageViewParams mIvNobelParams = new ImageViewParams();
        public final ViewParams mIvMessageStyleBigParams = new ViewParams();

        /**
         * Keys are set only in this constructor, not in the Parcel one.
         */
        public ViewObject() {
            mIvColorParams.viewKey = "NobleComponent-IV_COLOR";
            mIvNobelParams.viewKey = "NobleComponent-IV_NOBEL";
            mIvMessageStyleBigParams.viewKey = "NobleComponent-IV_MESSAGE_STYLE_BIG";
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
    public static class NobleParams extends ItemClickCallback {
    }
}
