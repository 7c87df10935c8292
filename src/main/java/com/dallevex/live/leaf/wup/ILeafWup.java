/*
 * Declares the remote calls for an effect job: start, stop, send message and heartbeat. Each takes
 * a request object and returns an Observable of its response, and each carries a @WupFunc with a
 * function name and a servant. sendJobMessage alone uses the "leafui" servant, and the other three
 * use "mediaui".
 */
package com.dallevex.live.leaf.wup;

import com.duowan.HUYA.MediaProcHeartbeatV2Req;
import com.duowan.HUYA.MediaProcHeartbeatV2Rsp;
import com.duowan.HUYA.ProcessJobSendMessageReq;
import com.duowan.HUYA.ProcessJobSendMessageRsp;
import com.duowan.HUYA.StartProcessJobV2Req;
import com.duowan.HUYA.StartProcessJobV2Rsp;
import com.duowan.HUYA.StopProcessJobReq;
import com.duowan.HUYA.StopProcessJobRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface ILeafWup {
    /**
     * 创建任务请求
     */
    @WupFunc(value = "startProcessJobV2", servant = "mediaui")
    Observable<StartProcessJobV2Rsp> startProcessJobV2(StartProcessJobV2Req req);

    /**
     * 销毁任务接口
     */
    @WupFunc(value = "stopProcessJob", servant = "mediaui")
    Observable<StopProcessJobRsp> stopProcessJob(StopProcessJobReq req);

    /**
     * 发送指令接口
     */
    @WupFunc(value = "sendJobMessage", servant = "leafui")
    Observable<ProcessJobSendMessageRsp> sendJobMessage(ProcessJobSendMessageReq req);

    /**
     * 心跳接口
     */
    @WupFunc(value = "mediaProcHeartbeatV2", servant = "mediaui")
    Observable<MediaProcHeartbeatV2Rsp> mediaProcHeartbeatV2(MediaProcHeartbeatV2Req req);
}
