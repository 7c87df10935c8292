package com.dallevex.live.beginlive.heartbeat;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.duowan.HUYA.UserHeartBeatReq;
import com.duowan.HUYA.UserHeartBeatRsp;
import com.duowan.HUYA.UserId;
import com.duowan.auk.util.L;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.beginlive.wup.HeartBeatWupFunction;
import com.dallevex.live.utils.heartbeat.BaseHeartBeat;

import app.core.BeginLiveLog;
import app.core.LiveConfigManager;

/**
 * The anchor's heartbeat while live: each beat sends the anchor's uid, channel and upload fps,
 * and tells the listener whether the server took it. The last gift and chat times are kept for
 * the live's state.
 */
public class PresenterHeartBeat extends BaseHeartBeat<UserHeartBeatReq> {

    @NonNull
    public final UserId mUserId;
    public volatile long mLastGiftTime;
    public volatile long mLastChatTime;
    public volatile int mUploadFps;

    public PresenterHeartBeat(@NonNull UserId userId, long interval, HeartBeatListener listener) {
        super(interval, listener);
        mUserId = userId;
    }

    public void setLastGiftTime(long lastGiftTime) {
        mLastGiftTime = lastGiftTime;
    }

    public void setLastChatTime(long lastChatTime) {
        mLastChatTime = lastChatTime;
    }

    public void setUploadFps(int fps) {
        mUploadFps = fps;
    }

    @Override
    public void onHeartBeat() {
        new HeartBeatWupFunction.OnUserHeartBeat(updateHeartBeatReq()) {
            @Override
            public void onResponse(UserHeartBeatRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                L.info(BeginLiveLog.TAG, "onPresenterHeartBeat success");
                if (mListener != null) {
                    mListener.onHeartBeatSuccess();
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                L.error(BeginLiveLog.TAG, "onPresenterHeartBeat error " + error);
                if (mListener != null) {
                    mListener.onHeartBeatError(error);
                }
            }
        }.execute();
    }

    @Override
    public UserHeartBeatReq initHeartBeatReq() {
        UserHeartBeatReq req = new UserHeartBeatReq();
        req.tId = mUserId;
        req.lPid = LoginApi.getUid();
        req.lSid = req.lTid = LiveConfigManager.getInstance().getChannelId();
        req.bWatchVideo = false;
        req.iFps = mUploadFps;
        return req;
    }

    @Override
    public UserHeartBeatReq updateHeartBeatReq() {
        // The channel and fps may change while live, so they are copied in before each beat.
        if (mHeartBeatReq == null) {
            mHeartBeatReq = initHeartBeatReq();
        }
        mHeartBeatReq.lSid = mHeartBeatReq.lTid = LiveConfigManager.getInstance().getChannelId();
        mHeartBeatReq.iFps = mUploadFps;
        return mHeartBeatReq;
    }
}
