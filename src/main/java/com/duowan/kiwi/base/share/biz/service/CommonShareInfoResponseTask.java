/*
 * Turns a moment share-info response into KiwiShareParams on the main thread. The share type is
 * mapped to its platform number, which is used as the key into the response's platform map. The
 * matching entry's title, content, image and action URL are copied into fresh params. A null
 * response or an empty map falls back to the service's default video params, and nothing happens
 * without a callback.
 */
package com.duowan.kiwi.base.share.biz.service;

import android.annotation.SuppressLint;

import com.duowan.HUYA.CommonShareInfo;
import com.duowan.HUYA.GetCommonShareInfoRsp;
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils;
import com.dallevex.mtp.utils.FP;

import app.core.KiwiShareParams;
import app.core.MapUtils;

public class CommonShareInfoResponseTask implements Runnable {

    private final GetCommonShareInfoRsp rsp;
    private final CommonShareInfoFunction function;

    public CommonShareInfoResponseTask(CommonShareInfoFunction function, GetCommonShareInfoRsp rsp) {
        this.function = function;
        this.rsp = rsp;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void run() {
        if (rsp != null && !FP.empty(rsp.mPlatform2Info) && function.callback != null) {
            int platformByType = ShareUtils.getPlatformByType(function.type);
            // When the map has no entry for this platform, info is null and the params are
            // delivered with only the type set below.
            CommonShareInfo info = MapUtils.get(rsp.mPlatform2Info, platformByType, null);
            // The params are built with a null type, so the requested type must be set on them
            // afterwards.
            KiwiShareParams params = new KiwiShareParams(null);
            if (info != null) {
                params.title = info.sTitle;
                params.message = info.sContent;
                params.imageUrl = info.sImage;
                params.url = info.sActionUrl;
            }
            // Set in both branches, so the callback always sees the requested type, even when no
            // platform entry matched.
            params.type = function.type;

            function.callback.onComplete(params);
        } else if (function.callback != null) {
            function.callback.onComplete(function.service.getDefaultShareParams4Video(function.type));
        }
    }
}
