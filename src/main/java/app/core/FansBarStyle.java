/*
 * Decides whether the fan-club chat bar is used: in fan message style a bar-style flag decides,
 * otherwise the level-zero check does.
 */
package app.core;

import com.duowan.kiwi.inputbar.api.IInputBarModule;

public class FansBarStyle {
    public static boolean useFansBar() {
        if (isFansMessageStyle()) {
            return ChatBarStyle.isFansBarEnabled();
        } else {
            return MatchMessageStyleBarUtil.isLevelZero();
        }
    }

    /**
     * 是否是粉丝团样式的聊天 Bar
     */
    public static boolean isFansMessageStyle() {
        return ServiceCenter2.getService(IInputBarModule.class).isFansMessageStyleBar();
    }
}
