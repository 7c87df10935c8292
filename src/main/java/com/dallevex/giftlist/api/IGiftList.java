package com.dallevex.giftlist.api;

/**
 * Description: 榜单排行外接接口
 */
public interface IGiftList {

    /**
     * 显示榜单排行
     */
    void showGiftListDialog();

    /**
     * 显示魅力值数据界面
     */
    void showContributionFragment();

    /**
     * 开始直播成功回调
     */
    void startLiveSuccess();
}
