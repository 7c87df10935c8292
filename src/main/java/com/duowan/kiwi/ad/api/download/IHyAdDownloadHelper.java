/*
 * Declares ad download and ad-button operations: a confirm-then-download path that takes an
 * Activity, and a direct download path that takes an ad id and an action code. It also declares a
 * store of AdInfo keyed by a web id, two button-binding methods that each return a boolean, and a
 * setter for an app download info delegate. The interface keeps no state of its own, so any
 * required call order rests with the implementation.
 */
package com.duowan.kiwi.ad.api.download;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.AdInfo;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.ui.AdContainerLayout;
import com.duowan.kiwi.ui.ViewClickProxy;
import com.dallevex.adbusiness.constant.AdType;

import java.util.Map;

public interface IHyAdDownloadHelper {

    /**
     * Each constant's value equals its own name, so code can use either the constant or the
     * literal string.
     */
    interface IHyAdDownloadConst {
        String url = "url";
        String adId = "adId";
        String iconUrl = "iconUrl";
        String webId = "webId";
        String slotCode = "slotCode";
        String area = "area";
        String extFromId = "extFromId";
        String curFromId = "curFromId";
    }

    void confirmAndDownload(String pkgName, String channel, Activity context, boolean forcePkg, Map<String, String> vaParams);

    void downloadDirectly(String pkgName, String channel, boolean forcePkg, final String adId, final int action, Map<String, String> vaParams);

    AdInfo getWebAdInfo(String key);

    void putWebAdInfo(String webId, AdInfo adInfo);

    boolean tryBindAdActionView(@Nullable AdInfo adInfo, @Nullable String url, @Nullable String areaId, @NonNull View view, @Nullable ViewGroup actionBtn, @Nullable ViewClickProxy.OnClickListener callback, @Nullable AdType actionBtnType, boolean isCorner, boolean needConfirm, int isNeedDianLiu, String pageId, Map<Object, Object> vaParams, @Nullable IHyAdModule.OnActionBtnClickListener callback2);

    boolean tryBindDownloadBtnView(boolean isOutSideLandingPage, AdInfo adInfo, String pageId, TextView tv, View container, @Nullable AdContainerLayout containerLayout, boolean isCorner, @Nullable ViewClickProxy.OnClickListener callback, @Nullable IHyAdModule.OnActionBtnClickListener callback2, Map<Object, Object> vaParams);

    void setAppDownloadInfoDelegate(IHyAdModule.IAppDownloadInfoDelegate delegate);
}
