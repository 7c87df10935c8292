package com.duowan.kiwi.tipoff.api;

/**
 * Entry point for the tip-off feature, giving access to logic, UI and the screen extender.
 */
public interface ITipOffComponent {
    /**
     * @return 举报模块
     */
    ITipOffModule getTipOffModule();

    /**
     * @return 举报 UI 模块
     */
    ITipOffUI getTipOffUI();

    /**
     * Extender that manages the screenshot view used in tip-offs.
     */
    ITipOffUIExtender getTipOffUIExtender();
}
