/*
 * Binds one list line made of a LinearLayout, a nested RecyclerView and a name TextView. The
 * ViewHolder looks up the three views once when it is built and sets up the RecyclerView's
 * scrolling and dividers. On each bind, bindViewHolderInner hands every view to its own params
 * object in the ViewObject. Each params object is tagged with a viewKey in the ViewObject's
 * no-argument constructor. Only BaseViewObject state goes through a Parcel; the three params
 * objects are always recreated fresh.
 */
package com.duowan.kiwi.listline.ui;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.RecyclerViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.ui.widget.LinearDividerDecoration;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ColorUtils3;
import app.core.ItemClickCallback;

@ViewComponent(242)
public class MatchColumnComponent extends BaseListLineComponent<MatchColumnComponent.ViewHolder, MatchColumnComponent.ViewObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_match_column;

    public MatchColumnComponent(@NonNull LineItem<ViewObject, ItemClickCallback> lineItem, int position) {
        super(lineItem, position);
    }


    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback recycleAdapter) {
            // All three calls pass the same activity, line event, extra bundle and component
            // position, so they differ only in which params object applies state to which view;
            // any styling for a view lives in its params, not here.
            viewObject.mMatchColumnVideoLayoutParams.bindViewInner(activity, holder.mMatchColumnVideoLayout, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);

            viewObject.mMatchVideoRcvParams.bindViewInner(activity, holder.mMatchVideoRcv, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);

            viewObject.mTvMatchColumnNameParams.bindViewInner(activity, holder.mTvMatchColumnName, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);

    }

    /**
     * Holds one final params object per view in the layout, so a ViewObject never has a missing
     * params slot.
     */
    static public class ViewObject extends BaseViewObject implements android.os.Parcelable {
        public final ViewParams mMatchColumnVideoLayoutParams = new ViewParams();

        public final RecyclerViewParams mMatchVideoRcvParams = new RecyclerViewParams();

        public final TextViewParams mTvMatchColumnNameParams = new TextViewParams();

        
        /**
         * Each viewKey follows the pattern "ComponentName-VIEW_NAME", which keeps keys distinct
         * across components that reuse the same params types.
         */
        public ViewObject() {
            this.mMatchColumnVideoLayoutParams.viewKey = "MatchColumnComponent-MATCH_COLUMN_VIDEO_LAYOUT";
            this.mMatchVideoRcvParams.viewKey = "MatchColumnComponent-MATCH_VIDEO_RCV";
            this.mTvMatchColumnNameParams.viewKey = "MatchColumnComponent-TV_MATCH_COLUMN_NAME";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * This constructor does not run the no-argument constructor, so params rebuilt from a
         * Parcel come only from the field initializers and never receive the viewKey values set
         * above.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * Rebuilds a ViewObject through the Parcel constructor; newArray returns an array of the
         * requested size filled with nulls.
         */
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {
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
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {
        public LinearLayout mMatchColumnVideoLayout;

        public RecyclerView mMatchVideoRcv;

        public TextView mTvMatchColumnName;

        /**
         * Views are looked up here, before any bind, so the holder's fields are set by the time
         * bindViewHolderInner reads them.
         */
        public ViewHolder(View view) {
            super(view);
            findViewHolderInner(view);
        }

        /**
         * A missing id leaves a field null, and a view of another type makes the cast throw
         * ClassCastException; a null RecyclerView would also fail at the setup calls below.
         */
        public void findViewHolderInner(View view) {
            mMatchColumnVideoLayout = (LinearLayout) view.findViewById(R.id.match_column_video_layout);
            mMatchVideoRcv = (RecyclerView) view.findViewById(R.id.match_video_rcv);
            mTvMatchColumnName = (TextView) view.findViewById(R.id.tv_match_column_name);

            // With nested scrolling off, the inner RecyclerView does not take part in nested
            // scrolling with an enclosing scrolling parent.
            mMatchVideoRcv.setNestedScrollingEnabled(false);
            // The divider size is 8 dp converted to pixels for the app context's density. Because
            // this runs once from the constructor, each holder gets one decoration, and calling
            // findViewHolderInner again would stack a second one.
            mMatchVideoRcv.addItemDecoration(new LinearDividerDecoration(ColorUtils3.getColor(2131101069), DensityUtil.dip2px(BaseApp.gContext, 8)));

        }
    }
}
