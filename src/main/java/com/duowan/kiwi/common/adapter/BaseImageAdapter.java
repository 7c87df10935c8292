/*
 * Adds image helpers to the list adapter. Each displayImage overload ends in the shared
 * ImageLoader instance, passing null for any config or listener not given. pause and resume
 * forward to that same loader.
 */
package com.duowan.kiwi.common.adapter;

import android.content.Context;

import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class BaseImageAdapter<E> extends BaseListAdapter<E> {

    public BaseImageAdapter(Context context) {
        super(context);
    }

    public void displayImage(String url, SimpleDraweeView imageView) {
        displayImage(url, imageView, null);
    }

    public void displayImage(String url, SimpleDraweeView imageView, IImageLoaderStrategy.ImageDisplayConfig config) {
        displayImage(url, imageView, config, null);
    }

    public void displayImage(String url, SimpleDraweeView imageView, IImageLoaderStrategy.ImageDisplayConfig config, IImageLoaderStrategy.ImageLoadListener listener) {
        ImageLoader.getInstance().displayImage(url, imageView, config, listener);
    }

    public void pause() {
        ImageLoader.getInstance().pause();
    }

    public void resume() {
        ImageLoader.getInstance().resume();
    }

}
