/*
 * Renders one list line as a single text view whose text, size, color, padding and layout gravity
 * come from a ViewObject. On every bind, bindViewHolderInner sets each of these and adds a click
 * listener that forwards to the line's LineEvent, so a recycled SimpleTextViewHolder shows nothing
 * of its earlier item. ViewObject stores resource ids rather than resolved values and can be
 * written to a Parcel. Its writeToParcel and Parcel constructor must keep the same field order.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import app.core.ItemClickCallback;

@ViewComponent(84) public class SimpleTextComponent
        extends BaseListLineComponent<SimpleTextComponent.SimpleTextViewHolder, SimpleTextComponent.ViewObject, SimpleTextComponent.LineEvent>
        implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_simple_text;

    public SimpleTextComponent(LineItem<ViewObject, LineEvent> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull final Activity activity, @NonNull SimpleTextViewHolder holder,
            @NonNull final ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // textSize is read as scaled pixels, so the default of 12 follows the user's font scale
        // setting.
        holder.mSimpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewObject.textSize);
        holder.mSimpleTextView.setText(viewObject.text);
        // colorRes is resolved against the activity's theme, so theme-dependent colors follow the
        // current activity.
        int color = ResourcesCompat.getColor(activity.getResources(), viewObject.colorRes, activity.getTheme());
        holder.mSimpleTextView.setTextColor(color);
        holder.mSimpleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is looked up when the click happens, not at bind time, and a null
                // event turns the click into a no-op.
                if (getLineEvent() != null){
                    getLineEvent().onLineClick(activity, v, viewObject);
                }
            }
        });
        // The padding ids resolve through the application context, not the activity.
        // getDimensionPixelOffset truncates to whole pixels, so 10.5px becomes 10.
        int left = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.paddingLeft);
        int top = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.paddingTop);
        int right = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.paddingRight);
        int bottom = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.paddingBottom);
        holder.mSimpleTextView.setPadding(left,top,right,bottom);
        // The cast needs the text view's parent to be a FrameLayout. setLayoutParams is called
        // again so the changed gravity takes effect in the next layout pass.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.mSimpleTextView.getLayoutParams();
        layoutParams.gravity = viewObject.gravity;
        holder.mSimpleTextView.setLayoutParams(layoutParams);
    }

    /**
     * Receives clicks on the line's text. It is abstract, so every line that sets an event must
     * supply an implementation.
     */
    public abstract static class LineEvent extends ItemClickCallback {
        public abstract void onLineClick(Activity activity, View view, ViewObject viewObject);
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Default for all four padding fields; each side is resolved through
         * getDimensionPixelOffset at bind time.
         */
        @DimenRes public static final int DEFAULT_PADDING = 2131165570;

        @DimenRes public int paddingLeft = DEFAULT_PADDING;
        @DimenRes public int paddingRight = DEFAULT_PADDING;
        @DimenRes public int paddingTop = DEFAULT_PADDING;
        @DimenRes public int paddingBottom = DEFAULT_PADDING;

        @ColorRes public int colorRes = 2131099756;
        /**
         * Interpreted as sp by bindViewHolderInner.
         */
        public int textSize = 12;
        /**
         * Applied as the text view's layout gravity inside its FrameLayout parent, not as the
         * gravity of the text within the view.
         */
        public int gravity = Gravity.LEFT;
        /**
         * Starts as an empty string rather than null, so a freshly built object binds empty text.
         */
        public String text = "";

        public ViewObject(){

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes base fields, then left, right, top and bottom padding, color, size, gravity
            // and text. The Parcel constructor reads in this same order, so any field added here
            // must be read at the matching point there.
            super.writeToParcel(dest, flags);
            dest.writeInt(paddingLeft);
            dest.writeInt(paddingRight);
            dest.writeInt(paddingTop);
            dest.writeInt(paddingBottom);
            dest.writeInt(colorRes);
            dest.writeInt(textSize);
            dest.writeInt(gravity);
            dest.writeString(text);
        }

        public ViewObject(Parcel in) {
            super(in);
            this.paddingLeft = in.readInt();
            this.paddingRight = in.readInt();
            this.paddingTop = in.readInt();
            this.paddingBottom = in.readInt();
            this.colorRes = in.readInt();
            this.textSize = in.readInt();
            this.gravity = in.readInt();
            this.text = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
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

    @ComponentViewHolder
    public static class SimpleTextViewHolder extends ListViewHolder{

        public TextView mSimpleTextView;

        public SimpleTextViewHolder(View itemView) {
            super(itemView);
            // Needs a TextView with id tv_simple_text in the inflated layout; a different view
            // type there makes this cast throw.
            mSimpleTextView = (TextView)itemView.findViewById(R.id.tv_simple_text);
        }
    }
}
