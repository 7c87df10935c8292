/*
 * Defines a list line with a root layout, a message text, a detail text and a text view used as a
 * button, for the framework behind BaseListLineComponent. ViewHolder looks up the four views once
 * per inflated row. ViewObject holds one params object per view, each given a fixed viewKey, and
 * getViews and getParams list both sets in the same order. The line adds no binding code of its
 * own, so applying params to views is left to the base class.
 */
package com.duowan.kiwi.gamecenter.impl.viewcomponent;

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

import app.core.ItemClickCallback;
import app.core.ListUtils;

@ViewComponent(213)
public class DownloadMgrItemEmptyComponent extends BaseListLineComponent<DownloadMgrItemEmptyComponent.ViewHolder, DownloadMgrItemEmptyComponent.ViewObject, DownloadMgrItemEmptyComponent.EmptyLineCallback> {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_download_mgr_item_empty;

    /**
     * Only forwards to the base; the LineItem's type arguments tie it to this line's ViewObject
     * and EmptyLineCallback.
     */
    public DownloadMgrItemEmptyComponent(@NonNull LineItem<ViewObject, EmptyLineCallback> lineItem, int viewType) {
        super(lineItem, viewType);
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {

        public LinearLayout mRootLayout;
        public TextView mTvMessage;
        public TextView mTvDetail;
        public TextView mBtnMoreGame;

        public void findViewHolderInner(View rootView) {
            // Each lookup uses a raw resource id; findViewById returns null when the inflated
            // layout has no view with that id.
            mRootLayout = rootView.findViewById(2131302216);
            mTvMessage = rootView.findViewById(2131303583);
            mTvDetail = rootView.findViewById(2131303334);
            mBtnMoreGame = rootView.findViewById(2131297060);
        }

        @Override
        public List<View> getViews() {
            final List<View> result = new ArrayList<>();
            // ListUtils.add is used so a field left unset by findViewHolderInner does not reach
            // the list as a plain add would.
            ListUtils.add(result, mRootLayout);
            ListUtils.add(result, mTvMessage);
            ListUtils.add(result, mTvDetail);
            ListUtils.add(result, mBtnMoreGame);
            return result;
        }

        public ViewHolder(View rootView) {
            // Java requires super(rootView) first; the lookup then runs at once, so every field is
            // set before the holder is used.
            super(rootView);
            findViewHolderInner(rootView);
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * The params are final, so each ViewObject keeps one instance per view for its whole life
         * and callers change them in place.
         */
        public final ViewParams mRootLayoutParams = new ViewParams();
        public final TextViewParams mTvMessageParams = new TextViewParams();
        public final TextViewParams mTvDetailParams = new TextViewParams();
        public final TextViewParams mBtnMoreGameParams = new TextViewParams();

        @Override
        public List<IViewParams> getParams() {
            final List<IViewParams> result = new ArrayList<>();
            ListUtils.add(result, mRootLayoutParams);
            ListUtils.add(result, mTvMessageParams);
            ListUtils.add(result, mTvDetailParams);
            ListUtils.add(result, mBtnMoreGameParams);
            return result;
        }

        public ViewObject() {
            // Each key joins the component name and the view name, so the four keys of this line
            // are distinct.
            mRootLayoutParams.viewKey = "DownloadMgrItemEmptyComponent-ROOT_LAYOUT";
            mTvMessageParams.viewKey = "DownloadMgrItemEmptyComponent-TV_MASSAGE";
            mTvDetailParams.viewKey = "DownloadMgrItemEmptyComponent-TV_DETAIL";
            mBtnMoreGameParams.viewKey = "DownloadMgrItemEmptyComponent-BTN_MORE_GAME";
        }

        //region parcel
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only base-class state is written; none of the four params objects go into the
            // parcel.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel source) {
            // Restores only what BaseViewObject reads; the params fields come fresh from their
            // initializers, and the viewKey assignments of the no-arg constructor do not run on
            // this path.
            super(source);
        }

        /**
         * Parcelable requires this static CREATOR to rebuild ViewObject instances and arrays from
         * a Parcel.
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

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }
        //endregion
    }

    /**
     * Adds no members; it only gives this line its own callback type instead of a bare
     * ItemClickCallback.
     */
    public static abstract class EmptyLineCallback extends ItemClickCallback {
    }
}
