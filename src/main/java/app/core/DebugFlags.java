package app.core;

/**
 * 调试开关：灰度显示（界面去色）
 */
public class DebugFlags {

    public static volatile boolean sGrayscale = false;

    public static boolean isGrayscaleEnabled() {
        return sGrayscale;
    }

    /**
     * 对话框恢复时是否给窗口加灰度滤镜，与灰度显示开关一致
     */
    public static boolean shouldApplyColorFilter() {
        return sGrayscale;
    }
}
