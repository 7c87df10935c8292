/*
 * Completes a video share request on the main thread. The first entry of vInfos is converted by
 * the service's video parseToShareParams. A null response or an empty list yields the default
 * video params, and nothing happens without a callback.
 */
package com.duowan.kiwi.base.share.biz.service;

import android.annotation.SuppressLint;

import com.duowan.HUYA.VideoShareInfoRsp;
import com.dallevex.mtp.utils.FP;

import app.core.ListUtils;

public class VideoShareInfoResponseTask implements Runnable {
    private final VideoShareInfoRsp rsp;
    private final VideoShareInfoFunction function;

    public VideoShareInfoResponseTask(VideoShareInfoFunction function, VideoShareInfoRsp rsp) {
        this.function = function;
        this.rsp = rsp;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void run() {
        if (rsp != null && !FP.empty(rsp.vInfos) && function.callback != null) {
            function.callback.onComplete(function.service.parseToShareParams(function.type, ListUtils.get(rsp.vInfos, 0, null)));
        } else if (function.callback != null) {
            function.callback.onComplete(function.service.getDefaultShareParams4Video(function.type));
        }
    }
}
