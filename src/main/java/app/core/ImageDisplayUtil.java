/*
 * Loads images into SimpleDraweeView instances through a chain of overloads that ends in
 * displayImageWithTag. That method skips the load when the view already carries the same URL under
 * its list item tag, resizes the view when a size is given, and then delegates to ImageBindUtil.
 * displayImageDirect bypasses both the tag check and the resize.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 通过方法显示图片
 *
 */
public class ImageDisplayUtil {

    /**
     * 显示图片
     *
     * @param url                url
     * @param headIcon           headIcon
     * @param circledDisplay     circledDisplay
     */
    public static void displayImage4(String url, SimpleDraweeView headIcon,
                                     IImageLoaderStrategy.ImageDisplayConfig circledDisplay) {
        // Passing 0 for width and height leaves the view's size untouched.
        displayImageWithListener(url, headIcon, circledDisplay, 0, 0, null);
    }

    /**
     * 显示图片
     *
     * @param url                url
     * @param headIcon           headIcon
     * @param circledDisplay     circledDisplay
     * @param width              width
     * @param height             height
     * @param imageLoadListener  imageLoadListener
     */
    public static void displayImageWithListener(String url, SimpleDraweeView headIcon,
                                                 IImageLoaderStrategy.ImageDisplayConfig circledDisplay, int width, int height,
                                                 IImageLoaderStrategy.ImageLoadListener imageLoadListener) {
        displayImageWithTag("", url, headIcon, circledDisplay, width, height, imageLoadListener);
    }

    /**
     * 显示图片
     *
     * @param url                url
     * @param headIcon           headIcon
     * @param displayConfig      displayConfig
     * @param imageLoadListener  imageLoadListener
     */
    public static void displayImageWithTag(String mImageTag, String url, SimpleDraweeView headIcon,
                                           IImageLoaderStrategy.ImageDisplayConfig displayConfig,
                                           int width, int height,
                                           IImageLoaderStrategy.ImageLoadListener imageLoadListener) {

        // A view with no tag is treated as carrying an empty string.
        Object tag = headIcon.getTag(R.id.list_item_data_tag);
        if (tag == null) {
            tag = "";
        }
        // A matching non-empty URL counts as already loaded: the listener is told loading
        // completed, with null arguments, and nothing is reloaded. An empty or null URL never
        // matches, so it always goes on to load.
        if (!TextUtils.isEmpty(url) && url.equals(tag)) {
            if (imageLoadListener != null) {
                imageLoadListener.onLoadingComplete(null, null, false);
            }
            return;
        }

        resizeView(headIcon, width, height);
        // The single image tag is wrapped in a one-element array for the cached display call.
        ImageBindUtil.displayImageCached(new String[]{mImageTag}, url, headIcon, displayConfig, imageLoadListener);
    }

    /**
     * 显示图片，不检测tag，直接显示
     *
     * @param url           url
     * @param headIcon      headIcon
     * @param displayConfig displayConfig
     */
    public static void displayImageDirect(String url, SimpleDraweeView headIcon, IImageLoaderStrategy.ImageDisplayConfig displayConfig) {
        // No tag check, no resize and no listener.
        ImageLoader.getInstance().displayImage(url, headIcon, displayConfig, null);
    }

    public static void displayImageDefault(String url, SimpleDraweeView headIcon) {
        ImageConfigConstants.DisplayConfigs displayConfigs = null;
        displayImage4(url, headIcon, displayConfigs.liveCardConfig);
    }

    /**
     * Both sizes must be positive, so 0 or a negative value in either one leaves the layout
     * unchanged; setting the params again makes the view pick up the new size.
     */
    public static void resizeView(View view, int width, int height) {
        if (height > 0 && width > 0) {
            view.getLayoutParams().width = width;
            view.getLayoutParams().height = height;
            view.setLayoutParams(view.getLayoutParams());
        }
    }
}
