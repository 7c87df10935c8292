/*
 * Takes upload statistics from two signal slots, RTMP upload info and video uplink flow info, and
 * forwards a byte count and net state to the view. Both slots run on executor 1 as their
 * annotations declare, and each update is logged before it is forwarded. The view is held weakly,
 * so updates are dropped without notice once the view is gone.
 */
package com.dallevex.live.network;

import com.duowan.auk.signal.IASlot;
import com.duowan.live.common.framework.BasePresenter;
import com.dallevex.live.rtmp.RtmpCallback;

import java.lang.ref.WeakReference;

import app.core.DownloadLog;
import app.core.UplinkFlowInfo;

public class NetworkPresenter extends BasePresenter {


    public WeakReference<INetworkView> viewRef;

    public NetworkPresenter(INetworkView view) {
        viewRef = new WeakReference<>(view);
    }

    public final void forwardData(int uploadBytes, int netState) {
        DownloadLog.debug("NetworkPresenter", "setData:" + uploadBytes + ",netState:" + netState);
        // get() is read twice, so the view could be collected between the check and the call.
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().setData(uploadBytes, netState);
        }
    }

    @IASlot(executorID = 1)
    public void onRtmpUploadInfo(RtmpCallback.RtmpUploadInfo rtmpUploadInfo) {
        long sendBytes = rtmpUploadInfo.sendBytes;
        // Negative byte counts are dropped here; the video uplink path forwards its value without
        // such a check.
        if (sendBytes < 0) {
            return;
        }
        // The cast narrows the long to an int, so counts above Integer.MAX_VALUE wrap around.
        forwardData((int) sendBytes, rtmpUploadInfo.netState);
    }

    @IASlot(executorID = 1)
    public void onVideoUplinkFlowInfo(UplinkFlowInfo videoUplinkFlowInfo) {
        forwardData(videoUplinkFlowInfo.sendBytes, videoUplinkFlowInfo.netState);
    }

}
