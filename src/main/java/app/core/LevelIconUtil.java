package app.core;

import com.duowan.kiwi.ui.widget.PresenterLevelView;

/**
 * The presenter level badge picture for a level: one picture per band of ten levels (1-10, 11-20,
 * 21-30, 31-40, 41 and up), grey while the level is not lit up, the advanced colours while an
 * award buff is running, the normal colours otherwise.
 */
public class LevelIconUtil {

    public static int getLevelBackground(int level, boolean lightUp, boolean hasBuff) {
        int[] array;
        if (!lightUp) {
            array = PresenterLevelView.grayDrawableIdArray;
        } else if (hasBuff) {
            array = PresenterLevelView.advancedDrawableIdArray;
        } else {
            array = PresenterLevelView.normalDrawableIdArray;
        }
        int band = level <= 10 ? 0 : Math.min((level - 1) / 10, array.length - 1);
        return ArrayUtils2.getInt(array, band, 0);
    }

    public static int getLevelIcon(int level, boolean lightUp, boolean hasBuff) {
        return getLevelBackground(level, lightUp, hasBuff);
    }
}
