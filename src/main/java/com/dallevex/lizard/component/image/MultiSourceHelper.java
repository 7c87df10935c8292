/*
 * Picks, from alternative sources of one image, the source whose size best matches a requested
 * pixel area, and separately the closest match already in Fresco's memory or disk cache. Both
 * picks come back in a MultiSourceResult. The cached pick is null when it is the same source as
 * the best pick.
 */
package com.dallevex.lizard.component.image;

import com.facebook.react.views.imagehelper.ImageSource;

import androidx.annotation.Nullable;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.util.List;

import app.core.MathUtils2;
import app.core.ListUtils;

public class MultiSourceHelper {

    public static class MultiSourceResult {
        public final @Nullable ImageSource bestResult;
        public final @Nullable ImageSource bestResultInCache;

        @Nullable
        public ImageSource getBestResult() {
            return bestResult;
        }

        @Nullable
        public ImageSource getBestResultInCache() {
            return bestResultInCache;
        }

        private MultiSourceResult(@Nullable ImageSource bestResult, @Nullable ImageSource bestResultInCache) {
            this.bestResult = bestResult;
            this.bestResultInCache = bestResultInCache;
        }
    }

    public static MultiSourceResult getBestSourceForSize(int widthPx, int heightPx, List<ImageSource> source) {
        return getBestSourceForSize(widthPx, heightPx, source, 1);
    }

    /**
     * @param allowUpScale allow image size up-scale, 小于1表示允许图片缩小，大于1表示图片可以被放大
     */
    public static MultiSourceResult getBestSourceForSize(int widthPx, int heightPx, List<ImageSource> source, double allowUpScale) {
        // An empty list gives no picks. A single source is returned as best without any size or
        // cache check, even when the requested size is zero.
        if (source.isEmpty()) {
            return new MultiSourceResult(null, null);
        } else if (source.size() == 1) {
            return new MultiSourceResult(ListUtils.get(source, 0, null), null);
        }

        if (widthPx <= 0|| heightPx <= 0) {
            return new MultiSourceResult(null, null);
        }
        ImagePipeline imagePipeline = ImagePipelineFactory.getInstance().getImagePipeline();
        // requestSize/size差异值
        double req = widthPx * heightPx * allowUpScale;
        double minGap = Double.MAX_VALUE;
        double minGapCache = Double.MAX_VALUE;
        ImageSource sourcePick = null;
        ImageSource inCachePick = null;
        for (ImageSource i : source) {
            // The gap is the relative distance from the target. For target 10000, sizes 5000 and
            // 12000 give 0.5 and 0.2, so 12000 wins. Strict less-than keeps the earlier source on
            // ties.
            double currentGap = Math.abs(1 - i.getSize() / MathUtils2.orDefault(req, 1));
            // 最合适的图片
            if (currentGap < minGap) {
                minGap = currentGap;
                sourcePick = i;
            }
            // 最合适的存在缓存中的图片
            if (currentGap < minGapCache &&
                (imagePipeline.isInBitmapMemoryCache(i.getUri())
                    || imagePipeline.isInDiskCacheSync(i.getUri()))) {
                minGapCache = currentGap;
                inCachePick = i;
            }
        }

        // 排除一下缓存中最合适的图片就是最合适的图片的情况
        if (inCachePick != null && sourcePick != null && inCachePick.getSource().equals(sourcePick.getSource())) {
            return new MultiSourceResult(sourcePick, null);
        }

        return new MultiSourceResult(sourcePick, inCachePick);
    }
}
