package app.core;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.live.beauty.config.BeautyConfigManager;

/**
 * Beauty feature switches. HD beauty and the new beauty panel are dynamic-config switches (off
 * unless the config turns them on); the thin-face algorithm (the selectable thin-face styles) goes
 * with HD mode, as the panels and FaceService only use the thin-face key in HD mode.
 */
public class BeautyFeatures {

    public static final BooleanProperty hdModeEnabled = new BooleanProperty(Boolean.FALSE, "enableHDBeauty");

    public static final BooleanProperty newBeautyEnabled = new BooleanProperty(Boolean.FALSE, "enableNewBeauty");

    public static boolean isHdModeEnabled() {
        return hdModeEnabled.get();
    }

    public static boolean isNewBeautyEnabled() {
        return newBeautyEnabled.get();
    }

    public static boolean isThinFaceAlgorithmEnabled() {
        return BeautyConfigManager.getInstance().isHdMode();
    }

    public static boolean isThinFaceSupported() {
        return BeautyConfigManager.getInstance().isHdMode();
    }
}
