package com.duowan.biz.util.systemui;

/**
 * Window system-UI control: switching full screen, setting options, and toggling bar visibility.
 */
public interface ISystemUI {

    void setFullScreen(boolean fullScreen);

    void setOption(IOption option);

    void toggleSystemUiVisible(boolean visible, boolean syncExecute);
}
