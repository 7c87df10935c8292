/*
 * Builds, once per process when the class loads, the shared image-loading settings used across the
 * UI: drawable ids for placeholder and error images, pixel sizes derived from the screen and from
 * dimension resources, a set of prebuilt ImageDisplayConfig objects, and a few Fresco
 * postprocessors. The outer static block runs first and fills the ids and sizes. DisplayConfigs
 * then reads those ids, and Processors reads gridItemWidth and gridItemHeight, so both nested
 * classes rely on the outer initializer having finished. Every resource lookup goes through
 * BaseApp.gContext, which must already be set when any of these classes is first touched. The
 * configs are built once and shared by every caller.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.IImageLoaderStrategy.ImageDisplayConfig;
import com.duowan.biz.util.image.IImageLoaderStrategy.ImageDisplayConfigBuilder;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;
import com.dallevex.mtp.utils.BitmapUtils;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DensityUtil;

/**
 * Holds only static state and is never instantiated. The placeholder and size fields are assigned
 * in the static block rather than at their declarations, so they are not compile-time constants.
 * Callers therefore read them at run time, and the first such read runs this class's static
 * initializer to completion before the value is returned.
 */
public class ImageConfigConstants {
    /**
     * Drawable resource ids used as placeholder and error images by the configs in DisplayConfigs.
     * Several of these fields receive the same id in the static block. Each is still a separate
     * field, so changing one assignment leaves its twins unchanged, and each must be edited on its
     * own.
     */
    public static final int defaultPlaceholder;
    public static final int avatarPlaceholder;
    public static final int squarePlaceholder;
    public static final int coverPlaceholder;
    public static final int bannerPlaceholder;
    public static final int shopPlaceholder;
    public static final int thumbPlaceholder;
    public static final int maskPlaceholder;
    public static final int largeThumbPlaceholder;
    public static final int lightPlaceholder;
    public static final int gamePlaceholder;
    public static final int gridPlaceholder;
    public static final int roomPlaceholder;
    public static final int emptyPlaceholder;
    public static final int livePlaceholder;
    public static final int sidePlaceholder;
    public static final int bgPlaceholder;
    public static final int nickPlaceholder;
    public static final int liveCoverPlaceholder;
    public static final int tailPlaceholder;
    public static final int circlePlaceholder;
    public static final int defaultAvatarPlaceholder;
    public static final int avatarCropPlaceholder;
    public static final int tagPlaceholder;
    public static final int cornerPlaceholder;
    public static final int circleCachePlaceholder;
    /**
     * Filled once by createScreenMetrics. When no Display is available, only widthPixels and
     * heightPixels are set, to 720 by 1280, and every size derived from the width then uses those
     * fallback numbers.
     */
    public static final DisplayMetrics screenMetrics;
    /**
     * Width in pixels of one of three equal grid columns. gridItemHeight is that width scaled by
     * 90/97. Both feed scaleProcessor, so changing either one changes the size that
     * bannerCropConfig images are stretched to.
     */
    public static final int gridItemWidth;
    public static final int gridItemHeight;
    /**
     * Pixel offsets read from dimension resources. getDimensionPixelOffset truncates the scaled
     * value toward zero rather than rounding it.
     */
    public static final int marginSmall;
    public static final int marginMedium;
    public static final int marginLarge;
    public static final int bottomBarHeight;
    public static final int cardHeight;
    public static final int cardHeightWithMargin;
    public static final int itemHeightLarge;
    public static final int headerHeight;
    public static final int cardWidth;

    static {
        // These ids must be in place before DisplayConfigs builds its configs. Java guarantees
        // that order, because the first read of any of these fields from DisplayConfigs runs this
        // whole block first.
        defaultPlaceholder = 2131232044;
        avatarPlaceholder = 2131232037;
        squarePlaceholder = 2131232037;
        coverPlaceholder = 2131230879;
        bannerPlaceholder = 2131235201;
        shopPlaceholder = 2131235304;
        thumbPlaceholder = 2131232041;
        maskPlaceholder = 2131235661;
        largeThumbPlaceholder = 2131232041;
        lightPlaceholder = 2131232044;
        gamePlaceholder = 2131232039;
        gridPlaceholder = 2131235547;
        roomPlaceholder = 2131231149;
        emptyPlaceholder = 2131236679;
        livePlaceholder = 2131232037;
        sidePlaceholder = 2131232038;
        bgPlaceholder = 2131232044;
        nickPlaceholder = 2131232044;
        liveCoverPlaceholder = 2131235494;
        tailPlaceholder = 2131232044;
        circlePlaceholder = 2131236667;
        defaultAvatarPlaceholder = 2131232044;
        avatarCropPlaceholder = 2131235332;
        tagPlaceholder = 2131232041;
        cornerPlaceholder = 2131232043;
        circleCachePlaceholder = 2131232050;

        // The metrics are computed before the grid sizes because gridItemWidth is derived from
        // their widthPixels.
        screenMetrics = createScreenMetrics();
        DensityUtil.dip2px(BaseApp.gContext, 4f);

        // 一行三列,减去左右及列间距后的宽度
        gridItemWidth = (screenMetrics.widthPixels - DensityUtil.dip2px(BaseApp.gContext, 44f)) / 3;
        int gridItemTallHeight = gridItemWidth * 3 / 2;
        // Worked example: on a screen 1080 pixels wide where 44dp converts to 132 px,
        // gridItemWidth = (1080 - 132) / 3 = 316 and gridItemHeight = 316 * 90 / 97 = 28440 / 97 =
        // 293 after integer division. The code multiplies before it divides. Dividing 90 by 97
        // first in integer arithmetic would give 0.
        gridItemHeight = gridItemWidth * 90 / 97;

        int shortSide = ArkValue.gShortSide;
        // The three margins come from three separate dimension resources and do not depend on one
        // another.
        marginSmall = BaseApp.gContext.getResources().getDimensionPixelOffset(2131168431);
        marginMedium = BaseApp.gContext.getResources().getDimensionPixelOffset(2131168432);
        marginLarge = BaseApp.gContext.getResources().getDimensionPixelOffset(2131168433);
        int shortSideAgain = ArkValue.gShortSide;
        // This is a dimension resource plus 24dp converted to pixels. The same resource is read
        // again as barHeightPart in the card heights below, so editing it changes bottomBarHeight,
        // cardHeight, cardHeightWithMargin and itemHeightLarge together.
        bottomBarHeight = BaseApp.gContext.getResources().getDimensionPixelOffset(2131166092)
                + DensityUtil.dip2px(BaseApp.gContext, 24f);

        int quarterShortSide = ArkValue.gShortSide / 4;
        DensityUtil.dip2px(ArkValue.gContext, 20f);
        int sixthShortSide = ArkValue.gShortSide / 6;
        DensityUtil.dip2px(ArkValue.gContext, 15f);
        int halfShortSide = ArkValue.gShortSide / 2;
        // This is half of ArkValue.gShortSide using integer division, so an odd value drops the
        // half pixel: 1081 gives 540.
        cardWidth = halfShortSide;
        DensityUtil.dip2px(ArkValue.gContext, 15f);

        // The card heights are sums of separate dimension resources that are each read once here.
        // Editing any shared part moves every height that includes it.
        Resources resources = BaseApp.gContext.getResources();
        int headerHeightPart = resources.getDimensionPixelOffset(2131165377);
        int imageHeightPart = resources.getDimensionPixelOffset(2131165614);
        int barHeightPart = resources.getDimensionPixelOffset(2131166092);
        int tagHeightPart = resources.getDimensionPixelOffset(2131169563);
        int bottomHeightPart = resources.getDimensionPixelOffset(2131169562);
        // This is 10dp in pixels. It is added twice in cardHeightWithMargin and twice in
        // itemHeightLarge, and not at all in cardHeight.
        int verticalMargin = DensityUtil.dip2px(BaseApp.gContext, 10f);

        // cardHeightWithMargin is cardHeight plus two verticalMargin, which is 20dp more in total.
        // Example: with parts of 40, 300, 48, 24 and 36 px and a 30 px margin, cardHeight is 448
        // and cardHeightWithMargin is 508.
        cardHeight = headerHeightPart + imageHeightPart + barHeightPart + tagHeightPart + bottomHeightPart;
        cardHeightWithMargin = headerHeightPart + verticalMargin + imageHeightPart + barHeightPart + tagHeightPart
                + bottomHeightPart + verticalMargin;

        int titleHeightPart = resources.getDimensionPixelOffset(2131165354);
        // This uses the same image, bar, bottom and tag parts as cardHeight. In place of
        // headerHeightPart it adds two other dimension resources, one of them titleHeightPart, and
        // it also adds verticalMargin twice.
        itemHeightLarge = imageHeightPart + verticalMargin + barHeightPart + bottomHeightPart + tagHeightPart
                + resources.getDimensionPixelOffset(2131165353) + titleHeightPart + verticalMargin;
        resources.getDimensionPixelOffset(2131165351);
        resources.getDimensionPixelOffset(2131165350);
        // This is read directly from a single dimension resource and is independent of the card
        // parts above.
        headerHeight = resources.getDimensionPixelOffset(2131166015);
    }

