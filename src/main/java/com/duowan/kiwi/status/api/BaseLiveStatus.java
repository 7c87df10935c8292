/*
 * Wraps the per-player ILiveStatusHelper that the ILiveStatusModule service returns for mPlayerId
 * and forwards alert calls to it. The exceptions are getImpl, which returns that helper, and
 * setImpl, which does nothing. Both constructors store the player id, 0 by default, and then look
 * up the helper. Construction therefore requires a registered module that returns a non-null
 * helper, since both are dereferenced immediately.
 */
package com.duowan.kiwi.status.api;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.core.ServiceCenter2;

public class BaseLiveStatus implements ILiveStatusHelper{
    /**
     * Same value as ILiveStatusModule.DEFAULT_PLAYER_ID.
     */
    public static final long DEFAULT_PLAYER_ID = 0l;
    public long mPlayerId = 0l;
    /**
     * Fixed at construction; the target of every delegating call.
     */
    public ILiveStatusHelper impl;

    public BaseLiveStatus() {
        mPlayerId = 0l;
        // mPlayerId must be assigned first, because initLiveStatusHelper looks up the helper by
        // that id.
        initLiveStatusHelper();
    }

    public BaseLiveStatus(long playerId){
        mPlayerId = playerId;
        initLiveStatusHelper();
    }

    private void initLiveStatusHelper(){
        ILiveStatusModule liveStatusService = ServiceCenter2.getService(ILiveStatusModule.class);
        // Keyed by player id, so wrappers for players 0 and 5 each reach their own helper.
        impl = liveStatusService.getLiveStatusHelper(mPlayerId);
        // Hands this wrapper back to the helper, so the two objects reference each other.
        impl.setImpl(this);
    }

    @Override
    public ILiveStatusHelper getImpl() {
        return impl;
    }

    /**
     * Ignored: the helper chosen at construction cannot be replaced through this call.
     */
    @Override
    public void setImpl(ILiveStatusHelper impl) {

    }

    @Override
    public void createAlertHelper(Activity activity, AlertHelperType helperType, FrameLayout switcher) {
        impl.createAlertHelper(activity, helperType, switcher);
    }

    @Override
    public void createAlertHelper(Activity activity, AlertHelperType helperType, FrameLayout switcher, @Nullable AlertHelperStatusListener statusListener) {
        impl.createAlertHelper(activity, helperType, switcher, statusListener);
    }

    @Override
    public void createAlertHelper(Activity activity, AlertHelperType helperType, FrameLayout switcher, @Nullable AlertHelperStatusListener statusListener, @Nullable String screenType) {
        impl.createAlertHelper(activity, helperType, switcher, statusListener, screenType);
    }

    @Override
    public void createAlertHelper(Activity activity, AlertHelperType helperType, FrameLayout switcher, @Nullable AlertHelperStatusListener statusListener, @Nullable String screenType, @Nullable AlertSwitcherListenerFactory factory) {
        // Nullable arguments are passed through as given; the wrapper supplies no defaults of its
        // own.
        impl.createAlertHelper(activity, helperType, switcher, statusListener, screenType, factory);
    }

    @Override
    public AlertSwitcherListenerFactory createDefaultAlertSwitcherListenerFactory() {
        return impl.createDefaultAlertSwitcherListenerFactory();
    }

    @Override
    public void destroyAlertHelper() {
        impl.destroyAlertHelper();
    }

    @Override
    public void pauseAlertHelper() {
        impl.pauseAlertHelper();
    }

    @Override
    public void resumeAlertHelper() {
        impl.resumeAlertHelper();
    }

    @Override
    public void onRenderStart() {
        impl.onRenderStart();
    }

    @Override
    public void onBackgroundTransparent(boolean transparent) {
        impl.onBackgroundTransparent(transparent);
    }

    @Override
    public void onNotLivingNotify(Context context, boolean liveFinish) {
        impl.onNotLivingNotify(context,liveFinish);
    }

    @Override
    public void onVideoLoading() {
        impl.onVideoLoading();
    }

    @Override
    public void upAlertTypeInfo(AlertHelperType helperType, int code, long data, String msg, int delay) {
        impl.upAlertTypeInfo(helperType,code,data,msg,delay);
    }
}
