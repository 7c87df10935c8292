/*
 * Implements IImageLoader on top of the shared ImageLoader singleton. Each display method first
 * puts a placeholder or fallback into the ImageView, then builds an ImageDisplayConfig (resize,
 * corner radii, circle, scale type or postprocessor) and starts an asynchronous load.
 * buildLoadListener turns the outcome into a bitmap set on the view plus onLoadSuccess or onFail
 * on the caller's listener. Methods that take an ImageView log and return when it is null. Loads
 * without a view report only through the listener, and loadBitmap is the only synchronous path.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.guoxiaoxing.phoenix.picker.ui.preview.DownloadImageTask;
import com.dallevex.live.utils.image.IImageLoader;
import com.dallevex.live.utils.image.ImageLoaderListener;

import java.io.File;

public class VoiceChatSdkImageLoader implements IImageLoader {


    @Override
    public void init(Context context) {
    }

    @Override
    public Bitmap loadBitmap(Context context, String path, int defaultShowResId, int failDstShowResId) {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setResizeOptions(ResizeOptions.forDimensions(defaultShowResId, failDstShowResId));
        return ImageLoader.getInstance().loadImageLocalSync(context, path, builder.build());
    }

    @Override
    public void loadImage(Context context, String path, int defaultShowResId, int failDstShowResId, ImageLoaderListener loaderListener) {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setResizeOptions(ResizeOptions.forDimensions(defaultShowResId, failDstShowResId));
        ImageLoader.getInstance().loaderImage(path, builder.build(), buildLoadListener(null, loaderListener));
    }

    @Override
    public void showDrawableImage(Context context, int defaultResId, Drawable failDrawableRes, ImageView imageView, Uri uri) {
        if (imageView == null) {
            KLog.info("VoiceChatSdkImageLoader", "loadThumbnail, but imageView is null !!!");
            return;
        }

        // The fallback drawable is shown at once and stays if the load fails, because the failure
        // callback never touches the view.
        imageView.setImageDrawable(failDrawableRes);
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setScaleType(IImageLoaderStrategy.ScaleType.CENTER_CROP);
        // The same value fills both dimensions, so the resize target is square.
        builder.setResizeOptions(ResizeOptions.forDimensions(defaultResId, defaultResId));
        ImageLoader.getInstance().loaderImage(imageView, uri.toString(), builder.build(), buildLoadListener(imageView, null));
    }

    @Override
    public void loadFileImage(Context context, ImageView imageView, File file, ImageLoaderListener loaderListener, int drawableId, int roundPixels) {
        if (imageView == null) {
            KLog.info("VoiceChatSdkImageLoader", "displayRound, but imageView is null !!!");
            return;
        }
        // The placeholder shows until the bitmap arrives and remains if the load fails.
        imageView.setImageResource(drawableId);
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setTopLeftRadius((float) roundPixels);
        builder.setTopRightRadius((float) roundPixels);
        builder.setBottomLeftRadius((float) roundPixels);
        builder.setBottomRightRadius((float) roundPixels);
        ImageLoader.getInstance().loaderImage(imageView, Uri.fromFile(file).toString(), builder.build(), buildLoadListener(imageView, loaderListener));
    }

    @Override
    public void displayImageWithPlaceholder(Context context, final ImageView imageView, String imageUrl, int placeHolderId, int roundPixels, final ImageLoaderListener loaderListener) {
        if (imageView == null) {
            KLog.info("VoiceChatSdkImageLoader", "displayImage, but imageView is null !!!");
            return;
        }

        imageView.setImageResource(placeHolderId);
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        // Rounding is applied here by LiveSdkPostProcessor on the decoded bitmap, not by corner
        // radii in the config.
        builder.setPostProcessor(new LiveSdkPostProcessor(roundPixels));
        ImageLoader.getInstance().loaderImage(imageView, imageUrl, builder.build(), buildLoadListener(imageView, loaderListener));
    }

    @Override
    public void displayImageWithSize(Context context, final ImageView imageView, String imageUrl, int drawableId, final ImageLoaderListener loaderListener) {
        if (imageView == null) {
            KLog.info("VoiceChatSdkImageLoader", "displayImage, but imageView is null !!!");
            return;
        }

        imageView.setImageResource(drawableId);
        // A null config leaves every display option at the loader's defaults.
        ImageLoader.getInstance().loaderImage(imageView, imageUrl, null, buildLoadListener(imageView, loaderListener));
    }

    @Override
    public void displayResourceImage(
            Context context,
            ImageView imageView,
            int resId,
            int dstShowResId,
            final ImageLoaderListener loaderListener) {
        if (imageView == null) {
            KLog.info("VoiceChatSdkImageLoader", "displayEmpty, but imageView is null !!!");
            return;
        }
        // If the resource id is unknown or the context is null, resourceUri returns null and
        // nothing is loaded. Also, dstShowResId is never used in this method.
        Uri uri = resourceUri(context, resId);
        // Failure is reported to the listener directly, because no load is started that could
        // report it.
        if (uri == null) {
            if (loaderListener != null) {
                loaderListener.onFail();
            }
            return;
        }
        ImageLoader.getInstance().loaderImage(
                imageView,
                uri.toString(),
                null,
                buildLoadListener(imageView, loaderListener));
    }

    @Override
    public void displayUrlImage(Context context, ImageView imageView, String url) {
        if (imageView == null) {
            KLog.info("VoiceChatSdkImageLoader", "displayEmpty, but imageView is null !!!");
            return;
        }
        // imageView is non-null here, so buildLoadListener always returns a listener that sets the
        // bitmap on success; a failure is only logged.
        ImageLoader.getInstance().loaderImage(
                imageView,
                url,
                null,
                buildLoadListener(imageView, null));
    }

    @Override
    public void displayImageWithListener(Context context, ImageView imageView, String imageUrl, int placeHolderId, final ImageLoaderListener loaderListener) {
        if (imageView == null) {
            KLog.info("VoiceChatSdkImageLoader", "displayCircle, but imageView is null !!!");
            return;
        }

        imageView.setImageResource(placeHolderId);
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        // Same flow as displayImageWithPlaceholder, but the image is cut to a circle by the config
        // instead of a postprocessor.
        builder.setCircular(true);
        ImageLoader.getInstance().loaderImage(imageView, imageUrl, builder.build(), buildLoadListener(imageView, loaderListener));
    }

    @Override
    public void preloadImage(Context context, String url, final ImageLoaderListener loaderListener) {
        // With a null loaderListener, buildLoadListener returns null and the load runs with no
        // callback at all.
        ImageLoader.getInstance().loaderImage(url, null, buildLoadListener(null, loaderListener));
    }

    @Override
    public void displayResizedImage(Context context, ImageView imageView, String imageUrl, final ImageLoaderListener loaderListener, int drawableId, int roundPixels) {
        if (imageView == null) {
            KLog.info("VoiceChatSdkImageLoader", "displayRound, but imageView is null !!!");
            return;
        }
        imageView.setImageResource(drawableId);
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setTopLeftRadius((float) roundPixels);
        builder.setTopRightRadius((float) roundPixels);
        builder.setBottomLeftRadius((float) roundPixels);
        builder.setBottomRightRadius((float) roundPixels);
        ImageLoader.getInstance().loaderImage(imageView, imageUrl, builder.build(), buildLoadListener(imageView, loaderListener));
    }

    @Override
    public void showUriImage(Context context, int defaultResId, Drawable failDrawableRes, ImageView imageView, Uri uri) {
        if (imageView == null) {
            KLog.info("VoiceChatSdkImageLoader", "loadGifThumbnail, but imageView is null !!!");
            return;
        }

        // Same steps as showDrawableImage: fallback drawable first, then a center-cropped load
        // resized to a square.
        imageView.setImageDrawable(failDrawableRes);
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setScaleType(IImageLoaderStrategy.ScaleType.CENTER_CROP);
        builder.setResizeOptions(ResizeOptions.forDimensions(defaultResId, defaultResId));
        ImageLoader.getInstance().loaderImage(imageView, uri.toString(), builder.build(), buildLoadListener(imageView, null));
    }

    @Override
    public void loadCircleImageOnly(final Context context, String path, final ImageLoaderListener<Drawable> listener) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setCircular(true);
        // The bitmap is wrapped in a BitmapDrawable built with context.getResources(), so context
        // must still be usable when the load completes.
        imageLoader.loaderImage(
                path, builder.build(), new IImageLoaderStrategy.BitmapLoadListener() {
                    @Override
                    public void onLoadingComplete(Bitmap bitmap) {
                        if (listener != null) {
                            listener.onLoadSuccess(new BitmapDrawable(context.getResources(), bitmap));
                        }
                    }

                    @Override
                    public void onLoadingFail(@Nullable String failMsg) {
                        KLog.error("VoiceChatSdkImageLoader", "onLoadingFail reason: %s", failMsg);
                        if (listener != null) {
                            listener.onFail();
                        }
                    }
                }
        );
    }

    @Override
    public void loadImageOnly(final Context context, String url, final ImageLoaderListener<File> listener) {

        // DownloadImageTask gets an error callback first and a success callback second. Both
        // lambdas return null because the callback type expects a return value, and the downloaded
        // file is handed to the listener as its File result.
        new DownloadImageTask(url, (t) -> {
            KLog.error("VoiceChatSdkImageLoader", t);
            if (listener != null) {
                listener.onFail();
            }
            return null;
        }, (imagePath) -> {
            if (null != listener) {
                listener.onLoadSuccess(imagePath);
            }
            return null;
        }).execute();
    }

    public final Uri resourceUri(Context context, int resId) {
        if (context == null) {
            return null;
        }

        Resources resources = context.getResources();
        try {
            return Uri.parse("res://" + resources.getResourcePackageName(resId) + "/" + resId);
        } catch (Resources.NotFoundException e) {
            KLog.error("VoiceChatSdkImageLoader", "Received invalid resource id: " + resId, e);
            return null;
        }
    }

    /**
     * Returns null when there is neither a view to update nor a listener to tell, so the loader
     * gets no callback. Otherwise success sets the bitmap on the view and then notifies the
     * listener, while failure logs and notifies the listener but leaves the view unchanged.
     */
    public final IImageLoaderStrategy.BitmapLoadListener buildLoadListener(
            final ImageView imageView, final ImageLoaderListener listener) {
        if (listener == null && imageView == null) {
            return null;
        }

        return new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
                if (listener != null) {
                    // The listener is a raw type, so onLoadSuccess receives a Bitmap whatever type
                    // the listener was declared with.
                    listener.onLoadSuccess(bitmap);
                }
            }

            @Override
            public void onLoadingFail(@Nullable String failMsg) {
                KLog.error("VoiceChatSdkImageLoader", "onLoadingFail reason: %s", failMsg);
                if (listener != null) {
                    listener.onFail();
                }

            }
        };
    }

    @Override
    public void loadImageOnly(final Context context, String url, int round, final ImageLoaderListener<Drawable> listener) {
        // round <= 0 leaves config null and the load uses the loader's defaults; round 8 sets all
        // four corner radii to 8f.
        IImageLoaderStrategy.ImageDisplayConfig config = null;
        if (round > 0) {
            IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
            builder.setTopLeftRadius((float) round);
            builder.setTopRightRadius((float) round);
            builder.setBottomLeftRadius((float) round);
            builder.setBottomRightRadius((float) round);
            config = builder.build();
        }
        ImageLoader.getInstance().loaderImage(url, config, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                if (listener != null) {
                    listener.onLoadSuccess(new BitmapDrawable(context.getResources(), bitmap));
                }
            }

            @Override
            public void onLoadingFail(@Nullable String failMsg) {
                KLog.error("VoiceChatSdkImageLoader", "onLoadingFail reason: %s", failMsg);
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

}
