/*
 * Draws the download manager's "upgrade all" row. The ViewObject carries page context (ref label,
 * tab index, from, visibility), the upgrade and downloading sets of strings and a total upgrade
 * size. The ViewHolder holds the single GameUpgradeAllItemView found under root_layout. Callers
 * fill the ViewObject through bindPageInfo and bindItemInfo, because binding only reads those
 * fields. Both bind overrides run the framework's base binding first, then one shared private step
 * that applies root params, page info and item info to the view.
 */
package com.duowan.kiwi.gamecenter.impl.viewcomponent;

import app.core.ItemClickCallback;
import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.gamecenter.impl.view.GameUpgradeAllItemView;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.IViewParams;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.core.ListUtils;

@ViewComponent(217)
public class DownloadMgrItemUpgradeAllComponent extends BaseListLineComponent<DownloadMgrItemUpgradeAllComponent.ViewHolder, DownloadMgrItemUpgradeAllComponent.ViewObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_download_mgr_item_upgrade_all;

    /**
     * The position goes to the base class; the inherited mComponentPosition is what the bind step
     * later hands to the root params.
     */
    public DownloadMgrItemUpgradeAllComponent(@NonNull LineItem<ViewObject, ItemClickCallback> lineItem, int position) {
        super(lineItem, position);
    }

    /**
     * Full bind: the base binding runs first, then the shared private step fills the view from the
     * ViewObject.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback callback) {
        super.bindViewHolderInner(activity, viewHolder, viewObject, callback);
         bindViewHolderInner(activity, viewHolder, viewObject);
    }

    /**
     * The payload list goes only to the base class; the row still re-applies all of its data, so a
     * payload refresh sets the same fields a full bind does.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback callback, List<Object> list) {
        super.bindViewHolderInner(activity, viewHolder, viewObject, callback, list);
         bindViewHolderInner(activity, viewHolder, viewObject);
    }

    /**
     * Shared by both overrides; it only reads the ViewObject, so binding the same object twice
     * leaves the view in the same state.
     */
    private void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject) {
        //bind
        viewObject.mRootLayoutParams.bindViewInner(activity, viewHolder.mRootLayout, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewHolder.mRootLayout.setPageInfo(ViewObject.getRefLabel(viewObject), ViewObject.getTabIndex(viewObject), ViewObject.getFrom(viewObject), ViewObject.isVisibleToUser(viewObject));
        // If bindItemInfo was never called, both sets reach the view as null and the size as 0.
        viewHolder.mRootLayout.setItemInfo(ViewObject.getUpgradeSet(viewObject), ViewObject.getDownloadingSet(viewObject), ViewObject.getUpgradeSizeAll(viewObject));
    }


    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {

        /**
         * Assigned once in the constructor through findViewHolderInner and reused on every later
         * bind.
         */
        public GameUpgradeAllItemView mRootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            mRootLayout = itemView.findViewById(R.id.root_layout);
        }

        /**
         * Builds a fresh list holding only the root view on each call.
         */
        @Override
        public List<View> getViews() {
            List<View> views = new ArrayList<>();
            ListUtils.add(views, mRootLayout);
            return views;
        }


    }

    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Final and created with the object, so the bind step always has params to call
         * bindViewInner on; the constructor gives it a fixed viewKey.
         */
        public final ViewParams mRootLayoutParams = new ViewParams();
        public String mRefLabel;
        public int mFrom;
        public int mTabIndex;
        public boolean mIsVisibleToUser;
        public Set<String> mSetDownloading;
        public Set<String> mSetUpgrade;
        public long mUpgradeSizeAll ;


        public ViewObject() {
            mRootLayoutParams.viewKey = "DownloadMgrItemUpgradeAllComponent-ROOT_LAYOUT";
        }

        /**
         * Only stores the values; nothing reaches the view until the component is bound again.
         */
        public void bindPageInfo(String refLabel, int tabIndex, int from, boolean isVisibleToUser) {
            mRefLabel = refLabel;
            mTabIndex = tabIndex;
            mFrom = from;
            mIsVisibleToUser = isVisibleToUser;
        }

        public static String getRefLabel(DownloadMgrItemUpgradeAllComponent.ViewObject vo) {
            return vo.mRefLabel;
        }
        public static int getTabIndex(DownloadMgrItemUpgradeAllComponent.ViewObject vo) {
            return vo.mTabIndex;
        }
        public static int getFrom(DownloadMgrItemUpgradeAllComponent.ViewObject vo) {
            return vo.mFrom;
        }
        public static boolean isVisibleToUser(DownloadMgrItemUpgradeAllComponent.ViewObject vo) {
            return vo.mIsVisibleToUser;
        }
        /**
         * Returns the raw Set type, so the element type is not checked where setItemInfo receives
         * it.
         */
        public static Set getUpgradeSet(DownloadMgrItemUpgradeAllComponent.ViewObject vo) {
            return vo.mSetUpgrade;
        }
        public static Set getDownloadingSet(DownloadMgrItemUpgradeAllComponent.ViewObject vo) {
            return vo.mSetDownloading;
        }

        public static long getUpgradeSizeAll(DownloadMgrItemUpgradeAllComponent.ViewObject vo) {
            return vo.mUpgradeSizeAll;
        }
        /**
         * The parameters shadow the fields, hence the this. prefixes; the argument order is
         * upgrade set, downloading set, size. The sets are kept by reference, so later changes the
         * caller makes to them show up at the next bind.
         */
        public void bindItemInfo(Set<String> mSetUpgrade ,Set<String> mSetDownloading,long mUpgradeSizeAll) {
            this.mSetDownloading = mSetDownloading;
            this.mSetUpgrade=mSetUpgrade;
            this.mUpgradeSizeAll=mUpgradeSizeAll;
        }


        /**
         * The root params are the only entry, in a fresh list each call.
         */
        @Override
        public List<IViewParams> getParams() {
            List<IViewParams> iViewParams = new ArrayList<>();
            ListUtils.add(iViewParams, mRootLayoutParams);
            return iViewParams;
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Delegates to BaseViewObject; the Parcel constructor below reads back only what the base
         * class wrote, so writer and reader stay in step.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * Parcelable factory: createFromParcel goes through the Parcel constructor, and newArray
         * returns an array of nulls of the requested size.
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
    }
}
