package com.duowan.biz.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.duowan.ark.ui.BaseActivity;
import com.duowan.biz.util.callback.ICallBack;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;

import java.lang.ref.WeakReference;
import java.util.List;

import app.core.ImageLoaderConfig;

/**
 * Image loading contract: FrescoImageLoader does the work, ImageLoader is the shared facade.
 * An ImageDisplayConfig, made by ImageDisplayConfigBuilder, says how one image is requested and shown;
 * -1 (or null) in a field means "not set", so the loader leaves the view's own setting alone.
 */
public interface IImageLoaderStrategy {

    boolean canAllowAutoPlay();

    void clearAllCache();

    void clearImageTag(SimpleDraweeView view);

    void clearMemoryCache();

    void clearUrlCache(String url);

    void debugLog(boolean enable);

    void displayImage(String url, SimpleDraweeView view);

    void displayImage(String url, SimpleDraweeView view, ImageLoadListener listener);

    void displayImage(String url, SimpleDraweeView view, ImageDisplayConfig config);

    void displayImage(String url, SimpleDraweeView view, ImageDisplayConfig config, ImageLoadListener listener);

    void displayImage(String url, SimpleDraweeView view, ImageDisplayConfig config, ImageLoadListener listener, boolean displayController);

    void displayImage(String url, String lowResUrl, SimpleDraweeView view, ImageDisplayConfig config);

    void displayImage(String url, String lowResUrl, SimpleDraweeView view, ImageDisplayConfig config, ImageLoadListener listener, boolean onResetSame);

    long getInterceptEncodeSize();

    float getInterceptMemoryScreenFactor();

    long getInterceptMemorySize();

    void init(Context context, ICallBack.ImgMonitorCallBack monitorCallBack, ImageLoaderConfig config);

    boolean isInCache(String url, ImageDisplayConfig config);

    Bitmap loadImageForMemoryCache(Context context, String url, String uriPrefix, ImageDisplayConfig config);

    Bitmap loadImageForMemoryCacheFetchFromNetInBGThread(Context context, String url, String uriPrefix, ImageDisplayConfig config);

    Bitmap loadImageLocalSync(Context context, String url);

    Bitmap loadImageLocalSync(Context context, String url, String uriPrefix);

    Bitmap loadImageLocalSync(Context context, String url, ImageDisplayConfig config);

    Bitmap loadImageLocalSync(Context context, String url, String uriPrefix, ImageDisplayConfig config);

    List<Bitmap> loadImageLocalSync(Context context, List<String> urls, ImageDisplayConfig config);

    void loaderCheckImage(Context context, String url, ImageDisplayConfig config, BitmapLoadCheckUrlListener listener);

    void loaderImage(String url, ImageDisplayConfig config, BitmapLoadListener listener);

    void loaderImage(String url, ImageDisplayConfig config, BitmapLoadListener listener, boolean lockObj);

    void loaderImage(View view, String url, ImageDisplayConfig config, BitmapLoadListener listener);

    void loaderImage(BaseActivity activity, String url, ImageDisplayConfig config, BitmapLoadListener listener);

    void loaderImage(Fragment fragment, String url, ImageDisplayConfig config, BitmapLoadListener listener);

    void loaderImageToLocalCache(String url, ImageDisplayConfig config);

    void pause();

    void prefetchBitmap(String url, ImageDisplayConfig config);

    void prefetchBitmap(String url, ImageDisplayConfig config, SimpleDraweeView view, @NonNull ImageLoadListener listener);

    void resume();

    void setEnableAutoSwitchImgUrl(boolean enable);

    void setInterceptEncodeSize(long size);

    void setInterceptMemoryScreenFactor(float factor);

    void setInterceptMemorySize(long size);

    void setIsLowPerformanceDevice(boolean isLowPerformanceDevice);

    /** How an image is scaled in its view; NONE keeps the hierarchy's own scale type. */
    enum ScaleType {
        NONE, FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER, CENTER_INSIDE, CENTER_CROP, FOCUS_CROP
    }

    interface BitmapLoadListener {
        void onLoadingComplete(Bitmap bitmap);

        void onLoadingFail(String reason);
    }

    /** Like BitmapLoadListener, with the url the result belongs to. */
    interface BitmapLoadCheckUrlListener {
        void onLoadingComplete(Bitmap bitmap, String url);

        void onLoadingFail(String reason, String url);
    }

    interface DrawableLoadListener {
        void onDrawableLoaded(Drawable drawable);
    }

    /** Request callbacks of displayImage; isPreviewImage is true for a prefetch. A listener overrides the ones it needs. */
    interface ImageLoadListener {
        default void onLoadingStarted(String imageUri, WeakReference<View> view, boolean isPreviewImage) {
        }

