package com.dallevex.component.user.module;

import com.duowan.HUYA.GetUserCardReq;
import com.duowan.HUYA.GetUserCardRsp;
import com.duowan.HUYA.GetUserProfileReq;
import com.duowan.HUYA.GetUserProfileRsp;
import com.duowan.HUYA.PresenterBase;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.LoginEvent;
import com.dallevex.component.user.api.IUserService;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.component.user.api.data.PresenterInfo;
import com.dallevex.component.user.api.data.UserInfo;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import app.core.ChannelInfoCache;
import app.core.ScreenLifecycle;

/**
 * 用户服务：查询用户资料与名片。登录后取一次自己的资料，填入 ChannelInfoCache；之后每次查自己的资料都会刷新它。
 */
public class UserService extends ScreenLifecycle implements IUserService {

    public static final String TAG = "UserService";

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
        if (LoginApi.isLogined()) {
            queryMyProfile();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ArkUtils.unregister(this);
    }

    @IASlot
    public void onLoginSuccess(LoginEvent.LoginSuccess event) {
        queryMyProfile();
    }

    @IASlot
    public void onLogout(LoginEvent.LogoutRest event) {
        ChannelInfoCache.nickName.reset();
        ChannelInfoCache.avatarUrl.reset();
        ChannelInfoCache.signature.reset();
        ChannelInfoCache.gender.reset();
        ChannelInfoCache.userLevel.reset();
        ChannelInfoCache.roomId.reset();
        ChannelInfoCache.presenterInfo.reset();
    }

    private void queryMyProfile() {
        getUserProfile(LoginApi.getUid())
                .compose(SchedulerUtils.<GetUserProfileRsp>net())
                .subscribe(new WupObserver<GetUserProfileRsp>());
    }

    @Override
    public Observable<GetUserProfileRsp> getUserProfile(final long uid) {
        GetUserProfileReq req = new GetUserProfileReq();
        req.tId = UserApi.getUserId();
        req.lUid = uid;
        return NS.get(IUserWupApi.class).getUserProfile(req).doOnNext(new Consumer<GetUserProfileRsp>() {
            @Override
            public void accept(GetUserProfileRsp rsp) {
                if (uid == LoginApi.getUid() && rsp != null && rsp.tUserProfile != null) {
                    fillChannelInfo(rsp.tUserProfile.tUserBase, rsp.tUserProfile.tPresenterBase);
                }
            }
        });
    }

    @Override
    public Observable<GetUserCardRsp> getUserCard(UserId userId, long presenterUid, long reqUid) {
        GetUserCardReq req = new GetUserCardReq();
        req.tId = userId;
        req.lPid = presenterUid;
        req.lReqUid = reqUid;
        return NS.get(IUserWupApi.class).getUserCard(req);
    }

    private void fillChannelInfo(UserBase userBase, PresenterBase presenterBase) {
        if (userBase != null) {
            L.info(TAG, "fillChannelInfo uid=%d", userBase.lUid);
            ChannelInfoCache.nickName.set(userBase.sNickName);
            ChannelInfoCache.avatarUrl.set(userBase.sAvatarUrl);
            ChannelInfoCache.signature.set(userBase.sSign);
            // 0 女 1 男
            ChannelInfoCache.gender.set(userBase.iGender == 1 ? UserInfo.Gender.Male : UserInfo.Gender.Female);
            ChannelInfoCache.userLevel.set(userBase.iUserLevel);
        }
        if (presenterBase != null) {
            ChannelInfoCache.roomId.set(presenterBase.iRoomId);
            PresenterInfo presenterInfo = new PresenterInfo();
            presenterInfo.iCertified = presenterBase.iCertified != 0;
            presenterInfo.lSignedChannel = presenterBase.lSignedChannel;
            presenterInfo.iPresenterLevel = presenterBase.iPresenterLevel;
            presenterInfo.lPresenterExp = presenterBase.lPresenterExp;
            presenterInfo.iRoomId = presenterBase.iRoomId;
            ChannelInfoCache.presenterInfo.set(presenterInfo);
        }
    }
}
