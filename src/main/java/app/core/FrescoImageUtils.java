/*
 * Loads a URL into a Fresco SimpleDraweeView through ImageBindUtil. The display, listener and
 * cache-flag overloads all funnel into displayResized and then displayIfChanged, with an empty
 * request tag and zero size. Unless they are given, caching is on and there is no listener.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.kiwi.floatingvideo.utils.IViewBind;
import com.facebook.drawee.view.SimpleDraweeView;

public class FrescoImageUtils implements IViewBind {

    public static void display(String url, SimpleDraweeView imageView, IImageLoaderStrategy.ImageDisplayConfig config) {
        displayWithCacheFlag(url, imageView, config, true);
    }

    public static void displayWithListener(String url, SimpleDraweeView imageView, IImageLoaderStrategy.ImageDisplayConfig config, IImageLoaderStrategy.ImageLoadListener loadListener) {
        displayResized(url, imageView, config, 0, 0, loadListener, true);
    }

    public static void displayWithCacheFlag(String url, SimpleDraweeView imageView, IImageLoaderStrategy.ImageDisplayConfig config, boolean cache) {
        displayResized(url, imageView, config, 0, 0, null, cache);
    }

    public static void displayResized(String url, SimpleDraweeView imageView, IImageLoaderStrategy.ImageDisplayConfig config, int width, int height,
                                      IImageLoaderStrategy.ImageLoadListener loadListener, boolean useCache) {
        displayIfChanged("", url, imageView, config, width, height, loadListener, useCache);
    }

    public static void displayIfChanged(String requestTag, String url, SimpleDraweeView imageView, IImageLoaderStrategy.ImageDisplayConfig config, int width, int height,
                                        IImageLoaderStrategy.ImageLoadListener loadListener, boolean useCache) {
        // 如果是同一个url
        if (!TextUtils.isEmpty(url)) {
            // When the view's cached_url tag already equals the URL, loading is skipped and the
            // listener is told of completion with null arguments. Empty URLs always go through to
            // a load.
            Object cachedUrl = imageView.getTag(R.id.cached_url);
            if (url.equals(cachedUrl == null ? "" : cachedUrl)) {
                if (loadListener != null) {
                    loadListener.onLoadingComplete(null, null, false);
                }
                return;
            }
        }
        // Size is set before delegating, and zero sizes leave the layout untouched.
        applySize(imageView, width, height);
        // The request tag is sent as a one-element array, and every overload passes an empty
        // string for it.
        ImageBindUtil.displayImageWithCache(new String[]{requestTag}, url, imageView, config, loadListener, useCache);
    }

    public static void applySize(View imageView, int width, int height) {
        // Both dimensions must be positive. Reassigning the mutated layout params through
        // setLayoutParams makes the view request a new layout.
        if (height > 0 && width > 0) {
            imageView.getLayoutParams().width = width;
            imageView.getLayoutParams().height = height;
            imageView.setLayoutParams(imageView.getLayoutParams());
        }
    }
}
