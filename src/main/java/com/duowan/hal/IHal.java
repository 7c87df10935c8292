package com.duowan.hal;

import android.content.Context;

import com.dallevex.hysignal.wrapper.P2pPushDelegate;
import com.dallevex.mtp.hyns.api.Call;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The network layer as a service (HalImpl): long-link pushes and group registration, calls,
 * DNS lookups and the device guid.
 */
public interface IHal {
    void init(Context context);

    void addPushListener(NSLongLinkApi.PushListener listener);

    Call newCall(Request request);

    void updateFrequencyConfig(Map<String, String> map);

    void updateExperimentConfig(Map<String, String> map);

    void updateHuyaUid(long uid);

    String getGuid();

    String[] getIpsSync(String host, long timeOutMills);

    Map<String, String[]> getDomainIpMap(ArrayList<String> domains, long timeOut);

    void registerGroup(ArrayList<String> groupIdList, NSRegisterApi.RegisterPushMsgListener registerPushMsgListener);

    void unRegisterGroup(ArrayList<String> groupIdList, NSRegisterApi.UnRegisterPushMsgListener unRegisterPushMsgListener);

    void unRegisterLiveGroup(long channelId, NSRegisterApi.UnRegisterPushMsgListener unRegisterPushMsgListener);

    void pauseRegisterGroup(List<String> whitelist);

    void resumeRegisterGroup(List<String> whitelist);

    void resetRegisterGroup();

    void setP2pPushDelegate(P2pPushDelegate p2pPushDelegate);
}
