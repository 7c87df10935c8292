/*
 * Defines a list line with a root layout and a group-name text. ViewHolder finds both views once
 * per inflated row, and ViewObject holds a matching params object for each view. getViews and
 * getParams list the two sets in the same order. Unlike the neighbouring lines, it takes
 * ItemClickCallback directly rather than a subclass of its own.
 */
package com.duowan.kiwi.gamecenter.impl.viewcomponent;

import app.core.ItemClickCallback;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.IViewParams;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

@ViewComponent(214)
public class DownloadMgrItemGroupComponent extends BaseListLineComponent<DownloadMgrItemGroupComponent.ViewHolder, DownloadMgrItemGroupComponent.ViewObject, ItemClickCallback> {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_download_mgr_item_group;

    /**
     * Only forwards to the base; the line item must carry this class's ViewObject and a plain
     * ItemClickCallback.
     */
    public DownloadMgrItemGroupComponent(@NonNull LineItem<ViewObject, ItemClickCallback> lineItem, int viewType) {
        super(lineItem, viewType);
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {

        public LinearLayout mRootLayout;
        public TextView mTvGroupName;

        public void findViewHolderInner(View rootView) {
            // Both ids are raw resource ids; a view the layout lacks leaves its field null.
            mRootLayout = rootView.findViewById(2131302216);
            mTvGroupName = rootView.findViewById(2131303454);
        }

        @Override
        public List<View> getViews() {
            final List<View> result = new ArrayList<>();
            ListUtils.add(result, mRootLayout);
            ListUtils.add(result, mTvGroupName);
            return result;
        }

        public ViewHolder(View rootView) {
            super(rootView);
            // Runs after the mandatory super call, so both fields are filled before the holder is
            // returned.
            findViewHolderInner(rootView);
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        public final ViewParams mRootLayoutParams = new ViewParams();
        public final TextViewParams mTvGroupNameParams = new TextViewParams();

        @Override
        public List<IViewParams> getParams() {
            // A fresh list is built on every call, so a caller may change it without touching the
            // params fields.
            final List<IViewParams> result = new ArrayList<>();
            ListUtils.add(result, mRootLayoutParams);
            ListUtils.add(result, mTvGroupNameParams);
            return result;
        }

        public ViewObject() {
            // The key strings pair the component name with the view name, one per params object.
            mRootLayoutParams.viewKey = "DownloadMgrItemGroupComponent-ROOT_LAYOUT";
            mTvGroupNameParams.viewKey = "DownloadMgrItemGroupComponent-TV_GROUP_NAME";
        }

        //region parcel
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only the base class's state; the two params objects are not parcelled.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel source) {
            // Reads back base state only; the params come from their field initializers, and the
            // viewKey values set in the no-arg constructor are not applied here.
            super(source);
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

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }
        //endregion
    }
}
