/*
 * Draws a separator row: a container with its own background and vertical padding, holding a child
 * divider line with its own colour, thickness, side margins and visibility. Every setting is a
 * resource id or flag carried through Parcel in one fixed order. bindViewHolderInner resolves the
 * dimension ids to pixels against the activity before applying them. When showDividerContainer is
 * false the whole row collapses to zero height and nothing else is bound.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.R;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import app.core.ItemClickCallback;

/**
 * 分隔线，
 */

@ViewComponent(259)
public class DividerComponent extends BaseListLineComponent<DividerComponent.DividerViewHolder, DividerComponent.ViewObject, ItemClickCallback>
        implements BaseListLineComponent.IBindManual {
    public static final int LAYOUT_ID = 2131494912;


    public static class ViewObject extends BaseViewObject implements Parcelable {
        @ColorRes
        public int backgroundRes = 2131101013;
        @ColorRes
        public int dividerColor = 2131100914;
        public
        @DimenRes
        int heightRes = 2131165436;
        public
        @DimenRes
        int dividerHeightRes = 2131165436;
        public
        @DimenRes
        int leftMarginRes = 2131165435;
        public
        @DimenRes
        int rightMarginRes = 2131165435;
        public
        @DimenRes
        int paddingBottomRes = 2131165435;
        /**
         * Hides only the line, while the container with its padding and background still shows.
         */
        public boolean showDivider = true;
        /**
         * Hides the whole row and collapses it to zero height.
         */
        public boolean showDividerContainer = true;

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
         * Reads must follow writeToParcel's order exactly; the two booleans are stored as ints,
         * and any value other than 1 reads back as false.
         */
        public ViewObject(Parcel source) {
            super(source);
            backgroundRes = source.readInt();
            dividerColor = source.readInt();
            heightRes = source.readInt();
            dividerHeightRes = source.readInt();
            leftMarginRes = source.readInt();
            rightMarginRes = source.readInt();
            paddingBottomRes = source.readInt();
            showDivider = source.readInt() == 1;
            showDividerContainer = source.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(backgroundRes);
            dest.writeInt(dividerColor);
            dest.writeInt(heightRes);
            dest.writeInt(dividerHeightRes);
            dest.writeInt(leftMarginRes);
            dest.writeInt(rightMarginRes);
            dest.writeInt(paddingBottomRes);
            // Booleans are written as 1 or 0 ints to match the == 1 checks in the parcel
            // constructor.
            dest.writeInt(showDivider ? 1 : 0);
            dest.writeInt(showDividerContainer ? 1 : 0);
        }

        public ViewObject() {
        }
    }

    public DividerComponent(LineItem lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull DividerViewHolder vh, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // Logs and skips binding instead of throwing if a null payload reaches this point despite
        // the @NonNull annotation.
        if (viewObject == null) {
            KLog.error("DividerComponent", "viewObject is null");
            return;
        }
        // GONE plus a zero height makes a hidden row take no space; requestLayout applies the
        // height change straight away.
        if (!viewObject.showDividerContainer) {
            vh.itemView.setVisibility(View.GONE);
            vh.itemView.getLayoutParams().height = 0;
            vh.itemView.requestLayout();
            return;
        } else {
            // A reused holder may have been collapsed by an earlier bind, so visibility and
            // WRAP_CONTENT height are restored before styling.
            vh.itemView.setVisibility(View.VISIBLE);
            vh.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        vh.itemView.setBackgroundResource(viewObject.backgroundRes);
        vh.divider.setBackgroundResource(viewObject.dividerColor);
        // getDimensionPixelOffset truncates to whole pixels; for example 0.5dp at density 3 gives
        // 1.5 px, which becomes a 1 px top padding.
        vh.itemView.setPadding(0, activity.getResources().getDimensionPixelOffset(viewObject.heightRes), 0, activity.getResources().getDimensionPixelOffset(viewObject.paddingBottomRes));
        vh.divider.getLayoutParams().height = activity.getResources().getDimensionPixelOffset(viewObject.dividerHeightRes);
        vh.divider.setVisibility(viewObject.showDivider ? View.VISIBLE : View.GONE);
        // The cast needs the divider's parent to give it MarginLayoutParams, which FrameLayout and
        // LinearLayout params are.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) vh.divider.getLayoutParams();
        lp.setMargins(activity.getResources().getDimensionPixelOffset(viewObject.leftMarginRes), 0, activity.getResources().getDimensionPixelOffset(viewObject.rightMarginRes), 0);
        // Reassigning the container's own params makes the WRAP_CONTENT height restored above take
        // effect.
        vh.itemView.setLayoutParams(vh.itemView.getLayoutParams());
        // Applies both the thickness set at 375 and the margins in one layout request.
        vh.divider.setLayoutParams(lp);
    }


    @ComponentViewHolder
    public static class DividerViewHolder extends ListViewHolder {
        public View divider;

        public DividerViewHolder(View view) {
            super(view);
            divider = view.findViewById(R.id.divider);
        }
    }
}
