/*
 * Sends a user heartbeat for one channel through a remote call and logs whether it succeeded or
 * failed. The interval and listener go to the base heartbeat class. initHeartBeatReq builds a
 * single request from the user id, the login uid and the channel sid. onHeartBeat sends whatever
 * request is held in mHeartBeatReq, so it relies on initHeartBeatReq having filled that field
 * first.
 */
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

public class UserHeartBeat extends BaseHeartBeat<UserHeartBeatReq> {

    @NonNull
    public final UserId mUserId;
    /**
     * Read only when the request is first built, so changing it afterwards does not alter the
     * heartbeats that are sent.
     */
    public long mChannelSid;

    public UserHeartBeat(@NonNull UserId userId, long channelSid, long interval, HeartBeatListener listener) {
        super(interval, listener);
        mUserId = userId;
        mChannelSid = channelSid;
    }

    @Override
    public void onHeartBeat() {
        L.info(BeginLiveLog.TAG, "onUserHeartBeat start");
        new HeartBeatWupFunction.OnUserHeartBeat(mHeartBeatReq) {
            @Override
            public void onResponse(UserHeartBeatRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                L.info(BeginLiveLog.TAG, "onUserHeartBeat success");
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                L.error(BeginLiveLog.TAG, "onUserHeartBeat error " + error);
            }
        }.execute();
    }

    @Override
    public void stopHeartBeat() {
        super.stopHeartBeat();
    }

    @Override
    public UserHeartBeatReq initHeartBeatReq() {
        // Built once. Later calls return the same object, even if mChannelSid has changed since.
        if (null == mHeartBeatReq) {
            mHeartBeatReq = new UserHeartBeatReq();
            mHeartBeatReq.tId = mUserId;
            mHeartBeatReq.lPid = LoginApi.getUid();
            // The channel sid fills both lSid and lTid.
            mHeartBeatReq.lSid = mHeartBeatReq.lTid = mChannelSid;
        }
        return mHeartBeatReq;
    }

    @Override
    public UserHeartBeatReq updateHeartBeatReq() {

        // Returns the stored request unchanged, so no field is refreshed between beats.
        return mHeartBeatReq;
    }
}
