/*
 * Builds a fixed set of image display configurations once, as static fields, for callers to pass
 * to the image loader. Most start from createBaseBuilder, which decodes to RGB_565, forces a
 * static image, auto-adjusts and uses placeholderRes for both the placeholder and the error image.
 * The rest start from an empty builder and set only what they list. Corner radii are converted
 * from dp to pixels through BaseApp.gContext during class initialization, so they depend on that
 * context at the moment a config field or createBaseBuilder is first touched.
 */
package app.core;

import android.graphics.Bitmap;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.mtp.utils.DensityUtil;

/**
 * 图片配置工场类
 */
@SuppressWarnings({"WeakerAccess", "Convert2Diamond"})
public final class ImageOptions2 {
    // Resource ids kept as compile-time int constants. This makes them available to the static
    // initializers below regardless of field order, and reading them does not trigger class
    // initialization.
    public static final int placeholderRes = 2131232044;
    public static final int roundPlaceholderRes = 2131232037;
    public static final int roundErrorRes = 2131232037;
    public static final int errorRes = 2131231548;
    public static final int maskRes = 2131231737;

    // Declared before the other configs. It can call createBaseBuilder this early because that
    // method reads only the constant ids above.
    public static final IImageLoaderStrategy.ImageDisplayConfig defaultConfig = createBaseBuilder().build();

