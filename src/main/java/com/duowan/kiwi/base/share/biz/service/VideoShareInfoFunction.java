/*
 * Wraps the video share-info request from getShareParams4Video, which carries the video id and the
 * single-platform list. It keeps the share type, service and callback in package fields for its
 * result tasks. Both the response and error paths run the parent handling first. They then post
 * VideoShareInfoResponseTask or VideoShareInfoErrorTask to the main thread, where the callback
 * completes.
 */
package com.duowan.kiwi.base.share.biz.service;

import com.duowan.HUYA.VideoShareInfoRsp;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.dallevex.mtp.data.exception.DataException;

import java.util.ArrayList;

public class VideoShareInfoFunction extends MobileUiWupFunction.getVideoShareInfo {
    /* package */ final KiwiShareType type;
    /* package */ final KiwiShareInfoService service;
    /* package */ final IKiwiShareInfoService.ShareParamsCallback callback;

    public VideoShareInfoFunction(KiwiShareInfoService service, Long vid, ArrayList<Integer> vPlatformId, IKiwiShareInfoService.ShareParamsCallback callback, KiwiShareType type) {
        // The video id arrives boxed because getShareParams4Video passes its long vid, and it is
        // handed to the parent together with the platform ids.
        super(vid, vPlatformId);
        this.service = service;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onResponse(VideoShareInfoRsp rsp, boolean isfromcache) {
        super.onResponse(rsp, isfromcache);
        ThreadUtils.runOnMainThread(new VideoShareInfoResponseTask(this, rsp));
    }

    @Override
    public void onError(DataException error) {
        super.onError(error);
        ThreadUtils.runOnMainThread(new VideoShareInfoErrorTask(this));
    }
}
