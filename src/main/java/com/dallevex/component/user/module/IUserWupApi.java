package com.dallevex.component.user.module;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.BadgeReq;
import com.duowan.HUYA.CheckNameValidReq;
import com.duowan.HUYA.CheckNameValidRsp;
import com.duowan.HUYA.GetUserCardReq;
import com.duowan.HUYA.GetUserCardRsp;
import com.duowan.HUYA.GetUserProfileReq;
import com.duowan.HUYA.GetUserProfileRsp;
import com.duowan.HUYA.GetUserTypeReq;
import com.duowan.HUYA.GetUserTypeRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

/**
 * 用户相关请求，默认走 huyauserui 服务；用户类型与徽章走 liveui。
 */
@NSApi(WupProtocol.class)
@WupServant("huyauserui")
public interface IUserWupApi {

    @WupFunc("getUserProfile")
    Observable<GetUserProfileRsp> getUserProfile(GetUserProfileReq req);

    @WupFunc("getUserCard")
    Observable<GetUserCardRsp> getUserCard(GetUserCardReq req);

    @WupFunc("checkNameValid")
    Observable<CheckNameValidRsp> checkNameValid(CheckNameValidReq req);

    @WupFunc(servant = "liveui", value = "getUserType")
    Observable<GetUserTypeRsp> getUserType(GetUserTypeReq req);

    @WupFunc(servant = "liveui", value = "queryBadgeInfo")
    Observable<BadgeInfo> queryBadgeInfo(BadgeReq req);
}
