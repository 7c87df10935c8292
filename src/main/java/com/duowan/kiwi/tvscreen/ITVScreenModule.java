/*
 * Declares the TV screen module's public operations: init and destroy, visibility, reading and
 * setting the current TVState, checking and listing devices, network and install-address queries,
 * verify-dialog cancellation, and closing, switching or installing on the TV side.
 */
package com.duowan.kiwi.tvscreen;

import android.app.Activity;

import com.duowan.kiwi.tvscreen.state.TVState;

/**
 * tv模块 对外公用接口
 */
public interface ITVScreenModule {
    void init();

    void destroy();

    void visible(boolean visible);

    boolean isOnWifiActivity();

    TVState getCurrentState();

    /**
     * 检查是否安装有tv版app，是否是wifi环境，是否有更多设备在连接 显示设备列表
     */
    void checkDevices();

    /**
     * 获取安装ip
     */
    String getInstallIpAddress();

    /**
     * 判断网络是否可用
     */
    boolean isNetWorkEnable();

    void setCurrentState(TVState tvState);

    /**
     * 验证码弹框取消
     */
    void onVerifyDialogCancel();

    /**
     * 显示设备列表页面
     */
    void showMultiDevice(Activity activity);

    boolean getRecordTvTips();

    boolean handlerClickMyTab(String sourceActivity, String url);

    void closeTVPlaying();

    void closeTVPlayingAndStartMedia();

    void changeTVDevices();

    void installTVApp(Activity activity);
}
