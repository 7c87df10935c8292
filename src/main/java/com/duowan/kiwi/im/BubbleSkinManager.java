/*
 * Manages chat-bubble skins for instant-message items: it fetches the server's bubble catalogue
 * and the current user's bubble id, stores both in preferences, and queues downloads of bubble
 * packages that are missing or whose md5 has changed. When a message view is bound,
 * attachSkinForImUi looks up the bubble by id, finds the downloaded image file, and loads it as a
 * bitmap from the memory cache or off the main thread. On the main thread it then either stretches
 * the bitmap into a nine-patch background with the bubble's text colour or falls back to the
 * default background resource and colour. A view tag holding the expected bubble url links the
 * request to the delayed callback, so a late bitmap is applied only if the view still expects that
 * url.
 */
package com.duowan.kiwi.im;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.duowan.HUYA.GetMsgBubbleResourceListRsp;
import com.duowan.HUYA.GetUserMsgBubbleRsp;
import com.duowan.HUYA.MsgBubbleResource;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.preference.JsonPreference;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.wup.JcePreference;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.resinfo.api.IResDownLoader;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.im.ui.widgets.AIIMRichTextView;
import com.duowan.kiwi.im.wupfunction.WupFunction;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.jetbrains.annotations.NotNull;

import app.core.ArrayUtils2;
import app.core.ColorUtils3;
import app.core.MapUtils;
import app.core.SafeQueueOps;
import app.core.ServiceCenter2;

import ua.anatolii.graphics.ninepatch.NinePatchGenerator;

/**
 * Single shared instance, reached through getInstance; the catalogue preference and the static
 * bubble-id preference are the state every lookup and bind reads.
 */
public class BubbleSkinManager {

    /**
     * Last bubble catalogue received from the server; findNeedDownloadBubbleList compares against
     * it for md5 changes, and findMsgBubbleResourceById scans it on every bind.
     */
    public JcePreference<List<MsgBubbleResource>> bubbleResourcePreference = new JcePreference<>(new ArrayList<>(), "bubble_resource_info_mark");
    /**
     * Read once in the constructor from dynamic config, defaulting to true; when false both
     * fetching and skin binding are skipped and views always get the default style.
     */
    public boolean skinEnabled;

    //使用前需要先获取当前用户使用的气泡ID 去找到列表里的气泡信息
    public static JsonPreference<HashMap<Long, Long>> bubbleIdPreference = new JsonPreference<HashMap<Long, Long>>(new HashMap(),"bubble_id_mark"){};
    /**
     * Decode settings shared by the memory-cache and synchronous local loads, so both yield
     * bitmaps in the same format.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig imageDisplayConfig;
    public static final String LOG_TAG = "BubbleSkinManager";


    /**
     * Runs once, on first getInstance; besides reading the feature flag it reports a usage event,
     * but only when the stored bubble id for the current uid is non-zero, since 0 means no bubble.
     */
    private BubbleSkinManager() {
        skinEnabled =  ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_im_skin_bubble", true);
        long curUserBubbleId = getCurrentUserBubbleId();
        if (curUserBubbleId != 0) {
            HashMap<String, String> reportMap = new HashMap<>();
            MapUtils.put(reportMap, "type", String.valueOf(curUserBubbleId));
            ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/status/direct_message/use", reportMap);
        }

    }

