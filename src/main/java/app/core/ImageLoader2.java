package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.live.utils.image.ImageLoaderListener;

import java.io.File;

/**
 * Image loading through Glide for the live side: into an ImageView (with a placeholder that also
 * stands for a failed load, 0 for the default one), to a listener, or synchronously to a Bitmap.
 */
public final class ImageLoader2 {

    private static int sDefaultPlaceholder;
    private static int sDefaultError;

    private ImageLoader2() {
    }

    /**
     * The images shown while loading and when a load fails, where the caller names none.
     */
    public static void setDefaultImage(int placeholder, int error) {
        sDefaultPlaceholder = placeholder;
        sDefaultError = error;
    }

    private static RequestOptions options(int placeholder, int radius) {
        RequestOptions options = new RequestOptions();
        int holder = placeholder != 0 ? placeholder : sDefaultPlaceholder;
        if (holder != 0) {
            options = options.placeholder(holder);
        }
        int error = placeholder != 0 ? placeholder : sDefaultError;
        if (error != 0) {
            options = options.error(error);
        }
        if (radius > 0) {
            options = options.transform(new RoundedCorners(radius));
        }
        return options;
    }

    private static void into(Context context, ImageView view, Object model, int placeholder, int radius,
                             @Nullable ImageLoaderListener listener) {
        if (view == null) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(context != null ? context : view.getContext())
                .load(model).apply(options(placeholder, radius));
        if (listener == null) {
            request.into(view);
            return;
        }
        request.into(new CustomViewTarget<ImageView, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setImageDrawable(resource);
                listener.onLoadSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                view.setImageDrawable(errorDrawable);
                listener.onFail();
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholderDrawable) {
                view.setImageDrawable(placeholderDrawable);
            }
        });
    }

    public static void loadImage(ImageView view, String url) {
        into(null, view, url, 0, 0, null);
    }

    public static void loadImage(ImageView view, String url, int placeholder) {
        into(null, view, url, placeholder, 0, null);
    }

    public static void loadImage(ImageView view, String url, int placeholder, int radius) {
        into(null, view, url, placeholder, radius, null);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        into(context, view, url, 0, 0, null);
    }

    public static void loadImage(Context context, ImageView view, String url, int placeholder) {
        into(context, view, url, placeholder, 0, null);
    }

    public static void loadImage(Context context, ImageView view, String url, int placeholder, ImageLoaderListener listener) {
        into(context, view, url, placeholder, 0, listener);
    }

    public static void loadImage(Context context, ImageView view, File file, ImageLoaderListener listener, int placeholder, int radius) {
        into(context, view, file, placeholder, radius, listener);
    }

    /**
     * Hands the loaded Drawable to listener.
     */
    public static void loadImage(Context context, String url, ImageLoaderListener listener) {
        loadImage(context, url, 0, 0, listener);
    }

    public static void loadImage(Context context, String url, int width, int height, ImageLoaderListener listener) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(new ListenerTarget<Drawable>(listener));
    }

    /**
     * Loads synchronously: never on the main thread. Throws when the load fails.
     */
    public static Bitmap loadImage(Context context, String url) throws Exception {
        return Glide.with(context).asBitmap().load(url).submit().get();
    }

    public static Bitmap loadImage(Context context, String url, int width, int height) throws Exception {
        return Glide.with(context).asBitmap().load(url).submit(width, height).get();
    }

    public static void loadBitmap(Context context, String url, ImageLoaderListener<Bitmap> listener) {
        Glide.with(context).asBitmap().load(url).into(new ListenerTarget<Bitmap>(listener));
    }

    public static void loadFile(Context context, String url, ImageLoaderListener<File> listener) {
        Glide.with(context).asFile().load(url).into(new ListenerTarget<File>(listener));
    }

    public static void loadResource(Context context, ImageView view, int resId, int placeholder, ImageLoaderListener listener) {
        into(context, view, resId, placeholder, 0, listener);
    }

    public static void loadImageRes(Context context, ImageView view, int resId, int placeholder, ImageLoaderListener listener) {
        loadResource(context, view, resId, placeholder, listener);
    }

    public static void loadImageResource(Context context, ImageView view, int resId, int placeholder, ImageLoaderListener listener) {
        loadResource(context, view, resId, placeholder, listener);
    }

    public static void loadRoundImage(ImageView view, String url, int placeholder, int radius) {
        into(null, view, url, placeholder, radius, null);
    }

    public static void loadRoundFile(ImageView view, String path, int radius) {
        into(null, view, path != null ? new File(path) : null, 0, radius, null);
    }

    /**
     * A square thumbnail of size px, cropped to fill.
     */
    public static void loadThumbnail(Context context, int size, Drawable placeholder, ImageView view, Uri uri) {
        Glide.with(context).asBitmap().load(uri)
                .apply(new RequestOptions().override(size, size).placeholder(placeholder).centerCrop())
                .into(view);
    }

    public static void loadUrl(ImageView view, String url) {
        into(null, view, url, 0, 0, null);
    }

    public static void loadUrl(Context context, ImageView view, String url, int placeholder) {
        into(context, view, url, placeholder, 0, null);
    }

    public static void loadUrlWithDefault(ImageView view, String url, int placeholder) {
        into(null, view, url, placeholder, 0, null);
    }

    public static void load(ImageView view, String url) {
        into(null, view, url, 0, 0, null);
    }

    public static void load(ImageView view, String url, int placeholder) {
        into(null, view, url, placeholder, 0, null);
    }

    public static void loadAvatar(ImageView view, String url) {
        into(null, view, url, 0, 0, null);
    }

    public static void display(ImageView view, String url, int placeholder) {
        into(null, view, url, placeholder, 0, null);
    }

    public static void displayImage(ImageView view, String url) {
        into(null, view, url, 0, 0, null);
    }

    public static void displayImage(ImageView view, String url, int placeholder) {
        into(null, view, url, placeholder, 0, null);
    }

    public static void displayImage(Context context, ImageView view, String url, int placeholder) {
        into(context, view, url, placeholder, 0, null);
    }

    public static void displayImageWithFallback(ImageView view, String url, int placeholder) {
        into(null, view, url, placeholder, 0, null);
    }

    public static void displayIcon(ImageView view, String url) {
        into(null, view, url, 0, 0, null);
    }

    public static void displayAvatar(ImageView view, String url) {
        into(null, view, url, 0, 0, null);
    }

    private static class ListenerTarget<T> extends CustomTarget<T> {
        private final ImageLoaderListener listener;

        ListenerTarget(ImageLoaderListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
            if (listener != null) {
                listener.onLoadSuccess(resource);
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            if (listener != null) {
                listener.onFail();
            }
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }
}
