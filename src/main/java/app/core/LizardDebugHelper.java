package app.core;

import com.dallevex.lizard.sdk.debug.DevInfoFloatingView;

public final class LizardDebugHelper {

    /**
     * 设置 Lizard Debug 调试入口按钮是否显示
     *
     * @param visible 是否显示调试入口按钮
     */
    public static void setLizardDebugButtonVisible(boolean visible) {
        DevInfoFloatingView.setShowLizardDebugInfoButton(visible);
    }
}