        default void onLoadingComplete(String imageUri, WeakReference<View> view, boolean isPreviewImage) {
        }

        default void onLoadingFailed(String imageUri, WeakReference<View> view, Throwable failReason, boolean isPreviewImage) {
        }

        default void onLoadingCancelled(String imageUri, WeakReference<View> view) {
        }
    }

    class ImageDisplayConfig implements Cloneable {
        int placeHolderImgRes = -1;
        ScaleType placeHolderScaleType = ScaleType.NONE;
        int failureImgRes = -1;
        Drawable failureImgDrawable;
        ScaleType failureImageScaleType = ScaleType.NONE;
        int progressBarImgRes = -1;
        ScaleType progressBarImageScaleType = ScaleType.NONE;
        int retryImgRes = -1;
        ScaleType retryImageScaleType = ScaleType.NONE;
        int backgroundImgRes = -1;
        int overlayImgRes = -1;
        ScaleType realImgScaleType = ScaleType.NONE;
        PointF actualImageFocusPoint;
        int fadeDuration = -1;
        Integer roundingBorderColor;
        float roundingBorderWidth = -1;
        Integer roundWithOverlayColor;
        float roundTopLeft = -1;
        float roundTopRight = -1;
        float roundBottomLeft = -1;
        float roundBottomRight = -1;
        float roundCornerRadius = -1;
        boolean roundAsCircle;
        float aspectRatio = -1;
        boolean needSetAspectRatioWithRealWidthAndHeight;
        ImageRequest.CacheChoice cacheChoice;
        ImageDecodeOptions imageDecodeOptions;
        ResizeOptions resizeOptions;
        Priority requestPriority;
        ImageRequest.RequestLevel requestLevel;
        boolean discacheEnable = true;
        int blurRadius;
        Postprocessor postprocessor;
        boolean progressRendingEnable;
        boolean loadAsBitmap;
        boolean displayFlag;

        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        public void setProgressiveRenderingEnabled(boolean enable) {
            progressRendingEnable = enable;
        }

        public boolean getProgressRendingEnable() {
            return progressRendingEnable;
        }

        public int getPlaceHolderImgRes() {
            return placeHolderImgRes;
        }

        public ScaleType getPlaceHolderScaleType() {
            return placeHolderScaleType;
        }

        public int getFailureImgRes() {
            return failureImgRes;
        }

        public Drawable getFailureImgDrawable() {
            return failureImgDrawable;
        }

        public ScaleType getFailureImageScaleType() {
            return failureImageScaleType;
        }

        public int getProgressBarImgRes() {
            return progressBarImgRes;
        }

        public ScaleType getProgressBarImageScaleType() {
            return progressBarImageScaleType;
        }

        public int getRetryImgRes() {
            return retryImgRes;
        }

        public ScaleType getRetryImageScaleType() {
            return retryImageScaleType;
        }

        public int getBackgroundImgRes() {
            return backgroundImgRes;
        }

        public int getOverlayImgRes() {
            return overlayImgRes;
        }

        public ScaleType getRealImgScaleType() {
            return realImgScaleType;
        }

        public PointF getActualImageFocusPoint() {
            return actualImageFocusPoint;
        }

        public int getFadeDuration() {
            return fadeDuration;
        }

        public Integer getRoundingBorderColor() {
            return roundingBorderColor;
        }

        public float getRoundingBorderWidth() {
            return roundingBorderWidth;
        }

        public Integer getRoundWithOverlayColor() {
            return roundWithOverlayColor;
        }

        public float isRoundTopLeft() {
            return roundTopLeft;
        }

        public float isRoundTopRight() {
            return roundTopRight;
        }

        public float isRoundBottomLeft() {
            return roundBottomLeft;
        }

        public float isRoundBottomRight() {
            return roundBottomRight;
        }

        public float getRoundCornerRadius() {
            return roundCornerRadius;
        }

        public boolean isRoundAsCircle() {
            return roundAsCircle;
        }

        public float getAspectRatio() {
            return aspectRatio;
        }

        public boolean isNeedSetAspectRatioWithRealWidthAndHeight() {
            return needSetAspectRatioWithRealWidthAndHeight;
        }

        public ImageRequest.CacheChoice getCacheChoice() {
            return cacheChoice;
        }

        public ImageDecodeOptions getImageDecodeOptions() {
            return imageDecodeOptions;
        }

        public ResizeOptions getResizeOptions() {
            return resizeOptions;
        }

        public Priority getRequestPriority() {
            return requestPriority;
        }

        public ImageRequest.RequestLevel getRequestLevel() {
            return requestLevel;
        }

        public boolean isDiscacheEnable() {
            return discacheEnable;
        }