    /**
     * Returns a new DisplayMetrics on every call, so a caller can change the result without
     * affecting screenMetrics. When getDisplay yields a Display, its getMetrics fills the object.
     * Otherwise only width and height get fixed fallback values, an error is logged, and the other
     * fields keep whatever a freshly constructed DisplayMetrics holds.
     */
    public static DisplayMetrics createScreenMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = getDisplay();
        if (display != null) {
            display.getMetrics(displayMetrics);
        } else {
            // 无法获取 Display 时使用默认尺寸
            displayMetrics.widthPixels = 720;
            displayMetrics.heightPixels = 1280;
            KLog.error("ImageConfigConstants", "display is null");
        }
        return displayMetrics;
    }

    @Nullable
    public static Display getDisplay() {
        WindowManager windowManager = null;
        Application application = BaseApp.gContext;
        if (application != null) {
            windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        } else {
            KLog.error("ImageConfigConstants", "context is null");
        }
        if (windowManager != null) {
            return windowManager.getDefaultDisplay();
        } else {
            KLog.error("ImageConfigConstants", "windowManager is null");
        }
        return null;
    }

    /**
     * Prebuilt ImageDisplayConfig values, one per display style. They are created in declaration
     * order when this class is first used and are then shared by all callers. Most decode to
     * RGB_565, which takes two bytes per pixel and has no alpha channel. The ARGB_8888 ones keep
     * transparency at four bytes per pixel. Any config that references Processors triggers that
     * class's initialization during this one.
     */
    public static class DisplayConfigs {
        /**
         * Placeholder and error use the same drawable. Only this config and rectConfig set an
         * aspect ratio.
         */
        public static final ImageDisplayConfig defaultConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(defaultPlaceholder).setErrorResId(defaultPlaceholder).setAspectRatio(1f).build();

        /**
         * Matches defaultConfig's drawables but sets no aspect ratio and decodes to RGB_565 to
         * halve bitmap memory.
         */
        public static final ImageDisplayConfig defaultRgbConfig
                = new ImageDisplayConfigBuilder().setPlaceholderResId(defaultPlaceholder).setErrorResId(defaultPlaceholder).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        public static final ImageDisplayConfig gameConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(gamePlaceholder).setErrorResId(gamePlaceholder).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        /**
         * The decode is capped at a square taken from one dimension resource, so large sources are
         * downsampled before they reach memory. roundedConfig, shopConfig and wideConfig use the
         * same resize. Casting getDimension to int truncates any fractional pixel.
         */
        public static final ImageDisplayConfig roundedSmallConfig = new ImageDisplayConfigBuilder()
                .setErrorResId(ImageOptions2.roundErrorRes)
                .setPlaceholderResId(ImageOptions2.roundErrorRes)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                .setResizeOptions(new ResizeOptions((int) BaseApp.gContext.getResources().getDimension(2131165661), (int) BaseApp.gContext.getResources().getDimension(2131165661)))
                .setFadeDuration(300).setCircular(true).build();

        /**
         * Same as roundedSmallConfig except that it sets a corner radius from a dimension resource
         * instead of setCircular(true).
         */
        public static final ImageDisplayConfig roundedConfig = new ImageDisplayConfigBuilder()
                .setErrorResId(ImageOptions2.roundErrorRes)
                .setPlaceholderResId(ImageOptions2.roundErrorRes)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                .setResizeOptions(new ResizeOptions((int) BaseApp.gContext.getResources().getDimension(2131165661), (int) BaseApp.gContext.getResources().getDimension(2131165661)))
                .setFadeDuration(300).setCornerRadius(BaseApp.gContext.getResources().getDimension(2131166114)).build();

        /**
         * Corners rounded by 4dp, decoded in RGB_565.
         */
        public static final ImageDisplayConfig ROUNDED_FOUR_CONFIG = new ImageDisplayConfigBuilder()
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                .setCornerRadius(4 * BaseApp.gContext.getResources().getDisplayMetrics().density).build();

        /**
         * Same resize, decoding and 300 fade as roundedSmallConfig, but with the default avatar
         * drawable and no circular or corner setting.
         */
        public static final ImageDisplayConfig shopConfig = new ImageDisplayConfigBuilder()
                .setErrorResId(defaultAvatarPlaceholder)
                .setPlaceholderResId(defaultAvatarPlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                .setResizeOptions(new ResizeOptions((int) BaseApp.gContext.getResources().getDimension(2131165661), (int) BaseApp.gContext.getResources().getDimension(2131165661)))
                .setFadeDuration(300).build();
        /**
         * Identical to roundedSmallConfig except that circular is explicitly false.
         */
        public static final ImageDisplayConfig wideConfig = new ImageDisplayConfigBuilder()
                .setErrorResId(ImageOptions2.roundErrorRes)
                .setPlaceholderResId(ImageOptions2.roundErrorRes)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                .setResizeOptions(new ResizeOptions((int) BaseApp.gContext.getResources().getDimension(2131165661), (int) BaseApp.gContext.getResources().getDimension(2131165661)))
                .setFadeDuration(300).setCircular(false).build();

        /**
         * Requests under this config use Fresco's SMALL cache choice, which keeps their encoded
         * images in the small-image disk cache instead of the main one.
         */
        public static final ImageDisplayConfig smallCacheConfig
                = new ImageDisplayConfigBuilder().setPlaceholderResId(squarePlaceholder).setErrorResId(squarePlaceholder).setCacheChoice(ImageRequest.CacheChoice.SMALL).build();
        /**
         * Also uses the SMALL cache choice. It differs from smallCacheConfig only in its drawable.
         */
        public static final ImageDisplayConfig largeCacheConfig
                = new ImageDisplayConfigBuilder().setPlaceholderResId(circleCachePlaceholder).setErrorResId(circleCachePlaceholder).setCacheChoice(ImageRequest.CacheChoice.SMALL).build();

        /**
         * Adds circular to the settings of smallCacheConfig. It sets no fade values of its own.
         */
        public static final ImageDisplayConfig smallCacheNoFadeConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(squarePlaceholder)
                .setErrorResId(squarePlaceholder).setCircular(true).setCacheChoice(ImageRequest.CacheChoice.SMALL).build();

        /**
         * Sets only placeholder and error drawables. Decoding, fade and shape stay at whatever the
         * builder starts with.
         */
        public static final ImageDisplayConfig bannerConfig
                = new ImageDisplayConfigBuilder().setPlaceholderResId(bannerPlaceholder).setErrorResId(bannerPlaceholder).build();

        public static final ImageDisplayConfig shopPlaceholderConfig
                = new ImageDisplayConfigBuilder().setPlaceholderResId(shopPlaceholder).setErrorResId(shopPlaceholder).build();

        /**
         * roomConfig, noCropConfig, liveConfig and sidebarConfig are built from identical
         * settings, RGB_565 decoding only. They are still separate objects, so code that compares
         * configs by reference sees them as different.
         */
        public static final ImageDisplayConfig roomConfig
                = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        public static final ImageDisplayConfig noCropConfig
                = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        public static final ImageDisplayConfig liveConfig
                = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        public static final ImageDisplayConfig sidebarConfig
                = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        /**
         * Circular, RGB_565, with the avatar drawable as both placeholder and error.
         */
        public static final ImageDisplayConfig backgroundConfig
                = new ImageDisplayConfigBuilder().setPlaceholderResId(avatarPlaceholder).setErrorResId(avatarPlaceholder).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).setCircular(true).build();

        /**
         * Runs blurProcessor on each decoded image. That single BlurPostprocessor instance is
         * shared with avatarCropConfig and roomCropConfig.
         */
        public static final ImageDisplayConfig nickConfig
                = new ImageDisplayConfigBuilder().setPlaceholderResId(avatarPlaceholder).setErrorResId(avatarPlaceholder).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).setFadeDuration(300).setPostProcessor(Processors.blurProcessor).build();

        /**
         * Circular with a 300 fade. tailConfig below has the same settings apart from its drawable
         * field.
         */
        public static final ImageDisplayConfig liveCoverConfig
                = new ImageDisplayConfigBuilder().setPlaceholderResId(thumbPlaceholder).setErrorResId(thumbPlaceholder).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).setFadeDuration(300).setCircular(true).build();

        public static final ImageDisplayConfig tailConfig
                = new ImageDisplayConfigBuilder().setPlaceholderResId(largeThumbPlaceholder).setErrorResId(largeThumbPlaceholder).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).setFadeDuration(300).setCircular(true).build();

        public static final ImageDisplayConfig cornerConfig
                = new ImageDisplayConfigBuilder().setPlaceholderResId(lightPlaceholder).setErrorResId(lightPlaceholder).setFadeDuration(300).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        /**
         * The decode size is a quarter of ArkValue.gShortSide by a quarter of ArkValue.gLongSide,
         * computed once at class load. For example, 1080 and 1920 give 270 by 480.
         * getRoundConfig(false) returns this config.
         */
        public static final ImageDisplayConfig avatarConfig
                = new ImageDisplayConfigBuilder().setPlaceholderResId(roomPlaceholder).setErrorResId(roomPlaceholder).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))

                .setResizeOptions(new ResizeOptions(ArkValue.gShortSide / 4, ArkValue.gLongSide / 4)).build();

        /**
         * Same resize as avatarConfig, plus the shared blur postprocessor and a 300 fade. It sets
         * no decode options of its own. getRoundConfig(true) returns this config.
         */
        public static final ImageDisplayConfig avatarCropConfig
                = new ImageDisplayConfigBuilder().setPlaceholderResId(roomPlaceholder).setErrorResId(roomPlaceholder).setPostProcessor(Processors.blurProcessor).setFadeDuration(300)
                .setResizeOptions(new ResizeOptions(ArkValue.gShortSide / 4, ArkValue.gLongSide / 4)).build();

        public static final ImageDisplayConfig tagConfig
                = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        /**
         * Each newCircleBuilder call returns a fresh builder, so a setting added to one config,
         * such as setNeedFadeAnimation below, does not leak into the others.
         */
        public static final ImageDisplayConfig circleConfig = newCircleBuilder().build();

        public static final ImageDisplayConfig circleCacheConfig = newCircleBuilder().build();

        public static final ImageDisplayConfig circleDefaultConfig = newCircleBuilder().build();
        /**
         * This is the only config built from newCircleBuilder that turns the fade animation off.
         * Its false is applied after the true that newCircleBuilder sets.
         */
        public static final ImageDisplayConfig circleFadeConfig = newCircleBuilder().setNeedFadeAnimation(false).build();
        public static final ImageDisplayConfig circleListConfig = newCircleBuilder().build();
        public static final ImageDisplayConfig circleItemConfig = newCircleBuilder().build();
        public static final ImageDisplayConfig circleHeaderConfig = newCircleBuilder().build();
        public static final ImageDisplayConfig circleIconConfig = newCircleBuilder().build();
        public static final ImageDisplayConfig circleSmallConfig = newCircleBuilder().build();

        /**
         * Sets an error drawable but no placeholder, so nothing from this config is shown while
         * loading.
         */
        public static final ImageDisplayConfig cardConfig = new ImageDisplayConfigBuilder().setErrorResId(emptyPlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).setFadeDuration(300).setCircular(true).build();

        /**
         * Forces a static image, so animated sources show a single frame. It also keeps ARGB_8888
         * for transparency and routes requests to the SMALL cache.
         */
        public static final ImageDisplayConfig liveCardConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(livePlaceholder).setErrorResId(livePlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888).setForceStaticImage(true))).setCacheChoice(ImageRequest.CacheChoice.SMALL).setCircular(true).build();

        public static final ImageDisplayConfig fadeCardConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(coverPlaceholder).setErrorResId(coverPlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888))).setCircular(true).build();

        public static final ImageDisplayConfig fadeLiveConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(livePlaceholder).setErrorResId(livePlaceholder).setCircular(true)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888))).build();

        /**
         * Forces static decoding like liveCardConfig, but in RGB_565 and without a cache choice.
         * It sets both the fade flag and a fade duration.
         */
        public static final ImageDisplayConfig forcedStaticConfig = new ImageDisplayConfigBuilder()
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565).setForceStaticImage(true)))
                .setNeedFadeAnimation(false).setFadeDuration(300).build();

        public static final ImageDisplayConfig argbConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(ImageOptions2.roundErrorRes).setErrorResId(ImageOptions2.roundErrorRes)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888))).setNeedFadeAnimation(false).build();

        /**
         * Uses a drawable id written inline instead of one of the outer fields, so edits to those
         * fields do not affect it.
         */
        public static final ImageDisplayConfig placeholderArgbConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(2131236455).setErrorResId(2131236455)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888))).setNeedFadeAnimation(false).build();

        public static final ImageDisplayConfig seventhConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(squarePlaceholder).setErrorResId(squarePlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888))).setFadeDuration(300).setCircular(true).build();

        public static final ImageDisplayConfig dimmedConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(avatarPlaceholder).setErrorResId(avatarPlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888))).setFadeDuration(300).setCircular(true).build();

        public static final ImageDisplayConfig roomCropConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(roomPlaceholder).setErrorResId(roomPlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).setPostProcessor(Processors.blurProcessor).build();

        public static final ImageDisplayConfig sidePlainConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(sidePlaceholder).setErrorResId(sidePlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        /**
         * The resize width and height come from two different dimension resources, so the decode
         * cap need not be square even though the aspect ratio is 1.
         */
        public static final ImageDisplayConfig rectConfig
                = new ImageDisplayConfigBuilder().setPlaceholderResId(defaultPlaceholder).setErrorResId(defaultPlaceholder).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                .setFadeDuration(300).setResizeOptions(new ResizeOptions((int) BaseApp.gContext.getResources().getDimension(2131165453), (int) BaseApp.gContext.getResources().getDimension(2131166071))).setAspectRatio(1f).build();

        public static final ImageDisplayConfig sidePanelConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(sidePlaceholder).setErrorResId(sidePlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        public static final ImageDisplayConfig thumbRgbConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(largeThumbPlaceholder).setErrorResId(largeThumbPlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        public static final ImageDisplayConfig gridSmallConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(sidePlaceholder).setErrorResId(sidePlaceholder)
                .setFadeDuration(300).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        /**
         * The only config that uses scaleProcessor, which stretches each decoded image to exactly
         * gridItemWidth by gridItemHeight.
         */
        public static final ImageDisplayConfig bannerCropConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(tailPlaceholder).setErrorResId(tailPlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).setPostProcessor(Processors.scaleProcessor).build();

        public static final ImageDisplayConfig avatarRgbConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(defaultAvatarPlaceholder).setErrorResId(defaultAvatarPlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        public static final ImageDisplayConfig roundedRgbConfig
                = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).setPlaceholderResId(bgPlaceholder).setErrorResId(bgPlaceholder).build();

        /**
         * All four corners get the same 8dp radius converted to pixels, set corner by corner
         * instead of through setCornerRadius.
         */
        public static final ImageDisplayConfig roundedPaddedConfig
                = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).setPlaceholderResId(bgPlaceholder).setErrorResId(bgPlaceholder)
                .setTopLeftRadius(DensityUtil.dip2px(BaseApp.gContext, 8F)).setTopRightRadius(DensityUtil.dip2px(BaseApp.gContext, 8F))
                .setBottomLeftRadius(DensityUtil.dip2px(BaseApp.gContext, 8F)).setBottomRightRadius(DensityUtil.dip2px(BaseApp.gContext, 8F)).build();

        public static final ImageDisplayConfig argbAvatarConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(nickPlaceholder).setErrorResId(nickPlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888))).build();

        public static final ImageDisplayConfig argbStaticConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(livePlaceholder).setErrorResId(livePlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888))).setCircular(true).build();

        public static final ImageDisplayConfig noFadeConfig = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888)))
                .setNeedFadeAnimation(false).build();

        public static final ImageDisplayConfig noFadeStaticConfig = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888)))
                .setCircular(true).setNeedFadeAnimation(false).build();

        /**
         * Same 8dp corners as roundedPaddedConfig, but decoded in ARGB_8888 with no drawables and
         * the fade turned off.
         */
        public static final ImageDisplayConfig noFadePaddedConfig = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888)))
                .setTopLeftRadius(DensityUtil.dip2px(BaseApp.gContext, 8F)).setTopRightRadius(DensityUtil.dip2px(BaseApp.gContext, 8F)).setBottomLeftRadius(DensityUtil.dip2px(BaseApp.gContext, 8F))
                .setBottomRightRadius(DensityUtil.dip2px(BaseApp.gContext, 8F))
                .setNeedFadeAnimation(false).build();

        public static final ImageDisplayConfig argbNoFadeConfig = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888))).setErrorResId(livePlaceholder)
                .setNeedFadeAnimation(false).build();

        /**
         * fadeOffConfig, fadeOffAltConfig, fadeOnConfig and fadeOnAltConfig are the results
         * getFadeInConfig chooses from. The plainly named pair set the fade flag explicitly. The
         * Alt pair keep whatever ImageOptions2.createBaseBuilder starts with.
         */
        public static final ImageDisplayConfig fadeOffConfig = ImageOptions2.createBaseBuilder().setNeedFadeAnimation(false).build();
        public static final ImageDisplayConfig fadeOffAltConfig = ImageOptions2.createBaseBuilder().build();

        public static final ImageDisplayConfig fadeOnConfig = ImageOptions2.createBaseBuilder().setNeedFadeAnimation(true).build();
        public static final ImageDisplayConfig fadeOnAltConfig = ImageOptions2.createBaseBuilder().build();

        /**
         * Starts from the same base as fadeOffConfig and adds a decode cap whose width and height
         * come from two dimension resources.
         */
        public static final ImageDisplayConfig fadeOffSizedConfig = ImageOptions2.createBaseBuilder()
                .setNeedFadeAnimation(false).setResizeOptions(new ResizeOptions((int) BaseApp.gContext.getResources().getDimension(2131165571), (int) BaseApp.gContext.getResources().getDimension(2131166131))).build();

        /**
         * Exactly what newBaseBuilder produces: RGB_565 decoding with the fade on, and no
         * drawables.
         */
        public static final ImageDisplayConfig defaultBuilderConfig = newBaseBuilder().build();

        /**
         * The 16F radii are passed as raw numbers, not converted from dp as in
         * roundedPaddedConfig, so their on-screen size depends on how the builder interprets them.
         */
        public static final ImageDisplayConfig paddedBuilderConfig = newBaseBuilder().setTopLeftRadius(16F).setBottomLeftRadius(16F).setBottomRightRadius(16F).setTopRightRadius(16F).build();

        public static final ImageDisplayConfig noFadeBuilderConfig = newBaseBuilder().setNeedFadeAnimation(false).build();

        public static final ImageDisplayConfig paddedNoFadeConfig = newBaseBuilder().setTopLeftRadius(16F).setBottomLeftRadius(16F).setBottomRightRadius(16F).setTopRightRadius(16F).setNeedFadeAnimation(false).build();

        public static final ImageDisplayConfig argbPaddedConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(livePlaceholder).setErrorResId(livePlaceholder).setCircular(true)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888))).build();

        public static final ImageDisplayConfig plainRgbConfig = new ImageDisplayConfigBuilder()
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        /**
         * Both the placeholder and the error drawable are drawn with CENTER_CROP, which fills the
         * view and trims the overflow.
         */
        public static final ImageDisplayConfig centerCropConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(lightPlaceholder)
                .setPlaceholderScaleType(IImageLoaderStrategy.ScaleType.CENTER_CROP).setErrorResId(lightPlaceholder).setErrorScaleType(IImageLoaderStrategy.ScaleType.CENTER_CROP)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        public static final ImageDisplayConfig nickNoFadeConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(nickPlaceholder).setErrorResId(nickPlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        /**
         * Combines static-only decoding with four 10dp corners converted to pixels.
         */
        public static final ImageDisplayConfig staticPaddedConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(nickPlaceholder).setErrorResId(nickPlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)
                        .setForceStaticImage(true))).setBottomLeftRadius(DensityUtil.dip2px(BaseApp.gContext, 10F))
                .setBottomRightRadius(DensityUtil.dip2px(BaseApp.gContext, 10F)).setTopLeftRadius(DensityUtil.dip2px(BaseApp.gContext, 10F)).setTopRightRadius(DensityUtil.dip2px(BaseApp.gContext, 10F))
                .build();

        public static final ImageDisplayConfig avatarPaddedConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(defaultAvatarPlaceholder).setErrorResId(defaultAvatarPlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        public static final ImageDisplayConfig argbCardConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(livePlaceholder).setErrorResId(livePlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888))).setCircular(true).build();

        /**
         * The 12F radii on all four corners are raw numbers, like the 16F ones above.
         */
        public static final ImageDisplayConfig smallTextConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(liveCoverPlaceholder)
                .setErrorResId(liveCoverPlaceholder).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).setTopLeftRadius(12F)
                .setBottomLeftRadius(12F).setBottomRightRadius(12F).setTopRightRadius(12F).build();

        public static final ImageDisplayConfig profileConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(ImageOptions2.roundErrorRes).setErrorResId(ImageOptions2.roundErrorRes)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).setCircular(true).build();

        public static final ImageDisplayConfig plainConfig = new ImageDisplayConfigBuilder()
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        public static final ImageDisplayConfig tinyPaddedConfig = new ImageDisplayConfigBuilder()
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).setTopLeftRadius(10F)
                .setBottomLeftRadius(10F).setBottomRightRadius(10F).setTopRightRadius(10F).build();

        /**
         * The decode is capped at a 48dp square converted to pixels, so the cap grows with screen
         * density.
         */
        public static final ImageDisplayConfig fixedSizeConfig = new ImageDisplayConfigBuilder()
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).setResizeOptions(new ResizeOptions(DensityUtil.dip2px(BaseApp.gContext, 48F), DensityUtil.dip2px(BaseApp.gContext, 48F))).build();

        public static final ImageDisplayConfig bareAvatarConfig = new ImageDisplayConfigBuilder().setErrorResId(circlePlaceholder).setPlaceholderResId(circlePlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        public static final ImageDisplayConfig bareTagConfig = new ImageDisplayConfigBuilder().setErrorResId(avatarCropPlaceholder).setPlaceholderResId(avatarCropPlaceholder)
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        public static final ImageDisplayConfig bareConfig = new ImageDisplayConfigBuilder()
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();

        public static final ImageDisplayConfig bareStaticConfig = new ImageDisplayConfigBuilder()
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                .setCircular(true).build();

        /**
         * The 200 by 200 cap is in pixels and does not scale with density.
         */
        public static final ImageDisplayConfig sized200Config = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                .setResizeOptions(new ResizeOptions(200, 200)).build();

        /**
         * Sets a placeholder but no error drawable. wideAvatarAltConfig differs only in setting
         * circular to false.
         */
        public static final ImageDisplayConfig wideAvatarConfig = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                .setPlaceholderResId(tagPlaceholder).setCircular(true).build();

        public static final ImageDisplayConfig wideAvatarAltConfig = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                .setPlaceholderResId(tagPlaceholder).setCircular(false).build();

        /**
         * These 4F radii are raw, while ROUNDED_FOUR_CONFIG multiplies 4 by display density. At
         * density 3 that is 4 here against 12 there.
         */
        public static final ImageDisplayConfig roundedFourConfig = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                .setPlaceholderResId(cornerPlaceholder).setTopLeftRadius(4F).setBottomLeftRadius(4F).setBottomRightRadius(4F).setTopRightRadius(4F).build();

        /**
         * Not final, so it can be reassigned at run time, and every later reader then sees the new
         * value. The resize cap is a fixed 755 by 436 pixels.
         */
        public static ImageDisplayConfig centerCropLiveConfig = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                .setPlaceholderResId(ImageOptions2.placeholderRes).setErrorResId(ImageOptions2.placeholderRes).setResizeOptions(new ResizeOptions(755, 436))
                .setNeedFadeAnimation(true).build();

        /**
         * Matches centerCropLiveConfig but rounds only the two bottom corners with 12F. It is also
         * non-final.
         */
        public static ImageDisplayConfig centerCropFadeConfig = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                .setPlaceholderResId(ImageOptions2.placeholderRes).setErrorResId(ImageOptions2.placeholderRes).setResizeOptions(new ResizeOptions(755, 436))
                .setBottomLeftRadius(12F).setBottomRightRadius(12F).setNeedFadeAnimation(true).build();

        /**
         * Applies CENTER_CROP to the loaded image itself, not only to placeholders.
         */
        public static final ImageDisplayConfig cropTopConfig = new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)))
                .setNeedFadeAnimation(true).setScaleType(IImageLoaderStrategy.ScaleType.CENTER_CROP).build();

        /**
         * smallResizeOptions, largeResizeOptions and rgbDecodeOptions must stay declared above the
         * configs that use them. Static fields initialize in textual order, and Java rejects a
         * forward reference by simple name in an initializer. Each of these objects is shared by
         * every config that names it.
         */
        public static final ResizeOptions smallResizeOptions
                = new ResizeOptions(BaseApp.gContext.getResources().getDimensionPixelOffset(2131165335), BaseApp.gContext.getResources().getDimensionPixelOffset(2131165335));
        public static final ResizeOptions largeResizeOptions
                = new ResizeOptions(BaseApp.gContext.getResources().getDimensionPixelOffset(2131169493), BaseApp.gContext.getResources().getDimensionPixelOffset(2131169493));
        public static final ImageDecodeOptions rgbDecodeOptions = new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565));

        /**
         * Placeholder and error drawables are drawn CENTER_INSIDE, so they shrink to fit without
         * cropping. The decode uses the larger shared resize cap.
         */
        public static final ImageDisplayConfig centerInsideConfig = new ImageDisplayConfigBuilder().setErrorResId(maskPlaceholder).setErrorScaleType(IImageLoaderStrategy.ScaleType.CENTER_INSIDE)
                .setPlaceholderResId(maskPlaceholder).setPlaceholderScaleType(IImageLoaderStrategy.ScaleType.CENTER_INSIDE).setDecodeOptions(rgbDecodeOptions)
                .setResizeOptions(largeResizeOptions).build();

        /**
         * Same pattern as centerInsideConfig, with the thumb drawable and the smaller shared
         * resize cap.
         */
        public static final ImageDisplayConfig centerInsideAltConfig = new ImageDisplayConfigBuilder().setErrorResId(thumbPlaceholder).setErrorScaleType(IImageLoaderStrategy.ScaleType.CENTER_INSIDE)
                .setPlaceholderResId(thumbPlaceholder).setPlaceholderScaleType(IImageLoaderStrategy.ScaleType.CENTER_INSIDE).setDecodeOptions(rgbDecodeOptions).setResizeOptions(smallResizeOptions).build();

        /**
         * The 6dp radii come from app.core.DensityUtil.dp2px, a different class from the imported
         * DensityUtil used elsewhere in this file. Placeholder and error are stretched with
         * FIT_XY.
         */
        public static final ImageDisplayConfig fitConfig = newBaseBuilder().setTopLeftRadius(app.core.DensityUtil.dp2px(6.0))
                .setTopRightRadius(app.core.DensityUtil.dp2px(6.0)).setBottomLeftRadius(app.core.DensityUtil.dp2px(6.0)).setBottomRightRadius(app.core.DensityUtil.dp2px(6.0)).setPlaceholderResId(gamePlaceholder).setPlaceholderScaleType(IImageLoaderStrategy.ScaleType.FIT_XY)
                .setErrorResId(gamePlaceholder).setErrorScaleType(IImageLoaderStrategy.ScaleType.FIT_XY).build();

        /**
         * Rounds only the bottom-left and top-right corners, each by 4dp. The other two corners
         * get no radius from this config.
         */
        public static final ImageDisplayConfig fitRoundedConfig = newBaseBuilder()
                .setBottomLeftRadius(app.core.DensityUtil.dp2px(4.0)).setTopRightRadius(app.core.DensityUtil.dp2px(4.0)).setPlaceholderResId(gridPlaceholder).setPlaceholderScaleType(IImageLoaderStrategy.ScaleType.FIT_XY)
                .setErrorResId(gridPlaceholder).setErrorScaleType(IImageLoaderStrategy.ScaleType.FIT_XY).build();

        /**
         * The same drawables and FIT_XY scaling as fitRoundedConfig, with no corner radii at all.
         */
        public static final ImageDisplayConfig fitRoundedSmallConfig = newBaseBuilder().setPlaceholderResId(gridPlaceholder)
                .setPlaceholderScaleType(IImageLoaderStrategy.ScaleType.FIT_XY).setErrorResId(gridPlaceholder).setErrorScaleType(IImageLoaderStrategy.ScaleType.FIT_XY).build();

        public static final ImageDisplayConfig fitPaddedConfig =
                newBaseBuilder().setTopLeftRadius(app.core.DensityUtil.dp2px(4.0)).setTopRightRadius(app.core.DensityUtil.dp2px(4.0)).setBottomLeftRadius(app.core.DensityUtil.dp2px(4.0)).setBottomRightRadius(app.core.DensityUtil.dp2px(4.0))
                        .setPlaceholderResId(gridPlaceholder).setPlaceholderScaleType(IImageLoaderStrategy.ScaleType.FIT_XY).setErrorResId(gridPlaceholder).setErrorScaleType(IImageLoaderStrategy.ScaleType.FIT_XY).build();

        /**
         * A fade duration of 0 makes the image replace the placeholder at once.
         */
        public static final ImageDisplayConfig zeroFadeConfig = new ImageDisplayConfigBuilder()
                .setPlaceholderResId(defaultPlaceholder).setErrorResId(defaultPlaceholder).setFadeDuration(0).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                        .setBitmapConfig(Bitmap.Config.RGB_565))).build();

        /**
         * Forces static frames and uses the default avatar drawable, with a 300 fade.
         */
        public static final ImageDisplayConfig staticAvatarConfig = new ImageDisplayConfigBuilder().setPlaceholderResId(defaultAvatarPlaceholder)
                .setErrorResId(defaultAvatarPlaceholder).setFadeDuration(300).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                        .setBitmapConfig(Bitmap.Config.RGB_565).setForceStaticImage(true))).build();

        public static final ImageDisplayConfig plainAvatarConfig = new ImageDisplayConfigBuilder()
                .setPlaceholderResId(avatarPlaceholder).setErrorResId(avatarPlaceholder).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                        .setBitmapConfig(Bitmap.Config.RGB_565))).build();

        /**
         * Reuses the shared rgbDecodeOptions object and draws the image FIT_CENTER.
         */
        public static final ImageDisplayConfig plainRoundConfig = new ImageDisplayConfigBuilder()
                .setDecodeOptions(rgbDecodeOptions).setScaleType(IImageLoaderStrategy.ScaleType.FIT_CENTER).build();

        public static final ImageDisplayConfig tagRoundConfig = new ImageDisplayConfigBuilder()
                .setPlaceholderResId(sidePlaceholder).setErrorResId(sidePlaceholder).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                        .setBitmapConfig(Bitmap.Config.RGB_565))).build();

        public static final ImageDisplayConfig plainBuilderConfig = new ImageDisplayConfigBuilder()
                .setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).build();


        /**
         * The ENABLE_FADE_IN_DISPLAY_BITMAP flag is looked up on every call instead of being
         * cached here, and it defaults to false. The mapping is as follows. needFade true with the
         * flag false gives fadeOnConfig, and with the flag true gives fadeOnAltConfig. needFade
         * false with the flag false gives fadeOffConfig, and with the flag true gives
         * fadeOffAltConfig.
         */
        public static ImageDisplayConfig getFadeInConfig(boolean needFade) {
            if (needFade) {
                return Config.getInstance(BaseApp.gContext).getBoolean("ENABLE_FADE_IN_DISPLAY_BITMAP", false) ? ImageConfigConstants.DisplayConfigs.fadeOnAltConfig : ImageConfigConstants.DisplayConfigs.fadeOnConfig;
            } else {
                return Config.getInstance(BaseApp.gContext).getBoolean("ENABLE_FADE_IN_DISPLAY_BITMAP", false) ? ImageConfigConstants.DisplayConfigs.fadeOffAltConfig : ImageConfigConstants.DisplayConfigs.fadeOffConfig;
            }
        }

        /**
         * true selects avatarCropConfig, which blurs, and false selects avatarConfig, which does
         * not. Both share the same quarter-screen resize.
         */
        public static ImageDisplayConfig getRoundConfig(boolean isRound) {
            return isRound ? DisplayConfigs.avatarCropConfig : DisplayConfigs.avatarConfig;
        }

        /**
         * Uses the light drawable for both placeholder and error, decodes to RGB_565 and turns the
         * fade on. Callers may add further settings before build.
         */
        public static ImageDisplayConfigBuilder newCircleBuilder() {
            return new ImageDisplayConfigBuilder().setPlaceholderResId(lightPlaceholder).setErrorResId(lightPlaceholder).setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).setNeedFadeAnimation(true);
        }

        /**
         * Same decoding and fade setting as newCircleBuilder but with no placeholder or error
         * drawable. Configs built from it, such as fitConfig, set their own.
         */
        public static ImageDisplayConfigBuilder newBaseBuilder() {
            return new ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))).setNeedFadeAnimation(true);
        }

    }


    /**
     * Holds the postprocessors that the configs reference. scaleProcessor and blurProcessor are
     * created once in the static block and shared by every request that uses them. Creating
     * scaleProcessor reads the outer class's grid sizes, so the outer initializer runs first.
     */
    public static class Processors {
        public static final Postprocessor scaleProcessor;
        public static final Postprocessor blurProcessor;

        static {
            new CropRectPostprocessor(0.1f, 0.1f, 0.9f, 0.9f);
            scaleProcessor = new ScalePostprocessor(ImageConfigConstants.gridItemWidth, ImageConfigConstants.gridItemHeight);
            blurProcessor = new BlurPostprocessor(BaseApp.gContext);
            new CenterCropPostprocessor(120);
            new GrayscalePostprocessor();
        }

        /**
         * Turns a bitmap gray in place. It reads every pixel into one int array, rewrites each
         * entry, and writes the whole array back in one call. Fresco's BasePostprocessor passes
         * this method a copy of the decoded bitmap, so the cached original stays in color.
         */
        public static class GrayscalePostprocessor extends BasePostprocessor {
            @Override
            public void process(Bitmap bitmap) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                // The array holds width * height ints, so memory use grows with the pixel count: a
                // 1000 by 1000 bitmap needs four million bytes here.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

                // The outer loop walks columns while the array is stored row by row, hence index =
                // j * width + i. Each pixel is converted on its own, so the loop order does not
                // change the result.
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < height; j++) {
                        int index = j * width + i;
                        ArrayUtils2.setInt(pixels, index, toGrayscale(ArrayUtils2.getInt(pixels, index, 0)));
                    }
                }

                // Nothing reaches the bitmap until this single write, so the conversion is applied
                // to all pixels at once.
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            }

            /**
             * The three weights add up to 1, so gray never exceeds 255, and green counts the most.
             * Example: opaque red 0xFFFF0000 gives 255 * 0.2126 = 54.2, which truncates to 54
             * (0x36), and the returned pixel is 0xFF363636. Pure green gives 182, and pure blue
             * gives 18.
             */
            public final int toGrayscale(int rgb) {
                // 按 RGB 分量的亮度权重计算灰度值
                int gray = (int) ((rgb >> 16 & 0xFF) * 0.2126 + (rgb >> 8 & 0xFF) * 0.7152 + (rgb & 0xFF) * 0.0722);

                // 保留透明度,将灰度值写回像素
                return gray | (0xFF000000 & rgb | gray << 16 | gray << 8);
            }
        }

        /**
         * Blurs in place by calling BitmapUtils.BoxBlurFilterWithSourceBmp. Like
         * GrayscalePostprocessor, it works on the copy that BasePostprocessor supplies, and it is
         * shared by three configs.
         */
        public static class BlurPostprocessor extends BasePostprocessor {
            public BlurPostprocessor(Context context) {
            }

            @Override
            public void process(Bitmap bitmap) {
                BitmapUtils.BoxBlurFilterWithSourceBmp(bitmap);
            }
        }

        /**
         * Produces a new bitmap stretched to exactly scaleX by scaleY pixels without keeping the
         * source aspect ratio. scaleProcessor builds one with the grid cell size.
         */
        public static class ScalePostprocessor extends BasePostprocessor {
            public int scaleX;
            public int scaleY;

            public ScalePostprocessor(int scaleX, int scaleY) {
                this.scaleX = scaleX;
                this.scaleY = scaleY;
            }

            @Override
            public CloseableReference<Bitmap> process(
                    Bitmap sourceBitmap,
                    PlatformBitmapFactory bitmapFactory) {
                Matrix m = new Matrix();
                int width = sourceBitmap.getWidth();
                int height = sourceBitmap.getHeight();
                // Each factor is the target size divided by the source size, with the source size
                // passed through MathUtils2.max against 1F first. For example, scaling 400 by 300
                // to 316 by 293 gives factors of 0.79 and about 0.977.
                m.postScale(scaleX / MathUtils2.max(width, 1F), scaleY / MathUtils2.max(height, 1F));
                // The true argument asks for filtering while scaling, which smooths the result
                // instead of picking nearest pixels.
                CloseableReference<Bitmap> scaled = bitmapFactory.createBitmap(sourceBitmap, 0, 0, width, height, m, true);
                // cloneOrNull gives the caller its own reference, and the finally block closes
                // this method's reference, so the bitmap lives exactly as long as the returned
                // reference. An exception from createBitmap happens before the try and leaves
                // nothing open.
                try {
                    return CloseableReference.cloneOrNull(scaled);
                } finally {
                    CloseableReference.closeSafely(scaled);
                }
            }
        }

        /**
         * Crops to a rectangle given as fractions of the source size, so one instance fits bitmaps
         * of any dimensions. The fractions must satisfy 0 <= left < right <= 1, and the same for
         * top and bottom. Otherwise the requested area leaves the bitmap or has no size.
         */
        public static class CropRectPostprocessor extends BasePostprocessor {
            public float left;
            public float top;
            public float right;
            public float bottom;

            public CropRectPostprocessor(float left, float top, float right, float bottom) {
                this.left = left;
                this.top = top;
                this.right = right;
                this.bottom = bottom;
            }

            @Override
            public CloseableReference<Bitmap> process(
                    Bitmap sourceBitmap,
                    PlatformBitmapFactory bitmapFactory) {
                int width = sourceBitmap.getWidth();
                int height = sourceBitmap.getHeight();
                // Width and height are differences of truncated edges, so the crop never reaches
                // past right * width. With 0.1, 0.1, 0.9, 0.9 on a 1000 by 500 bitmap, the crop
                // starts at (100, 50) and is 800 by 400.
                CloseableReference<Bitmap> cropped = bitmapFactory.createBitmap(
                        sourceBitmap,
                        (int) (width * left),
                        (int) (height * top),
                        (int) (width * right) - (int) (width * left),
                        (int) (height * bottom) - (int) (height * top));
                // Same ownership pattern as ScalePostprocessor: the caller receives a cloned
                // reference and the local one is closed.
                try {
                    return CloseableReference.cloneOrNull(cropped);
                } finally {
                    CloseableReference.closeSafely(cropped);
                }
            }
        }

        /**
         * Cuts a centered square whose side is the shorter side of the bitmap, capped at cropSize.
         * It never enlarges the image.
         */
        public static class CenterCropPostprocessor extends BasePostprocessor {

            public int cropSize;

            public CenterCropPostprocessor(int cropSize) {
                this.cropSize = cropSize;
            }

            @Override
            public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
                int width = sourceBitmap.getWidth();
                int height = sourceBitmap.getHeight();
                // The side is first the smaller of width and height, then limited to cropSize.
                // Example: a 300 by 200 bitmap with cropSize 120 gives a side of 120, x = 90 and y
                // = 40. An 80 by 100 bitmap gives a side of 80, x = 0 and y = 10.
                int size = width >= height ? height : width;
                size = size > cropSize ? cropSize : size;
                int x = (width - size) / 2;
                int y = (height - size) / 2;
                // Logs the chosen origin and size at info level for every processed image.
                KLog.info("CropBitmapProcessor", "x=%d, y=%d, width=%d, height=%d", x, y, size, size);
                CloseableReference<Bitmap> cropped = bitmapFactory.createBitmap(sourceBitmap, x, y, size, size);
                // The caller receives its own cloned reference, and this method's reference is
                // always closed in the finally block.
                try {
                    return CloseableReference.cloneOrNull(cropped);
                } finally {
                    CloseableReference.closeSafely(cropped);
                }
            }
        }
    }
}
