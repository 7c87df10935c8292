/*
 * Contract for channel-setting screens and diagnostics. It opens the test settings page, shows
 * resolution dialogs in either a landscape-flag or a dialog-style form, supplies the bottom
 * channel fragment with its tag and initial data, opens H5 dialogs, and answers channel-type
 * background and visibility questions. It also reports camera restart, preview and portrait errors
 * and updates the flash-light notice. Callers pass a FragmentManager for every dialog it shows.
 */
package com.dallevex.live.cannelsetting.api;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.duowan.liveroom.LiveRoomBaseFragment;

public interface IChannelSettingService {

    /**
     * 打开测试设置页
     *
     * @param context 容器
     */
    void startTestSettingActivity(Context context);

    /**
     * 显示调试分辨率入口到 Fragment dialog中
     *
     * @param supportFragmentManager FragmentManager
     * @param isLandscape 是否横屏
     */
    void showResolutionSetFragment(FragmentManager supportFragmentManager,
            boolean isLandscape);

    /**
     * Overload that takes an int dialog style instead of the landscape flag. How the value maps to
     * a style is left to the implementation.
     */
    void showResolutionSetFragment(FragmentManager supportFragmentManager, int dialogStyle);

    /**
     * 频道设置底部弹出框
     */
    LiveRoomBaseFragment getChannelFragment();

    String getChannelFragmentTag();
    /**
     * 页面初始化主播数据
     */
    String getChannelFragmentInitData();

    /**
     * 显示频道H5弹窗
     *
     * @param fragmentManager FragmentManager
     * @param url        h5页面地址
     * @param isLandscape 是否横屏
     */
    void startChannelH5DialogFragment(
            FragmentManager fragmentManager, String url, boolean isLandscape);


    /**
     * 获取频道类型需要的特定背景图
     *
     * @param typeID typeID
     */
    String getChannelTypeBackground(long typeID);

    /**
     * 是否显示频道类型
     */
    boolean isShowChannelType();

    void navigateToAnchorActivity();

    void showGameResolutionSetFragment(
            FragmentManager fragmentManager, boolean islandscape);

    void reportRestartCameraError(String message);

    void reportCameraPreviewDraw();

    /**
     * Takes four independent flags, so callers must keep their order: huwai, portrait, recovery,
     * then from-setting.
     */
    void reportHuwaiPortraitError(boolean isHuwai, boolean isPortrait, boolean isRecovery,
            boolean isFromSetting);

    void updateFlashLightNotice(boolean flashStatus);
}
