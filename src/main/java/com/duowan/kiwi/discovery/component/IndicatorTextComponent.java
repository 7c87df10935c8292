/*
 * Renders a row made of a container, a left indicator image, a text view and a right indicator
 * image. The constructor hands its line item and position to the base component. When
 * bindViewHolder runs, each of the four params objects in ViewObject is bound to the matching view
 * that Holder looked up, along with the line event, the view object's extraData and
 * componentPosition. ViewObject stamps each params object with a fixed key from ViewTags. It can
 * also travel through a Parcel, so its four params are written and read back in one fixed order.
 */
package com.duowan.kiwi.discovery.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.pitaya.R;

import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import ryxq.ItemPresenter;

@ViewComponent(layoutResId = R.string.active_state_appointed)
public class IndicatorTextComponent extends BaseListLineComponent<IndicatorTextComponent.Holder, IndicatorTextComponent.ViewObject, IndicatorTextComponent.IndicatorExtra> {

    public IndicatorTextComponent(@NonNull LineItem<ViewObject, IndicatorExtra> lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    public void bindViewHolder(@NonNull Activity activity, @NonNull IndicatorTextComponent.Holder holder, @NonNull IndicatorTextComponent.ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // Binds in the order container, left indicator, text, right indicator. Every call gets the
        // same line event, extraData and position, so only the params object and the target view
        // differ between the four calls.
        viewObject.containerParams.bindView(activity, holder.container, getLineEvent(), viewObject.extraData, componentPosition);
        viewObject.leftIndicatorParams.bindView(activity, holder.leftIndicator, getLineEvent(), viewObject.extraData, componentPosition);
        viewObject.simpleTextParams.bindView(activity, holder.simpleText, getLineEvent(), viewObject.extraData, componentPosition);
        viewObject.rightIndicatorParams.bindView(activity, holder.rightIndicator, getLineEvent(), viewObject.extraData, componentPosition);
    }

    /**
     * Looks up the four child views once per inflated row by their ids. If the layout holds a view
     * of another type at one of these ids, the cast throws ClassCastException while the holder is
     * being built.
     */
    @ComponentViewHolder
    public static class Holder extends ViewHolder {
        public LinearLayout container;
        public ImageView leftIndicator;
        public TextView simpleText;
        public ImageView rightIndicator;

        public Holder(View convertView) {
            super(convertView);
            container = (LinearLayout) convertView.findViewById(com.duowan.kiwi.discovery.impl.R.id.container);
            leftIndicator = (ImageView) convertView.findViewById(com.duowan.kiwi.discovery.impl.R.id.iv_indicator_left);
            simpleText = (TextView) convertView.findViewById(com.duowan.kiwi.discovery.impl.R.id.tv_simple_text);
            rightIndicator = (ImageView) convertView.findViewById(com.duowan.kiwi.discovery.impl.R.id.iv_indicator_right);
        }


    }

    /**
     * Keys assigned to the params objects by the no-arg ViewObject constructor, one key per child
     * view.
     */
    public static class ViewTags {
        public static final String CONTAINER_TAG = "TestComponent-CONTAINER";
        public static final String IV_INDICATOR_LEFT_TAG = "TestComponent-IV_INDICATOR_LEFT";
        public static final String TV_SIMPLE_TEXT_TAG = "TestComponent-TV_SIMPLE_TEXT";
        public static final String IV_INDICATOR_RIGHT_TAG = "TestComponent-IV_INDICATOR_RIGHT";
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {
        public ViewParams containerParams = new ViewParams();
        public ImageViewParams leftIndicatorParams = new ImageViewParams();
        public TextViewParams simpleTextParams = new TextViewParams();
        public ImageViewParams rightIndicatorParams = new ImageViewParams();

        /**
         * Only this constructor assigns the keys. The Parcel constructor does not run this code;
         * it replaces all four params objects with the ones read back from the Parcel.
         */
        public ViewObject() {
            containerParams.viewKey = ViewTags.CONTAINER_TAG;
            leftIndicatorParams.viewKey = ViewTags.IV_INDICATOR_LEFT_TAG;
            simpleTextParams.viewKey = ViewTags.TV_SIMPLE_TEXT_TAG;
            rightIndicatorParams.viewKey = ViewTags.IV_INDICATOR_RIGHT_TAG;
        }

        /**
         * Reads the base state first, then the four params in exactly the order writeToParcel
         * writes them. Changing the order in only one of the two methods makes each read land on
         * the wrong object, and mismatched params types fail.
         */
        protected ViewObject(Parcel in) {
            super(in);
            containerParams = in.readParcelable(ViewParams.class.getClassLoader());
            leftIndicatorParams = in.readParcelable(ImageViewParams.class.getClassLoader());
            simpleTextParams = in.readParcelable(TextViewParams.class.getClassLoader());
            rightIndicatorParams = in.readParcelable(ImageViewParams.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Writes after the base state so that super(in) in the Parcel constructor consumes the
            // base part before the params are read.
            dest.writeParcelable(containerParams, flags);
            dest.writeParcelable(leftIndicatorParams, flags);
            dest.writeParcelable(simpleTextParams, flags);
            dest.writeParcelable(rightIndicatorParams, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by Parcelable so the platform can rebuild ViewObject instances and arrays from
         * a Parcel.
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
    }



    /**
     * Empty subclass used as the component's extra type parameter; it adds nothing to
     * ItemPresenter.
     */
    public static class IndicatorExtra extends ItemPresenter {

    }
}
