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
}
