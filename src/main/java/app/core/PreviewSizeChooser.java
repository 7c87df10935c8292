/*
 * Picks a camera preview size from the supported sizes. Aspect ratio closeness to the requested
 * width/height is ranked first, then a size score. The request and every candidate are logged
 * first. An empty array returns null.
 */
package app.core;

import android.util.Size;

public class PreviewSizeChooser {

    public static Size choosePreviewSize(Size[] sizeMap, int width, int height) {
        LogHelper2.info("Camera2Util", "choosePreviewSize expect width:" + width + " height:" + height);
        for (Size item : sizeMap) {
            LogHelper2.info("Camera2Util", "choosePreviewSize camera support width:" + item.getWidth() + " height:" + item.getHeight());
        }

        // Starting values: the score is below any real one, and a ratio gap of 10.0 lets nearly
        // any first item win.
        int itemScore = -10000;
        double itemRatioSub = 10.0;
        Size finalItem = null;
        double expectRatio = width * 1.0 / height;

        for (Size item : sizeMap) {
            double itemRatio = item.getWidth() * 1.0 / item.getHeight();
            // Example for 1280x720: 1920x1080 gives 640+360=1000, which becomes 9000; 1280x720
            // gives 10000; 640x480 stays at -880, so any size at least as large beats every
            // smaller one.
            int availableScore = item.getWidth() - width + item.getHeight() - height;

            // sizes not smaller than expected score higher, closer ones highest
            if (availableScore >= 0) {
                availableScore = 10000 - availableScore;
            }

            // A ratio gap within 0.1 of the best gap so far counts as a tie, which is decided by
            // the score.
            if (Math.abs(itemRatioSub - Math.abs(expectRatio - itemRatio)) < 0.1) {
                // ratio about as close as the current best: prefer the higher score
                if (availableScore > itemScore) {
                    finalItem = item;
                    itemRatioSub = Math.abs(expectRatio - itemRatio);
                    itemScore = availableScore;
                }
            } else if (itemRatioSub > Math.abs(expectRatio - itemRatio)) {
                // clearly closer ratio wins
                finalItem = item;
                itemRatioSub = Math.abs(expectRatio - itemRatio);
                itemScore = availableScore;
            }
        }

        return finalItem;

    }
}
