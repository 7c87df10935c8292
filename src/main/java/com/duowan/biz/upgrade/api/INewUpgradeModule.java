package com.duowan.biz.upgrade.api;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;

/**
 * 升级模块：是否需要弹升级框，以及弹出升级框
 */
public interface INewUpgradeModule {

    boolean getShowUpgradeDialog();

    void setShowUpgradeDialog(boolean isShow);

    void resetShowUpgradeDialog();

    void ignore();

    void showNewUpgradeDialog(FragmentActivity activity);

    /**
     * 该版本的安装包是否已下载
     */
    boolean hasUpgradeDownloaded(GetMobileUpdateInfoRsp info);
}
