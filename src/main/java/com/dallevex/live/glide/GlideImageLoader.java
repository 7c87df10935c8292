/*
 * Implements the app's IImageLoader on top of Glide. Each method builds a Glide request from the
 * caller's Context, most of them decoding to Bitmap. It applies placeholders, error images and
 * transforms, then sends the result into an ImageView, a sized target or a callback target. Caller
 * listeners are adapted through listenerWrapper, so Glide still paints the view after notifying
 * them. No state is kept between calls. Only getBitmap blocks; the other methods return at once
 * and finish asynchronously.
 */
package com.dallevex.live.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.duowan.ark.ArkValue;
import com.dallevex.live.utils.image.IImageLoader;
import com.dallevex.live.utils.image.IconListLoader;
import com.dallevex.live.utils.image.ImageLoaderListener;

import java.io.File;

import ryxq.CornerTransform;
import ryxq.ImageTransform;
import ryxq.RadiusTransform;

public class GlideImageLoader implements IImageLoader {

    @Override
    public void init(Context context) {

    }

    /**
     * Adapts an ImageLoaderListener to Glide's RequestListener, and a null listener yields null.
     * Both callbacks return false, so the event is not consumed and Glide still puts the error
     * drawable or the loaded bitmap into the target after the listener runs.
     */
    private RequestListener<Bitmap> listenerWrapper(final ImageLoaderListener listener) {
        if (listener == null) {
            return null;
        }
        return new RequestListener<Bitmap>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                listener.onFail();
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                listener.onLoadSuccess(resource);
                return false;
            }
        };
    }

    @Override
    public Bitmap getBitmap(Context context, String url, int width, int height) {
        // Blocks until the bitmap, sized width by height, is decoded. Any exception thrown by the
        // load or the wait is swallowed, so a null return stands for failure of any kind.
        try {
            return Glide.with(context).asBitmap().load(url).into(width, height).get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void loadBitmapWithSize(Context context, String url, int width, int height, ImageLoaderListener listener) {
        // The future target returned by into(width, height) is not kept, so the fit-centred bitmap
        // reaches the caller only through the listener.
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(url).fitCenter();
        builder.listener(listenerWrapper(listener)).into(width, height);
    }

    @Override
    public void loadUriImage(Context context, int imgWidth, Drawable placeholder, ImageView imageView, Uri uri) {

        // Decodes the Uri into a square of imgWidth by imgWidth pixels, centre-cropped, with the
        // placeholder drawable shown meanwhile.
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(uri).placeholder(placeholder);
        builder.override(imgWidth, imgWidth).centerCrop().into(imageView);
    }

    @Override
    public void loadFileWithRadius(Context context, ImageView iv, File file, ImageLoaderListener listener, int placeResId, int radius) {
        // Transforms run in order: centre-crop first, then RadiusTransform. placeResId serves as
        // both the placeholder and the error image, and dontAnimate drops the transition.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RadiusTransform(context, radius)).placeholder(placeResId).error(placeResId);
        options.dontAnimate();
        Glide.with(context).asBitmap().load(file).apply(options).listener(listenerWrapper(listener)).into(iv);
    }

    @Override
    public void loadCornerImage(Context context, ImageView iv, String url, int placeResId, int radius, ImageLoaderListener listener) {
        // Applies CornerTransform alone, with no centre-crop, and keeps the default transition.
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(url).transform(new CornerTransform(context, radius)).placeholder(placeResId).error(placeResId);
        builder.listener(listenerWrapper(listener)).into(iv);
    }

    @Override
    public void loadImageNoAnimate(Context context, ImageView iv, String url, int radius, ImageLoaderListener listener) {
        // The radius argument is passed as the placeholder and error resource id; no corner
        // transform is applied.
        RequestOptions options = new RequestOptions().placeholder(radius).error(radius);
        options.dontAnimate();
        Glide.with(context).asBitmap().apply(options).load(url).listener(listenerWrapper(listener)).into(iv);
    }

    @Override
    public void loadResImage(Context context, ImageView iv, int radius, int placeholder, ImageLoaderListener listener) {
        RequestOptions options = new RequestOptions().error(placeholder);
        options.dontAnimate();
        // Here the int radius is the load model itself, used as a resource id, and placeholder is
        // shown only if that load fails.
        Glide.with(context).asBitmap().load(radius).apply(options).listener(listenerWrapper(listener)).into(iv);
    }

    @Override
    public void loadImage(Context context, ImageView iv, String url) {
        RequestOptions options = new RequestOptions();
        options.dontAnimate();
        // Loads without asBitmap, with no listener or placeholder.
        Glide.with(context).load(url).apply(options).into(iv);
    }

    @Override
    public void loadTransformedImage(Context context, ImageView view, String url, int placeholder, ImageLoaderListener listener) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder).transform(new ImageTransform(context));
        Glide.with(context).asBitmap().load(url).apply(options).listener(listenerWrapper(listener)).into(view);
    }

    @Override
    public void loadBitmap(Context context, String url, final ImageLoaderListener listener) {
        // The SimpleTarget is built without a size, so Glide decodes at the image's original size.
        // The target is bound to no view, and listener may be null.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onLoadSuccess(resource);
                }
            }
        });
    }

    @Override
    public void loadUrlWithRadius(Context context, ImageView view, String url, ImageLoaderListener listener, int placeholder, int roundCorner) {
        // Same pipeline as loadFileWithRadius, but loads from a URL and uses roundCorner as the
        // radius.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RadiusTransform(context, roundCorner)).placeholder(placeholder).error(placeholder);
        options.dontAnimate();
        Glide.with(context).asBitmap().load(url).apply(options).listener(listenerWrapper(listener)).into(view);
    }

    @Override
    public void loadIcon(Context context, String url, final IconListLoader iconListLoader) {
        // Ignores the context argument and binds the request to ArkValue.gContext. The bitmap is
        // sized for an 80 by 80 target, and a failed load calls nothing.
        Glide.with(ArkValue.gContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>(80, 80) {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (iconListLoader != null)
                    iconListLoader.onIconLoaded(resource);
            }
        });
    }

    @Override
    public void loadImageOnly(Context context, String url, final ImageLoaderListener<File> listener) {
        // downloadOnly fetches the source into Glide's cache and hands back that File without
        // decoding it; failures are not reported to the listener.
        Glide.with(context).load(url).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                if (listener != null) {
                    listener.onLoadSuccess(resource);
                }
            }
        });
    }

    @Override
    public void loadUriThumbnail(Context context, int imgWidth, Drawable placeholder, ImageView imageView, Uri uri) {
        // Identical to loadUriImage: a square override of imgWidth followed by centre-crop.
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(uri).placeholder(placeholder);
        builder.override(imgWidth, imgWidth).centerCrop().into(imageView);
    }
}
