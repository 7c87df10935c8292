/*
 * Handles a failed live share-info request on the main thread. For error code 905 and any type
 * except IM, it only shows a toast and returns without completing the callback. The toast text is
 * the server message decoded from the error body, or a fixed text when that message is empty.
 * Every other case, including 905 for IM, completes the callback with the live defaults.
 */
package com.duowan.kiwi.base.share.biz.service;

import com.duowan.HUYA.GetLiveShareInfoBatchRsp;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.dallevex.mtp.hyns.wup.WupError;

public class LiveShareInfoErrorTask implements Runnable {
    private final LiveShareInfoFunction function;
    private final WupError error;
    private final GetLiveShareInfoBatchRsp rsp;

    public LiveShareInfoErrorTask(LiveShareInfoFunction function, WupError wupError, GetLiveShareInfoBatchRsp rsp){
        this.function = function;
        this.error = wupError;
        this.rsp = rsp;
    }
    @Override
    public void run() {
        if (error != null && error.mCode == 905) {
            if (!KiwiShareType.IM.equals(function.type)) { //私信不弹toast提示
                // rsp is always created by LiveShareInfoFunction.onError; its sMessage is filled
                // only when the error body was decoded.
                if (!rsp.sMessage.isEmpty()) { //没有就使用固定的
                    ToastUtil.showToast(rsp.sMessage);
                } else {
                    ToastUtil.showToast("不支持分享该直播间");
                }
                return;
            }
        }
        if (function.callback != null) {
            function.callback.onComplete(function.service.getDefaultShareParams4Live(function.type));
        }
    }
}
