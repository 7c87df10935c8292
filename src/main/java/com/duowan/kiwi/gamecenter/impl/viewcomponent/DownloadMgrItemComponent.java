/*
 * Renders one download-management row for a downloadable game by handing everything to a single
 * GameDownloadLayout root view. Callers fill the ViewObject through setGameInfo, setGameResInfo
 * and setPageInfo. Binding applies the root params and then pushes page info, game info and
 * resource info into the layout, in that order. Both bind entry points do the same full bind,
 * whether or not payloads are given.
 */
package com.duowan.kiwi.gamecenter.impl.viewcomponent;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.GameCenter.MyGameReserveListDetail;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.gamecenter.impl.view.GameDownloadLayout;
import com.duowan.kiwi.gamedownload.LocalGameInfo;
import com.duowan.kiwi.gamedownload.gameres.GameResInfo;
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

/**
 *
 * 我的-下载管理-下载游戏
 *
 */
@ViewComponent(211)
public class DownloadMgrItemComponent extends BaseListLineComponent<
        DownloadMgrItemComponent.ViewHolder,
        DownloadMgrItemComponent.ViewObject,
        DownloadMgrItemComponent.ItemParams>
     implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_download_mgr_item;

    /**
     * Passes the line item and the row position to the base component.
     */
    public DownloadMgrItemComponent(@NonNull LineItem<ViewObject, ItemParams> item, int position) {
        super(item,position);
    }

    /**
     * Adds no members; click handling comes from ItemClickCallback.
     */
    public static abstract class ItemParams extends ItemClickCallback {

    }

    /**
     * Unlike the params field, the page and game fields are plain mutable values. Changes to them
     * reach the screen only on the next bind.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        public final ViewParams mRootLayoutParams = new ViewParams();

        // 设置会更新
        public boolean mIsVisibleToUser;
        /**
         * mTabIndex, mRefLabel and mFrom are passed unchanged to GameDownloadLayout.setPageInfo.
         */
        public int mTabIndex;

        public String mRefLabel;
        public int mFrom;

        /**
         * Passed to the layout twice, once in setPageInfo and once in setGameInfo.
         */
        public int mItemType;

        /**
         * Passed to the layout as the first argument of its setGameInfo.
         */
        public int mCouponCount;

        public int mWelfareCount;

        public LocalGameInfo mLocalGameInfo;

        public AppDownloadInfo mAppDownloadInfo;

        public MyGameReserveListDetail mMyGameReserveListDetail;

        public GameResInfo mGameResInfo;

        public ViewObject() {
            mRootLayoutParams.viewKey = "DownloadMgrItemComponent-ROOT_LAYOUT";
        }

        /**
         * Restores base-class state only. writeToParcel also writes only the base class, so the
         * page and game fields start at their defaults after a round trip.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel in) {
                return new ViewObject(in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * Mind the argument order. gameInfo goes into mMyGameReserveListDetail and info goes into
         * mLocalGameInfo. The bind then passes them to the layout as coupon count, reserve detail,
         * local info, download info and item type.
         */
        public void setGameInfo(int couponCount,
                                int welfareCount,
                                MyGameReserveListDetail gameInfo,
                                LocalGameInfo info,
                                AppDownloadInfo appDownloadInfo) {
            mCouponCount = couponCount;
            mWelfareCount = welfareCount;
            mLocalGameInfo = info;
            mAppDownloadInfo = appDownloadInfo;
            mMyGameReserveListDetail = gameInfo;
        }

        /**
         * Stored as given and handed to the layout's setGameResInfo as the last step of each bind.
         */
        public void setGameResInfo(GameResInfo gameResInfo) {
            mGameResInfo = gameResInfo;
        }

        /**
         * Overwrites all five page fields at once, while setVisibleToUser below changes only the
         * visibility flag.
         */
        public void setPageInfo(String refLabel, int tabIndex, int from, boolean isVisibleToUser, int itemType) {
            mIsVisibleToUser = isVisibleToUser;
            mRefLabel = refLabel;
            mTabIndex = tabIndex;
            mFrom = from;
            mItemType = itemType;
        }

        public void setVisibleToUser(boolean visibleToUser) {
            mIsVisibleToUser = visibleToUser;
        }

        /**
         * Lists only the root params, matching the single view in getViews.
         */
        @Override
        public List<IViewParams> getParams() {
            List<IViewParams> result = new ArrayList<>();
            ListUtils.add(result, mRootLayoutParams);
            return result;
        }

    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {

        public GameDownloadLayout mRootLayout;

        public ViewHolder(View view) {
            super(view);
            findViewHolderInner(view);
        }

        /**
         * The row has one view. It is assigned to a GameDownloadLayout field, so a view of another
         * type with this id would throw a ClassCastException here.
         */
        public void findViewHolderInner(View view) {
            mRootLayout = view.findViewById(2131302216);

        }

        @Override
        public List<View> getViews() {
            List<View> result = new ArrayList<>();
            ListUtils.add(result, mRootLayout);
            return result;
        }
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject data, @NonNull ListLineCallback callback) {
        super.bindViewHolderInner(activity, holder, data, callback);
        bindViewHolderInner(activity, holder, data);
    }

    /**
     * Payloads are handed to the base class but otherwise ignored, so every update rebinds the
     * whole row.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject data, @NonNull ListLineCallback callback, List<Object>  payloads) {
        super.bindViewHolderInner(activity, holder, data, callback, payloads);
        bindViewHolderInner(activity, holder, data);
    }

    /**
     * Binds the root params first, then page info, game info and resource info. Page info carries
     * mIsVisibleToUser, so the layout receives it before the game data.
     */
    private void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject data) {
        data.mRootLayoutParams.bindViewInner(activity, holder.mRootLayout, getLineEvent(), data.mExtraBundle,
               mComponentPosition);
        holder.mRootLayout.setPageInfo(data.mRefLabel, data.mTabIndex,
                           data.mFrom, data.mIsVisibleToUser, data.mItemType);
        holder.mRootLayout.setGameInfo(data.mCouponCount, data.mMyGameReserveListDetail, data.mLocalGameInfo, data.mAppDownloadInfo,data.mItemType);
        holder.mRootLayout.setGameResInfo(data.mGameResInfo);
    }

}
