/*
 * Service that owns the meeting modules and routes app events to them. onStart creates the room,
 * transfer and provider modules, starting the room module on a dedicated handler thread, before it
 * calls super.onStart. onStop calls super.onStop first and then destroys the room module. The
 * event handlers each run on a background thread and forward foreground changes, login, logout,
 * network availability, channel exit and live end to the room module; leaving the channel and a
 * live ending also reset the transfer state to null. Most handlers cast the room module to
 * FMRoomModule, so it must stay that class.
 */
package com.duowan.kiwi.meeting.impl;

import android.os.HandlerThread;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.meeting.api.IFMProviderModule;
import com.duowan.kiwi.meeting.api.IFMRoomModule;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.meeting.api.ITransferModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.FMProviderModuleImpl;
import app.core.LoginResult;
import app.core.TransferModuleImpl;

@Service
public class MeetingComponent extends AbsXService implements IMeetingComponent {

    /**
     * The thread is started while the field is initialized, so it is already running when onStart
     * hands it to the room module.
     */
    public HandlerThread mHandlerThread = ThreadUtils.newStartHandlerThread("MeetingComponent");

    public IFMRoomModule mMeetingModule;
    public ITransferModule mTransferModule;
    public IFMProviderModule mContractModule;

    @Override
    public IFMProviderModule getFMProviderModule()
    {
        return mContractModule;
    }

    @Override
    public IFMRoomModule getMeetingModule() {
        return mMeetingModule;
    }
    @Override
    public ITransferModule getTransferModule()
    {
        return mTransferModule;
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAppGround(BaseApp.ForegroundEvent warEvent) {
        ((FMRoomModule) mMeetingModule).onAppGround(warEvent);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onEndLiveNotify(LiveChannelEvent.OnLiveEnd liveEnd){
        mMeetingModule.quitFMRoom();
        mTransferModule.setTransferState(null);
    }
    
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel leaveChannel){
        ((FMRoomModule)mMeetingModule).onLeaveChannel(leaveChannel);
        mTransferModule.setTransferState(null);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogin(LoginResult loginResult){
        ((FMRoomModule)mMeetingModule).onUserLogin();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogout(EventLogin.LoginOut logout) {
        ((FMRoomModule) mMeetingModule).onUserLogout();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> available) {
        ((FMRoomModule)mMeetingModule).onNetworkAvailable(available);
    }

    @Override
    public void onStart() {
        mMeetingModule = new FMRoomModule();
        ((FMRoomModule) mMeetingModule).init(mHandlerThread);
        mTransferModule = new TransferModuleImpl();
        mContractModule = new FMProviderModuleImpl();
        super.onStart();
    }

    @Override
    public void onStop() {
        // The room module is destroyed after super.onStop returns; the fields are not cleared, so
        // the getters still return the destroyed module afterwards.
        super.onStop();
        ((FMRoomModule)mMeetingModule).destroy();
    }

}
