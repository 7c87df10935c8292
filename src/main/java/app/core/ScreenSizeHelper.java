/*
 * Keeps a screen width and sets the live player's scale to a ratio of widths unless barrage is
 * enabled and the player is full screen.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.kiwi.player.ILivePlayerComponent;

public class ScreenSizeHelper {

    public static int screenWidth = ArkValue.gScreenWidth;

    static {
        int screenHeight = ArkValue.gScreenHeight;
    }


    public static void setScreenWidth(int width, int height) {
        screenWidth = width;
    }

    public static boolean isPlayerReady() {
        return BarrageConfig.isEnabled()
                && ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerUI().isFullScreen();
    }

    public static void updateLayout(int scaleCount, int density) {
        if (isPlayerReady()) return;
        // The height passed is screenWidth, so scaleCount 120 with width 1080 gives 1200/1080,
        // about 1.11; max(height, 1) avoids dividing by zero.
        applyAspectRatio(scaleCount + screenWidth, screenWidth, density);
    }

    public static void applyAspectRatio(int scaleCount, int height, int density) {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerUI()
                .setScaleWithMode(scaleCount * 1.0F / MathUtils2.max(height, 1), density);
    }
}
