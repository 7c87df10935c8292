/*
 * Shows a status view as one list line and passes taps on it back to the list as click events. The
 * framework builds the ViewHolder, which stretches the item view to the screen width and a fixed
 * height from a dimension resource, then attaches the status view to it. On each bind,
 * bindViewHolderInner shows the status view with the line's Bundle. It then installs a click
 * listener that sends that Bundle and the line position to the ListLineCallback. ViewObject
 * carries the Bundle and can be parcelled.
 */
package com.duowan.biz.subscribe.impl.component;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listframe.statusview.StatusViewClickListener;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import app.core.ItemClickCallback;
import app.core.NetworkErrorStatusView;

@ViewComponent(499)
public class EmptyComponent
        extends BaseListLineComponent<EmptyComponent.ViewHolder, EmptyComponent.ViewObject, ItemClickCallback>
        implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.view_status_list;

    public static final String TAG = "EmptyComponent";

    public EmptyComponent(@NonNull LineItem<ViewObject, ItemClickCallback> item, int position) {
        super(item, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull final ViewObject viewObject, @NonNull final ListLineCallback lineCallback) {
        super.bindViewHolderInner(activity, viewHolder, viewObject, lineCallback);
        // The same Bundle given to the status view here is attached as the extra of every click
        // event sent from this line.
        viewHolder.errView.onVisibleChange(true, viewObject.bundle);
        // A new listener is installed on each bind, so a tap reports the Bundle and
        // mComponentPosition of the latest bind; what the tap does is left to the lineCallback
        // receiver.
        viewHolder.errView.setMStatusViewOnclickListener(new StatusViewClickListener() {
            @Override
            public void onStatusViewClick(View view, String tag) {
                ListLineCallback.ClickEventBuilder clickEventBuilder = new ListLineCallback.ClickEventBuilder();
                clickEventBuilder.setExtra(viewObject.bundle);
                clickEventBuilder.addPosition(mComponentPosition);
                lineCallback.onClick(clickEventBuilder.build());
            }
        });
        viewHolder.errView.bindViews(viewHolder.view);
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {

        /**
         * Each holder owns its own status view, bound to this item view in the constructor and to
         * the holder's view again on every bind.
         */
        public NetworkErrorStatusView errView = new NetworkErrorStatusView();
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            // Relies on the inflated item view already having layout params; only width and height
            // are replaced, other params stay as inflated.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = ArkValue.gScreenWidth;
            layoutParams.height = BaseApp.gContext.getResources().getDimensionPixelSize(2131165661);
            itemView.setLayoutParams(layoutParams);
            errView.setView(itemView);
        }
    }

    public static class ViewObject implements Parcelable {
        public Bundle bundle;

        public ViewObject(Bundle bundle) {
            this.bundle = bundle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Only the Bundle is written, and the Parcel constructor reads it back with readBundle
            // in the same single step.
            parcel.writeBundle(this.bundle);
        }

        public ViewObject(Parcel parcel) {
            this.bundle = parcel.readBundle();
        }

        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel parcel) {
                return new ViewObject(parcel);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };
    }
}
