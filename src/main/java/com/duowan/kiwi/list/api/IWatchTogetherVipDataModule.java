/*
 * Data source for watch-together VIP lists. It has callbacks for results and for VIP state pushes,
 * and it supplies features for state refresh and focus preview.
 */
package com.duowan.kiwi.list.api;

import android.os.Parcelable;

import androidx.annotation.IdRes;

import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.component.LineItem;
import com.dallevex.mtp.data.exception.DataException;

import java.util.ArrayList;

import app.core.CustomFeature;
import app.core.ItemClickCallback;

public interface IWatchTogetherVipDataModule {

    /**
     * 请求来自于分类页
     */
    int FROM_CLASSIFICATION = 0;

    /**
     * 请求来自于影院
     */
    int FROM_CINEMA = 1;

    /**
     * onResponse receives the parsed items and two cache flags. onError receives the DataException
     * and still reports whether cached data exists.
     */
    interface RequestCallback {
        void onResponse(ArrayList<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data, boolean isEmptyListCache, boolean hasCache);

        void onError(DataException exception, boolean hasCache);
    }

    interface PushCallback {
        void onVipStateChange();
    }


    void requestListData(int scene, int page, RequestCallback callback);

    CustomFeature getVipStateRefreshFeature(RefreshListener refreshListener);

    CustomFeature getFocusPreviewFeature(@IdRes int containerId, int horizontalMargin);

    /**
     * Add and remove each take a PushCallback instance.
     */
    void addVipStatePushCallback(PushCallback callback);

    void removeVipStatePushCallback(PushCallback callback);

}
