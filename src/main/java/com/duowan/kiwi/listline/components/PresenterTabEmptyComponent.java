/*
 * Renders an empty-state list line: a title with an image above it, and an optional subtitle. Each
 * is driven by resource IDs in EmptyViewObject, where DEFAULT_VALUE selects either empty text or a
 * built-in fallback resource. bindViewHolderInner reads the view object, sets text, size, colour
 * and drawable on the holder's two TextViews, and routes subtitle taps to the line's click
 * callback. EmptyViewHolder records the title's inflated text size once, so binding can restore it
 * after a subtitle-less bind has shrunk it. The view object's parcel write order must match its
 * parcel constructor's read order.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import app.core.ItemClickCallback;

@ViewComponent(194)
public class PresenterTabEmptyComponent extends BaseListLineComponent<PresenterTabEmptyComponent.EmptyViewHolder, PresenterTabEmptyComponent.EmptyViewObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_presenter_tab_empty;
    public PresenterTabEmptyComponent(@NonNull LineItem item, int viewType) {
        super(item, viewType);
    }

    /**
     * Every property is set in both branches of each check, so a recycled holder never keeps text,
     * size, colour or drawable left over from the object it showed before.
     */
    @Override
    public void bindViewHolderInner(@NonNull final Activity activity, @NonNull final EmptyViewHolder holder, @NonNull final EmptyViewObject object, @NonNull ListLineCallback callback) {
        // DEFAULT_VALUE means no title, so the text is cleared instead of keeping the previous
        // binding's text.
        if (object.titleResId == EmptyViewObject.DEFAULT_VALUE) {
            holder.tvTitle.setText("");
        } else {
            holder.tvTitle.setText(object.titleResId);
        }

        // With no subtitle the view is GONE, so it takes no space under the title.
        if (object.subTitleResId == EmptyViewObject.DEFAULT_VALUE) {
            holder.tvSubTitle.setText("");
            holder.tvSubTitle.setVisibility(View.GONE);
            // Without a subtitle the title is forced to 12sp; the subtitle branch restores the
            // layout's original size, so a recycled holder does not keep 12sp.
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            holder.tvSubTitle.setText(object.subTitleResId);
            holder.tvSubTitle.setVisibility(View.VISIBLE);
            // defaultTitleSize came from getTextSize, which is in pixels, so COMPLEX_UNIT_PX
            // reapplies it exactly; passing it as SP would scale it a second time.
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTitleSize);
        }
        Drawable drawable;
        // A set colour resource is resolved through the activity's resources; otherwise a fixed
        // fallback colour resource is used, separately for title and subtitle.
        if (object.titleColor != EmptyViewObject.DEFAULT_VALUE) {
            holder.tvTitle.setTextColor(activity.getResources().getColor(object.titleColor));
        } else {
            holder.tvTitle.setTextColor(activity.getResources().getColor(2131101044));
        }

        if (object.subTitleColor != EmptyViewObject.DEFAULT_VALUE) {
            holder.tvSubTitle.setTextColor(activity.getResources().getColor(object.subTitleColor));
        } else {
            holder.tvSubTitle.setTextColor(activity.getResources().getColor(2131101045));
        }

        // The drawable goes in the top slot with its intrinsic bounds, so the image sits above the
        // title text; without a set ID a fixed fallback drawable is shown.
        if (object.drawableResId != EmptyViewObject.DEFAULT_VALUE) {
            drawable = activity.getResources().getDrawable(object.drawableResId);
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            drawable = activity.getResources().getDrawable(2131237677);
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

        // A new listener replaces the old one on each bind; it forwards an empty tag, an empty
        // Bundle and 0, and does nothing when no line event is attached.
        holder.tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getLineEvent() != null) {
                    getLineEvent().clickCallback(activity, holder.tvSubTitle,"", new Bundle(), 0);
                }
            }
        });
    }

    /**
     * Plain data holder: a default-constructed object renders an empty title, no subtitle, the
     * fallback colours and the fallback drawable.
     */
    public static class EmptyViewObject extends BaseViewObject implements Parcelable {

        /**
         * Sentinel compared against every resource field to choose between the set resource and
         * the empty or fallback behaviour.
         */
        public static final int DEFAULT_VALUE = -1;

        public EmptyViewObject() {
        }

        @StringRes
        public int titleResId = DEFAULT_VALUE;

        @StringRes
        public int subTitleResId = DEFAULT_VALUE;

        @DrawableRes
        public int drawableResId = DEFAULT_VALUE;

        @ColorRes
        public int titleColor = DEFAULT_VALUE;

        @ColorRes
        public int subTitleColor = DEFAULT_VALUE;
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the base state first, then the colours before the drawable, which differs
            // from field declaration order; the parcel constructor reads in this same order, so
            // changing one side alone scrambles the fields.
            super.writeToParcel(dest, flags);
            dest.writeInt(titleResId);
            dest.writeInt(subTitleResId);
            dest.writeInt(titleColor);
            dest.writeInt(subTitleColor);
            dest.writeInt(drawableResId);
        }

        public EmptyViewObject(Parcel in) {
            super(in);
            titleResId = in.readInt();
            subTitleResId = in.readInt();
            titleColor = in.readInt();
            subTitleColor = in.readInt();
            drawableResId = in.readInt();
        }

        public static final Creator<EmptyViewObject> CREATOR = new Creator<EmptyViewObject>() {
            public EmptyViewObject createFromParcel(Parcel in) {
                return new EmptyViewObject(in);
            }

            public EmptyViewObject[] newArray(int size) {
                return new EmptyViewObject[size];
            }
        };
    }

    @ComponentViewHolder
    public static class EmptyViewHolder extends ListViewHolder {

        public TextView tvTitle;
        public TextView tvSubTitle;
        private final float defaultTitleSize;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_empty_title);
            // Read before any binding changes the size, so it holds the layout's title size in
            // pixels.
            defaultTitleSize = tvTitle.getTextSize();
            tvSubTitle = itemView.findViewById(R.id.tv_empty_sub_title);
        }
    }
}