    // Returns a fresh builder on each call, so callers can change it without affecting the shared
    // configs. RGB_565 uses two bytes per pixel and has no alpha channel, which halves memory
    // compared with ARGB_8888 but drops transparency. Forcing a static image means an animated
    // source shows a single frame.
    public static IImageLoaderStrategy.ImageDisplayConfigBuilder createBaseBuilder() {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                                             .setBitmapConfig(Bitmap.Config.RGB_565)
                                             .setForceStaticImage(true))
        );
        builder.setPlaceholderResId(placeholderRes);
        builder.setErrorResId(placeholderRes);
        builder.setAutoAdjust(true);
        return builder;
    }

    /**
     * 圆角四边形
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig roundedConfig = generateRoundedConfig();

    // Base settings plus all four corners rounded by 4dp converted to pixels, which is about 12 px
    // at a density of 3.0. The placeholder and error image both switch to the same dedicated
    // resource.
    private static IImageLoaderStrategy.ImageDisplayConfig generateRoundedConfig() {
        // radius for default placeholder bg 4dp
        int radius = DensityUtil.dip2px(BaseApp.gContext, 4);
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = createBaseBuilder();
        builder.setTopLeftRadius(radius);
        builder.setTopRightRadius(radius);
        builder.setBottomLeftRadius(radius);
        builder.setBottomRightRadius(radius);
        builder.setPlaceholderResId(2131231656);
        builder.setErrorResId(2131231656);
        return builder.build();
    }

    /**
     * 圆角头像
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig avatarConfig = generateAvatarConfig();

    // Rounds only the top two corners, by 8dp. The placeholder becomes maskRes, while the error
    // image keeps placeholderRes from the base.
    private static IImageLoaderStrategy.ImageDisplayConfig generateAvatarConfig() {
        int radius = DensityUtil.dip2px(BaseApp.gContext, 8);
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = createBaseBuilder();
        // radius 8dp
        builder.setTopLeftRadius(radius);
        builder.setTopRightRadius(radius);
        builder.setPlaceholderResId(ImageOptions2.maskRes);
        return builder.build();
    }

    /**
     * 卡片, 4个角都为"圆角"
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig roundedCardConfig = generateRoundedCardConfig();
    // Same corners and radius as roundedConfig, but only the placeholder is replaced, so a failed
    // load still shows placeholderRes.
    private static IImageLoaderStrategy.ImageDisplayConfig generateRoundedCardConfig() {
        // radius for default placeholder bg 4dp
        int radius = DensityUtil.dip2px(BaseApp.gContext, 4);

        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = createBaseBuilder();
        builder.setTopLeftRadius(radius);
        builder.setTopRightRadius(radius);
        builder.setBottomLeftRadius(radius);
        builder.setBottomRightRadius(radius);
        builder.setPlaceholderResId(2131232043);
        return builder.build();
    }

    public static final IImageLoaderStrategy.ImageDisplayConfig plainConfig = generatePlainConfig();

    // Starts from an empty builder, so unlike the base it sets no decode options and no
    // auto-adjust. errorRes is shown both while loading and on failure.
    private static IImageLoaderStrategy.ImageDisplayConfig generatePlainConfig() {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setPlaceholderResId(errorRes);
        builder.setErrorResId(errorRes);
        return builder.build();
    }

    public static final IImageLoaderStrategy.ImageDisplayConfig fitCenterConfig = generateFitCenterConfig();

    // Decodes like the base but without auto-adjust. It shows errorRes while loading and on
    // failure, and scales with FIT_CENTER.
    private static IImageLoaderStrategy.ImageDisplayConfig generateFitCenterConfig() {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                                             .setBitmapConfig(Bitmap.Config.RGB_565).setForceStaticImage(true))
        );
        builder.setPlaceholderResId(errorRes);
        builder.setErrorResId(errorRes);
        builder.setScaleType(IImageLoaderStrategy.ScaleType.FIT_CENTER);
        return builder.build();
    }

    public static final IImageLoaderStrategy.ImageDisplayConfig placeholderRgbConfig = generatePlaceholderRgbConfig();

    // Matches the base builder's placeholder, error and decode settings, and differs only in
    // leaving auto-adjust unset.
    private static IImageLoaderStrategy.ImageDisplayConfig generatePlaceholderRgbConfig() {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setPlaceholderResId(placeholderRes);
        builder.setErrorResId(placeholderRes);
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                                             .setBitmapConfig(Bitmap.Config.RGB_565)
                                             .setForceStaticImage(true))
        );
        return builder.build();
    }


    /**
     * round radius 8dp
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig roundedSmallConfig =
        generateRoundedSmallConfig();
    // Base settings with caching disabled and an 8dp radius on just the top-left and bottom-right
    // corners, which gives diagonal rounding.
    private static IImageLoaderStrategy.ImageDisplayConfig generateRoundedSmallConfig() {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = createBaseBuilder();
        builder.setCacheEnabled(false);
        int radius = DensityUtil.dip2px(BaseApp.gContext, 8);
        builder.setBottomRightRadius(radius);
        builder.setTopLeftRadius(radius);
        return builder.build();
    }


    /**
     * 禁止缓存
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig uncachedConfig = generateUncachedConfig();

    // Base settings with only caching turned off.
    private static IImageLoaderStrategy.ImageDisplayConfig generateUncachedConfig() {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = createBaseBuilder();
        builder.setCacheEnabled(false);
        return builder.build();
    }


    /**
     * 圆形
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig circleConfig = generateCircleConfig();
    // Circular crop with nothing else set: no placeholder, no error image and no decode options.
    private static IImageLoaderStrategy.ImageDisplayConfig generateCircleConfig() {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setCircular(true);
        return builder.build();
    }


    /**
     * 渐进式图片加载
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig progressiveConfig = generateProgressiveConfig();

    // Uses the round placeholder while loading and on failure, a fade duration of 300, and
    // progressive rendering, so partial decodes can be drawn as data arrives.
    private static IImageLoaderStrategy.ImageDisplayConfig generateProgressiveConfig() {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setPlaceholderResId(roundPlaceholderRes);
        builder.setErrorResId(roundErrorRes);
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                                             .setBitmapConfig(Bitmap.Config.RGB_565)
                                             .setForceStaticImage(true))
        );
        builder.setFadeDuration(300);
        builder.setProgressiveRendering(true);
        return builder.build();
    }


    /**
     * 加载占位图, 设置图片时透明渐变显示
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig fadeInConfig = generateFadeInConfig();

    // Same decode and fade as progressiveConfig, but with placeholderRes and with progressive
    // rendering explicitly off.
    private static IImageLoaderStrategy.ImageDisplayConfig generateFadeInConfig() {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setPlaceholderResId(placeholderRes);
        builder.setErrorResId(placeholderRes);
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                                             .setBitmapConfig(Bitmap.Config.RGB_565)
                                             .setForceStaticImage(true))
        );
        builder.setFadeDuration(300);
        builder.setProgressiveRendering(false);
        return builder.build();
    }


    /**
     * 加载占位图, 设置图片时透明渐变显示
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig fadeInPlainConfig =
        generateFadeInPlainConfig();

    // Same as fadeInConfig, except that progressive rendering is left at the builder's default
    // instead of being forced off.
    private static IImageLoaderStrategy.ImageDisplayConfig generateFadeInPlainConfig() {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setPlaceholderResId(placeholderRes);
        builder.setErrorResId(placeholderRes);
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                                             .setBitmapConfig(Bitmap.Config.RGB_565)
                                             .setForceStaticImage(true))
        );
        builder.setFadeDuration(300);
        return builder.build();
    }

    /**
     * decode only RGB565 config
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig decodeOnlyConfig = generateDecodeOnlyConfig();

    // Sets only the RGB_565 bitmap config. setForceStaticImage is not called here, unlike in every
    // other config in this class that sets decode options.
    private static IImageLoaderStrategy.ImageDisplayConfig generateDecodeOnlyConfig() {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                                             .setBitmapConfig(Bitmap.Config.RGB_565))
        );
        return builder.build();
    }


    /**
     * 图片居中
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig fitCenterFadeConfig = generateFitCenterFadeConfig();

    // Passes -1 instead of a resource id for the placeholder and error image, scales with
    // FIT_CENTER and fades over 300.
    private static IImageLoaderStrategy.ImageDisplayConfig generateFitCenterFadeConfig() {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                                             .setBitmapConfig(Bitmap.Config.RGB_565)
                                             .setForceStaticImage(true))
        );
        builder.setPlaceholderResId(-1);
        builder.setErrorResId(-1);
        builder.setScaleType(IImageLoaderStrategy.ScaleType.FIT_CENTER);
        builder.setFadeDuration(300);
        return builder.build();
    }


    /**
     * 图片居中
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig noPlaceholderFadeConfig =
        generateNoPlaceholderFadeConfig();

    // Built with the same settings as fitCenterFadeConfig, but each uses its own builder, so
    // editing one leaves the other unchanged.
    private static IImageLoaderStrategy.ImageDisplayConfig generateNoPlaceholderFadeConfig() {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                                             .setBitmapConfig(Bitmap.Config.RGB_565)
                                             .setForceStaticImage(true))
        );
        builder.setPlaceholderResId(-1);
        builder.setErrorResId(-1);
        builder.setScaleType(IImageLoaderStrategy.ScaleType.FIT_CENTER);
        builder.setFadeDuration(300);
        return builder.build();
    }


    public static final IImageLoaderStrategy.ImageDisplayConfig centerInsideConfig =
        generateCenterInsideConfig();

    // Scales with CENTER_INSIDE and shows placeholderRes while loading; no error id is set.
    private static IImageLoaderStrategy.ImageDisplayConfig generateCenterInsideConfig() {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                                             .setBitmapConfig(Bitmap.Config.RGB_565)
                                             .setForceStaticImage(true))
        );
        builder.setScaleType(IImageLoaderStrategy.ScaleType.CENTER_INSIDE);
        builder.setPlaceholderResId(placeholderRes);
        return builder.build();
    }

}
