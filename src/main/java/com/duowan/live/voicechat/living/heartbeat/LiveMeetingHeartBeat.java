/*
 * Keeps one periodic meeting heartbeat request and sends it once per beat through a
 * LiveMeetingHeartBeatWup, logging the response or error. initHeartBeatReq builds a
 * MeetingActionReq with action 8, the session id, the user id, the logged-in uid and the context
 * map. changeStreamName and updateContext write into that same map and point the request at it, so
 * later beats carry the new values. updateContext also sends a beat at once.
 */
package com.duowan.live.voicechat.living.heartbeat;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.duowan.HUYA.MeetingActionReq;
import com.duowan.HUYA.MeetingActionRsp;
import com.duowan.HUYA.UserId;
import com.duowan.auk.util.L;
import com.duowan.live.voicechat.wup.LiveMeetingHeartBeatWup;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.utils.heartbeat.BaseHeartBeat;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils2;

public class LiveMeetingHeartBeat extends BaseHeartBeat<MeetingActionReq> {

    @NonNull
    public final UserId mUserId;
    /**
     * Context map sent as the request's mpContext. The constructor replaces this default with the
     * caller's map, which may be null.
     */
    public Map<String, String> mContext = new HashMap<>();
    public long mSessionId;

    public LiveMeetingHeartBeat(@NonNull UserId userId, long heartBeat, HeartBeatListener listener, long sessionId, Map<String, String> mpContext) {
        super(heartBeat, listener);
        mUserId = userId;
        mSessionId = sessionId;
        mContext = mpContext;
    }

    /**
     * Creates the map on first use if it is null, then writes the pair. It re-attaches the map to
     * an already built request so the next beat sends it. updateHeartBeatReq just returns the
     * request unchanged.
     */
    private void setContext(String key, String value) {
        if (mContext == null) {
            mContext = new HashMap<>();
        }
        MapUtils2.put(mContext, key, value);
        if (mHeartBeatReq != null) {
            mHeartBeatReq.mpContext = mContext;
        }
        updateHeartBeatReq();
    }

    public void changeStreamName(String streamName) {
        // A null or empty name is ignored, so an existing stream_name is never cleared this way.
        if (!TextUtils.isEmpty(streamName)) {
            setContext("stream_name", streamName);
        }
    }

    @Override
    public void onHeartBeat() {
        // Each beat sends the current request as it is. The result is only logged and is not
        // retried.
        new LiveMeetingHeartBeatWup(mHeartBeatReq) {

            @Override
            public void onResponse(MeetingActionRsp response, boolean isFromCache) {
                L.info("HeartBeat", "LiveMeetingHeartBeatWup rsp=%s", response);
            }

            @Override
            public void onError(VolleyError error) {
                L.error("HeartBeat", error);
            }
        }.execute();
    }

    public void updateContext(String streamName, boolean hasVideo) {
        L.info("HeartBeat", "updateContext, streamName=%s, hasVideo=%b", streamName, hasVideo);
        MapUtils2.put(mContext, "stream_name", streamName);
        // has_video is written as "1" when there is video and removed otherwise, rather than set
        // to "0".
        if (hasVideo) {
            MapUtils2.put(mContext, "has_video", "1");
        } else {
            MapUtils2.remove(mContext, "has_video");
        }
        mHeartBeatReq.mpContext = mContext;
        // Sends a beat right away, so the new context goes out without waiting for the next tick.
        onHeartBeat();
    }

    @Override
    public MeetingActionReq updateHeartBeatReq() {
        return mHeartBeatReq;
    }

    @Override
    public MeetingActionReq initHeartBeatReq() {
        mHeartBeatReq = new MeetingActionReq();
        mHeartBeatReq.iAction = 8;
        mHeartBeatReq.lSessionId = mSessionId;
        mHeartBeatReq.tId = mUserId;
        mHeartBeatReq.lUid = LoginApi.getUid();
        // A null context is only logged. The request still takes the null map until setContext
        // creates one.
        if (mContext == null) {
            L.info("HeartBeat", "onLiveMeetingHeartBeat but mContext is null");
        }
        mHeartBeatReq.mpContext = mContext;
        return mHeartBeatReq;
    }
}
