/*
 * Ties a live session's push registration to a keep-alive service and records recent gift and chat
 * activity. registerPush and unregisterPush bracket the session: while keep-alive is enabled they
 * add and remove this object as the background-state listener, and the service is stopped at the
 * end. In between, onAppBackgroundCallback and onMicRemixStart start or stop the service using the
 * shared appInBackground flag and the mic remix state. The slot methods refresh the last gift and
 * chat times when events arrive.
 */
package com.dallevex.live.liveroom.baselive.module;

import android.content.Intent;

import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.callback.CommonNobleCallback;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.api.IMicRemixService;
import com.dallevex.live.beginlive.AbsLiveManager;
import com.dallevex.live.beginlive.keepalive.KeepAliveService;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;

import app.core.PubTextEvent;
import app.core.SendGameItemSuccessEvent;
import app.core.ServiceCenter;

public abstract class BaseLiveManager extends AbsLiveManager implements IActivityLifecycleApi.OnAppBackgroundCallback {

    /**
     * Last state passed to onAppBackgroundCallback. It stays false until the first callback, so a
     * start before then is treated as foreground.
     */
    public boolean appInBackground;

    public BaseLiveManager(){
        super(BaseApi.getUserId(), LoginApi.getUid());
        L.info(BaseLiveManager.class.getSimpleName(), "new BaseLiveManager");
    }

    @Override
    public void registerPush() {
        super.registerPush();
        restartJoinGroups();

        if (isKeepAliveEnabled()){
            // If mic remix is already on when pushes register, the service starts with the current
            // background flag and mic flag false.
            IMicRemixService remixService = ServiceCenter.getInstance().getService(IMicRemixService.class);
            if (null != remixService && remixService.isEnableMicRemix()){
                L.info(BaseLiveManager.class.getSimpleName(), "isEnableMicRemix addBackgroundStateCallback ...");
                //在麦联状态下,启动KeepAliveService
                startKeepAliveService(appInBackground, false);
            }
            if (null != BaseApi.getApi(IActivityLifecycleApi.class)){
                BaseApi.getApi(IActivityLifecycleApi.class).addBackgroundStateCallback(this);
            }
        }
    }

    @Override
    public void unregisterPush() {
        super.unregisterPush();
        // Removing the listener before stopping the service means later background callbacks
        // cannot start it again after the session ends.
        if (isKeepAliveEnabled()) {
            if (null != BaseApi.getApi(IActivityLifecycleApi.class)){
                BaseApi.getApi(IActivityLifecycleApi.class).removeBackgroundStateCallback(this);
            }
            L.info(BaseLiveManager.class.getSimpleName(), "onStop stopKeepAliveService...");
            stopKeepAliveService();
        }
    }

    @Override
    public void onAppBackgroundCallback(boolean background) {
        // Stored first, so onMicRemixStart sees the latest state.
        appInBackground = background;
        //上报后台事件
        if (null != BaseApi.getApi(FeaturesReportApi.class)){
            BaseApi.getApi(FeaturesReportApi.class).reportAppBackground(background);
        }
        //启动保活 service
        if (background) {
            // Going to background starts KeepAliveService through an Intent directly, so a
            // subclass override of startKeepAliveService is not used on this path.
            Intent serviceIntent = new Intent(ArkValue.gContext, KeepAliveService.class);
            ArkValue.gContext.startService(serviceIntent);
        }
        //停止保活 service
        else {
            // In foreground the service is kept only while mic remix is on: remix on calls
            // startKeepAliveService(false, false), remix off stops it.
            IMicRemixService remixService = ServiceCenter.getInstance().getService(IMicRemixService.class);
            if(null != remixService && remixService.isEnableMicRemix()){
                L.info(BaseLiveManager.class.getSimpleName(), "onAppBackgroundCallback isEnableMicRemix,startKeepAliveService->false");
                startKeepAliveService(false,false);
            }else{
                L.info(BaseLiveManager.class.getSimpleName(), "onAppBackgroundCallback stopKeepAliveService");
                stopKeepAliveService();
            }
        }
    }

    @IASlot
    public void onNewGuardianNotice(CommonNobleCallback.GuardianInfoNotice guardianNotice){
        // Only guardian notices whose info type is 0 count as gift activity. A null notice or null
        // info is ignored.
        if (null != guardianNotice && null != guardianNotice.info && guardianNotice.info.eNoticeType == 0){
            updateLastGiftTime();
        }
    }

    /**
     * Any non-null noble notice counts as gift activity, whatever its content.
     */
    @IASlot
    public void onNewNobleNotice(CommonNobleCallback.NobleNoticeWithTime nobleNoticeInfo){
        if (null == nobleNoticeInfo){
            return;
        }
        updateLastGiftTime();
    }

    /**
     * Public text refreshes the chat time only when it carries a media model.
     */
    @IASlot
    public void onPubText(PubTextEvent holder){
        if (null != holder && null != holder.mediaModel){
            updateLastChatTime();
        }
    }

    @IASlot
    public void onSendGameItemSuccess(SendGameItemSuccessEvent holder){
        if (null != holder && null != holder.delegate){
            updateLastGiftTime();
        }
    }

    /**
     * 在麦连启动后和关闭，开启关闭KeepAliveService,只在KeepAlive启用的情况下
     */
    public void onMicRemixStart(boolean isMicOn){
        if (isKeepAliveEnabled()){
            L.info(BaseLiveManager.class.getSimpleName(),"onMicRemixStart:"+isMicOn);
            // Mic on restarts the service with mic flag true and the current background state. Mic
            // off stops it only in foreground; in background the service started by
            // onAppBackgroundCallback is left running.
            if (isMicOn){
                startKeepAliveService(appInBackground, true);
            }else{
                if (!appInBackground){
                    stopKeepAliveService();
                }
            }
        }
    }

    /**
     * Overridable hook that forwards both flags to KeepAliveService.startKeepAlive.
     */
    public void startKeepAliveService(boolean isBackground, boolean isMicOn){
        KeepAliveService.startKeepAlive(isBackground, isMicOn);
    }

    /**
     * Final, so every stop path reaches KeepAliveService.stopKeepAlive unchanged.
     */
    public final void stopKeepAliveService(){
        KeepAliveService.stopKeepAlive();
    }

    /**
     * 是否启用KeepAlive保活
     */
    public boolean isKeepAliveEnabled(){
        // Returns true here. A subclass returning false turns off all service and listener
        // handling in registerPush, unregisterPush and onMicRemixStart.
        return true;
    }
}
