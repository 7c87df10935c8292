/*
 * Renders one list line holding two live-picture cells side by side, each driven by its own
 * SimpleLivePicViewHolder. The list framework builds a DoubleLiveViewHolder that wraps the left
 * and right included views. bindViewHolderInner feeds each wrapper its half of a parcelable
 * ViewObject, then gives the line's DoubleLineListener a hook once both halves are bound.
 * ViewObject carries the two IncludeParams and preset view keys that tell the halves apart.
 */
package com.duowan.kiwi.listline.components;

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
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import app.core.ItemClickCallback;

@ViewComponent(81)
public class DoubleLivePicComponent extends BaseListLineComponent<DoubleLivePicComponent.DoubleLiveViewHolder, DoubleLivePicComponent.ViewObject,DoubleLivePicComponent.DoubleLineListener> implements BaseListLineComponent.IBindManual {

    public DoubleLivePicComponent(@NonNull LineItem<ViewObject, DoubleLineListener> item, int componentPosition) {
        super(item, componentPosition);
    }

    /**
     * Binds the left cell, then the right, giving each a cell index derived from the line position
     * so the two never collide: component position 3 yields index 6 for the left cell and 7 for
     * the right. Both cells share the same extra bundle and line event.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull DoubleLiveViewHolder itemViewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback clickConsumer) {
        itemViewHolder.mLeftViewHolder.bindViewHolder(activity, viewObject.mLeftParams, getLineEvent(), mComponentPosition * 2, viewObject.mExtraBundle);
        itemViewHolder.mRightViewHolder.bindViewHolder(activity, viewObject.mRightParams, getLineEvent(), mComponentPosition * 2 + 1, viewObject.mExtraBundle);

        // The listener is optional, and onBindItem runs only after both halves are bound, so it
        // sees fully populated cells.
        if (getLineEvent() != null) {
            getLineEvent().onBindItem(itemViewHolder, viewObject, mComponentPosition);
        }
    }

    /**
     * The default onBindItem does nothing; a subclass overrides it to adjust the line after
     * binding.
     */
    public static class DoubleLineListener extends ItemClickCallback {
        public void onBindItem(DoubleLiveViewHolder viewHolder, ViewObject viewObject, int position) {}
    }

    @ComponentViewHolder
    public static final class DoubleLiveViewHolder extends ListViewHolder {
        public SimpleLivePicViewHolder mLeftViewHolder;
        public SimpleLivePicViewHolder mRightViewHolder;

        /**
         * The item view must contain both left_include_view and right_include_view, since each is
         * wrapped without a null check.
         */
        public DoubleLiveViewHolder(View itemView) {
            super(itemView);
            View leftInclude = itemView.findViewById(R.id.left_include_view);
            View rightInclude = itemView.findViewById(R.id.right_include_view);

            mLeftViewHolder = new SimpleLivePicViewHolder(leftInclude);
            mRightViewHolder = new SimpleLivePicViewHolder(rightInclude);
        }
    }

    public static final class ViewObject extends BaseViewObject implements Parcelable {
        @NonNull
        public SimpleLivePicViewHolder.IncludeParams mLeftParams = new SimpleLivePicViewHolder.IncludeParams();
        @NonNull
        public SimpleLivePicViewHolder.IncludeParams mRightParams = new SimpleLivePicViewHolder.IncludeParams();

        /**
         * Each half gets a distinct viewKey, so content bound into the left and right slots is
         * keyed separately.
         */
        public ViewObject() {
            mLeftParams.mLiveContentParams.viewKey = "DoubleLivePicComponent-left_include_view";
            mRightParams.mLiveContentParams.viewKey = "DoubleLivePicComponent-right_include_view";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Base fields go first, then the left and right params; the Parcel constructor must read
         * them in this same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(mLeftParams, flags);
            dest.writeParcelable(mRightParams, flags);
        }

        public ViewObject(Parcel in) {
            super(in);
            mLeftParams = in.readParcelable(SimpleLivePicViewHolder.IncludeParams.class.getClassLoader());
            mRightParams = in.readParcelable(SimpleLivePicViewHolder.IncludeParams.class.getClassLoader());
        }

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
    }
}
