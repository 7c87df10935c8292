package com.duowan.kiwi.player;

import android.content.Context;
import android.util.Pair;

import com.dallevex.sdk.api.HYConstant;

import java.util.Map;

/**
 * Player service facade over the media SDK; PlayerModule implements it.
 */
public interface IPlayerModule {

    /**
     * True when the pull stream must use IPv6 (forced by config on an IPv6-only stack).
     */
    boolean isForceIPV6PullStream();

    void setRealTimeCachePath(String path);

    /**
     * (force the FLV stream, force IPv6); recomputed from the stack only when forceRefresh is set.
     */
    Pair<Boolean, Boolean> forceIpV6PullFlvStream(boolean forceRefresh);

    boolean isMediaSdkReady();

    void joinLiveRoom(long subId);

    void leaveLiveRoom(long subId);

    boolean login(int appId, long uid, String token, HYConstant.SignalClientInfo info, HYConstant.MonitorReportInfo monitorReportInfo);

    void setGlobalConfig(Map<Integer, Integer> globalConfig);

    void setHardDecoderStaff(boolean useGPURender);

    void setSeiGlobalConfig(boolean isOpen);

    /**
     * Starts the media SDK; the listener hears when it is up and how its login went.
     */
    boolean init(Context context, String appKey, IPlayerInitListener listener);

    void addGlobalListener(IPlayerPeripheralListener listener);

    void removeGlobalListener(IPlayerPeripheralListener listener);
}
