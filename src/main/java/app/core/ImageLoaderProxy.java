/*
 * Singleton that forwards IImageLoader calls to a delegate set with setDelegate. Most calls first
 * check isContextAlive and return early, with no effect, when the Context is an Activity that is
 * destroyed or finishing; non-Activity contexts always pass. Some methods also skip the call when
 * no delegate is set.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.dallevex.live.utils.image.IImageLoader;
import com.dallevex.live.utils.image.ImageLoaderListener;

import java.io.File;

public class ImageLoaderProxy implements IImageLoader {

    /**
     * Real loader shared by every caller of the singleton. loadImage, showDrawableImage,
     * displayImageWithPlaceholder, showUriImage, init and both loadImageOnly overloads use it
     * without a null check, so it must be set before those are called.
     */
    public IImageLoader delegate;

    /**
     * Volatile so that a fully constructed instance is visible to other threads in the
     * double-checked locking below.
     */
    public static volatile ImageLoaderProxy instance;

    /**
     * Double-checked locking: the unsynchronized check avoids taking the lock once the instance
     * exists, and the second check inside the lock stops two threads from both creating one.
     */
    public static ImageLoaderProxy getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderProxy.class) {
                if (instance == null) {
                    instance = new ImageLoaderProxy();
                }
            }
        }
        return instance;
    }


    @Override
    public Bitmap loadBitmap(Context context, String url, int width, int height) {
        // Returns null both for a dead Activity and for a missing delegate, so callers cannot tell
        // the two cases apart.
        if (!isContextAlive(context)) {
            return null;
        }
        if (delegate == null) {
            return null;
        }
        return delegate.loadBitmap(context, url, width, height);
    }

    @Override
    public void loadImage(Context context, String url, int width, int height, ImageLoaderListener listener) {
        if (!isContextAlive(context)) {
            return;
        }

        delegate.loadImage(context, url, width, height, listener);
    }

    @Override
    public void showDrawableImage(Context context, int placeHolder, Drawable errorDrawable, ImageView view, Uri uri) {
        if (!isContextAlive(context)) {
            return;
        }
        delegate.showDrawableImage(context, placeHolder, errorDrawable, view, uri);
    }

    @Override
    public void loadFileImage(Context context, ImageView view, File file, ImageLoaderListener listener, int width, int height){
        if (!isContextAlive(context)) {
            return;
        }
        if (delegate== null)
            return;
        delegate.loadFileImage(context, view, file, listener, width, height);
    }

    @Override
    public void displayImageWithPlaceholder(Context context, ImageView view, String url, int defholder, int error, ImageLoaderListener listener) {
        if (!isContextAlive(context)) {
            return;
        }
        delegate.displayImageWithPlaceholder(context, view, url, defholder, error, listener);
    }


    @Override
    public void displayImageWithSize(Context context, ImageView view, String url, int defropable, ImageLoaderListener listener){
        if (!isContextAlive(context)) {
            return;
        }
        if (delegate == null) return;
        delegate.displayImageWithSize(context, view, url, defropable, listener);
    }

    @Override
    public void displayResourceImage(Context context, ImageView view, int placeHolderId, int errorId, ImageLoaderListener listener){
        if (!isContextAlive(context)) {
            return;
        }
        if (delegate == null) return;
        delegate.displayResourceImage(context, view, placeHolderId, errorId, listener);
    }

    @Override
    public void displayUrlImage(Context context, ImageView view, String url){
        if (!isContextAlive(context)) {
            return;
        }
        if (delegate == null) return;
        delegate.displayUrlImage(context, view, url);
    }

    @Override
    public void displayImageWithListener(Context context, ImageView view, String url, int randomDrawableId, ImageLoaderListener listener){
        if (!isContextAlive(context)) {
            return;
        }
        if (delegate == null) return;
        delegate.displayImageWithListener(context, view, url, randomDrawableId, listener);
    }

    @Override
    public void init(Context applicationContext) {
        delegate.init(applicationContext);
    }

    @Override
    public void preloadImage(Context context, String url, ImageLoaderListener listener) {
        if (!isContextAlive(context)) {
            return;
        }
        if (delegate == null) return;
        delegate.preloadImage(context, url, listener);
    }

    @Override
    public void displayResizedImage(Context appContext, ImageView circleImageView, String string, ImageLoaderListener
            padding , int width , int height) {
        if (!isContextAlive(appContext)) {
            return;
        }
        if (delegate == null) return;
        delegate.displayResizedImage(appContext, circleImageView, string, padding, width, height);
    }

    @Override
    public void showUriImage(Context context, int placeHolder, Drawable errorDrawable, ImageView view, Uri uri) {
        if (!isContextAlive(context)) {
            return;
        }
        delegate.showUriImage(context, placeHolder, errorDrawable, view, uri);
    }

    /**
     * Forwards without the liveness check that most other methods apply.
     */
    @Override
    public void loadCircleImageOnly(Context context, String url, ImageLoaderListener<Drawable> listener) {
        delegate.loadCircleImageOnly(context, url, listener);
    }

    @Override
    public void loadImageOnly(Context context, String url, ImageLoaderListener listener) {
        if (!isContextAlive(context)) {
            return;
        }
        delegate.loadImageOnly(context, url, listener);
    }

    /**
     * Overload that passes an override width through; like loadCircleImageOnly it skips the
     * context check.
     */
    @Override
    public void loadImageOnly(Context context, String url, int overrideWidth, ImageLoaderListener<Drawable> listener) {
        delegate.loadImageOnly(context, url, overrideWidth, listener);
    }

    /**
     *  Activity 已销毁或正在结束时返回 false，此时不再发起图片加载
     */
    public final boolean isContextAlive(Context context){
        // A null context fails the instanceof test and counts as alive, as does any Application or
        // Service context.
        if (context instanceof Activity && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())){
            return false;
        }
        return true;
    }

    /**
     * Replaces the delegate for all users of the singleton; calls already forwarded keep the old
     * loader.
     */
    public void setDelegate(IImageLoader delegate) {
        this.delegate = delegate;
    }
}
