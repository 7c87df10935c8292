package com.duowan.kiwi.tvscreen.state;

/**
 * Download, push, install and launch stages of the TV client.
 */
public enum TVState {
    INVALID,//初始状态
    DOWNLOADING,//下载中
    DOWNLOADING_START,
    DOWNLOAD_FAIL,//下载失败
    DOWNLOADING_NOTIFICATION,
    DOWNLOAD_SUCCESS,//下载成功
    PUSHING,//推送中
    INSTALLING,//TV安装包
    INSTALL_SUCCESS, //安装完成
    INSTALL_FAIL,//安装失败
    LAUNCH_SUCCESS, //启动成功
    LAUNCH_FAIL, //启动失败
    VERIFY_ERROR, //校验失败
    VERIFY_SHOWING,
    APK_EXIST,
    DOWNLOAD_PAUSE,//下载暂停
    DOWNLOAD_CANCEL;//下载取消
    TVState() {

    }
}
