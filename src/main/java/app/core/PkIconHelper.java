package app.core;

import com.duowan.live.multipk.layout.MultiPkLayout;

/**
 * Names of the built-in pictures the cloud mixer shows in a multi-PK cell that has no picture of
 * its own; one per cell aspect ratio.
 */
public class PkIconHelper {

    public static String getDefaultPkIconName(int aspectRatioType) {
        switch (aspectRatioType) {
            case MultiPkLayout.AspectRatioType.RATIO_8_9:
                return "multipk_default_8_9";
            case MultiPkLayout.AspectRatioType.RATIO_9_16:
                return "multipk_default_9_16";
            case MultiPkLayout.AspectRatioType.RATIO_16_9:
                return "multipk_default_16_9";
            case MultiPkLayout.AspectRatioType.RATIO_5_8:
                return "multipk_default_5_8";
            case MultiPkLayout.AspectRatioType.RATIO_1_1:
                return "multipk_default_1_1";
            default:
                return "multipk_default";
        }
    }
}
