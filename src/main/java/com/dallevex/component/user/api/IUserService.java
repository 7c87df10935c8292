package com.dallevex.component.user.api;

import com.duowan.HUYA.GetUserCardRsp;
import com.duowan.HUYA.GetUserProfileRsp;
import com.duowan.HUYA.UserId;

import io.reactivex.Observable;

/**
 * 用户服务：查询用户资料与用户名片。
 */
public interface IUserService {

    /**
     * The profile of uid; asking for the signed-in user's own profile also refreshes ChannelInfoCache.
     */
    Observable<GetUserProfileRsp> getUserProfile(long uid);

    /**
     * The card of reqUid as seen in the room of presenterUid.
     */
    Observable<GetUserCardRsp> getUserCard(UserId userId, long presenterUid, long reqUid);
}
