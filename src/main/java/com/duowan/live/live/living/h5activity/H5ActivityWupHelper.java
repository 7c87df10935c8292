/*
 * Requests H5 activity info for the current user and live room, then posts the outcome on the
 * ArkUtils bus as an ActivityInfoEvent. On error the event carries null. Callers fire the request
 * and forget it; listeners receive the result asynchronously.
 */
package com.duowan.live.live.living.h5activity;

import com.duowan.HUYA.H5ActivityInfoReq;
import com.duowan.HUYA.H5ActivityInfoRsp;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.live.living.h5activity.wup.IH5ActivityWup;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.mtp.hyns.NS;

import app.core.ChannelTypeUtils;
import app.core.LiveConfigManager;

public class H5ActivityWupHelper {

    public static void requestH5ActivityInfo() {
        ChannelInfoConfig.LastChannelLabel lastChannelLabel = ChannelInfoConfig.getLastChannelLabelData();
        UserId tId = com.dallevex.component.user.api.UserApi.getUserId();
        // For a game-type channel label, sHuYaUA on the UserId returned by UserApi is replaced
        // with "adr_game&<UA version>&<channel name>".
        if (ChannelTypeUtils.isGameType(lastChannelLabel.getLabelType(), lastChannelLabel.getLabelId())){
            tId.sHuYaUA = String.format("%s&%s&%s", "adr_game", WupHelper.getUaVersion(), ArkValue.channelName());
        }
        H5ActivityInfoReq req = new H5ActivityInfoReq();
        req.tId = tId;
        // Pid, Tid and Sid all carry the logged-in uid.
        req.lPid = LoginApi.getUid();
        req.lTid = LoginApi.getUid();
        req.lSid = LoginApi.getUid();
        req.iSourceType = 6;
        // 1 for landscape, 0 for portrait.
        req.iScreenType = LiveConfigManager.getInstance().isLandscape() ? 1 : 0;   //横竖屏
        // The long live id is narrowed to int here.
        req.iGameId = (int) LiveConfigManager.getInstance().getLiveId();
        L.info("H5ActivityWupHelper", "[getH5ActivityInfo] req=%s", req.toString());
        // SchedulerUtils.io is composed in before subscribing. onError also posts an event, so
        // listeners hear about failures and not only about responses.
        NS.get(IH5ActivityWup.class).getH5ActivityInfo(req)
                .compose(SchedulerUtils.io())
                .subscribe(new WupObserver<H5ActivityInfoRsp>() {
            @Override
            public void onError(Throwable e) {
                ArkUtils.call(new H5ActivityCallback.ActivityInfoEvent(null));
                L.info("H5ActivityWupHelper", "[getH5ActivityInfo]->[onError] error:%s", e);
            }

            @Override
            public void onNext(H5ActivityInfoRsp h5ActivityInfoRsp) {
                L.info("H5ActivityWupHelper", "[getH5ActivityInfo]->[onResponse] response=%s", h5ActivityInfoRsp);
                ArkUtils.call(new H5ActivityCallback.ActivityInfoEvent(h5ActivityInfoRsp));
            }
        });
    }

}
