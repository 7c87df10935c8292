/*
 * Binds one list line made of a cover image and a plain View. When the ViewHolder is built it
 * finds both views by id. bindViewHolderInner then passes each view to its own params object in
 * the ViewObject: a SimpleDraweeViewParams for the cover and a ViewParams for the other view. The
 * ViewObject's no-argument constructor gives each params object its viewKey. Parceling carries
 * only the BaseViewObject state.
 */
package com.duowan.kiwi.listline.ui;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import app.core.ItemClickCallback;

@ViewComponent(212)
public class MatchHighlightsComponent extends BaseListLineComponent<MatchHighlightsComponent.ViewHolder, MatchHighlightsComponent.ViewObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_match_highlights;

    public MatchHighlightsComponent(@NonNull LineItem<ViewObject, ItemClickCallback> lineItem, int position) {
        super(lineItem, position);
    }


    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback recycleAdapter) {
            // The cover is an AutoAdjustImageView, yet it is bound through SimpleDraweeViewParams.
            // Both calls get the same line event, extra bundle and component position.
            viewObject.mIvWonderfulCoverParams.bindViewInner(activity, holder.mIvWonderfulCover, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);

            viewObject.mVlWonderfulSelectParams.bindViewInner(activity, holder.mVlWonderfulSelect, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);

    }

    /**
     * Holds the two params objects. They are final and created at field initialization, so a
     * ViewObject built by any constructor has both of them.
     */
    static public class ViewObject extends BaseViewObject implements android.os.Parcelable {
        public final SimpleDraweeViewParams mIvWonderfulCoverParams = new SimpleDraweeViewParams();

        public final ViewParams mVlWonderfulSelectParams = new ViewParams();

        
        /**
         * Only this constructor sets the viewKeys; an instance rebuilt from a Parcel keeps
         * whatever viewKey the params types start with.
         */
        public ViewObject() {
            this.mIvWonderfulCoverParams.viewKey = "MatchHighlightsComponent-IV_WONDERFUL_COVER";
            this.mVlWonderfulSelectParams.viewKey = "MatchHighlightsComponent-VL_WONDERFUL_SELECT";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * Reads only what BaseViewObject wrote, matching writeToParcel, which writes nothing
         * beyond the base state.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * Rebuilds a ViewObject through the Parcel constructor; newArray returns an array of nulls
         * of the requested size.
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

        /**
         * Zero marks that the parcel holds no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {
        public AutoAdjustImageView mIvWonderfulCover;

        public View mVlWonderfulSelect;

        public ViewHolder(View view) {
            super(view);
            findViewHolderInner(view);
        }

        /**
         * The cover cast fails with ClassCastException if the layout uses another widget type for
         * that id; the second view is kept as a plain View, so no cast applies to it.
         */
        public void findViewHolderInner(View view) {
            mIvWonderfulCover = (AutoAdjustImageView) view.findViewById(R.id.iv_wonderful_cover);
            mVlWonderfulSelect = view.findViewById(R.id.vl_wonderful_select);

        }
    }
}
