/*
 * Contract for the live-room extension module. It reports the active mini app, and whether one is
 * active through a bindable Boolean. It relays living-room UI commands to registered
 * ILivingRoomUiListener instances, returns the presenter profile, and adds or removes float-window
 * uuids.
 */
package com.dallevex.kiwi.hyext.delegate.api;

import com.duowan.HUYA.UserProfile;
import com.duowan.ark.bind.ViewBinder;
import com.dallevex.oak.miniapp.MiniAppInfo;

public interface IHyExtModule {
    // 显示/隐藏直播间内除小程序和播放页面以外的其他UI
    public static final int CONTROL_LIVE_UI_VISIBLE = 10086;

    // 直播间UI锁屏
    public static final int CONTROL_LIVE_UI_LOCK_SCREEN = 10087;

    MiniAppInfo getActivityMiniAppInfo();

    void notifyLivingRoomUiListener(int opt, String... argsString);

    void registerLivingRoomUiListener(ILivingRoomUiListener listener);

    void unRegisterLivingRoomUiListener(ILivingRoomUiListener listener);

    <T> void bindActivityMiniAppState(T owner, ViewBinder<T, Boolean> binder);

    <T> void unbindActivityMiniAppState(T owner);

    UserProfile getPresenterProfile();

    void addFloatWindowMiniInfoUuid(String uuid);

    void removeFloatWindowMiniInfoUuid(String uuid);
}
