package app.core;

/**
 * DensityUtil with the orientation checks and the float conversions.
 */
public class DensityUtil2 extends DensityUtil {

    public static float dp2pxFloat(float dp) {
        return convert(dp);
    }

    public static float floatDpToPx(float dp) {
        return convert(dp);
    }

    public static boolean isLandscapeMode() {
        return !isPortrait();
    }

    /**
     * In portrait a bottom bar spans the whole width.
     */
    public static boolean useFullWidth() {
        return isPortrait();
    }

    /**
     * The unity gift stage in portrait is a square as wide as the screen's short side.
     */
    public static int getGiftUnityHeight() {
        return Math.min(getScreenWidth(), getScreenHeight());
    }
}
