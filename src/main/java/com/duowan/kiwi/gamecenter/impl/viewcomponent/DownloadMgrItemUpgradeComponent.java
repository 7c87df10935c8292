/*
 * Draws one game row of the download manager that offers an upgrade. The ViewObject holds page
 * context, coupon and welfare counts, the update push info, the local game info and the download
 * info. A ViewHolder exposes the GameDownloadUpgradeLayout found under root_layout. Callers fill
 * the ViewObject with bindPageInfo and bindGameInfo. Both bind overrides run the base binding,
 * then a shared private step that binds root params, then page info, then game info. The callback
 * type is the abstract UpgradeComponentParams, so a line item must supply a concrete subclass.
 */
package com.duowan.kiwi.gamecenter.impl.viewcomponent;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.GameCenter.GameUpdatePushInfo;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.gamecenter.impl.view.GameDownloadUpgradeLayout;
import com.duowan.kiwi.gamedownload.LocalGameInfo;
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

import app.core.ItemClickCallback;
import app.core.ListUtils;

@ViewComponent(216)
public class DownloadMgrItemUpgradeComponent extends BaseListLineComponent<DownloadMgrItemUpgradeComponent.ViewHolder, DownloadMgrItemUpgradeComponent.ViewObject, DownloadMgrItemUpgradeComponent.UpgradeComponentParams> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_download_mgr_item_upgrade;

    /**
     * The position goes to the base class and comes back as the inherited mComponentPosition in
     * the bind step.
     */
    public DownloadMgrItemUpgradeComponent(@NonNull LineItem<ViewObject, UpgradeComponentParams> lineItem, int position) {
        super(lineItem, position);
    }

    /**
     * Base binding first, then the private step that pushes every ViewObject field to the layout.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback callback) {
        super.bindViewHolderInner(activity, viewHolder, viewObject, callback);
         bindViewHolderInner(activity, viewHolder, viewObject);
    }

    /**
     * The payloads reach only the base class; the row itself is redrawn in full from the
     * ViewObject, the same as a full bind.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback callback, List<Object> list) {
        super.bindViewHolderInner(activity, viewHolder, viewObject, callback, list);
         bindViewHolderInner(activity, viewHolder, viewObject);
    }

    /**
     * Reads the ViewObject without changing it, so repeated binds of one object give identical
     * view state.
     */
    private void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject) {
        //bind
        viewObject.mRootLayoutParams.bindViewInner(activity, viewHolder.mRootLayout, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        // mRefLabel is read straight from the field because the ViewObject has no static getter
        // for it; the trailing 0 is passed through as a literal.
        viewHolder.mRootLayout.setPageInfo(viewObject.mRefLabel, ViewObject.getTabIndex(viewObject), ViewObject.getFrom(viewObject), ViewObject.isVisibleToUser(viewObject),0 );
        // Argument order is coupon count, welfare count, update push info, local game info,
        // download info; mLocalGameInfo is also read as a field since it has no getter. Unset
        // counts arrive as 0 and unset info objects as null.
        viewHolder.mRootLayout.setGameInfo(ViewObject.getCouponCount(viewObject),ViewObject.getWelfareCount(viewObject), ViewObject.getUpgradeInfo(viewObject), viewObject.mLocalGameInfo ,ViewObject.getAppDownloadInfo(viewObject));
    }


    /**
     * An empty abstract subclass of ItemClickCallback that serves as the component's callback
     * type.
     */
    public abstract static class UpgradeComponentParams extends ItemClickCallback {
    }


    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {

        /**
         * Set once from root_layout in the constructor and reused on every bind.
         */
        public GameDownloadUpgradeLayout mRootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            mRootLayout = itemView.findViewById(R.id.root_layout);
        }

        @Override
        public List<View> getViews() {
            List<View> views = new ArrayList<>();
            ListUtils.add(views, mRootLayout);
            return views;
        }


    }

    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Final and created with the object, so the bind step can always bind it; its viewKey is
         * fixed in the constructor.
         */
        public final ViewParams mRootLayoutParams = new ViewParams();
        public String mRefLabel;
        public int mFrom;
        public int mTabIndex;
        public int mCouponCount;
        public int mWelfareCount;
        public boolean mIsVisibleToUser;
        public GameUpdatePushInfo mUpgradeInfo;
        public AppDownloadInfo mAppDownloadInfo ;
        public LocalGameInfo mLocalGameInfo;


        public ViewObject() {
            mRootLayoutParams.viewKey = "DownloadMgrItemUpgradeComponent-ROOT_LAYOUT";
        }

        /**
         * Stores page context only; the view changes at the next bind.
         */
        public void bindPageInfo(String refLabel, int tabIndex, int from, boolean isVisibleToUser) {
            mRefLabel = refLabel;
            mTabIndex = tabIndex;
            mFrom = from;
            mIsVisibleToUser = isVisibleToUser;
        }

        public static int getTabIndex(ViewObject vo) {
            return vo.mTabIndex;
        }
        public static int getFrom(ViewObject vo) {
            return vo.mFrom;
        }
        public static boolean isVisibleToUser(ViewObject vo) {
            return vo.mIsVisibleToUser;
        }
        public static int getCouponCount(ViewObject vo) {
            return vo.mCouponCount;
        }
        public static int getWelfareCount(ViewObject vo){ return vo.mWelfareCount;}
        public static GameUpdatePushInfo getUpgradeInfo(ViewObject vo) {
            return vo.mUpgradeInfo;
        }
        public static AppDownloadInfo getAppDownloadInfo(ViewObject vo) {
            return vo.mAppDownloadInfo;
        }

        /**
         * Replaces all five values together, so a null info argument overwrites an earlier value
         * and is forwarded as null to setGameInfo at the next bind.
         */
        public void bindGameInfo(int couponCount,int welfareCount, GameUpdatePushInfo mUpgradeInfo,LocalGameInfo mLocalGameInfo,AppDownloadInfo appDownloadInfo) {
            this.mCouponCount = couponCount;
            this.mWelfareCount=welfareCount;
            this.mUpgradeInfo = mUpgradeInfo;
            this.mLocalGameInfo = mLocalGameInfo;
            this.mAppDownloadInfo=appDownloadInfo;
        }


        @Override
        public List<IViewParams> getParams() {
            List<IViewParams> iViewParams = new ArrayList<>();
            ListUtils.add(iViewParams, mRootLayoutParams);
            return iViewParams;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * Parcelable factory: reading goes through the Parcel constructor, and newArray gives an
         * array of nulls.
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
