package app.core;

import com.duowan.biz.util.image.IImageLoaderStrategy.ImageDisplayConfig;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Loads avatars and icons into drawee views through ImageBindUtil.
 */
public final class AvatarLoader {

    public static void displayImage(String url, SimpleDraweeView imageView, ImageDisplayConfig config) {
        ImageBindUtil.displayImage3(url, imageView, config);
    }

    /**
     * Whether url names an animated image (a .gif path; a query string after it is ignored).
     */
    public static boolean isAnimatedUrl(String url) {
        if (url == null) {
            return false;
        }
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        return path.toLowerCase(java.util.Locale.US).endsWith(".gif");
    }
}
