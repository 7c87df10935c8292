/*
 * Builds a list row that binds no data: bindViewHolder is empty, and the view holder keeps only
 * the root view it is given. ViewObject adds no fields, so parcelling it stores and restores only
 * BaseViewObject's state. NotSupportParams is an empty ItemPresenter subtype, used only as the
 * presenter type argument.
 */
package com.duowan.kiwi.base.moment.viewcomponent;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.pitaya.R;

import listcomponent.ItemPresenter;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;

@ViewComponent(layoutId = R.string.alert_2g_3g_al_free_toast)
public class MomentNotSupportComponent extends BaseListLineComponent<MomentNotSupportComponent.FeedNotSupportViewHolder, MomentNotSupportComponent.ViewObject, MomentNotSupportComponent.NotSupportParams> {

    public MomentNotSupportComponent(LineItem lineItem, int componentId) {
        super(lineItem, componentId);
    }

    @Override
    protected void bindViewHolder(@NonNull Activity activity, @NonNull FeedNotSupportViewHolder feedNotSupportViewHolder, @NonNull ViewObject object, @NonNull ListLineCallback listLineCallback) {
    }

    @ComponentViewHolder
    public static class FeedNotSupportViewHolder extends ViewHolder {
        public FeedNotSupportViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class NotSupportParams extends ItemPresenter {

    }

    /**
     * Adds nothing to BaseViewObject. The Parcel constructor and writeToParcel only delegate to
     * super, so their read and write order stays in step.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        public ViewObject(Parcel in) {
            super(in);
        }

        public ViewObject() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by Parcelable. It rebuilds instances through the public Parcel constructor.
         */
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
