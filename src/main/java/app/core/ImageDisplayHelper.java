/*
 * Loads an image url into a SimpleDraweeView through the ImageLoader singleton. It uses a view tag
 * to remember the last url requested, so a repeat request for the same view and url is dropped.
 * display is the variant without a load listener.
 */
package app.core;

import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

public class ImageDisplayHelper {
    public static void display(String url, SimpleDraweeView simpleDraweeView, IImageLoaderStrategy.ImageDisplayConfig imageDisplayConfig) {
        displayWithListener(url, simpleDraweeView, imageDisplayConfig, null);
    }

    public static void displayWithListener(String url, SimpleDraweeView simpleDraweeView, IImageLoaderStrategy.ImageDisplayConfig imageDisplayConfig, IImageLoaderStrategy.ImageLoadListener listener) {
        // skip reloading when the view already shows this url
        if (!FP.eq(url, simpleDraweeView.getTag(R.id.image_view_tag_key))) {
            // The tag is written before the load starts, so a failed load still counts as shown
            // and a later call with the same url will not retry it.
            simpleDraweeView.setTag(R.id.image_view_tag_key, url);
            ImageLoader.getInstance().displayImage(url, simpleDraweeView, imageDisplayConfig, listener);
        }
    }
}
