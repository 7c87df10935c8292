/*
 * Wraps the moment share-info network request that KiwiShareInfoService.getShareParams4Moment
 * builds. It keeps the share type, the service and the caller's callback in package fields so that
 * its result tasks can reach them. On a response or an error, it first runs the parent handling
 * and then posts a CommonShareInfoResponseTask or CommonShareInfoErrorTask to the main thread, so
 * the callback is invoked on the main thread.
 */
package com.duowan.kiwi.base.share.biz.service;

import com.duowan.HUYA.GetCommonShareInfoReq;
import com.duowan.HUYA.GetCommonShareInfoRsp;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.wup.momentui.MomentUiWupFunction;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.dallevex.mtp.data.exception.DataException;

public class CommonShareInfoFunction extends MomentUiWupFunction.GetCommonShareInfo {
    /* package */ final KiwiShareType type;
    /* package */ final KiwiShareInfoService service;
    /* package */ final IKiwiShareInfoService.ShareParamsCallback callback;

    public CommonShareInfoFunction(KiwiShareInfoService service, GetCommonShareInfoReq req, IKiwiShareInfoService.ShareParamsCallback callback, KiwiShareType type) {
        super(req);
        this.service = service;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onResponse(GetCommonShareInfoRsp rsp, boolean isfromcache) {
        super.onResponse(rsp, isfromcache);
        // The response may be null here; the task treats a null or empty response by falling back
        // to the default video parameters.
        ThreadUtils.runOnMainThread(new CommonShareInfoResponseTask(this, rsp));
    }

    @Override
    public void onError(DataException error, boolean isfromcache) {
        super.onError(error, isfromcache);
        // The error itself is not passed on, so every failure is answered with the same default
        // video parameters.
        ThreadUtils.runOnMainThread(new CommonShareInfoErrorTask(this));
    }
}
