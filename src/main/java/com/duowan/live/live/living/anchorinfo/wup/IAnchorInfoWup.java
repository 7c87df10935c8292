/*
 * Declares four remote anchor-info calls for the NS layer. Each method takes a request bean and
 * returns an Observable of the matching response. The servant and function name for each call come
 * from AnchorInfoWupConstants through its WupFunc annotation.
 */
package com.duowan.live.live.living.anchorinfo.wup;

import com.duowan.HUYA.ContributionPresenterReq;
import com.duowan.HUYA.ContributionPresenterRsp;
import com.duowan.HUYA.GetUserHDAvatarReq;
import com.duowan.HUYA.GetUserHDAvatarRsp;
import com.duowan.HUYA.HostLiveShareRankReq;
import com.duowan.HUYA.HostLiveShareRankRsp;
import com.duowan.HUYA.PresenterLevelProgressReq;
import com.duowan.HUYA.PresenterLevelProgressRsp;
import com.duowan.live.live.living.anchorinfo.wup.AnchorInfoWupConstants.WupFuncName;
import com.duowan.live.live.living.anchorinfo.wup.AnchorInfoWupConstants.WupServerName;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

/**
 * NSApi with WupProtocol sets the protocol for every method declared here.
 */
@NSApi(WupProtocol.class)
public interface IAnchorInfoWup {
    /**
     * Servants differ per method: share rank goes to MOBILEUI, HD avatar to HUYAUSERUI, level
     * progress to PRESENTERUI and contribution info to LIVEUI. Moving a call to another servant
     * means changing its servant constant as well.
     */
    @WupFunc(servant = WupServerName.MOBILEUI, value = WupFuncName.GET_HOST_LIVE_SHARE_RANK)
    Observable<HostLiveShareRankRsp> getHostLiveShareRank(HostLiveShareRankReq req);

    @WupFunc(servant = WupServerName.HUYAUSERUI, value = WupFuncName.GET_USER_HD_AVATAR)
    Observable<GetUserHDAvatarRsp> getUserHDAvatar(GetUserHDAvatarReq req);

    @WupFunc(servant = WupServerName.PRESENTERUI, value = WupFuncName.GET_PRESENTER_LEVEL_PROGRESS)
    Observable<PresenterLevelProgressRsp> getPresenterLevelProgress(PresenterLevelProgressReq req);

    @WupFunc(servant = WupServerName.LIVEUI, value = WupFuncName.GET_CONTRIBUTION_PRESENTER_INFO)
    Observable<ContributionPresenterRsp> getContributionPresenterInfo(ContributionPresenterReq req);
}