        public int getBlurRadius() {
            return blurRadius;
        }

        public Postprocessor getPostprocessor() {
            return postprocessor;
        }

        public boolean isLoadAsBitmap() {
            return loadAsBitmap;
        }

        public boolean isDisplayFlag() {
            return displayFlag;
        }
    }

    /**
     * Builds an ImageDisplayConfig.
     */
    class ImageDisplayConfigBuilder {
        private final ImageDisplayConfig config = new ImageDisplayConfig();

        public ImageDisplayConfig build() {
            return (ImageDisplayConfig) config.clone();
        }

        public ImageDisplayConfigBuilder setPlaceholderResId(int resId) {
            config.placeHolderImgRes = resId;
            return this;
        }

        public ImageDisplayConfigBuilder setPlaceholderScaleType(ScaleType scaleType) {
            config.placeHolderScaleType = scaleType;
            return this;
        }

        public ImageDisplayConfigBuilder setErrorResId(int resId) {
            config.failureImgRes = resId;
            return this;
        }

        public ImageDisplayConfigBuilder setErrorScaleType(ScaleType scaleType) {
            config.failureImageScaleType = scaleType;
            return this;
        }

        public ImageDisplayConfigBuilder setScaleType(ScaleType scaleType) {
            config.realImgScaleType = scaleType;
            return this;
        }

        public ImageDisplayConfigBuilder setCircular(boolean circle) {
            config.roundAsCircle = circle;
            return this;
        }

        public ImageDisplayConfigBuilder setFadeDuration(int durationMs) {
            config.fadeDuration = durationMs;
            return this;
        }

        /** false turns the fade-in off; true leaves the duration to the config or the default. */
        public ImageDisplayConfigBuilder setNeedFadeAnimation(boolean needFade) {
            if (!needFade) {
                config.fadeDuration = 0;
            } else if (config.fadeDuration == 0) {
                config.fadeDuration = -1;
            }
            return this;
        }

        public ImageDisplayConfigBuilder setTopLeftRadius(float radius) {
            config.roundTopLeft = radius;
            return this;
        }

        public ImageDisplayConfigBuilder setTopRightRadius(float radius) {
            config.roundTopRight = radius;
            return this;
        }

        public ImageDisplayConfigBuilder setBottomLeftRadius(float radius) {
            config.roundBottomLeft = radius;
            return this;
        }

        public ImageDisplayConfigBuilder setBottomRightRadius(float radius) {
            config.roundBottomRight = radius;
            return this;
        }

        public ImageDisplayConfigBuilder setCornerRadius(float radius) {
            config.roundCornerRadius = radius;
            return this;
        }

        public ImageDisplayConfigBuilder borderWidth(float width) {
            config.roundingBorderWidth = width;
            return this;
        }

        public ImageDisplayConfigBuilder borderColor(int color) {
            config.roundingBorderColor = color;
            return this;
        }

        public ImageDisplayConfigBuilder setAspectRatio(float ratio) {
            config.aspectRatio = ratio;
            return this;
        }

        /** true: the view takes the aspect ratio of the loaded image. */
        public ImageDisplayConfigBuilder setAutoAdjust(boolean autoAdjust) {
            config.needSetAspectRatioWithRealWidthAndHeight = autoAdjust;
            return this;
        }

        public ImageDisplayConfigBuilder setDecodeOptions(ImageDecodeOptions options) {
            config.imageDecodeOptions = options;
            return this;
        }

        public ImageDisplayConfigBuilder setResizeOptions(ResizeOptions options) {
            config.resizeOptions = options;
            return this;
        }

        public ImageDisplayConfigBuilder setCacheChoice(ImageRequest.CacheChoice cacheChoice) {
            config.cacheChoice = cacheChoice;
            return this;
        }

        /** false: the image skips the disk cache. */
        public ImageDisplayConfigBuilder setCacheEnabled(boolean enabled) {
            config.discacheEnable = enabled;
            return this;
        }

        public ImageDisplayConfigBuilder setPostProcessor(Postprocessor postprocessor) {
            config.postprocessor = postprocessor;
            return this;
        }

        public ImageDisplayConfigBuilder setProgressiveRendering(boolean enable) {
            config.progressRendingEnable = enable;
            return this;
        }

        /** true: an animated image is decoded as a still bitmap (its first frame). */
        public ImageDisplayConfigBuilder setLoadAsBitmap(boolean loadAsBitmap) {
            config.loadAsBitmap = loadAsBitmap;
            return this;
        }

        /** true: displayImage attaches the controller at once, as its displayController flag does. */
        public ImageDisplayConfigBuilder setDisplayFlag(boolean displayFlag) {
            config.displayFlag = displayFlag;
            return this;
        }

    }
}
