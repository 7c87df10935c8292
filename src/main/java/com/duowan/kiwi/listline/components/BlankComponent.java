/*
 * Renders a plain spacer row: one view whose background colour and height come from resource ids
 * held in a Parcelable ViewObject. The ViewObject writes its base fields, then the height id, then
 * the colour id, and its parcel constructor reads them back in that same order. On bind, the
 * component makes the row span every column of a staggered grid. It then resolves the colour
 * against the activity and lets BlankViewHolder turn the dimension id into pixels on the spacer
 * view.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.R;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import app.core.ItemClickCallback;

@ViewComponent(193)
public class BlankComponent extends BaseListLineComponent<BlankComponent.BlankViewHolder, BlankComponent.ViewObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {
    public static final int LAYOUT_ID = 2131494519;


    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * These hold resource ids, not pixels or colour values; they are only resolved in
         * bindViewHolderInner, so the row can be parcelled before any context exists.
         */
        @DimenRes
        public int heightRes = 2131166114;
        @ColorRes
        public int bgColorRes = 2131101451;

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
            return 0;
        }

        /**
         * The read order must mirror writeToParcel (base fields, heightRes, bgColorRes); swapping
         * the two reads would swap the ids silently, since both are ints.
         */
        public ViewObject(Parcel source) {
            super(source);
            heightRes = source.readInt();
            bgColorRes = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(heightRes);
            dest.writeInt(bgColorRes);
        }

        /**
         * Keeps the default height and colour ids; callers override the public fields after
         * construction.
         */
        public ViewObject() {
        }
    }

    public BlankComponent(LineItem lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull BlankViewHolder vh, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // In a staggered grid the spacer spans all columns instead of taking up a single cell;
        // other layout managers are left untouched.
        if (vh.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) vh.itemView.getLayoutParams()).setFullSpan(true);
        }
        // The colour resource id is resolved to an ARGB int first, because setBackgroundColor
        // takes a colour value, not an id.
        vh.setBackgroundColor(ContextCompat.getColor(activity, viewObject.bgColorRes));
        vh.setHeightDimen(viewObject.heightRes);
    }

    @ComponentViewHolder
    public static class BlankViewHolder extends ListViewHolder {
        public View blankView;

        public BlankViewHolder(View view) {
            super(view);
            blankView = view.findViewById(R.id.blank_view);
        }

        /**
         * Colours the inner blank_view rather than the row root, so the root keeps its own
         * background.
         */
        public void setBackgroundColor(int color) {
            blankView.setBackgroundColor(color);
        }

        /**
         * Takes a drawable resource id; bindViewHolderInner uses setBackgroundColor instead.
         */
        public void setBackgroundResource(int bgDrawable) {
            blankView.setBackgroundResource(bgDrawable);
        }

        public void setHeightDimen(int heightDimen) {
            // Resolved through the application context, not the activity; getDimension returns
            // density-scaled pixels as a float.
            float height = BaseApp.gContext.getResources().getDimension(heightDimen);
            // The cast requires blank_view's parent to be a FrameLayout, otherwise a
            // ClassCastException is thrown here.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) blankView.getLayoutParams();
            // The cast truncates; for example 12.75 px becomes a 12 px height.
            lp.height = (int) height;
            blankView.setLayoutParams(lp);
        }

    }

}
