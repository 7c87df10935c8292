/*
 * Hands back the fetched mini-app list on success, or an error message and a raw error object on
 * failure.
 */
package com.dallevex.oak.miniapp.core;

import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.List;

public interface RequestMiniAppListCallback {

    /**
     * 成功回调
     */
    public void onSuccess(List<MiniAppInfo> miniAppInfoList);

    /**
     * 失败回调
     */
    public void onError(String errorMessage, Object errorObject);
}
