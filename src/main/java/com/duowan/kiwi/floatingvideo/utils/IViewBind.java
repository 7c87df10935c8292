/*
 * Shares two image display configs built once when DisplayOptions initializes. Both decode bitmaps
 * as RGB_565, which uses 16 bits per pixel and no alpha, and set a 300 ms fade.
 */
package com.duowan.kiwi.floatingvideo.utils;

import android.graphics.Bitmap;

import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;

public interface IViewBind {

    interface DisplayOptions {

        IImageLoaderStrategy.ImageDisplayConfig placeholderDisplayConfig = createPlaceholderDisplayConfig();

        /**
         * Uses the enclosing interface's default-avatar drawable for both placeholder and error,
         * and turns the fade animation on explicitly.
         */
        static IImageLoaderStrategy.ImageDisplayConfig createPlaceholderDisplayConfig() {
            IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
            builder.setPlaceholderResId(placeholderRes);
            builder.setErrorResId(errorRes);
            builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565)));
            builder.setFadeDuration(300);
            builder.setNeedFadeAnimation(true);
            return builder.build();
        }

        IImageLoaderStrategy.ImageDisplayConfig fallbackDisplayConfig = createFallbackDisplayConfig();

        /**
         * Differs from the placeholder config in using a fixed numeric resource id for placeholder
         * and error and in leaving the fade-animation flag at the builder's default.
         */
        static IImageLoaderStrategy.ImageDisplayConfig createFallbackDisplayConfig() {
            IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
            builder.setPlaceholderResId(2131232044);
            builder.setErrorResId(2131232044);
            builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565)));
            builder.setFadeDuration(300);
            return builder.build();
        }

    }

    int placeholderRes = R.drawable.ic_live_room_default_avatar;

    int errorRes = R.drawable.ic_live_room_default_avatar;

}
