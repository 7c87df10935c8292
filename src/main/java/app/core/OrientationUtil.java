package app.core;

import android.content.res.Configuration;

import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;

/**
 * The screen orientation of the live room. The checks read the app's current configuration; the
 * property that get() returns carries what the room last reported through setLandscape, for views
 * that bind to it.
 */
public final class OrientationUtil {

    private static final DependencyProperty<Boolean> sLandscape = new DependencyProperty<>(false);

    private OrientationUtil() {
    }

    public static DependencyProperty<Boolean> get() {
        return sLandscape;
    }

    public static void setLandscape(boolean landscape) {
        sLandscape.set(landscape);
    }

    /**
     * One of Configuration.ORIENTATION_*.
     */
    public static int currentOrientation() {
        return ArkValue.gContext.getResources().getConfiguration().orientation;
    }

    public static boolean isLandscape() {
        return currentOrientation() == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isHorizontal() {
        return isLandscape();
    }

    public static boolean isPortrait() {
        return !isLandscape();
    }

    /**
     * The landscape room plays full screen, in the immersive layout.
     */
    public static boolean isFullScreen() {
        return isLandscape();
    }

    public static boolean isImmerseMode() {
        return isLandscape();
    }

    public static boolean isPCLandscape() {
        return isLandscape();
    }

    /**
     * The landscape room shows mounts with their 3D (zip) model besides the mp4.
     */
    public static boolean needsZipModel() {
        return isLandscape();
    }

    /**
     * In landscape the window covers the navigation bar, so the real display size counts.
     */
    public static boolean shouldUseRealMetrics() {
        return isLandscape();
    }
}
