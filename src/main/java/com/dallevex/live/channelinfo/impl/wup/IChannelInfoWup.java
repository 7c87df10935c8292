package com.dallevex.live.channelinfo.impl.wup;

import com.duowan.HUYA.ChangeLiveInfoReq;
import com.duowan.HUYA.ChangeLiveInfoRsp;
import com.duowan.HUYA.GetMobileLivingGameInfoReq;
import com.duowan.HUYA.GetMobileLivingGameInfoRsp;
import com.duowan.HUYA.GetRecommendLiveTitleReq;
import com.duowan.HUYA.GetRecommendLiveTitleRsp;
import com.duowan.HUYA.PresenterNotifyPopupReq;
import com.duowan.HUYA.PresenterNotifyPopupRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

/**
 * Channel info calls of the live title setting: change the live title, fetch recommended titles,
 * and the popups the server has for the anchor on the setting page.
 */
@NSApi(WupProtocol.class)
public interface IChannelInfoWup {
    String SERVER_NAME = "liveui";

    @WupFunc(servant = SERVER_NAME, value = "changeLiveInfo")
    Observable<ChangeLiveInfoRsp> changeLiveInfo(ChangeLiveInfoReq req);

    @WupFunc(servant = SERVER_NAME, value = "getRecommendLiveTitle")
    Observable<GetRecommendLiveTitleRsp> getRecommendLiveTitle(GetRecommendLiveTitleReq req);

    @WupFunc(servant = SERVER_NAME, value = "queryPopupData")
    Observable<PresenterNotifyPopupRsp> queryPopupData(PresenterNotifyPopupReq req);

    @WupFunc(servant = SERVER_NAME, value = "getMobileLivingGameInfo")
    Observable<GetMobileLivingGameInfoRsp> getChannelTypeList(GetMobileLivingGameInfoReq req);
}
