/*
 * Callbacks that a live-room business module receives for login success, logout, channel join and
 * leave, live start and end, channel switches, dynamic config results and network availability
 * changes. Each method takes the matching event object, and this interface imposes no order on the
 * calls.
 */
package com.duowan.kiwi.livemodule;

import com.duowan.ark.ArkProperties;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;

import app.core.LoginResult;

public interface ILiveBizModule {

    void onLoginSuccess(LoginResult event);

    void onLogout(EventLogin.LoginOut loginEvent);

    void onJoinChannelSuccess(LiveChannelEvent.OnJoinChannelSuccess event);

    void onLeaveLiveRoom(LiveChannelEvent.OnLeaveChannel onLeaveChannel);

    void onBeginLiveNotify(LiveChannelEvent.OnLiveBegin liveBegin);

    void onEndLiveNotify(LiveChannelEvent.OnLiveEnd liveEnd);

    void onChangeChannel(LiveChannelEvent.ChangeChannelEvent changeChannelEvent);

    void onDynamicConfig(IDynamicConfigResult result);

    /**
     * The change carries a Boolean availability value.
     */
    void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> change);



}
