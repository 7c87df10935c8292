package app.core;

import com.duowan.HUYA.NobleInfo;
import com.duowan.kiwi.noble.api.INobleComponent;

/**
 * The input bar's barrage color: white by default, the noble level's color for a noble user.
 */
public class ChatBarStyle {

    public static final int DEFAULT_BARRAGE_COLOR = -1;

    /** The color last chosen in a style bar. */
    public static int sSelectedColor = DEFAULT_BARRAGE_COLOR;

    public static boolean isNobleColorEnabled(NobleInfo nobleInfo) {
        return nobleInfo != null && ServiceCenter2.getService(INobleComponent.class).getModule().isNoble(nobleInfo);
    }

    public static int getNobleBarrageColor(int nobleLevel) {
        return ServiceCenter2.getService(INobleComponent.class).getModule().getColorByNobleLevel(nobleLevel);
    }

    /**
     * Clears the colors chosen in the style bars, back to the default.
     */
    public static void resetSelectedColor() {
        sSelectedColor = DEFAULT_BARRAGE_COLOR;
    }
}