    /**
     * The instance is created by class initialization of InstanceHolder on the first call, not
     * when BubbleSkinManager is loaded.
     */
    public static BubbleSkinManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder class: its static field is initialized the first time it is accessed, giving lazy
     * creation of the singleton.
     */
    public static class InstanceHolder {
        public static BubbleSkinManager instance = new BubbleSkinManager();
    }
    static {
        // Requests ARGB_8888 decoding, 8 bits per channel including alpha, so transparent bubble
        // edges keep their alpha when stretched as backgrounds.
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        ImageDecodeOptions options = new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888));
        builder.setDecodeOptions(options);
        imageDisplayConfig = builder.build();
    }

    /**
     * Requests the bubble catalogue from the network only, then refreshes the stored list and
     * starts downloading the packages that need it.
     */
    public void fetchMsgBubbleResourceList() {
        // With skins off, neither the stored catalogue nor local packages are touched.
        if (!skinEnabled) {
            KLog.info(LOG_TAG, "getMsgBubbleResourceList is not support");
            return;
        }
        // CacheType.NetOnly means the response always comes from the server, never from a cached
        // copy.
        new WupFunction.WupUIFunction.GetMsgBubbleResource(){

            @Override
            public void onResponse(GetMsgBubbleResourceListRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A null response or an empty bubble list both count as "no bubbles" and clear the
                // stored catalogue below.
                if (response != null && !FP.empty(response.vBubbleList)) {
                    // Must run before the preference is overwritten: the md5 check inside reads
                    // the previous catalogue, and after set it would compare each entry with
                    // itself and find no change.
                    Queue<MsgBubbleResItem> resItems = findNeedDownloadBubbleList(response.vBubbleList);
                    bubbleResourcePreference.set(response.vBubbleList);
                    downloadBubbleZip(resItems);
                } else {
                    // Clearing the catalogue makes every later bind fall back to the default style
                    // until a non-empty list arrives; an error response, by contrast, keeps the
                    // old list.
                    bubbleResourcePreference.reset();
                    KLog.info(LOG_TAG, "getMsgBubbleResourceList response is null");
                }
            }

            @Override
            public void onError(DataException dataException, boolean fromCache) {
                super.onError(dataException, fromCache);
                KLog.info(LOG_TAG, "getMsgBubbleResourceList error is = %s", dataException);
            }
        }.execute(CacheType.NetOnly);
    }
    /**
     * 找出需要下载的气泡资源：本地不存在，或本地已存在但md5不一致
     */
    private Queue<MsgBubbleResItem> findNeedDownloadBubbleList(@NotNull List<MsgBubbleResource> bubbleResources) {
        // A package is queued when it is absent locally, or when it exists and the previously
        // stored entry with the same bubble id has a different md5. If the file exists but no
        // stored entry has that id, nothing is queued.
        Queue<MsgBubbleResItem> downloadQueue = new LinkedList<>();
        for (MsgBubbleResource resource : bubbleResources) {
            MsgBubbleResItem resItem = new MsgBubbleResItem(resource.sResourceUrl);
            // Existence is keyed by the resource url wrapped in a MsgBubbleResItem, so two bubbles
            // sharing a url share one local package.
            if (ServiceCenter2.getService(IResinfoModule.class).isResItemExist(resItem)) {
                if (ArkValue.debuggable()) {
                    KLog.debug(LOG_TAG, "current res is exit " + "bubbleId = %s url = %s md5 = %s", resource.lBubbleId, resource.sResourceUrl, resource.sResourceMd5);
                }
                MsgBubbleResource localResource = findMsgBubbleResourceById(resource.lBubbleId);
                // TextUtils.equals treats two nulls as equal, so a missing md5 on both sides does
                // not trigger a download.
                if (localResource != null && !TextUtils.equals(localResource.sResourceMd5, resource.sResourceMd5)) {
                    KLog.info(LOG_TAG, "current res has exit but md5 is not same");
                    SafeQueueOps.add(downloadQueue, resItem);
                }
            } else {
                KLog.info(LOG_TAG, "need download res is exit " + "url = %s md5 = %s", resource.sResourceUrl, resource.sResourceMd5);
                SafeQueueOps.add(downloadQueue, resItem);
            }
        }
        return downloadQueue;
    }
    /**
     * 下载气泡依赖数据包
     */
    private void downloadBubbleZip(Queue<MsgBubbleResItem> downloadQueue) {
        // Hands the whole queue to the resource module and only logs each success and failure when
        // the queue finishes; failed items are not retried here, and the next catalogue fetch will
        // queue them again while they are still missing.
        ServiceCenter2.getService(IResinfoModule.class).downloadResItem(downloadQueue,
                new IResDownLoader.DownloadResListener<MsgBubbleResItem>() {

                    @Override
                    public void onQueueFinished(List<IResDownLoader.Success<MsgBubbleResItem>> successes, List<IResDownLoader.Failure<MsgBubbleResItem>> failures) {
                        // Null entries or entries without an item are skipped so logging can't
                        // throw on a partial result list.
                        if (!FP.empty(successes)) {
                            for (IResDownLoader.Success<MsgBubbleResItem> success : successes) {
                                if (success != null && success.mItem != null) {
                                    KLog.info(LOG_TAG, "[doUpdateNobleAssets] download  success item, url = %s", success.mItem.getUrl());
                                }
                            }
                        }

                        if (!FP.empty(failures)) {
                            for (IResDownLoader.Failure<MsgBubbleResItem> failure : failures) {
                                if (failure != null && failure.mItem != null) {
                                    KLog.info(LOG_TAG, "[doUpdateNobleAssets] add failure download item, url = %s", failure.mItem.getUrl());
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Delivers the bitmap for a local image file through callBack, which may run on the caller's
     * thread or on a background thread, so callers must switch to the main thread before touching
     * views.
     */
    public void getDensityBitmap(File imageFile, String url, @NonNull LoaderBitmapCallBack<Bitmap> callBack) {
        // A missing file reports null at once, on the calling thread.
        if (!imageFile.exists()) {
            KLog.info(LOG_TAG, "getDensityBitmap file is not exist");
            callBack.onResult(null, url);
            return;
        }
        String imagePath = imageFile.getPath();
        // A memory-cache hit is returned synchronously without any thread switch.
        Bitmap loadBitmap = loadBitmapFromMemoryCache(imagePath);
        if (loadBitmap != null) {
            KLog.info(LOG_TAG, "getDensityBitmap bitmap is from cache");
            callBack.onResult(loadBitmap, url);
            return;
        }
        // Decoding from disk is moved off the main thread; a caller already on a worker thread
        // decodes in place.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    parseLoaderBitmapResult(imagePath, url, callBack);
                }
            });
        } else {
            parseLoaderBitmapResult(imagePath, url, callBack);
        }
    }

    /**
     * Callback for a loaded result; url is passed back so the receiver can check that the result
     * still matches what its view expects.
     */
    public interface LoaderBitmapCallBack<T> {
        void onResult(T t, String url);
    }

    /**
     * Resolves the local directory for a downloaded package and returns the first entry its
     * listing gives; null when the lookup returns no directory or the listing is empty.
     */
    public final File findBubbleResourceFile(MsgBubbleResItem resItem) {
        File filePath = ServiceCenter2.getService(IResinfoModule.class).isResItemExistAndUseFollow(resItem, true);
        if (filePath != null) {
            File[] files = filePath.listFiles();
            if (!FP.empty(files)) {
                // The array was just checked non-empty, so index 0 is present and the fallback
                // File is not expected to be used.
                return ArrayUtils2.get(files, 0, new File(""));
            }
        }
        return null;
    }

    /**
     * Raw-typed accessor for the static preference, used by fetchUserMsgBubble when saving the
     * server's answer.
     */
    public static JsonPreference getBubbleIdPreference() {
        return bubbleIdPreference;
    }

    /**
     * Synchronous disk decode followed by the callback; this runs on whatever thread
     * getDensityBitmap chose, and a failed decode is reported as null.
     */
    private void parseLoaderBitmapResult(String mImagePath, String url, @NonNull LoaderBitmapCallBack<Bitmap> callBack) {
        Bitmap bitmap = loadBitmapLocalSync(mImagePath);
        callBack.onResult(bitmap, url);
        KLog.info(LOG_TAG, "parseLoaderBitmapResult bitmap by sync");
    }
    /**
     * Returns the stored bubble id for the logged-in uid, or 0 when the map is empty or has no
     * entry for that uid.
     */
    public long getCurrentUserBubbleId() {
        if (bubbleIdPreference != null && !FP.empty(bubbleIdPreference.get())) {
            return MapUtils.get(bubbleIdPreference.get(), WupHelper.getUid(), 0L);
        }
        return 0;
    }
    /**
     * 获取bubbleId对应的气泡实例
     */
    public MsgBubbleResource findMsgBubbleResourceById(long bubbleId) {
        // An empty catalogue gives null, which every caller treats as "use the default style".
        if (FP.empty(bubbleResourcePreference.get())) {
            KLog.info(LOG_TAG, "findMsgBubbleResourceById jceResource is empty = %s", bubbleId);
            return null;
        }
        // Linear scan in catalogue order; if ids repeat, the first match wins.
        for (MsgBubbleResource resource : bubbleResourcePreference.get()) {
            if (resource.lBubbleId == bubbleId) {
                return resource;
            }
        }
        return null;
    }
    /**
     * Returns "" when the id is unknown, so callers that parse the result must expect an empty
     * string.
     */
    public String getBubbleTextColor(long bubbleId) {
        MsgBubbleResource bubbleResource = findMsgBubbleResourceById(bubbleId);
        if (bubbleResource == null) {
            KLog.info(LOG_TAG, "findBubbleBgById resource is null bubbleId = %s", bubbleId);
            return "";
        }
        return bubbleResource.sTextColor;
    }

    /**
     * Binds the skin for one message view. contentPartView receives the background and padding,
     * messageText and the optional shareTitle receive the text colour, and every failure path ends
     * in setDefaultSkinStyle with the given resource ids.
     */
    public void attachSkinForImUi(long bubbleId, View contentPartView, TextView messageText
            , @DrawableRes int defaultBackgroundID, @ColorRes int textColorId, boolean hasBubbleIcon, boolean resetPadding, TextView shareTitle, int shareTitleColorId, String customizedPortraitTextColors) {
        // Clearing the url tag first means any bitmap still loading for an earlier bind of this
        // view will no longer match and is ignored.
        contentPartView.setTag(R.id.im_display_item_bubble_url, null);
        if (!skinEnabled) {
            setDefaultSkinStyle(contentPartView, messageText, defaultBackgroundID, textColorId, hasBubbleIcon, resetPadding, shareTitle, shareTitleColorId);
            KLog.info(LOG_TAG, "attachSkinForImUi is not support");
            return;
        }
        MsgBubbleResource bubbleResource = findMsgBubbleResourceById(bubbleId);
        // A bubble without a text colour is treated as unusable, because the special style parses
        // that colour.
        if (bubbleResource == null || FP.empty(bubbleResource.sTextColor)) {
            KLog.info(LOG_TAG, "findBubbleBgById resource is null bubbleId = %s", bubbleId);
            setDefaultSkinStyle(contentPartView, messageText, defaultBackgroundID, textColorId, hasBubbleIcon, resetPadding, shareTitle, shareTitleColorId);
            return;
        }
        // The tag is set before the asynchronous load starts; setImageBitmap compares it with the
        // url handed back by the callback.
        contentPartView.setTag(R.id.im_display_item_bubble_url, bubbleResource.sResourceUrl);
        MsgBubbleResItem resItem = new MsgBubbleResItem(bubbleResource.sResourceUrl);
        // Packages not downloaded yet get the default style; nothing here starts a download.
        if (ServiceCenter2.getService(IResinfoModule.class).isResItemExist(resItem)) {
            File file = findBubbleResourceFile(resItem);
            if (file == null ) {
                KLog.info(LOG_TAG, "findBubbleBgById file is null");
                setDefaultSkinStyle(contentPartView, messageText, defaultBackgroundID, textColorId, hasBubbleIcon, resetPadding, shareTitle, shareTitleColorId);
            } else {
                String portraitTextColor = getBubbleTextColor(bubbleId);
                // 传入了自定义颜色时，用它替换气泡文字颜色中的 "#"
                if (!TextUtils.isEmpty(customizedPortraitTextColors)) {
                     // String.replace changes every "#", e.g. sTextColor "#FFFFFF" with
                     // customizedPortraitTextColors "#80" yields "#80FFFFFF", which
                     // Color.parseColor later reads as ARGB.
                     portraitTextColor = portraitTextColor.replace("#", customizedPortraitTextColors);
                }
                String finalPortraitTextColor = portraitTextColor;
                // The callback can arrive on a background thread, so onResult routes
                // setImageBitmap to the main thread, where Android requires view changes to
                // happen.
                getDensityBitmap(file, resItem.getUrl(), new LoaderBitmapCallBack<Bitmap>() {
                    @Override
                    public void onResult(Bitmap bitmap, String url) {
                        KLog.info(LOG_TAG, "attachSkinForImUi url = %s bitmap is null", url, bitmap == null);
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            setImageBitmap(bitmap, url);
                        } else {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    setImageBitmap(bitmap, url);
                                }
                            });
                        }

                    }

                    public void setImageBitmap(Bitmap bitmap, String url) {
                        // A null bitmap, a missing tag, or a tag for another url since this load
                        // began all drop to the default style, so a recycled view never shows a
                        // stale bubble.
                        Object tag = contentPartView.getTag(R.id.im_display_item_bubble_url);
                        if (bitmap != null && tag instanceof String) {
                            String url1 = (String) tag;
                            KLog.info(LOG_TAG, "attachSkinForImUi bitmap is not null");
                            if (TextUtils.equals(url1, url)) {
                                KLog.info(LOG_TAG, "attachSkinForImUi bitmap url is same");
                                if (hasBubbleIcon) {
                                    // Mirrors the image left-to-right for views with a bubble
                                    // icon, so the same package serves both sides of the
                                    // conversation.
                                    bitmap = flipBitmap(bitmap, true, false);
                                }
                                // Cap insets of half the width and height on every side; for a
                                // 120x80 bitmap the Rect is (60, 40, 60, 40), leaving only the
                                // middle of the image as the stretchable area.
                                NinePatchDrawable drawable = NinePatchGenerator.resizableImageWithCapInsets(bitmap, new Rect(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getWidth() / 2, bitmap.getHeight() / 2));
                                setSpecialSkinStyle(contentPartView, messageText, drawable, finalPortraitTextColor, hasBubbleIcon, resetPadding, shareTitle);
                                return;
                            }
                        }
                        // Reached whenever the bitmap can't be applied, so the view is never left
                        // with the previous message's background.
                        setDefaultSkinStyle(contentPartView, messageText, defaultBackgroundID, textColorId, hasBubbleIcon, resetPadding, shareTitle, shareTitleColorId);
                    }
                });

            }
        } else {
            setDefaultSkinStyle(contentPartView, messageText, defaultBackgroundID, textColorId, hasBubbleIcon, resetPadding, shareTitle, shareTitleColorId);
        }

    }
    /**
     * Same flow as the TextView overload but for AIIMRichTextView; only the final styling calls
     * differ, going to setSpecialSkinStyleRich and the AIIMRichTextView setDefaultSkinStyle.
     */
    public void attachSkinForImUi(long bubbleId, View contentPartView, AIIMRichTextView messageText
            , @DrawableRes int defaultBackgroundID, @ColorRes int textColorId, boolean hasBubbleIcon
            , boolean resetPadding, TextView shareTitle, int shareTitleColorId, String customizedPortraitTextColors) {
        contentPartView.setTag(R.id.im_display_item_bubble_url, null);
        if (!skinEnabled) {
            // Overload resolution picks the setDefaultSkinStyle taking AIIMRichTextView, since the
            // argument's declared type matches it exactly.
            setDefaultSkinStyle(contentPartView, messageText, defaultBackgroundID, textColorId, hasBubbleIcon, resetPadding, shareTitle, shareTitleColorId);
            KLog.info(LOG_TAG, "attachSkinForImUi is not support");
            return;
        }
        MsgBubbleResource bubbleResource = findMsgBubbleResourceById(bubbleId);
        if (bubbleResource == null || FP.empty(bubbleResource.sTextColor)) {
            KLog.info(LOG_TAG, "findBubbleBgById resource is null bubbleId = %s", bubbleId);
            setDefaultSkinStyle(contentPartView, messageText, defaultBackgroundID, textColorId, hasBubbleIcon, resetPadding, shareTitle, shareTitleColorId);
            return;
        }
        contentPartView.setTag(R.id.im_display_item_bubble_url, bubbleResource.sResourceUrl);
        MsgBubbleResItem resItem = new MsgBubbleResItem(bubbleResource.sResourceUrl);
        if (ServiceCenter2.getService(IResinfoModule.class).isResItemExist(resItem)) {
            File file = findBubbleResourceFile(resItem);
            if (file == null ) {
                KLog.info(LOG_TAG, "findBubbleBgById file is null");
                setDefaultSkinStyle(contentPartView, messageText, defaultBackgroundID, textColorId, hasBubbleIcon, resetPadding, shareTitle, shareTitleColorId);
            } else {
                String portraitTextColor = getBubbleTextColor(bubbleId);
                // 传入了自定义颜色时，用它替换气泡文字颜色中的 "#"
                if (!TextUtils.isEmpty(customizedPortraitTextColors)) {
                    portraitTextColor = portraitTextColor.replace("#", customizedPortraitTextColors);
                }
                String finalPortraitTextColor = portraitTextColor;
                getDensityBitmap(file, resItem.getUrl(), new LoaderBitmapCallBack<Bitmap>() {
                    @Override
                    public void onResult(Bitmap bitmap, String url) {
                        KLog.info(LOG_TAG, "attachSkinForImUi url = %s bitmap is null", url, bitmap == null);
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            setImageBitmap(bitmap, url);
                        } else {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    setImageBitmap(bitmap, url);
                                }
                            });
                        }

                    }

                    public void setImageBitmap(Bitmap bitmap, String url) {
                        Object tag = contentPartView.getTag(R.id.im_display_item_bubble_url);
                        if (bitmap != null && tag instanceof String) {
                            String url1 = (String) tag;
                            KLog.info(LOG_TAG, "attachSkinForImUi bitmap is not null");
                            if (TextUtils.equals(url1, url)) {
                                KLog.info(LOG_TAG, "attachSkinForImUi bitmap url is same");
                                if (hasBubbleIcon) {
                                    bitmap = flipBitmap(bitmap, true, false);
                                }
                                NinePatchDrawable drawable = NinePatchGenerator.resizableImageWithCapInsets(bitmap, new Rect(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getWidth() / 2, bitmap.getHeight() / 2));
                                // The rich-text variant applies the same padding rules as
                                // setSpecialSkinStyle to the AIIMRichTextView.
                                setSpecialSkinStyleRich(contentPartView, messageText, drawable, finalPortraitTextColor, hasBubbleIcon, resetPadding, shareTitle);
                                return;
                            }
                        }
                        setDefaultSkinStyle(contentPartView, messageText, defaultBackgroundID, textColorId, hasBubbleIcon, resetPadding, shareTitle, shareTitleColorId);
                    }
                });

            }
        } else {
            setDefaultSkinStyle(contentPartView, messageText, defaultBackgroundID, textColorId, hasBubbleIcon, resetPadding, shareTitle, shareTitleColorId);
        }

    }

    /**
     * Looks only in the image loader's memory cache, giving the path with a file scheme;
     * getDensityBitmap treats a null result as a miss and decodes from disk.
     */
    public final Bitmap loadBitmapFromMemoryCache(String image) {
        return ImageLoader.getInstance().loadImageForMemoryCache(BaseApp.gContext, image, "file://", imageDisplayConfig);
    }

    /**
     * Blocking decode from local storage; getDensityBitmap keeps it off the main thread.
     */
    public final Bitmap loadBitmapLocalSync(String url) {
        return ImageLoader.getInstance().loadImageLocalSync(BaseApp.gContext, url, imageDisplayConfig);
    }

    /**
     * Restores the plain bubble. With resetPadding it sets fixed paddings from dimension
     * resources; without it, it keeps or derives padding depending on hasBubbleIcon. Any exception
     * is logged and swallowed, so a failure can leave the view partly styled.
     */
    private void setDefaultSkinStyle(View contentPartView,
                                     TextView messageText,
                                     @DrawableRes int defaultBackgroundID, @ColorRes int textColorId,
                                     boolean hasBubbleIcon, boolean resetPadding, TextView shareTitle, int shareTitleColorId) {
        KLog.info(LOG_TAG, "setDefaultSkinStyle");
        try {
            if (resetPadding) {
                contentPartView.setBackgroundResource(defaultBackgroundID);
                messageText.setTextColor(ColorUtils3.getColor(textColorId));
                if (shareTitle != null) {
                    shareTitle.setTextColor(ColorUtils3.getColor(shareTitleColorId));
                }
                Object primaryPic = contentPartView.getTag(R.id.im_display_item_is_primary_pic);
                // Defaults to true, so a view with no Boolean in the primary-pic tag gets the full
                // padding rather than zero.
                boolean isPrimaryPic = true;
                if (primaryPic instanceof Boolean) {
                    isPrimaryPic = (boolean) primaryPic;
                }

                // Primary-pic views get x15/y8/x13/x13 padding; others get none at all.
                if (isPrimaryPic) {
                    int padding_left = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x15);
                    int padding_top = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.y8);
                    int padding_right = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x13);
                    int padding_bottom = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x13);
                    contentPartView.setPadding(padding_left, padding_top, padding_right, padding_bottom);
                } else {
                    contentPartView.setPadding(0, 0, 0, 0);
                }

            } else {
                // Current padding is read before setBackgroundResource, because setting a
                // background whose drawable carries padding replaces the view's padding; these
                // values are put back below when hasBubbleIcon is true.
                int padding_left = contentPartView.getPaddingLeft();
                int padding_top = contentPartView.getPaddingTop();
                int padding_right = contentPartView.getPaddingRight();
                int padding_bottom = contentPartView.getPaddingBottom();
                contentPartView.setBackgroundResource(defaultBackgroundID);
                messageText.setTextColor(ColorUtils3.getColor(textColorId));
                if (hasBubbleIcon) {
                    // Restores the padding captured before the background change, undoing any
                    // padding the new drawable brought.
                    contentPartView.setPadding(padding_left, padding_top, padding_right, padding_bottom);

                    // Margins are changed only when the layout params support them; other params
                    // types are left as they are.
                    if (messageText.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) messageText.getLayoutParams();
                        int marginLeft = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.y8);
                        int marginRight = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x13);
                        marginLayoutParams.leftMargin = marginLeft;
                        marginLayoutParams.rightMargin = marginRight;
                    }
                } else {
                    int paddingLeft = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.y8);
                    int paddingRight = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x13);
                    // paddingLeft is used for left, top and bottom alike, so the three sides share
                    // the y8 value and only the right side uses x13.
                    contentPartView.setPadding(paddingLeft, paddingLeft, paddingRight, paddingLeft);
                }


                // The text's own padding is cleared so the spacing comes only from the container,
                // whichever branch ran.
                messageText.setPadding(0, 0, 0, 0);
            }

        } catch (Exception exception) {
            // The exception is logged only; the caller never learns the style was not fully
            // applied.
            KLog.error(LOG_TAG, "setDefaultSkinStyle Exception error is e = %s", exception);
        }

    }

    /**
     * Copy of the TextView version for AIIMRichTextView, with identical steps and padding values.
     */
    private void setDefaultSkinStyle(View contentPartView,
                                     AIIMRichTextView messageText,
                                     @DrawableRes int defaultBackgroundID, @ColorRes int textColorId,
                                     boolean hasBubbleIcon, boolean resetPadding, TextView shareTitle, int shareTitleColorId) {
        KLog.info(LOG_TAG, "setDefaultSkinStyle");
        try {
            if (resetPadding) {
                contentPartView.setBackgroundResource(defaultBackgroundID);
                messageText.setTextColor(ColorUtils3.getColor(textColorId));
                if (shareTitle != null) {
                    shareTitle.setTextColor(ColorUtils3.getColor(shareTitleColorId));
                }
                Object primaryPic = contentPartView.getTag(R.id.im_display_item_is_primary_pic);
                boolean isPrimaryPic = true;
                if (primaryPic instanceof Boolean) {
                    isPrimaryPic = (boolean) primaryPic;
                }

                if (isPrimaryPic) {
                    int padding_left = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x15);
                    int padding_top = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.y8);
                    int padding_right = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x13);
                    int padding_bottom = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x13);
                    contentPartView.setPadding(padding_left, padding_top, padding_right, padding_bottom);
                } else {
                    contentPartView.setPadding(0, 0, 0, 0);
                }

            } else {
                int padding_left = contentPartView.getPaddingLeft();
                int padding_top = contentPartView.getPaddingTop();
                int padding_right = contentPartView.getPaddingRight();
                int padding_bottom = contentPartView.getPaddingBottom();
                contentPartView.setBackgroundResource(defaultBackgroundID);
                messageText.setTextColor(ColorUtils3.getColor(textColorId));
                if (hasBubbleIcon) {
                    contentPartView.setPadding(padding_left, padding_top, padding_right, padding_bottom);

                    if (messageText.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) messageText.getLayoutParams();
                        int marginLeft = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.y8);
                        int marginRight = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x13);
                        marginLayoutParams.leftMargin = marginLeft;
                        marginLayoutParams.rightMargin = marginRight;
                    }
                } else {
                    int paddingLeft = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.y8);
                    int paddingRight = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x13);
                    contentPartView.setPadding(paddingLeft, paddingLeft, paddingRight, paddingLeft);
                }


                messageText.setPadding(0, 0, 0, 0);
            }

        } catch (Exception exception) {
            KLog.error(LOG_TAG, "setDefaultSkinStyle Exception error is e = %s", exception);
        }

    }

    /**
     * Applies a downloaded bubble drawable and its text colour. Padding depends on resetPadding,
     * hasBubbleIcon and, when resetPadding is false, on the tag read below; the sides are mirrored
     * between the icon and no-icon cases.
     */
    public final void setSpecialSkinStyle(View contentPartView,
                                     TextView messageText, Drawable drawable, String portraitTextColor,
                                     boolean hasBubbleIcon, boolean resetPadding, TextView shareTitle) {
        KLog.info(LOG_TAG, "setSpecialSkinStyle");
        try {
            if (resetPadding) {
                contentPartView.setBackground(drawable);
                // Color.parseColor throws IllegalArgumentException on a malformed colour; the
                // catch then skips every later step, leaving the new background with the old text
                // colour and padding.
                messageText.setTextColor(Color.parseColor(portraitTextColor));
                if (shareTitle != null) {
                    shareTitle.setTextColor(Color.parseColor(portraitTextColor));
                }
                // Top and bottom padding are kept as they are; only the sides change, x15 on the
                // left and x26 on the right, and the branch below swaps them.
                if (hasBubbleIcon) {
                    int padding_left = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x15);
                    int padding_right = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x26);
                    int unit_top = contentPartView.getPaddingTop();
                    int unit_bottom = contentPartView.getPaddingBottom();
                    contentPartView.setPadding(padding_left, unit_top, padding_right, unit_bottom);
                } else {
                    // Without an icon the sides are reversed, x26 on the left and x15 on the
                    // right, matching a bubble on the other side.
                    int padding_right = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x15);
                    int padding_left = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x26);
                    int unit_top = contentPartView.getPaddingTop();
                    int unit_bottom = contentPartView.getPaddingBottom();
                    contentPartView.setPadding(padding_left, unit_top, padding_right, unit_bottom);
                }
            } else {
                contentPartView.setBackground(drawable);
                messageText.setTextColor(Color.parseColor(portraitTextColor));
                // Only whether this tag holds a String matters below; its value is not read.
                Object primaryPic = contentPartView.getTag(2131299238);

                if (hasBubbleIcon) {
                    if (primaryPic instanceof String) {
                        int padding_left = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x15);
                        int padding_top = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.y8);
                        int padding_right = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x29);
                        int padding_bottom = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x13);
                        contentPartView.setPadding(padding_left, padding_top, padding_right, padding_bottom);
                    } else {
                        // Swaps the current left and right padding, e.g. (10, 5, 20, 5) becomes
                        // (20, 5, 10, 5), to match the mirrored bitmap; applying it again would
                        // swap them back.
                        contentPartView.setPadding(contentPartView.getPaddingRight(), contentPartView.getPaddingTop(), contentPartView.getPaddingLeft(), contentPartView.getPaddingBottom());
                        messageText.setPadding(0, 0, 0, 0);
                    }
                } else {
                    // Without an icon, x29 goes on the left and x15 on the right, the reverse of
                    // the icon case above, and the text also gets its own padding.
                    int padding_right = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x15);
                    int padding_top = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.y8);
                    int padding_left = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x29);
                    int padding_bottom = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x13);
                    contentPartView.setPadding(padding_left, padding_top, padding_right, padding_bottom);

                    // The text is inset by x82 on the left and by one shared value on the other
                    // three sides.
                    int text_padding_left = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x82);
                    int padding = BaseApp.gContext.getResources().getDimensionPixelOffset(2131166070);
                    messageText.setPadding(text_padding_left, padding, padding, padding);
                }
            }

        } catch (Exception exception) {
            // As in the default style, failures are only logged.
            KLog.error(LOG_TAG, "setSpecialSkinStyle Exception error is e = %s", exception);
        }

    }

    /**
     * Same rules as setSpecialSkinStyle, applied to an AIIMRichTextView message.
     */
    public final void setSpecialSkinStyleRich(View contentPartView,
                                         AIIMRichTextView messageText, Drawable drawable, String portraitTextColor,
                                         boolean hasBubbleIcon, boolean resetPadding, TextView shareTitle) {
        KLog.info(LOG_TAG, "setSpecialSkinStyle");
        try {
            if (resetPadding) {
                contentPartView.setBackground(drawable);
                messageText.setTextColor(Color.parseColor(portraitTextColor));
                if (shareTitle != null) {
                    shareTitle.setTextColor(Color.parseColor(portraitTextColor));
                }
                if (hasBubbleIcon) {
                    int padding_left = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x15);
                    int padding_right = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x26);
                    int unit_top = contentPartView.getPaddingTop();
                    int unit_bottom = contentPartView.getPaddingBottom();
                    contentPartView.setPadding(padding_left, unit_top, padding_right, unit_bottom);
                } else {
                    int padding_right = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x15);
                    int padding_left = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x26);
                    int unit_top = contentPartView.getPaddingTop();
                    int unit_bottom = contentPartView.getPaddingBottom();
                    contentPartView.setPadding(padding_left, unit_top, padding_right, unit_bottom);
                }
            } else {
                contentPartView.setBackground(drawable);
                messageText.setTextColor(Color.parseColor(portraitTextColor));
                Object primaryPic = contentPartView.getTag(2131299238);

                if (hasBubbleIcon) {
                    if (primaryPic instanceof String) {
                        int padding_left = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x15);
                        int padding_top = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.y8);
                        int padding_right = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x29);
                        int padding_bottom = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x13);
                        contentPartView.setPadding(padding_left, padding_top, padding_right, padding_bottom);
                    } else {
                        contentPartView.setPadding(contentPartView.getPaddingRight(), contentPartView.getPaddingTop(), contentPartView.getPaddingLeft(), contentPartView.getPaddingBottom());
                        messageText.setPadding(0, 0, 0, 0);
                    }
                } else {
                    int padding_right = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x15);
                    int padding_top = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.y8);
                    int padding_left = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x29);
                    int padding_bottom = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x13);
                    contentPartView.setPadding(padding_left, padding_top, padding_right, padding_bottom);

                    int text_padding_left = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.x82);
                    int padding = BaseApp.gContext.getResources().getDimensionPixelOffset(2131166070);
                    messageText.setPadding(text_padding_left, padding, padding, padding);
                }
            }

        } catch (Exception exception) {
            KLog.error(LOG_TAG, "setSpecialSkinStyle Exception error is e = %s", exception);
        }

    }

    /**
     * Returns a new bitmap drawn through a scaling matrix; the source bitmap is not modified, and
     * the only call in this class passes a horizontal flip.
     */
    public static Bitmap flipBitmap(Bitmap bitmap, boolean isHorizontal, boolean isVertical) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix matrix = new Matrix();

        // A scale of -1 on x mirrors the image left-to-right; createBitmap shifts the result back
        // to start at the origin.
        if (isHorizontal) {
            matrix.postScale(-1, 1);
        }
        // A scale of -1 on y mirrors the image top-to-bottom.
        if (isVertical) {
            matrix.postScale(1, -1);
        }
        if (isHorizontal && isVertical) {
            matrix.postScale(-1, -1);
        }

        // The final true turns on filtering while drawing through the matrix; the output keeps the
        // size w by h.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    /**
     * Replaces the whole map with one entry for the current uid, so ids saved for other uids are
     * dropped.
     */
    public void setUserBubbleId(long bubbleId) {
        HashMap<Long, Long> bubbleMap = new HashMap<>();
        MapUtils.put(bubbleMap, WupHelper.getUid(), bubbleId);
        bubbleIdPreference.set(bubbleMap);
    }

    /**
     * 获取当前用户使用的气泡ID并保存
     */
    public void fetchUserMsgBubble() {
        // Asks the server, network only, for the bubble id the current user has chosen and stores
        // it, keyed by uid, for getCurrentUserBubbleId.
        new WupFunction.WupUIFunction.GetUserMsgBubble() {
            @Override
            public void onResponse(GetUserMsgBubbleRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Like setUserBubbleId, this stores a fresh single-entry map instead of merging
                // into the old one.
                if (response != null) {
                    HashMap<Long, Long> bubbleMap = new HashMap<>();
                    MapUtils.put(bubbleMap, WupHelper.getUid(), response.lBubbleId);
                    BubbleSkinManager.getBubbleIdPreference().set(bubbleMap);
                } else {
                    // With no response the stored id is cleared, so getCurrentUserBubbleId returns
                    // 0 afterwards.
                    BubbleSkinManager.getBubbleIdPreference().reset();
                }
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                // On error the previously stored id stays in place.
                KLog.info(LOG_TAG, "getUserMsgBubble error is = %s", e);
            }
        }.execute(CacheType.NetOnly);
    }
}
