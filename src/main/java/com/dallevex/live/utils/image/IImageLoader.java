/*
 * Declares the image-loading operations the app codes against: decoding a Bitmap, fetching an
 * image, and binding images from URLs, files, resources or Uris into an ImageView. Variants differ
 * in the placeholder, error image, target size and result listener they take. Methods that take an
 * ImageLoaderListener report their outcome through its onLoadSuccess or onFail callback rather
 * than a return value, and loadBitmap is the only method that returns a result directly.
 */
package com.dallevex.live.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public interface IImageLoader {

    void init(Context context);

    /**
     * Returns the decoded Bitmap to the caller instead of delivering it through a listener, with
     * width and height as the requested size.
     */
    Bitmap loadBitmap(Context context, String url, int width, int height);

    void loadFileImage(Context context, ImageView imageView, File file, ImageLoaderListener listener, int width, int height);

    // Download image
    void loadImage(Context context, String url, int width, int height, ImageLoaderListener listener);


    void displayResourceImage(Context appContext, ImageView imageView, int emptyResId, int errorResId, ImageLoaderListener listener);

    void displayImageWithSize(Context appContext, ImageView imageView, String url, int placeholderId, ImageLoaderListener listener);

    void displayImageWithPlaceholder(Context appContext, ImageView imageView, String url, int placeholderId, int errorResId, ImageLoaderListener listener);

    void displayUrlImage(Context context, ImageView imageView, String headUrl);

    void displayResizedImage(Context context, ImageView imageView, String path, ImageLoaderListener listener, int width, int height);

    void preloadImage(Context context, String imageUrl, ImageLoaderListener listener);

    void showUriImage(Context context, int placeHolderId, Drawable errorDrawable, ImageView polygonView, Uri uri);

    void displayImageWithListener(Context context, ImageView imageView, String headUrl, int placeholderId, ImageLoaderListener listener);

    void showDrawableImage(Context context, int placeHolderId, Drawable errorDrawable, ImageView polygonView, Uri uri);

    /**
     * Listener is typed to File, so success hands back a file rather than a drawable.
     */
    void loadImageOnly(Context context, String url, ImageLoaderListener<File> listener);

    void loadCircleImageOnly(Context context, String url, ImageLoaderListener<Drawable> listener);

    /**
     * Overload of the File variant that adds a placeholder resource and delivers a Drawable
     * instead.
     */
    void loadImageOnly(Context context, String url, int placeholderResId, ImageLoaderListener<Drawable> listener);
}
