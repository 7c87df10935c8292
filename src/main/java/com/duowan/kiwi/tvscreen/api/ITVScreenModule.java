/*
 * Declares the screen-casting module's lifecycle and control surface. init and destroy are its
 * lifecycle entry points, device discovery is triggered by the check and browse methods, and the
 * current TVState is read and replaced through getCurrentState and setCurrentState.
 */
package com.duowan.kiwi.tvscreen.api;

import android.app.Activity;

import com.duowan.kiwi.tvscreen.state.TVState;

public interface ITVScreenModule {
    void changeTVDevices();

    void checkDevices();

    void checkDevicesWhenVisible();

    void closeTVPlaying();

    void closeTVPlayingAndStartMedia();

    void destroy();

    String getBitrateText();

    TVState getCurrentState();

    String getInstallIpAddress();

    boolean getRecordTvTips();

    boolean handlerClickMyTab(String ref, String id);

    void init();

    void initLeboModuleIfNeed();

    void installTVApp(Activity activity);

    boolean isNetWorkEnable();

    boolean isOnWifiActivity();

    void onVerifyDialogCancel();

    void setCurrentState(TVState tVState);

    void showMultiDevice(Activity activity);

    void startLeboBrowseIfNeed();

    void visible(boolean visible);
}
