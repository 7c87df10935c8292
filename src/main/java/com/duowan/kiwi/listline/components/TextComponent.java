/*
 * Renders a list line as a text view inside a FrameLayout container and drives both through
 * generic params objects instead of setting properties one by one. Each bind first resets the
 * padding and background of both views to fixed defaults. It then lets the ViewObject's container
 * and text params apply their own settings, and finally attaches the click listener and the layout
 * gravity. Because the reset comes first, a recycled ViewHolder keeps no padding or background
 * from an earlier line. ViewObject can be written to a Parcel, and its write and read sides must
 * keep the same order.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.FrameLayoutParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import app.core.ItemClickCallback;

@ViewComponent(84)
public class TextComponent extends BaseListLineComponent<TextComponent.ViewHolder, TextComponent.ViewObject, TextComponent.TextLineEvent> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_simple_text;



    public TextComponent(@NonNull LineItem<ViewObject, TextLineEvent> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }


    /**
     * The step order matters: applyParamsToHolder must run before the params bind, or its defaults
     * would overwrite the line's own padding and background.
     */
    @Override
    public void bindViewHolderInner(@NonNull final Activity activity, @NonNull ViewHolder holder, @NonNull final ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        //1、首先把holder中的参数恢复到默认状态
        viewObject.applyParamsToHolder(holder);

        //2、然后根据viewObject中保存的参数对holder中的控件属性进行修改
        viewObject.mContainerParams.bindViewInner(activity, holder.mContainer, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        // Both params receive getLineEvent() as their click callback, together with the extra
        // bundle and this component's position.
        viewObject.mTvSimpleTextParams.bindViewInner(activity, holder.mTvSimpleText, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);

        // 3.0 设置点击
        holder.mTvSimpleText.setOnClickListener(new View.OnClickListener() {
            // A View holds one OnClickListener, so this replaces any listener set on the text view
            // earlier in the bind. The event is read at click time, and a null event makes the
            // click do nothing.
            @Override
            public void onClick(View v) {
                if (getLineEvent() != null){
                    getLineEvent().onLineClick(activity, v, viewObject);
                }
            }
        });

        // 4.0 holder中控件的布局位置动态调整
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.mTvSimpleText.getLayoutParams();
        // The cast needs the text view's parent to be a FrameLayout. setLayoutParams is called
        // again so the new gravity takes effect in the next layout pass.
        layoutParams.gravity = viewObject.mTextLayoutGravity;
        holder.mTvSimpleText.setLayoutParams(layoutParams);
    }

    /**
     * The default handler ignores clicks; subclasses override onLineClick to react to them.
     */
    public static class TextLineEvent extends ItemClickCallback {
        public void onLineClick(Activity activity, View view, ViewObject viewObject) {
        }
    }

    /**
     * ViewObject，控件数据源，修改时需要注意事项
     * 1、每一次bindViewholder时，都要将holder中控件的属性恢复到初始值
     * 2、根据数据源中有效参数对holder中控件属性修改生效
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * 1、内部包含的控件以作以下声明
         */
        public FrameLayoutParams mContainerParams = new FrameLayoutParams();
        public TextViewParams mTvSimpleTextParams = new TextViewParams();

        /**
         * Layout gravity of the text view within its container, applied in bindViewHolderInner
         * after both params have bound.
         */
        public int mTextLayoutGravity = Gravity.LEFT;
        public String mText;

        /**
         * 2、定义控件与参数的映射关系
         */
        public ViewObject() {
            // Only this constructor sets the key; the Parcel constructor does not set it here, so
            // it comes from whatever the parcelled text params hold.
            mTvSimpleTextParams.viewKey = "TextComponent-TV_SIMPLE_TEXT";
        }

        /**
         * 3、定义holder中控件还原到初始状态的执行过程
         */
        public void applyParamsToHolder(ViewHolder holder) {
            // The fresh params objects carry only the reset values: zero padding on every side and
            // a fixed background color id. setViewInner applies them to the container and the text
            // view, and they are not kept afterwards.
            FrameLayoutParams frameLayoutParams = new FrameLayoutParams();
            frameLayoutParams.setPadding(0, 0, 0, 0);
            frameLayoutParams.setBackgroundColor(2131101451);
            frameLayoutParams.setViewInner(holder.mContainer);
            TextViewParams tvSimpleTextParams = new TextViewParams();
            tvSimpleTextParams.setPadding(0, 0, 0, 0);
            tvSimpleTextParams.setBackgroundColor(2131101451);
            tvSimpleTextParams.setViewInner(holder.mTvSimpleText);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes base fields, container params, text params and layout gravity, in that order.
            // The Parcel constructor reads the same order and must change whenever this does.
            super.writeToParcel(dest, flags);
            dest.writeParcelable(mContainerParams, flags);
            dest.writeParcelable(mTvSimpleTextParams, flags);
            dest.writeInt(mTextLayoutGravity);
        }

        public ViewObject(Parcel in) {
            super(in);
            // Passes each params class's own class loader so readParcelable can find that class's
            // CREATOR.
            mContainerParams = in.readParcelable(FrameLayoutParams.class.getClassLoader());
            mTvSimpleTextParams = in.readParcelable(TextViewParams.class.getClassLoader());
            mTextLayoutGravity = in.readInt();
        }

        /**
         * Lets Parcel and Bundle lookups rebuild ViewObject instances.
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
     * 全包含布局中的控件
     */
    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {
        public FrameLayout mContainer;
        public TextView mTvSimpleText;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        /**
         * Public and separate from the constructor, so it can be called again on another root to
         * re-point both fields. Each id must exist in the layout with the matching view type.
         */
        public void findViewHolderInner(View itemView) {
            this.mTvSimpleText = (TextView)itemView.findViewById(R.id.tv_simple_text);
            this.mContainer = (FrameLayout)itemView.findViewById(R.id.container);
        }
    }
}
