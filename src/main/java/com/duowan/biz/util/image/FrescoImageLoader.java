/*
 * Loads and displays images through Fresco and keeps its own URL-keyed bitmap cache. init builds
 * the pipeline config with either a custom network fetcher or an OkHttp client, initializes Fresco
 * at once, and loads native libraries on a worker thread, reinitializing without native code if
 * that fails. Display calls rewrite and normalize the URL, style the view's hierarchy, attach
 * request and controller listeners, and set the controller on the main thread. Bitmap calls check
 * bitmapCache first; otherwise they fetch a decoded image, copy it, cache the copy and deliver it.
 * init must run first: it creates executorService and sets isFrescoInitialized, which gates the
 * cache, pause and resume calls.
 */
package com.duowan.biz.util.image;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Debug;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.Fragment;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.SchedulerExecutorService;
import com.duowan.biz.util.UIUtils;
import com.duowan.biz.util.callback.ICallBack;
import com.duowan.biz.util.image.listener.ImageLoaderListenerHelper;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.logging.FLog;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSources;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.components.DraweeEventTracker;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.DefaultBitmapMemoryCacheParamsSupplier;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.listener.RequestListener2;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.memory.PoolParams;
import com.facebook.imagepipeline.nativecode.ImagePipelineNativeLoader;
import com.facebook.imagepipeline.nativecode.NativeJpegTranscoderSoLoader;
import com.facebook.imagepipeline.nativecode.StaticWebpNativeLoader;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.facebook.soloader.nativeloader.NativeLoader;
import com.facebook.soloader.nativeloader.SystemDelegate;
import com.dallevex.mtp.utils.BitmapUtils;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import app.core.ArrayUtils2;
import app.core.BitmapUtils2;
import app.core.ImageLoaderConfig;
import app.core.FrescoInitUtils;
import app.core.FrescoLogger;
import app.core.ImageLoadMonitor;
import app.core.JpegScanConfig;
import app.core.MemoryLimitImageDecoder;
import app.core.PoolExecutorSupplier;
import app.core.ListUtils;
import app.core.CollectionUtils;
import app.core.UriUtils;
import app.core.ViewTarget;

/**
 * Fresco implementation
 */
public class FrescoImageLoader implements IImageLoaderStrategy {

    private static final String TAG = "FrescoImageLoader";

    /**
     * Entries are compared exactly, case included, with the "brand model" string built in
     * isMaxBitmapSizeSupported. A match makes init ignore the configured max bitmap size and use
     * 2048.
     */
    public static final String[] unsupportedBitmapSizeModels = {
            "Xiaomi MI 4LTE"
    };

    /**
     * Written only at the end of init, and volatile so other threads see the write. The clear,
     * isInCache, pause and resume methods return early while it is false; the load and display
     * methods do not check it.
     */
    public volatile boolean isFrescoInitialized = false;

    /**
     * Process-wide bitmap cache keyed by URL, holding copies made in this class rather than
     * Fresco-owned bitmaps. The 5 * 1024 * 1024 capacity is in the units returned by sizeOf, so it
     * holds 5 MiB of pixel bytes, and least recently used entries are evicted beyond that.
     */
    public final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(5 * 1024 * 1024) {

        @Override
        public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            // Only the replacement of an existing key has both values non-null; plain evictions
            // and removals pass a null newValue and are not logged.
            if (oldValue != null && newValue != null && ArkValue.debuggable()) {
                KLog.debug(TAG, "entryRemoved new=height[%d],width[%d],old=height[%d],width[%d]",
                        newValue.getHeight(), newValue.getWidth(), oldValue.getHeight(), oldValue.getWidth());
            }
        }

