/*
 * Chooses buffer sizes and frame rates by device: high-performance devices get 10 MiB and 60 fps,
 * one listed model is capped at 30 fps, and others keep the caller's default.
 */
package app.core;

import com.duowan.kiwi.utils.SystemInfoUtils;

/**
 * 设备适配
 */
public class DeviceAdapter {

    public static int getBufferSize(int defaultSize) {
        return DevicePerformance.isHighPerformance() ? 10 * 1024 * 1024 : defaultSize;
    }

    /**
     * 获取帧率
     */
    public static int getFrameRate(int defaultSize) {
        // Checked before performance, so the listed model gets 30 even on high-performance
        // hardware.
        if (isLowFrameRateDevice()) {
            return 30;
        }
        return DevicePerformance.isHighPerformance() ? 60 : defaultSize;
    }

    /**
     * 是否为需要降低帧率的机型
     */
    public static boolean isLowFrameRateDevice() {
        try {
            //需要特殊处理的机型
            if ("M2010J19SC".equals(SystemInfoUtils.getModel())) {
                AppLog.warn("Adapter", "useLowFrameRate for M2010J19SC");
                return true;
            }
        } catch (Exception e) {
            AppLog.exception("Adapter", e);
        }
        return false;
    }

}
