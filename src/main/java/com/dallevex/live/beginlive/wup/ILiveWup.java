/*
 * Declares live-related WUP calls that return RxJava Observables. The NSApi annotation binds the
 * interface to WupProtocol, and each WupFunc names the servant and function the call maps to.
 * beginLive and endLive go to liveui, the same names used by BeginLiveWupFunction and
 * EndLiveFunction. The two presenter invite calls go to wupui.
 */
package com.dallevex.live.beginlive.wup;

import com.duowan.HUYA.BeginLiveReq;
import com.duowan.HUYA.BeginLiveRsp;
import com.duowan.HUYA.EndLiveReq;
import com.duowan.HUYA.GetPresenterLiveInviteInfoReq;
import com.duowan.HUYA.GetPresenterLiveInviteInfoRsp;
import com.duowan.HUYA.SendPresenterLiveInvitePushReq;
import com.duowan.HUYA.SendPresenterLiveInvitePushRsp;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(value = WupProtocol.class)
public interface ILiveWup {

    /**
     * 直播开播信息请求
     */
    @WupFunc(servant = "liveui", value = "beginLive")
    Observable<BeginLiveRsp> beginLive(BeginLiveReq request);

    /**
     * 获取主播开播邀请信息
     */
    @WupFunc(servant = "wupui", value = "getPresenterLiveInviteInfo")
    Observable<GetPresenterLiveInviteInfoRsp> getPresenterLiveInviteInfo(GetPresenterLiveInviteInfoReq request);

    /**
     * Sends the presenter's live invite push and emits the push response.
     */
    @WupFunc(servant = "wupui", value = "sendPresenterLiveInvitePush")
    Observable<SendPresenterLiveInvitePushRsp> sendPresenterLiveInvitePush(SendPresenterLiveInvitePushReq request);

    /**
     * The response is typed only as the generic JceStruct, matching EndLiveFunction.
     */
    @WupFunc(servant = "liveui", value = "endLive")
    Observable<JceStruct> endLive(EndLiveReq request);
}