        @Override
        public int sizeOf(String key, Bitmap value) {
            if (value == null) {
                return 0;
            }
            // Pixel byte count. For example, a 100x100 RGB_565 bitmap has 200 row bytes, so it
            // counts 20000 of the 5242880 bytes.
            return value.getRowBytes() * value.getHeight();
        }
    };
    /**
     * Created in init. The data-source subscribers in loadBitmapAsync and loaderCheckImage deliver
     * their callbacks on it, so those calls depend on init having run.
     */
    public ExecutorService executorService;

    /**
     * When false, rewriteUrlForWebp returns every URL unchanged.
     */
    public boolean enableAutoSwitchImgUrl = true;
    /**
     * These three values are only stored and returned by this class, from init and from the
     * setters below.
     */
    public float interceptMemoryScreenFactor = 0f;
    public long interceptEncodeSize = -1;
    public long interceptMemorySize = -1;

    /**
     * When true, displayed animations do not autoplay and canAllowAutoPlay returns false.
     */
    public boolean isLowPerformanceDevice = false;//是否低配机

    /**
     * Fallback for failed native library loading, called from the worker thread in
     * initFrescoNative. It mutates the builder that init already built once. The reinitialized
     * pipeline therefore keeps every other setting while switching to buffer memory, the Java
     * transcoder and no native code.
     */
    @MainThread
    private void shutDownAndDisableNativeCode(@NonNull final Context context, @NonNull final ImagePipelineConfig.Builder configBuilder) {
        // Shutdown and reinitialization are posted to the main thread, whatever thread calls this
        // method.
        ThreadUtils.runOnMainThread(() -> {
            FrescoInitUtils.shutDown();//重置Fresco
            configBuilder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);//使用兼容模式
            configBuilder.setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
            configBuilder.experiment().setNativeCodeDisabled(true);//禁用native code
            // Rebuilding from the same builder carries over the caches, fetcher, pool factory,
            // decoder and listeners chosen in init.
            FrescoInitUtils.initialize(context, configBuilder.build());
        });
    }

    /**
     * 须在子线程调用
     */
    @WorkerThread
    private void loadFrescoSo() {
        // Each of these calls can throw when a native library cannot be loaded; initFrescoNative
        // catches that and picks a fallback.
        ImagePipelineNativeLoader.load();
        NativeJpegTranscoderSoLoader.ensure();
        StaticWebpNativeLoader.ensure();
    }

    /**
     * The steps run in a fixed order: config defaults and logging, pipeline builder, intercept
     * values, Fresco and native init, executor, then the initialized flag.
     */
    @Override
    public void init(@NonNull Context context, @Nullable ICallBack.ImgMonitorCallBack callback, @Nullable ImageLoaderConfig initParam) {
        // A null config is replaced by builder defaults, so the code below never sees null.
        if (initParam == null) {
            KLog.error(TAG, "init param is null !");
            initParam = (new ImageLoaderConfig.Builder()).build();
        }
        KLog.info(TAG, "init param is " + initParam);
        FLog.setLoggingDelegate(new FrescoLogger());
        FLog.setMinimumLoggingLevel(clampLogLevel(initParam.getLogLevel()));
        // The monitor singleton is the only RequestListener2 given to the pipeline, so every
        // request is reported to it and, through it, to the callback.
        HashSet<RequestListener2> requestListenerHashSet = new HashSet<>();
        ImageLoadMonitor.getInstance().setCallBack(callback);
        CollectionUtils.add(requestListenerHashSet, ImageLoadMonitor.getInstance());
        //初始化fresco
        KLog.info(TAG, "init useOkHttp=%s", initParam.isUseOkHttp());
        // The scale multiplies a 2048-pixel base; for example, 1.5 gives 3072. A negative result,
        // or a device listed in unsupportedBitmapSizeModels, falls back to 2048.
        int maxBitmapSize = (int) (initParam.getMaxBitmapSizeScale() * 2048);
        if (maxBitmapSize < 0 || !isMaxBitmapSizeSupported()) {
            maxBitmapSize = 2048;//默认为2048
        }
        // One decoder instance is shared by whichever config branch is chosen.
        MemoryLimitImageDecoder memoryLimitImageDecoder = new MemoryLimitImageDecoder();

        ImagePipelineConfig.Builder imagePipelineConfig;
        // The two branches set the same options except the network layer: this one uses
        // CustomHttpUrlConnectionNetworkFetcher and the other an OkHttp client, so a change to one
        // list usually needs the same change in the other. RGB_565 stores two bytes per pixel and
        // has no alpha channel.
        if (!initParam.isUseOkHttp()) {
            imagePipelineConfig = ImagePipelineConfig.newBuilder(context)
                    .setProgressiveJpegConfig(new JpegScanConfig())//渐进式加载
                    .setBitmapsConfig(Bitmap.Config.RGB_565)
                    .setSmallImageDiskCacheConfig(createSmallDiskCacheConfig(context))
                    .setMainDiskCacheConfig(createDefaultDiskCacheConfig(context))
                    .setResizeAndRotateEnabledForNetwork(true)
                    .setDownsampleEnabled(true) //是否可缩小
                    .setExecutorSupplier(new PoolExecutorSupplier())
                    .setNetworkFetcher(new CustomHttpUrlConnectionNetworkFetcher())
                    .setBitmapMemoryCacheParamsSupplier(new DefaultBitmapMemoryCacheParamsSupplier((ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE))))
                    .setPoolFactory(getPoolFactory())
                    .setRequestListener2s(requestListenerHashSet)
                    .setImageDecoder(memoryLimitImageDecoder)
                    .experiment().setMaxBitmapSize(maxBitmapSize);
        } else {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The OkHttp dispatcher runs calls on the static PoolExecutorSupplier.ioExecutor pool.
            // Connecting times out after 5 seconds; reads and writes time out after 10.
            builder.dispatcher(new Dispatcher(PoolExecutorSupplier.ioExecutor));
            //设置超时
            builder.connectTimeout(5000, TimeUnit.MILLISECONDS);
            builder.writeTimeout(10000, TimeUnit.MILLISECONDS);
            builder.readTimeout(10000, TimeUnit.MILLISECONDS);
            imagePipelineConfig = OkHttpImagePipelineConfigFactory.newBuilder(context, builder.build())
                    .setProgressiveJpegConfig(new JpegScanConfig())
                    .setBitmapsConfig(Bitmap.Config.RGB_565)
                    .setSmallImageDiskCacheConfig(createSmallDiskCacheConfig(context))
                    .setMainDiskCacheConfig(createDefaultDiskCacheConfig(context))
                    .setResizeAndRotateEnabledForNetwork(true)
                    .setDownsampleEnabled(true)
                    .setExecutorSupplier(new PoolExecutorSupplier())
                    .setBitmapMemoryCacheParamsSupplier(new DefaultBitmapMemoryCacheParamsSupplier((ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE))))
                    .setPoolFactory(getPoolFactory())
                    .setRequestListener2s(requestListenerHashSet)
                    .setImageDecoder(memoryLimitImageDecoder)
                    .experiment().setMaxBitmapSize(maxBitmapSize);
        }
        interceptEncodeSize = initParam.getInterceptEncodeSize();
        interceptMemoryScreenFactor = initParam.getInterceptMemoryScreenFactor();
        interceptMemorySize = initParam.getInterceptMemorySize();

        // Fresco is initialized synchronously inside this call, so the pipeline is usable when
        // init returns even though native libraries are still loading on a worker thread.
        initFrescoNative(context, imagePipelineConfig, initParam.isTrySystemLoadDelegate());
        // Turns off Fresco's global drawee event tracking for all views.
        DraweeEventTracker.disable();

        // RxJava's computation scheduler is wrapped as an ExecutorService and used for the bitmap
        // subscribers' callbacks.
        executorService = new SchedulerExecutorService(Schedulers.computation());

        enableAutoSwitchImgUrl = initParam.isEnableAutoSwitchImgUrl();
        // Fresco's legacy visibility handling detaches a view's controller while it is invisible.
        DraweeView.setGlobalLegacyVisibilityHandlingEnabled(initParam.isDetachWhenInvisible());
        // Set last, so the guarded methods stay disabled until every step above has run.
        isFrescoInitialized = true;
        KLog.info(TAG, "init finish !!!");
    }

    /**
     * Builds "brand model" from SystemInfoUtils and returns false on the first exact match in
     * unsupportedBitmapSizeModels.
     */
    public final boolean isMaxBitmapSizeSupported() {
        String id = SystemInfoUtils.getBrand() + " " + SystemInfoUtils.getModel();
        for (String unsupportedModel : unsupportedBitmapSizeModels) {
            if (TextUtils.equals(id, unsupportedModel)) {
                KLog.info(TAG, "id : %s is not support CustomMaxBitmapSize", id);
                return false;
            }
        }
        return true;
    }

    /**
     * Clamps into Fresco's range from FLog.VERBOSE to FLog.ASSERT. For example, 0 becomes VERBOSE
     * and 100 becomes ASSERT, while in-range levels pass through.
     */
    public final int clampLogLevel(int logLevelInput) {
        int logLevel;
        if (logLevelInput < FLog.VERBOSE) {
            logLevel = FLog.VERBOSE;
        } else {
            logLevel = Math.min(logLevelInput, FLog.ASSERT);
        }
        return logLevel;
    }

    /**
     * Initializes Fresco at once, then loads native libraries on a worker thread. On failure, it
     * disables native code straight away when trySystemLoadDelegate is false. Otherwise it retries
     * once through SystemDelegate and disables native code only if that retry also throws.
     */
    public final void initFrescoNative(@NonNull final Context context, final ImagePipelineConfig.Builder configBuilder,
                                  final boolean trySystemLoadDelegate) {
        FrescoInitUtils.initialize(context, configBuilder.build());
        ThreadUtils.runAsync(() -> {
            try {
                loadFrescoSo();
            } catch (Throwable t) {
                KLog.error(TAG, t);
                if (!trySystemLoadDelegate) {
                    KLog.error(TAG, "SoLoader fail ! trySystemLoadDelegate false, setNativeCodeDisabled true !");
                    shutDownAndDisableNativeCode(context, configBuilder);
                    return;
                }
                KLog.error(TAG, "SoLoader fail ! use SystemDelegate load !");
                try {
                    // NativeLoader's private static sDelegate is cleared by reflection so that
                    // NativeLoader.init can install SystemDelegate in place of the delegate
                    // already set. A missing field throws into the catch below, which disables
                    // native code.
                    Class clazz = Class.forName("com.facebook.soloader.nativeloader.NativeLoader");
                    Field field = clazz.getDeclaredField("sDelegate");
                    field.setAccessible(true);
                    field.set(null, null);
                    NativeLoader.init(new SystemDelegate());
                    loadFrescoSo();
                } catch (Throwable throwable) {
                    KLog.error(TAG, throwable);
                    KLog.error(TAG, "use SystemDelegate load fail ! setNativeCodeDisabled true !");
                    shutDownAndDisableNativeCode(context, configBuilder);
                }
            }

        });
    }

    /**
     * Evicts the URL from Fresco's memory and disk caches and from bitmapCache, then does the same
     * for its rewritten, normalized form, because display and bitmap loads store entries under
     * that form. For a path ending in a.jpg with spformat=webp in the query, both the .jpg and the
     * .webp keys are cleared.
     */
    @Override
    public void clearUrlCache(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!isFrescoInitialized) {
            KLog.error(TAG, "clearUrlCache, but fresco is not init !!!");
            return;
        }
        KLog.info(TAG, "clearUrlCache url %s", url);
        logMemoryInfo("before clearUrlCache url");
        Fresco.getImagePipeline().evictFromCache(Uri.parse(url));
        Fresco.getImagePipeline().evictFromDiskCache(Uri.parse(url));
        removeFromCache(url);
        String rewrittenUrl = UriUtils.normalizeUri(rewriteUrlForWebp(url));
        // Skipped when rewriting leaves the URL unchanged, so the same key is not evicted twice.
        if (!TextUtils.isEmpty(rewrittenUrl) && !TextUtils.equals(rewrittenUrl, url)) {
            Fresco.getImagePipeline().evictFromCache(Uri.parse(rewrittenUrl));
            Fresco.getImagePipeline().evictFromDiskCache(Uri.parse(rewrittenUrl));
            removeFromCache(rewrittenUrl);
        }
        logMemoryInfo("after clearUrlCache url");
    }

    /**
     * Clears Fresco's memory and disk caches plus bitmapCache; unlike clearMemoryCache, it logs no
     * memory figures.
     */
    @Override
    public void clearAllCache() {
        if (!isFrescoInitialized) {
            KLog.error(TAG, "clearAllCache, but fresco is not init !!!");
            return;
        }
        KLog.info(TAG, "clearAllCache");
        Fresco.getImagePipeline().clearMemoryCaches();
        Fresco.getImagePipeline().clearDiskCaches();
        clearBitmapCache();
    }

    /**
     * Leaves the disk caches intact; memory figures are logged before and after for comparison.
     */
    @Override
    public void clearMemoryCache() {
        if (!isFrescoInitialized) {
            KLog.error(TAG, "clearMemoryCache, but fresco is not init !!!");
            return;
        }
        KLog.info(TAG, "clearMemoryCache");
        logMemoryInfo("before clearMemoryCache ");
        Fresco.getImagePipeline().clearMemoryCaches();
        clearBitmapCache();
        logMemoryInfo("after clearMemoryCache ");
    }

    /**
     * No view, activity or fragment is bound, so loadBitmapAsync uses the application context and
     * the handle has no owner.
     */
    @Override
    public void loaderImage(String url, ImageDisplayConfig imageDisplayConfig, BitmapLoadListener bitmapLoadListener) {
        loadBitmapAsync(null, null, null, url, imageDisplayConfig, bitmapLoadListener);
    }

    /**
     * Takes the same path as the three-argument overload.
     */
    @Override
    public void loaderImage(String url, ImageDisplayConfig imageDisplayConfig, BitmapLoadListener bitmapLoadListener, boolean lockObj) {
        loadBitmapAsync(null, null, null, url, imageDisplayConfig, bitmapLoadListener);
    }

    /**
     * Fetches through loaderImage and also stores the delivered bitmap under the caller's URL as
     * given. loadBitmapAsync has already cached the same bitmap under the rewritten, normalized
     * URL, so it may sit under two keys. Failures are ignored.
     */
    @Override
    public void loaderImageToLocalCache(String url, ImageDisplayConfig imageDisplayConfig) {
        loaderImage(url, imageDisplayConfig, new BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                putCache(url, bitmap);
            }

            @Override
            public void onLoadingFail(String reason) {

            }
        });
    }

    /**
     * Builds a request from the URL as given, without the webp rewrite, and asks only Fresco's
     * disk cache, synchronously; bitmapCache and the memory caches are not consulted.
     */
    @Override
    public boolean isInCache(String url, ImageDisplayConfig imageDisplayConfig) {
        if (!isFrescoInitialized) {
            KLog.error(TAG, "isInCache, but fresco is not init !!!");
            return false;
        }
        ImageRequest imageRequest = configImageRequester(url, imageDisplayConfig).build();
        return Fresco.getImagePipeline().isInDiskCacheSync(imageRequest);
    }

    /**
     * A null activity is only logged, with the calling frame in debug builds; loading still goes
     * ahead with the application context.
     */
    @Override
    public void loaderImage(BaseActivity baseActivity, String url, ImageDisplayConfig imageDisplayConfig,
                            BitmapLoadListener bitmapLoadListener) {
        if (baseActivity == null) {
            if (ArkValue.debuggable()) {
                KLog.error(TAG, "bind listener with null activity ! call from %s", getCallFrom());
            } else {
                KLog.error(TAG, "bind listener with null activity !");
            }
        }
        loadBitmapAsync(null, baseActivity, null, url, imageDisplayConfig, bitmapLoadListener);
    }

    /**
     * A null view is only logged, and the load proceeds unbound to any view.
     */
    @Override
    public void loaderImage(View view, String url, ImageDisplayConfig imageDisplayConfig,
                            BitmapLoadListener bitmapLoadListener) {
        if (view == null) {
            if (ArkValue.debuggable()) {
                KLog.error(TAG, "bind listener with null view ! call from %s", getCallFrom());
            } else {
                KLog.error(TAG, "bind listener with null view !");
            }
        }
        loadBitmapAsync(view, null, null, url, imageDisplayConfig, bitmapLoadListener);
    }

    /**
     * Same null handling as the view overload, with the fragment as the handle's owner.
     */
    @Override
    public void loaderImage(Fragment fragment, String url, ImageDisplayConfig imageDisplayConfig,
                            BitmapLoadListener bitmapLoadListener) {
        if (fragment == null) {
            if (ArkValue.debuggable()) {
                KLog.error(TAG, "bind listener with null fragment ! call from %s", getCallFrom());
            } else {
                KLog.error(TAG, "bind listener with null fragment !");
            }
        }
        loadBitmapAsync(null, null, fragment, url, imageDisplayConfig, bitmapLoadListener);
    }

    /**
     * Works like loadBitmapAsync, with three differences: the URL is used exactly as given, with
     * no webp rewrite or normalization; the caller's context is passed to Fresco; and the listener
     * also receives the URL. A bitmapCache hit is delivered synchronously on the calling thread;
     * otherwise the result arrives on the main thread.
     */
    @Override
    public void loaderCheckImage(Context context, String url, ImageDisplayConfig imageDisplayConfig, BitmapLoadCheckUrlListener bitmapLoadListener) {
        Bitmap bitmap = getCacheFromMap(url);
        if (bitmap != null) {
            if (bitmapLoadListener != null) {
                bitmapLoadListener.onLoadingComplete(bitmap, url);
            }
            return;
        }
        // The handle has no owner. The listener is looked up from it again when the result arrives
        // rather than being captured here.
        ViewTarget handle = ImageLoaderListenerHelper.createHandle(url, null, null, null, bitmapLoadListener);
        ImageRequestBuilder imageRequestBuilder = configImageRequester(url, imageDisplayConfig);
        ImageRequest imageRequest = imageRequestBuilder.build();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);
        long begin = System.currentTimeMillis();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "lockObj loadImageLocalSync begin lockObj isMain [%s],[%b]", url, Looper.getMainLooper() == Looper.myLooper());
        }
        BaseDataSubscriber<CloseableReference<CloseableImage>> dummySubscriber = new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Progressive loads can report intermediate results; only the finished one is
                // used.
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<CloseableImage> result = dataSource.getResult();
                Bitmap bmp = null;
                // A result that is not a CloseableBitmap leaves bmp null and is reported as a
                // failure.
                if (result != null && result.get() instanceof CloseableBitmap) {
                    bmp = ((CloseableBitmap) result.get()).getUnderlyingBitmap();
                }

                BitmapLoadCheckUrlListener bitmapLoadListener =
                        ImageLoaderListenerHelper.getListener(handle);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "lockObj loadImageLocalSync onNewResultImpl, bitmapLoadListener!=null->[%b], [%d] ,[%s]",
                            null != bitmapLoadListener, System.currentTimeMillis() - begin, url);
                }

                if (bitmapLoadListener != null) {
                    if (bmp != null) {
                        // The copy outlives the Fresco reference closed below. The circle crop is
                        // applied before caching, so later cache hits return the circled bitmap.
                        Bitmap copyBmp = BitmapUtils2.copyBitmap(bmp);
                        if (imageDisplayConfig != null && imageDisplayConfig.isRoundAsCircle()) {
                            copyBmp = BitmapUtils.getCircle(copyBmp);
                        }
                        putCache(url, copyBmp);
                        Bitmap finalCopyBmp = copyBmp;
                        ThreadUtils.runOnMainThread(() -> {
                            bitmapLoadListener.onLoadingComplete(finalCopyBmp, url);
                        });
                    } else {
                        KLog.error(TAG, "loaderImage onNewResultImpl bitmap is null [%s]", url);
                        ThreadUtils.runOnMainThread(() -> {
                            bitmapLoadListener.onLoadingFail("bitmap is null", url);
                        });
                    }
                } else {
                    KLog.warn(TAG, "bitmapLoadListener is null");
                }
                // Closed on every path, including when no listener is found, so Fresco can release
                // its bitmap.
                CloseableReference.closeSafely(result);
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                KLog.error(TAG, "lockObj loadImageLocalSync onFailureImpl [%s],[%s]", url, dataSource.getFailureCause());
                ThreadUtils.runOnMainThread(() -> {
                    BitmapLoadCheckUrlListener bitmapLoadCheckUrlListener =
                            ImageLoaderListenerHelper.getListener(handle);
                    if (bitmapLoadCheckUrlListener != null) {
                        // A null failure cause is reported as an empty message.
                        bitmapLoadCheckUrlListener.onLoadingFail(dataSource.getFailureCause() == null ? "" : dataSource.getFailureCause().getMessage(), url);
                    }
                });
            }
        };
        // Callbacks run on executorService, not on the main thread, which is why results are
        // posted to the main thread above.
        dataSource.subscribe(dummySubscriber, executorService);
    }

    @Override
    public Bitmap loadImageLocalSync(Context context, String url, String uriPrefix, ImageDisplayConfig imageDisplayConfig) {
        url = String.format("%s%s", uriPrefix, url);
        try {
            Bitmap bmp = getCacheFromMap(url);
            if (bmp != null && !bmp.isRecycled()) {
                return bmp;
            }
        } catch (Exception e) {
            KLog.error(TAG, "loadImageLocalSync check memory fail ", e);
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ArkUtils.crashIfDebug(TAG, "loadImageLocalSync not allow in main thread");
            return null;
        }
        return getBitmapSync(context, imageDisplayConfig, url);
    }

    @Override
    public Bitmap loadImageLocalSync(Context context, String url) {
        return loadImageLocalSync(context, url, "file://", null);
    }

    @Override
    public Bitmap loadImageLocalSync(Context context, String url, String uriPrefix) {
        return loadImageLocalSync(context, url, uriPrefix, null);
    }

    @Override
    public List<Bitmap> loadImageLocalSync(Context context, List<String> urls, ImageDisplayConfig imageDisplayConfig) {
        // Unlike the single-URL version, this does not return here. Each inner call still returns
        // null on the main thread, and ListUtils.add handles those.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ArkUtils.crashIfDebug(TAG, "loadImageLocalSync not allow in main thread");
        }
        List<Bitmap> bitmaps = new ArrayList<>();
        for (String url : urls) {
            ListUtils.add(bitmaps, loadImageLocalSync(context, url, imageDisplayConfig));
        }
        return bitmaps;
    }

    /**
     * Cache-only lookup with the same prefixing as loadImageLocalSync; a miss returns null and
     * starts no fetch.
     */
    @Override
    public Bitmap loadImageForMemoryCache(Context context, String url, String uriPrefix, ImageDisplayConfig imageDisplayConfig) {
        url = String.format("%s%s", uriPrefix, url);
        try {
            Bitmap bmp = getCacheFromMap(url);
            if (bmp != null && !bmp.isRecycled()) {
                return bmp;
            }
        } catch (Exception e) {
            KLog.error(TAG, "loadImageLocalSync check memory fail ", e);
        }
        return null;
    }

    /**
     * On a cache miss from the main thread, it starts a background fetch that fills bitmapCache
     * and returns null at once, so a later call can hit the cache. Off the main thread, it blocks
     * and returns the fetched bitmap.
     */
    @Override
    public Bitmap loadImageForMemoryCacheFetchFromNetInBGThread(Context context, String url, String uriPrefix, ImageDisplayConfig imageDisplayConfig) {
        final String requestUrl = String.format("%s%s", uriPrefix, url);
        try {
            Bitmap bmp = getCacheFromMap(requestUrl);
            if (bmp != null && !bmp.isRecycled()) {
                return bmp;
            }
        } catch (Exception e) {
            KLog.error(TAG, "loadImageLocalSync check memory fail ", e);
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    getBitmapSync(context, imageDisplayConfig, requestUrl);
                }
            });
            return null;
        }
        return getBitmapSync(context, imageDisplayConfig, requestUrl);
    }

    /**
     * Blocking fetch whose non-null result is also stored in bitmapCache under the prefixed URL;
     * null means the fetch failed or produced no bitmap.
     */
    @Nullable
    private Bitmap getBitmapSync(Context context, ImageDisplayConfig imageDisplayConfig, final String url) {
        Bitmap result = fetchBitmapBlocking(context, url, imageDisplayConfig);
        if (result != null) {
            putCache(url, result);
            return result;
        }
        return null;
    }

    /**
     * Changes Fresco's paused state only if it differs, so repeated pause calls do nothing extra;
     * resume below mirrors this.
     */
    @Override
    public void pause() {
        if (!isFrescoInitialized) {
            KLog.error(TAG, "pause fail ! fresco not init !");
            return;
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (!imagePipeline.isPaused()) {
            imagePipeline.pause();
        }
    }

    @Override
    public boolean canAllowAutoPlay() {
        return !isLowPerformanceDevice;
    }

    @Override
    public void resume() {
        if (!isFrescoInitialized) {
            KLog.error(TAG, "resume fail ! fresco not init !");
            return;
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (imagePipeline.isPaused()) {
            imagePipeline.resume();
        }
    }

    @Override
    public void setIsLowPerformanceDevice(boolean isLowPerformanceDevice) {
        KLog.info(TAG, "isLowPerformanceDevice %s", isLowPerformanceDevice);
        this.isLowPerformanceDevice = isLowPerformanceDevice;
    }

    @Override
    public void debugLog(boolean debug) {
        ImageLoadMonitor.getInstance().setDebug(debug);
    }

    /**
     * The thumbnail becomes the low-resolution request; onResetSame and displayController are both
     * false.
     */
    @Override
    public void displayImage(String uri, String thumbnail, SimpleDraweeView view, ImageDisplayConfig imageDisplayConfig) {
        displayImage(uri, thumbnail, view, imageDisplayConfig, null, false);
    }

    @Override
    public void displayImage(String uri, SimpleDraweeView view, ImageDisplayConfig imageDisplayConfig) {
        // The empty string means no low-resolution request is built.
        displayImage(uri, "", view, imageDisplayConfig);
    }

    @Override
    public void displayImage(String uri, SimpleDraweeView view) {
        // A freshly built default config is passed, so the config is never null on this path.
        displayImage(uri, "", view, new ImageDisplayConfigBuilder().build());
    }

    @Override
    public void displayImage(String uri, SimpleDraweeView view, ImageDisplayConfig imageDisplayConfig,
                             ImageLoadListener imageLoadListener, boolean displayController) {
        // Only this short overload forwards displayController.
        displayImage(uri, "", view, imageDisplayConfig, imageLoadListener, false, displayController);

    }

    @Override
    public void displayImage(String uri, SimpleDraweeView view, ImageDisplayConfig imageDisplayConfig, ImageLoadListener imageLoadListener) {
        displayImage(uri, "", view, imageDisplayConfig, imageLoadListener, false);
    }

    @Override
    public void displayImage(String uri, SimpleDraweeView view,
                             final ImageLoadListener imageLoadListener) {
        displayImage(uri, "", view, new ImageDisplayConfigBuilder().build(), imageLoadListener, false);
    }

    /**
     * Warms Fresco's bitmap memory cache using the application context and no listener. The URL
     * gets the webp rewrite but not the normalization that displayImage applies.
     */
    @Override
    public void prefetchBitmap(String uri, ImageDisplayConfig imageDisplayConfig) {
        ImageRequestBuilder imageRequestBuilder = configImageRequester(rewriteUrlForWebp(uri), imageDisplayConfig);
        ImageRequest imageRequest = imageRequestBuilder.build();
        if (ArkValue.debuggable()) {
            CacheKey cacheKey = Fresco.getImagePipeline().getCacheKeyFactory()
                    .getBitmapCacheKey(imageRequest, BaseApp.gContext);
            KLog.debug(TAG, "prefetchBitmap[%s]", cacheKey);
        }
        Fresco.getImagePipeline().prefetchToBitmapCache(imageRequest, BaseApp.gContext);
    }

    /**
     * Same prefetch, but with a RequestCallbackListener bound to the view and listener, and its
     * callbacks posted to the main thread. A failed progressive request here also triggers a retry
     * display into the view.
     */
    @Override
    public void prefetchBitmap(String uri, ImageDisplayConfig imageDisplayConfig, SimpleDraweeView view,
                               @NonNull final ImageLoadListener imageLoadListener) {
        uri = rewriteUrlForWebp(uri);
        ImageRequest imageRequest =
                bindImageRequestListener(configImageRequester(uri, imageDisplayConfig), view,
                        imageLoadListener, imageDisplayConfig, uri, true);
        if (ArkValue.debuggable()) {
            CacheKey cacheKey = Fresco.getImagePipeline().getCacheKeyFactory()
                    .getBitmapCacheKey(imageRequest, BaseApp.gContext);
            KLog.debug(TAG, "prefetchBitmap[%s]", cacheKey);
        }
        Fresco.getImagePipeline().prefetchToBitmapCache(imageRequest, BaseApp.gContext);
    }

    /**
     * If onResetSame is true and the view's tag already equals the normalized URL, nothing
     * happens; the controller listener sets that tag after a final image or a failure. Otherwise
     * it configures the hierarchy and builds the main request with a RequestCallbackListener, plus
     * an optional low-resolution request. The controller is then set on the main thread, posted
     * there when the call comes from another thread.
     */
    public void displayImage(String uri, String lowResUrl, @Nullable SimpleDraweeView view,
                             ImageDisplayConfig imageDisplayConfig, ImageLoadListener imageLoadListener, boolean onResetSame, boolean displayController) {
        uri = UriUtils.normalizeUri(rewriteUrlForWebp(uri));
        KLog.info(TAG, "moasm-test, displayImage isSameEqualsUriPath [%s]", uri);
        // The null check comes after normalization; a null view simply returns.
        if (view == null) {
            return;
        }
        if (onResetSame && isViewTagEqual(uri, view)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "displayImage isSameEqualsUriPath [%s]", uri);
            }
            return;
        }

        configDraweeView(view, imageDisplayConfig);
        // Because && binds tighter than ||, this is displayController || (config present &&
        // display flag set).
        boolean attachNow = displayController || imageDisplayConfig != null && imageDisplayConfig.isDisplayFlag();
        //设置监听器
        ControllerListener controllerListener = buildControllerListener(view, imageDisplayConfig, uri, imageLoadListener);
        ImageRequest imageRequest = bindImageRequestListener(configImageRequester(uri, imageDisplayConfig), view, imageLoadListener, imageDisplayConfig, uri, true);
        ImageRequest lowResImageRequest = null;
        // The low-resolution URL is used as given, with no webp rewrite or normalization.
        if (!FP.empty(lowResUrl)) {
            lowResImageRequest = bindImageRequestListener(configImageRequester(lowResUrl, imageDisplayConfig), view, imageLoadListener, imageDisplayConfig, lowResUrl, true);
        }
        // Controller creation and setController work on the view, so calls from other threads are
        // posted to the main handler; the requests are already built at this point.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ImageRequest finalImageRequest = imageRequest;
            ImageRequest finalLowResImageRequest = lowResImageRequest;
            BaseApp.gMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    displayImageInner(view, finalImageRequest, finalLowResImageRequest, controllerListener, attachNow);
                }
            });
        } else {
            displayImageInner(view, imageRequest, lowResImageRequest, controllerListener, attachNow);
        }
    }

    @Override
    public void displayImage(String uri, String lowResUrl, @Nullable SimpleDraweeView view,
                             ImageDisplayConfig imageDisplayConfig, ImageLoadListener imageLoadListener, boolean onResetSame) {
        displayImage(uri, lowResUrl, view, imageDisplayConfig, imageLoadListener, onResetSame, false);
    }

    /**
     * setOldController lets Fresco reuse the view's current controller where it can. Animation
     * autoplay is off on low-performance devices.
     */
    private void displayImageInner(@NonNull SimpleDraweeView view, ImageRequest imageRequest, ImageRequest lowResImageRequest,
                                   ControllerListener controllerListener, boolean displayController) {
        PipelineDraweeControllerBuilder drawableControllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(imageRequest)
                .setLowResImageRequest(lowResImageRequest)
                .setControllerListener(controllerListener);
        drawableControllerBuilder.setAutoPlayAnimations(!isLowPerformanceDevice);
        DraweeController controller = drawableControllerBuilder.build();
        view.setController(controller);
        // Links the pipeline controller id to the view that owns it, so load monitoring can
        // attribute requests to views.
        if (controller instanceof PipelineDraweeController) {
            String id = ((PipelineDraweeController) controller).getId();
            RefInfo viewRefInfo = RefManager.getInstance().getViewRef(view);
            ImageLoadMonitor.getInstance().bindViewRef(id, viewRefInfo);
        }

        // When requested, the new controller is attached at once instead of waiting for the view's
        // own attach event.
        if (displayController) {
            controller = view.getController();
            if (controller != null) {
                controller.onAttach();
            }
        }
    }

    /**
     * Translates a display config into request options. A null or empty URL becomes Uri.EMPTY, and
     * a null config leaves only the source set.
     */
    @NonNull
    private ImageRequestBuilder configImageRequester(String url, final ImageDisplayConfig imageDisplayConfig) {
        final ImageRequestBuilder imageRequestBuilder =
                ImageRequestBuilder.newBuilderWithSource(!FP.empty(url) ? Uri.parse(url) : Uri.EMPTY);

        if (imageDisplayConfig != null) {
            if (imageDisplayConfig.getCacheChoice() != null) {
                imageRequestBuilder.setCacheChoice(imageDisplayConfig.getCacheChoice());
            }
            if (imageDisplayConfig.getImageDecodeOptions() != null) {
                imageRequestBuilder.setImageDecodeOptions(imageDisplayConfig.getImageDecodeOptions());
            }
            // Forcing a static image starts from any configured decode options, so it replaces the
            // options set just above while keeping their other fields.
            if (imageDisplayConfig.isLoadAsBitmap()) {
                ImageDecodeOptionsBuilder decodeOptionsBuilder = ImageDecodeOptions.newBuilder();
                if (imageDisplayConfig.getImageDecodeOptions() != null) {
                    decodeOptionsBuilder.setFrom(imageDisplayConfig.getImageDecodeOptions());
                }
                imageRequestBuilder.setImageDecodeOptions(decodeOptionsBuilder.setForceStaticImage(true).build());
            }
            if (imageDisplayConfig.getResizeOptions() != null) {
                // Both dimensions must be positive; for example, 0 x 200 leaves resizing off.
                if (imageDisplayConfig.getResizeOptions().width > 0 && imageDisplayConfig.getResizeOptions().height > 0) {
                    imageRequestBuilder.setResizeOptions(imageDisplayConfig.getResizeOptions());
                }
            }
            if (imageDisplayConfig.getRequestPriority() != null) {
                imageRequestBuilder.setRequestPriority(imageDisplayConfig.getRequestPriority());
            }
            if (imageDisplayConfig.getRequestLevel() != null) {
                imageRequestBuilder.setLowestPermittedRequestLevel(imageDisplayConfig.getRequestLevel());
            }
            if (!imageDisplayConfig.isDiscacheEnable()) {
                imageRequestBuilder.disableDiskCache();
            }
            // Blur runs before the config's own postprocessor. Both are chained into one
            // CustomMultiPostprocessor, which is set only if at least one exists.
            List<Postprocessor> postProCessorList = new ArrayList<>();
            if (imageDisplayConfig.getBlurRadius() > 0) {
                Postprocessor postprocessor = new CustomBlurPostProcessor(imageDisplayConfig.getBlurRadius());
                ListUtils.add(postProCessorList, postprocessor);
            }

            if (imageDisplayConfig.getPostprocessor() != null) {
                ListUtils.add(postProCessorList, imageDisplayConfig.getPostprocessor());
            }
            if (postProCessorList.size() > 0) {
                imageRequestBuilder.setPostprocessor(CustomMultiPostprocessor.Companion.from(postProCessorList));
            }

            //渐进加载，webp 地址不使用
            boolean isProgressiveRenderingEnabled = imageDisplayConfig.getProgressRendingEnable();
            // Any occurrence of "webp" in the URL, query included, turns progressive rendering
            // off; when it stays on, local thumbnail previews are enabled too. The value is always
            // set explicitly, so false overrides any builder default.
            if (isProgressiveRenderingEnabled && !(url != null && url.contains("webp"))) {
                imageRequestBuilder.setLocalThumbnailPreviewsEnabled(true);
            } else {
                isProgressiveRenderingEnabled = false;
            }

            imageRequestBuilder.setProgressiveRenderingEnabled(isProgressiveRenderingEnabled);
        }
        return imageRequestBuilder;
    }

    /**
     * The central async bitmap load behind the loaderImage overloads. The URL is rewritten and
     * normalized, and the listener is registered in a handle tied to the view, activity or
     * fragment. A bitmapCache hit is delivered synchronously on the calling thread. Otherwise the
     * decoded bitmap is copied, optionally circle-cropped, cached and delivered on the main
     * thread.
     */
    public final void loadBitmapAsync(View view, BaseActivity activity, Fragment fragment, String url,
                                 ImageDisplayConfig imageDisplayConfig, final BitmapLoadListener bitmapLoadListener) {
        final long begin = System.currentTimeMillis();
        url = UriUtils.normalizeUri(rewriteUrlForWebp(url));
        KLog.debug(TAG, "lockObj loadImageLocalSync begin lockObj isMain [%s],[%b]", url, Looper.getMainLooper() == Looper.myLooper());
        final ViewTarget handle = ImageLoaderListenerHelper.createHandle(url, view, activity, fragment, bitmapLoadListener);

        Context context;
        if (activity == null) {
            // Without an activity, the application context is the caller context passed to Fresco.
            context = BaseApp.gContext;
        } else {
            context = activity;
        }
        Bitmap bitmap = getCacheFromMap(url);
        if (bitmap != null) {
            if (bitmapLoadListener != null) {
                bitmapLoadListener.onLoadingComplete(bitmap);
            }
            return;
        }
        ImageRequestBuilder imageRequestBuilder = configImageRequester(url, imageDisplayConfig);
        ImageRequest imageRequest = imageRequestBuilder.build();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);
        // url was reassigned above, so the anonymous subscriber needs an effectively final copy.
        final String finalUrl = url;
        BaseDataSubscriber<CloseableReference<CloseableImage>> dummySubscriber = new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<CloseableImage> result = dataSource.getResult();
                Bitmap bmp = null;
                if (result != null && result.get() instanceof CloseableBitmap) {
                    bmp = ((CloseableBitmap) result.get()).getUnderlyingBitmap();
                }

                // The listener is looked up from the handle at delivery time. When none is
                // returned, nothing is cached or delivered and the reference is only closed.
                BitmapLoadListener bitmapLoadListener =
                        ImageLoaderListenerHelper.getListener(handle);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "lockObj loadImageLocalSync onNewResultImpl, bitmapLoadListener!=null->[%b], [%d] ,[%s]",
                            null != bitmapLoadListener, System.currentTimeMillis() - begin, finalUrl);
                }

                if (bitmapLoadListener != null) {
                    if (bmp != null) {
                        Bitmap copyBmp = BitmapUtils2.copyBitmap(bmp);
                        if (imageDisplayConfig != null && imageDisplayConfig.isRoundAsCircle()) {
                            copyBmp = BitmapUtils.getCircle(copyBmp);
                        }
                        putCache(finalUrl, copyBmp);
                        Bitmap finalCopyBmp = copyBmp;
                        ThreadUtils.runOnMainThread(() -> {
                            // The copy is already in the shared cache when this runs, so it is
                            // checked for recycling here and reported as a failure if recycled.
                            if (finalCopyBmp.isRecycled()) {
                                KLog.error(TAG, "url %s, onNewResultImpl, but bitmap is recycled !!!", finalUrl);
                                bitmapLoadListener.onLoadingFail("fresco load bitmap fail, bitmap is recycled !!!");
                            } else {
                                bitmapLoadListener.onLoadingComplete(finalCopyBmp);
                            }
                        });
                    } else {
                        KLog.error(TAG, "loaderImage onNewResultImpl bitmap is null [%s]", finalUrl);
                        ThreadUtils.runOnMainThread(() -> {
                            bitmapLoadListener.onLoadingFail("bitmap is null");
                        });
                    }
                } else {
                    KLog.warn(TAG, "bitmapLoadListener is null");
                }
                CloseableReference.closeSafely(result);
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                KLog.error(TAG, "lockObj loadImageLocalSync onFailureImpl [%s],[%s]", finalUrl, dataSource.getFailureCause());
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        BitmapLoadListener bitmapLoadListener =
                                ImageLoaderListenerHelper.getListener(handle);
                        if (bitmapLoadListener != null) {
                            bitmapLoadListener.onLoadingFail(dataSource.getFailureCause() == null ? "" : dataSource.getFailureCause().getMessage());
                        }
                    }
                });
            }
        };
        // Callbacks run on executorService, which stays null until init has run.
        dataSource.subscribe(dummySubscriber, executorService);
    }

    /**
     * The view is held weakly, so the pending request does not keep it alive. A handle is
     * registered for the listener with the view as owner, and the RequestCallbackListener resolves
     * the listener through it on every callback.
     */
    private ImageRequest bindImageRequestListener(@NonNull final ImageRequestBuilder imageRequestBuilder,
                                                  @NonNull SimpleDraweeView view,
                                                  final ImageLoadListener imageLoadListener,
                                                  @NonNull final ImageDisplayConfig imageDisplayConfig,
                                                  final String url,
                                                  final boolean postToMain) {
        WeakReference<SimpleDraweeView> imageViewRef = new WeakReference<>(view);
        final ViewTarget handle = ImageLoaderListenerHelper.createHandle(url, view, null, null, imageLoadListener);
        return imageRequestBuilder.setRequestListener(new RequestCallbackListener(this,
                imageViewRef, handle, postToMain, url, imageDisplayConfig))
                .build();
    }

    /**
     * Both callbacks tag the view with the URI, and isViewTagEqual compares against that tag. With
     * onResetSame, a URI that failed is therefore skipped too, until clearImageTag resets the tag.
     */
    private ControllerListener buildControllerListener(@NonNull SimpleDraweeView view,
                                                       final ImageDisplayConfig imageDisplayConfig,
                                                       final String uri,
                                                       final ImageLoadListener imageLoadListener) {
        final WeakReference<SimpleDraweeView> imageViewRef = new WeakReference<>(view);
        ImageLoaderListenerHelper.createHandle(uri, view, null, null, imageLoadListener);
        return new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                KLog.error(TAG, "onFailure error[%s]", throwable.toString());
                View view = imageViewRef.get();
                if (view != null) {
                    view.setTag(R.id.image_loader_view_tag, uri);
                }
            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {
                super.onIntermediateImageFailed(id, throwable);
                KLog.error(TAG, "onIntermediateImageFailed error[%s]", throwable.toString());
            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                View view = imageViewRef.get();
                if (view instanceof DraweeView) {
                    view.setTag(R.id.image_loader_view_tag, uri);
                    // When the config asks for it, the view's aspect ratio follows the decoded
                    // size; for example, 400 x 300 gives 1.333. A zero height or missing info
                    // leaves the ratio unchanged.
                    if (imageDisplayConfig != null && imageDisplayConfig.isNeedSetAspectRatioWithRealWidthAndHeight()) {
                        if (imageInfo == null) {
                            return;
                        }
                        int height = imageInfo.getHeight();
                        int width = imageInfo.getWidth();
                        if (height != 0) {
                            ((DraweeView) view).setAspectRatio((float) width / height);
                        }
                    }
                }
            }
        };
    }

    /**
     * Empty URLs and null values are ignored. The value is cast to Bitmap, so any other type
     * throws ClassCastException.
     */
    public final void putCache(String url, Object bitmap) {
        if (TextUtils.isEmpty(url) || bitmap == null) {
            return;
        }
        bitmapCache.put(url, (Bitmap) bitmap);
    }

    /**
     * Empty URLs are ignored; removing an absent key does nothing.
     */
    public final void removeFromCache(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        bitmapCache.remove(url);
    }

    public final void clearBitmapCache() {
        bitmapCache.evictAll();
    }


    /**
     * Recycled entries count as misses but stay in the cache until they are evicted or replaced.
     * The unchecked cast lets callers assign the result straight to Bitmap.
     */
    private <T> T getCacheFromMap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Bitmap value = bitmapCache.get(url);
        if (value == null || value.isRecycled()) {
            return null;
        }
        return (T) value;
    }

    /**
     * Setting "" makes isViewTagEqual fail for any non-empty URL, so the next onResetSame display
     * of this view is not skipped.
     */
    @Override
    public void clearImageTag(SimpleDraweeView view) {
        if (view == null) {
            return;
        }
        view.setTag(R.id.image_loader_view_tag, "");
    }

    @Override
    public Bitmap loadImageLocalSync(Context context, String url, ImageDisplayConfig imageDisplayConfig) {
        return loadImageLocalSync(context, url, "file://", imageDisplayConfig);
    }

    /**
     * Applies the config to the view's hierarchy; a null config changes nothing. Most options use
     * -1 or null to mean not set, which leaves the hierarchy's current value.
     */
    public static void configDraweeView(@NonNull SimpleDraweeView view, ImageDisplayConfig imageDisplayConfig) {
        if (imageDisplayConfig != null) {
            //设置fade动画
            GenericDraweeHierarchy hierarchy = view.getHierarchy();
            // With no explicit duration, the stored Config flag key_enable_fade_animation (default
            // true) chooses either a 300 ms fade or no fade.
            if (imageDisplayConfig.getFadeDuration() != -1) {
                hierarchy.setFadeDuration(imageDisplayConfig.getFadeDuration());
            } else {
                //动态配置动画效果
                final boolean enableFadeAnimation =
                        Config.getInstance(BaseApp.gContext).getBoolean("key_enable_fade_animation", true);
                hierarchy.setFadeDuration(enableFadeAnimation ? 300 : 0);
            }
            // Starts from the hierarchy's current rounding params, so earlier settings carry over.
            // setRoundingParams below is called only when a corner radius or circle is requested.
            RoundingParams roundingParams = view.getHierarchy().getRoundingParams();
            if (roundingParams == null) {
                roundingParams = new RoundingParams();
            }
            // 设置圆角边框
            if (imageDisplayConfig.getRoundingBorderColor() != null) {
                roundingParams.setBorderColor(imageDisplayConfig.getRoundingBorderColor());
            }
            if (imageDisplayConfig.getRoundingBorderWidth() != -1) {
                roundingParams.setBorderWidth(imageDisplayConfig.getRoundingBorderWidth());
            }
            if (imageDisplayConfig.getRoundWithOverlayColor() != null) {
                roundingParams.setOverlayColor(imageDisplayConfig.getRoundWithOverlayColor());
            }

            boolean needSetRoundingParams = false;
            // Slots 0 to 3 hold top-left, top-right, bottom-left and bottom-right, and unset
            // corners read back as 0; so setting only top-left to 10 gives radii 10, 0, 0, 0.
            float[] roundingRadii = new float[8];
            if (imageDisplayConfig.isRoundTopLeft() != -1) {//-1为未设置
                ArrayUtils2.setFloat(roundingRadii, 0, imageDisplayConfig.isRoundTopLeft());
                needSetRoundingParams = true;
            }
            if (imageDisplayConfig.isRoundTopRight() != -1) {
                ArrayUtils2.setFloat(roundingRadii, 1, imageDisplayConfig.isRoundTopRight());
                needSetRoundingParams = true;
            }
            if (imageDisplayConfig.isRoundBottomLeft() != -1) {
                ArrayUtils2.setFloat(roundingRadii, 2, imageDisplayConfig.isRoundBottomLeft());
                needSetRoundingParams = true;
            }
            if (imageDisplayConfig.isRoundBottomRight() != -1) {
                ArrayUtils2.setFloat(roundingRadii, 3, imageDisplayConfig.isRoundBottomRight());
                needSetRoundingParams = true;
            }
            // Slots 3 and 2 are passed in swapped order because the call expects bottom-right
            // before bottom-left.
            if (needSetRoundingParams) {
                // order: top-left, top-right, bottom-right, bottom-left
                roundingParams.setCornersRadii(ArrayUtils2.getFloat(roundingRadii, 0, 0), ArrayUtils2.getFloat(roundingRadii, 1, 0), ArrayUtils2.getFloat(roundingRadii, 3, 0), ArrayUtils2.getFloat(roundingRadii, 2, 0));
            }
            // A uniform radius is applied after the per-corner radii and replaces them when both
            // are set.
            if (imageDisplayConfig.getRoundCornerRadius() != -1) {
                roundingParams.setCornersRadius(imageDisplayConfig.getRoundCornerRadius());
                needSetRoundingParams = true;
            }
            if (imageDisplayConfig.isRoundAsCircle()) {
                roundingParams.setRoundAsCircle(true);
                needSetRoundingParams = true;
            }
            if (needSetRoundingParams) {
                hierarchy.setRoundingParams(roundingParams);
            }

            // background
            if (imageDisplayConfig.getBackgroundImgRes() != -1) {
                // Resolved through the application context's resources, not the view's context.
                hierarchy.setBackgroundImage(BaseApp.gContext.getResources().getDrawable(imageDisplayConfig.getBackgroundImgRes()));
            }

            // real image res
            if (!isNoneScaleType(imageDisplayConfig.getRealImgScaleType())) {
                hierarchy.setActualImageScaleType(toScalingScaleType(imageDisplayConfig.getRealImgScaleType()));
            }
            if (imageDisplayConfig.getActualImageFocusPoint() != null) {
                hierarchy.setActualImageFocusPoint(imageDisplayConfig.getActualImageFocusPoint());
            }

            //error | failure image
            if (imageDisplayConfig.getFailureImgRes() != -1) {
                if (isNoneScaleType(imageDisplayConfig.getFailureImageScaleType())) {
                    hierarchy.setFailureImage(imageDisplayConfig.getFailureImgRes());
                } else {
                    hierarchy.setFailureImage(imageDisplayConfig.getFailureImgRes(),
                            toScalingScaleType(imageDisplayConfig.getFailureImageScaleType()));
                }
            }
            // When both a failure resource and a failure drawable are set, the drawable is applied
            // second and wins.
            if (imageDisplayConfig.getFailureImgDrawable() != null) {
                if (isNoneScaleType(imageDisplayConfig.getFailureImageScaleType())) {
                    hierarchy.setFailureImage(imageDisplayConfig.getFailureImgDrawable());
                } else {
                    hierarchy.setFailureImage(imageDisplayConfig.getFailureImgDrawable(), toScalingScaleType(imageDisplayConfig.getFailureImageScaleType()));
                }
            }

            // placeholder image
            if (imageDisplayConfig.getPlaceHolderImgRes() != -1) {
                if (isNoneScaleType(imageDisplayConfig.getPlaceHolderScaleType())) {
                    hierarchy.setPlaceholderImage(imageDisplayConfig.getPlaceHolderImgRes());
                } else {
                    hierarchy.setPlaceholderImage(imageDisplayConfig.getPlaceHolderImgRes(),
                            toScalingScaleType(imageDisplayConfig.getPlaceHolderScaleType()));
                }
            }

            // progressbar image
            if (imageDisplayConfig.getProgressBarImgRes() != -1) {
                if (isNoneScaleType(imageDisplayConfig.getProgressBarImageScaleType())) {
                    hierarchy.setProgressBarImage(imageDisplayConfig.getProgressBarImgRes());
                } else {
                    hierarchy.setProgressBarImage(imageDisplayConfig.getProgressBarImgRes(),
                            toScalingScaleType(imageDisplayConfig.getProgressBarImageScaleType()));
                }
            }

            // overlay image
            if (imageDisplayConfig.getOverlayImgRes() != -1) {
                hierarchy.setOverlayImage(BaseApp.gContext.getResources().getDrawable(imageDisplayConfig.getOverlayImgRes()));
            }

            //retry image
            if (imageDisplayConfig.getRetryImgRes() != -1) {
                if (isNoneScaleType(imageDisplayConfig.getRetryImageScaleType())) {
                    hierarchy.setRetryImage(imageDisplayConfig.getRetryImgRes());
                } else {
                    hierarchy.setRetryImage(imageDisplayConfig.getRetryImgRes(),
                            toScalingScaleType(imageDisplayConfig.getRetryImageScaleType()));
                }
            }
        }
    }

    /**
     * configDraweeView treats both null and NONE as "keep the current scale type".
     */
    public static boolean isNoneScaleType(ScaleType scaleType) {
        return scaleType == null || scaleType == ScaleType.NONE;
    }

    /**
     * Maps one to one onto Fresco's scale types. Null and unmapped values, NONE included, become
     * CENTER_CROP, though configDraweeView filters out NONE first.
     */
    public static ScalingUtils.ScaleType toScalingScaleType(ScaleType scaleType) {
        if (scaleType == null) {
            return ScalingUtils.ScaleType.CENTER_CROP;
        }
        switch (scaleType) {
            case FIT_XY:
                return ScalingUtils.ScaleType.FIT_XY;
            case FIT_START:
                return ScalingUtils.ScaleType.FIT_START;
            case FIT_CENTER:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case FIT_END:
                return ScalingUtils.ScaleType.FIT_END;
            case CENTER:
                return ScalingUtils.ScaleType.CENTER;
            case CENTER_INSIDE:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case CENTER_CROP:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case FOCUS_CROP:
                return ScalingUtils.ScaleType.FOCUS_CROP;
            default:
                return ScalingUtils.ScaleType.CENTER_CROP;
        }
    }

    /**
     * The small byte-array pool gets one bucket of 16384-byte arrays holding up to
     * NUM_NETWORK_THREADS of them. Its soft cap is 16384 bytes per network thread and its hard cap
     * is 2097152 bytes (2 MiB); for example, with 4 threads the soft cap is 65536 bytes. Every
     * other pool keeps Fresco's defaults.
     */
    @NonNull
    private PoolFactory getPoolFactory() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(16384, CustomHttpUrlConnectionNetworkFetcher.NUM_NETWORK_THREADS);

        PoolParams byteArrayPoolParams = new PoolParams(16384 * CustomHttpUrlConnectionNetworkFetcher.NUM_NETWORK_THREADS, 2097152, sparseIntArray);
        PoolFactory poolFactory = new PoolFactory(PoolConfig.newBuilder()
                .setSmallByteArrayPoolParams(byteArrayPoolParams)
                .build());

        return poolFactory;
    }

    /**
     * Compares the view's image tag with the URL. A null or empty URL, a null view or an empty tag
     * gives false, and string concatenation turns a missing tag into the text "null" instead of
     * throwing.
     */
    public boolean isViewTagEqual(String urlPath, SimpleDraweeView view) {
        if (FP.empty(urlPath) || view == null) {
            return false;
        }
        String tag = view.getTag(R.id.image_loader_view_tag) + "";
        if (FP.empty(tag)) {
            return false;
        }
        return tag.equals(urlPath);
    }

    /**
     * Returns the stack frame at index 3 for debug logging; a stack of four frames or fewer gives
     * "unknow".
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private String getCallFrom() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length > 4) {
            StackTraceElement stackTraceElement = ArrayUtils2.get(stackTrace, 3, null);
            return stackTraceElement != null ? stackTraceElement.toString() : "";
        }
        return "unknow";
    }

    /**
     * Blocks the calling thread until the final result arrives, then returns a copy that is
     * circle-cropped and then corner-rounded when the config asks for it. Any Throwable is printed
     * and yields null. Callers in this class reach it only off the main thread.
     */
    @Nullable
    public final Bitmap fetchBitmapBlocking(Context context, String url, ImageDisplayConfig imageDisplayConfig) {
        // Only URLs starting with "file" get the timing log below.
        final boolean isFileUrl = !FP.empty(url) && url.startsWith("file");
        final long begin = System.currentTimeMillis();
        ImageRequest imageRequest = configImageRequester(url, imageDisplayConfig).build();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);
        Bitmap result = null;
        CloseableReference<CloseableImage> imageReference = null;

        try {
            imageReference = DataSources.waitForFinalResult(dataSource);
            if (imageReference != null) {
                CloseableImage image = imageReference.get();
                Bitmap bitmap = null;
                if (image instanceof CloseableBitmap) {
                    bitmap = ((CloseableBitmap) image).getUnderlyingBitmap();
                }
                // Copied before closing, because closing the reference releases Fresco's bitmap.
                bitmap = BitmapUtils2.copyBitmap(bitmap);
                if (imageDisplayConfig != null && imageDisplayConfig.isRoundAsCircle()) {
                    bitmap = BitmapUtils.getCircle(bitmap);
                }
                if (imageDisplayConfig != null && imageDisplayConfig.getRoundCornerRadius() != -1) {
                    bitmap = UIUtils.getRoundedCornerBitmap(bitmap, imageDisplayConfig.getRoundCornerRadius());
                }
                result = bitmap;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Runs after success or an exception alike, closing the image reference before the
            // data source.
            CloseableReference.closeSafely(imageReference);
            dataSource.close();
        }
        if (isFileUrl) {
            KLog.debug("loaderImageSynInner", "costs=%s,url=%s", System.currentTimeMillis() - begin, url);
        }
        return result;
    }

    /**
     * Main disk cache under the app cache directory. It holds 62914560 bytes (60 MiB) normally,
     * 41943040 (40 MiB) on low disk space and 20971520 (20 MiB) on very low disk space.
     */
    public final DiskCacheConfig createDefaultDiskCacheConfig(Context context) {
        return createDiskCacheConfig(context,
                62914560,
                41943040,
                20971520,
                "KiwiCacheDefault",
                context.getApplicationContext().getCacheDir());
    }

    /**
     * Same limits, but under getFilesDir, which the system does not clear on its own the way it
     * may clear the cache directory.
     */
    public final DiskCacheConfig createSmallDiskCacheConfig(Context context) {
        return createDiskCacheConfig(context,
                62914560,
                41943040,
                20971520,
                "KiwiCacheSmall",
                context.getApplicationContext().getFilesDir());
    }

    /**
     * Fresco picks among the three size limits according to free disk space. The supplier always
     * returns the given directory, and baseDirectoryName names the subdirectory inside it.
     */
    public final DiskCacheConfig createDiskCacheConfig(Context context,
                                                  int defaultSize,
                                                  int lowMemorySize,
                                                  int veryLowMemorySize,
                                                  String baseDirectoryName,
                                                  final File baseDirectory) {
        DiskCacheConfig.Builder builder = DiskCacheConfig.newBuilder(context)
                .setMaxCacheSize(defaultSize)
                .setMaxCacheSizeOnLowDiskSpace(lowMemorySize)
                .setMaxCacheSizeOnVeryLowDiskSpace(veryLowMemorySize)
                .setBaseDirectoryName(baseDirectoryName)
                .setBaseDirectoryPathSupplier(new Supplier<File>() {
                    @Override
                    public File get() {
                        return baseDirectory;
                    }
                });

        return builder.build();
    }

    @Override
    public void setInterceptEncodeSize(long interceptEncodeSize) {
        this.interceptEncodeSize = interceptEncodeSize;
    }

    @Override
    public void setInterceptMemoryScreenFactor(float interceptMemoryScreenFactor) {
        this.interceptMemoryScreenFactor = interceptMemoryScreenFactor;
    }

    @Override
    public void setInterceptMemorySize(long interceptMemorySize) {
        this.interceptMemorySize = interceptMemorySize;
    }

    /**
     * Affects only URLs rewritten after the call; entries already cached keep their old keys.
     */
    @Override
    public void setEnableAutoSwitchImgUrl(boolean enableAutoSwitchImgUrl) {
        this.enableAutoSwitchImgUrl = enableAutoSwitchImgUrl;
    }

    @Override
    public float getInterceptMemoryScreenFactor() {
        return interceptMemoryScreenFactor;
    }

    @Override
    public long getInterceptMemorySize() {
        return interceptMemorySize;
    }

    @Override
    public long getInterceptEncodeSize() {
        return interceptEncodeSize;
    }

    /**
     * Swaps the path's file extension for webp when auto-switching is on and the spformat query
     * value of a hierarchical URL contains "webp". For example, path /img/a.jpg with spformat=webp
     * becomes /img/a.webp, keeping the query. A path without a dot, another format or an opaque
     * URI leaves the URL unchanged.
     */
    public final String rewriteUrlForWebp(String url) {
        String mediaFormat = "";
        // The substring test skips URI parsing for URLs that cannot carry the parameter.
        if (enableAutoSwitchImgUrl && !FP.empty(url) && url.contains("spformat")) {
            Uri uri = Uri.parse(url);
            if (uri != null && !uri.isOpaque()) {
                mediaFormat = uri.getQueryParameter("spformat");
            }
            if (!FP.empty(mediaFormat) && mediaFormat.contains("webp")) {
                String newPath = uri.getPath();
                int startIndex = newPath.lastIndexOf(".");
                if (startIndex != -1) {
                    newPath = newPath.substring(0, startIndex + 1) + "webp";
                    url = uri.buildUpon().path(newPath).toString();
                }
            }
        }
        return url;
    }

    /**
     * Logs Java heap total, free and used, plus native heap size, allocated and free, all in KB
     * through division by 1024, along with how long collecting them took.
     */
    public final void logMemoryInfo(String msg) {
        long start = SystemClock.uptimeMillis();
        long dalvikTotal = (Runtime.getRuntime().totalMemory()) / 1024;//KB
        long dalvikFree = (Runtime.getRuntime().freeMemory()) / 1024;//KB
        long dalvikAllocated = dalvikTotal - dalvikFree;//KB
        long nativeMax = (Debug.getNativeHeapSize()) / 1024;//KB
        long nativeAllocated = (Debug.getNativeHeapAllocatedSize()) / 1024;//KB
        long nativeFree = (Debug.getNativeHeapFreeSize()) / 1024;//KB
        KLog.info(TAG, "%s dalvikTotal %s dalvikFree %s dalvikAllocated %s nativeMax %s nativeAllocated %s nativeFree %s",
                msg, dalvikTotal, dalvikFree, dalvikAllocated, nativeMax, nativeAllocated, nativeFree);
        KLog.info(TAG, "collect memory info cost time %s ms", SystemClock.uptimeMillis() - start);
    }
}
