/*
 * Declares the upgrade service: checking for an update on crash or on demand, downloading it,
 * showing the upgrade dialog with a cancel callback, and getting or setting the red-dot flag shown
 * in the personal center.
 */
package com.duowan.live.upgrade.api;

import androidx.fragment.app.FragmentActivity;

/**
 * Desc: 升级服务接口
 */
public interface IUpgradeService {

    /**
     * crash升级监听回调
     */
    void onAppCrash(long crashCount, boolean isLast);

    /**
     * 从服务器获取升级信息
     *
     * @param isAlwayCheck true:总是请求服务器获取升级信息,false:只有超过检测周期才去请求服务器
     */
    void checkUpgrade(boolean isAlwayCheck);

    void downUpgrade();

    /**
     * 升级弹跳框展示
     */
    void showUpgradeDialog(FragmentActivity activity, UpgradeCallback upgradeCallback);

    /**
     * 在个人中心是否显示红点
     */
    boolean isShowNewUpgradeDialog();

    /**
     * 设置在个人中心是否显示红点
     */
    void setShowNewUpgradeDialog(boolean isShowNewUpgrade);

    interface UpgradeCallback {
        /**
         * 点击“取消“或者外接点击时的回调
         */
        void onCancel();
    }
}
