/*
 * Binds image URLs to SimpleDraweeViews through ImageLoader and remembers, per caller-chosen tag,
 * the URL that last finished loading, so a later load under the same tag can show that image
 * first. Two records drive this: the static urlCache mapping tag to URL, and each view's
 * R.id.img_url_tag tag holding the URL last requested for it. displayImageWithTag goes through
 * displayImageIfChanged, which skips repeats and may load the cached URL before the new one; the
 * sized and cached entry points go through displayImageWithCache, which hands both URLs to the
 * loader.
 */
package app.core;

import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy.ImageDisplayConfig;
import com.duowan.biz.util.image.IImageLoaderStrategy.ImageLoadListener;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class ImageBindUtil {

    static {
        // Touches the ImageLoader singleton as soon as this class initializes, before any display
        // call.
        ImageLoader.getInstance();
    }

    /**
     * Shared by every view: at most 200 tag-to-URL entries, with the least recently used evicted
     * first; entries are written only in onLoadingComplete callbacks.
     */
    public static LruCache<String, String> urlCache = new LruCache<String, String>(200);

    public static LruCache getUrlCache() {
        return urlCache;
    }

    public static void displayImageWithTags(String[] tags, String imageUri, SimpleDraweeView imageView, ImageDisplayConfig config,
            ImageLoadListener listener, boolean displayIfChanged) {
        displayImageInternal(tags, imageUri, imageView, config, listener, displayIfChanged);
    }


    public static void displayImage3(String aUrl, SimpleDraweeView aImageView, ImageDisplayConfig aDisplayConfig) {
        displayImageResized(aUrl, aImageView, aDisplayConfig, 0, 0, null);
    }

    public static void displayImageInternal(String[] tags, String imageUri, SimpleDraweeView imageView, ImageDisplayConfig config,
            ImageLoadListener listener, boolean displayIfChanged) {
        ImageLoader.getInstance().displayImage(imageUri, imageView, config, new ImageLoadListener() {

            @Override
            public void onLoadingStarted(String imageUri, WeakReference<View> view, boolean isPreviewImage) {

                if (listener != null) {
                    listener.onLoadingStarted(imageUri, view, isPreviewImage);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, WeakReference<View> view, Throwable failReason,
                    boolean isPreviewImage) {
                View v = view.get();
                if (null != v) {
                    // Clearing the view tag lets displayImageIfChanged accept the same URL again
                    // instead of treating it as already shown.
                    v.setTag(R.id.img_url_tag, "");
                }
                if (listener != null) {
                    listener.onLoadingFailed(imageUri, view, failReason, isPreviewImage);
                }

                KLog.error("ImageBindUtil", "imageUri %s failReason %s", imageUri, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, WeakReference<View> view, boolean isPreviewImage) {
                if (!FP.empty(tags)) {
                    for (String tag : tags) {
                        // Records the URL reported by the callback under every tag, replacing any
                        // older entry for that tag.
                        getUrlCache().put(tag, imageUri);

                    }
                }
                if (listener != null) {
                    listener.onLoadingComplete(imageUri, view, isPreviewImage);
                }

            }

            @Override
            public void onLoadingCancelled(String imageUri, WeakReference<View> view) {
                View v = view.get();
                if (null != v) {
                    v.setTag(R.id.img_url_tag, "");
                }
                if (listener != null) {
                    listener.onLoadingCancelled(imageUri, view);
                }
            }
        });
    }

    public static void displayImageWithFallback(String[] tags, String imageUri, final String cachedUri, final SimpleDraweeView imageView,
            final ImageDisplayConfig config, final ImageLoadListener listener) {
        // Loads cachedUri first; once that finishes, by success or failure, it loads imageUri
        // through displayImageWithTags with the caller's listener, which hears nothing about the
        // cached load itself.
        ImageLoader.getInstance().displayImage(cachedUri, imageView, config, new ImageLoadListener() {

            @Override
            public void onLoadingCancelled(String uri, WeakReference<View> view) {
                // A cancelled cached load only clears the view tag; imageUri is not requested in
                // that case.
                View v = view.get();
                if (null != v) {
                    v.setTag(R.id.img_url_tag, "");
                }
            }

            @Override
            public void onLoadingComplete(String uri, WeakReference<View> view, boolean isPreviewImage) {
                displayImageWithTags(tags, imageUri, imageView, config, listener, false);
            }

            @Override
            public void onLoadingFailed(String uri, WeakReference<View> view, Throwable failReason, boolean isPreviewImage) {
                displayImageWithTags(tags, imageUri, imageView, config, listener, false);

                KLog.error("ImageBindUtil", "imageUri %s failReason %s", uri, failReason);
            }

            @Override
            public void onLoadingStarted(String uri, WeakReference<View> view, boolean isPreviewImage) {
                // do nothing.
            }
        });

    }


    public static void displayImageResized(String aImageUri, SimpleDraweeView aImageView, ImageDisplayConfig aConfig, int aWidth, int aHeight,
            ImageLoadListener aListener) {
        // The empty tag never finds a cached URL, because getCachedUrl returns "" for an empty
        // tag.
        displayImageWithSize("", aImageUri, aImageView, aConfig, aWidth, aHeight, aListener);
    }

    /**
     * 以tag为缓存标签，加载图像
     */
    public static void displayImageWithSize(String tag, String imageUri, SimpleDraweeView imageSimpleDraweeViewHighQuality,
            ImageDisplayConfig config, int width, int height, ImageLoadListener listener) {

        // Sizes the view before the load starts.
        FrescoImageUtils.applySize(imageSimpleDraweeViewHighQuality, width, height);
        displayImageCached(new String[]{tag}, imageUri, imageSimpleDraweeViewHighQuality, config, listener);
    }


    /**
     * @param tag 缓存Url所用的标签
     * @param imageUri 图片Url
     * @param imageView 图片展现的容器
     * @param config 图片展现时的各项配置
     * @param listener 图片加载的各个Listener
     */
    public static void displayImageWithTag(String tag, String imageUri, SimpleDraweeView imageView, ImageDisplayConfig config,
            ImageLoadListener listener) {
        displayImageIfChanged(new String[]{tag}, imageUri, imageView, config, listener);
    }

    public static void  displayImageIfChanged(String[] tags, String imageUri, SimpleDraweeView hight, ImageDisplayConfig config,
            ImageLoadListener listener) {

        // An empty or null URL resets the view tag to "" and still falls through to
        // displayImageInternal with "".
        if (TextUtils.isEmpty(imageUri)) {
            //URL为空则重置
            imageUri = "";
            hight.setTag(R.id.img_url_tag, imageUri);
        } else {
            // The view already holds this URL: nothing is loaded, and the listener gets
            // onLoadingComplete with null arguments at once.
            if (FP.eq(imageUri, hight.getTag(R.id.img_url_tag))) {
                if (listener != null) {
                    listener.onLoadingComplete(null, null, false);
                }
                return;
            } else {
                //为了之后Tag的比较，在这里将url，设置到它的Tag中
                hight.setTag(R.id.img_url_tag, imageUri);
                //找到Url对应的缓存
                String cacheUrl = findCachedUrl(tags);
                //如果Cache不为空，且与传进来的ImageUrl不同，先加载缓存的图片
                if (!TextUtils.isEmpty(cacheUrl) && !cacheUrl.equals(imageUri)) {

                    // Example: view tag "a", new URL "b", tags ["t"], urlCache t→"a": the view tag
                    // becomes "b", "a" loads, then "b" loads, and on completion t is updated from
                    // the callback's URL.
                    final String imageUriFin = imageUri, finCacheUrl = cacheUrl;
                    final String[] finTags = tags;
                    displayImageWithFallback(finTags, imageUriFin, finCacheUrl, hight, config, listener);

                    if (listener != null) {
                        // This fires before either load finishes, and the final load reports
                        // completion to the same listener again, so the listener can hear
                        // onLoadingComplete twice.
                        listener.onLoadingComplete(null, null, false);
                    }
                    return;
                }
            }
        }
        // Reached when there is no cached URL, when the cached URL equals imageUri, or when the
        // URL is empty.
        displayImageInternal(tags, imageUri, hight, config, listener, true);
    }

    public static void displayImageCached(String[] tags, String imageUriLarge, SimpleDraweeView imageViewLarge,
            ImageDisplayConfig displayConfig, ImageLoadListener loadListener) {
        displayImageWithCache(tags, imageUriLarge, imageViewLarge, displayConfig, loadListener, true);
    }

    /**
     * 加载图像，并缓存其使用的TAG与URL的关系，以便下次能够快速的加载
     */
    public static void displayImageWithCache(String[] tags, final String imageUri, final SimpleDraweeView imageView,
            ImageDisplayConfig config, final ImageLoadListener listener, final boolean displayIfChanged) {
        // findCachedUrl may return null or ""; a cached URL equal to imageUri is blanked too, so
        // the loader gets an empty second argument whenever there is nothing different to show
        // first.
        String newUrl = findCachedUrl(tags);

        if (!FP.empty(newUrl) && newUrl.equals(imageUri)) {
            newUrl = "";
        }

        if (!FP.empty(newUrl)) {
            if (ArkValue.debuggable()) {
                KLog.debug("displayImageWithTagsNew", "displayImageWithTagsNew tags[%s],cacheUrl[%s],newUrl[%s]", Arrays.toString(tags), newUrl,
                        imageUri);
            }
        }

        final String[] finTags = tags;
        ImageLoader.getInstance().displayImage(imageUri, newUrl, imageView, config,
                new ImageLoadListener() {

                    @Override
                    public void onLoadingStarted(String uri, WeakReference<View> view, boolean isPreviewImage) {
                        // Start, failure and cancel events reach the listener only when they
                        // concern imageUri itself, so events for the cached URL are dropped.
                        if (null != listener && !FP.empty(uri) && uri.equals(imageUri)) {
                            listener.onLoadingStarted(uri, view, isPreviewImage);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String uri, WeakReference<View> view, Throwable failReason,
                            boolean isPreviewImage) {
                        if (ArkValue.debuggable()) {
                            KLog.debug( "inner","inner_load_live_cover - [onLoadingFailed] [%s]", uri);
                        }
                        if (null != listener && !FP.empty(uri) && uri.equals(imageUri)) {
                            listener.onLoadingFailed(uri, view, failReason, isPreviewImage);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String uri, WeakReference<View> view, boolean isPreviewImage) {

                        // Completion is forwarded for any URL, and urlCache is written only when a
                        // listener exists; displayImage3 passes null, so its loads never record a
                        // tag.
                        if (null != listener) {
                            listener.onLoadingComplete(uri, view, isPreviewImage);
                            if (!FP.empty(finTags)) {
                                for (String tag : finTags) {
                                    getUrlCache().put(tag, uri);
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String uri, WeakReference<View> view) {
                        if (null != listener && !FP.empty(uri) && uri.equals(imageUri)) {
                            listener.onLoadingCancelled(uri, view);
                        }

                    }
                }, displayIfChanged);
    }

    /**
     * @param tag 标签
     * @return 通过标签找到对应的图片Url
     */
    public static String getCachedUrl(String tag) {
        // An empty or null tag gives ""; a tag with no entry gives null from LruCache.get.
        if (!TextUtils.isEmpty(tag)) {
            return urlCache.get(tag);
        }
        return "";
    }

    public static String findCachedUrl(String[] tags) {
        // Returns the first non-empty URL in tag order, e.g. tags ["a","b"] with only b→"x" gives
        // "x". With no hit, the result is whatever the last lookup returned: null for a missing
        // key, or "" when tags is empty.
        String cacheUrl = "";
        if (!FP.empty(tags)) {
            for (String tag : tags) {
                cacheUrl = getCachedUrl(tag);
                if (!TextUtils.isEmpty(cacheUrl)) {
                    break;
                }
            }
        }
        return cacheUrl;
    }
}
