/*
 * Shows the image at a URL in a drawee view, through the shared image loader and its tail display
 * configuration.
 */
package app.core;

import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageHelper {
    public static void displayImage2(String url, final SimpleDraweeView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView,  ImageConfigConstants.DisplayConfigs.tailConfig);
    }
}
