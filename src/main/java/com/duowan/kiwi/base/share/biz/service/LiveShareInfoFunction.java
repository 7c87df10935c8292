/*
 * Wraps the live share-info batch request from getShareParams4Live. It keeps the service,
 * callback, share type and screenshot flag for its main-thread tasks. Unlike the moment and video
 * functions, onResponse posts LiveShareInfoResponseTask without calling the parent first. onError
 * extracts the WUP error and decodes its response bytes into a GetLiveShareInfoBatchRsp to recover
 * a server message. It then posts LiveShareInfoErrorTask with both, so the task can choose between
 * a toast and the default params.
 */
package com.duowan.kiwi.base.share.biz.service;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetLiveShareInfoBatchReq;
import com.duowan.HUYA.GetLiveShareInfoBatchRsp;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;

import app.core.AppUtils3;

public class LiveShareInfoFunction extends MobileUiWupFunction.getLiveShareInfoBatch {
    /* package */ final KiwiShareInfoService service;
    /* package */ final IKiwiShareInfoService.ShareParamsCallback callback;
    /* package */ final KiwiShareType type;
    /* package */ final boolean iScreenShot;

    public LiveShareInfoFunction(KiwiShareInfoService service, GetLiveShareInfoBatchReq req, IKiwiShareInfoService.ShareParamsCallback callback, KiwiShareType type, boolean iScreenShot) {
        super(req);
        this.service = service;
        this.callback = callback;
        this.type = type;
        this.iScreenShot = iScreenShot;
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onResponse(GetLiveShareInfoBatchRsp rsp, boolean isfromcache) {
        ThreadUtils.runOnMainThread(new LiveShareInfoResponseTask(this, rsp));
    }

    @Override
    public void onError(DataException error) {
        super.onError(error);
        WupError wupError = AppUtils3.getWupError(error);
        // The response object is created in every case, so the error task always receives a
        // non-null object; it stays unparsed when the failure carries no WUP error.
        GetLiveShareInfoBatchRsp rsp = new GetLiveShareInfoBatchRsp();
        if (wupError != null) {
            // The error body is decoded so that LiveShareInfoErrorTask can show the server's
            // sMessage for code 905.
            WupHelper.parseJce(wupError.mResponse.toByteArray(), rsp);
        }

        ThreadUtils.runOnMainThread(new LiveShareInfoErrorTask(this, wupError, rsp));
    }
}
