/*
 * List-line component that binds one color swatch in the shared message-style item layout,
 * touching only the small color image and the large selection view. The list framework builds it
 * from a LineItem, and its ViewHolder looks up the two views. bindViewHolderInner then passes each
 * view to the matching params object in the ViewObject, together with the line event, extra bundle
 * and component position.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ItemClickCallback;

/**
 * Registered as component 75; the fans and noble components use 76 and 77 with the same layout and
 * differ only in which views they bind.
 */
@ViewComponent(75)
public class DynamicBarrageComponent extends BaseListLineComponent<DynamicBarrageComponent.ViewHolder,
DynamicBarrageComponent.ViewObject, DynamicBarrageComponent.DynamicBarrageParams> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.kg_message_board_style_item;

    public DynamicBarrageComponent(@NonNull LineItem<ViewObject, DynamicBarrageParams> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder,
                                    @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // The base binding runs before the two views are bound; the fans and noble components skip
        // this call.
        super.bindViewHolderInner(activity, viewHolder, viewObject, listLineCallback);
        viewObject.mIvColorParams.bindViewInner(activity, viewHolder.mIvColor,
                getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mIvMessageStyleBigParams.bindViewInner(activity, viewHolder.mIvMessageStyleBig,
                getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder{
        public SimpleDraweeView mIvColor;
        public View mIvMessageStyleBig;

        public ViewHolder(View view) {
            super(view);
            findViewHolderInner(view);
        }

        /**
         * Only two ids of the shared layout are looked up; its lock, level, noble and label views
         * stay as inflated.
         */
        public void findViewHolderInner(View view) {
            mIvColor = view.findViewById(R.id.iv_message_style_small);
            mIvMessageStyleBig = view.findViewById(R.id.iv_desktop_message_style_big);
        }
    }

    /**
     * Parcelable state holds only what the base class writes; a ViewObject read from a parcel gets
     * new params objects from the field initializers.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        public final SimpleDraweeViewParams mIvColorParams = new SimpleDraweeViewParams();

        public final ViewParams mIvMessageStyleBigParams = new ViewParams();

        /**
         * View keys are assigned only in this no-argument constructor.
         */
        public ViewObject() {
            mIvColorParams.viewKey = "DynamicBarrageComponent-IV_COLOR";
            mIvMessageStyleBigParams.viewKey = "FansBarrageComponent-IV_MESSAGE_STYLE_BIG";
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
    public static class DynamicBarrageParams extends ItemClickCallback {
    }
}
