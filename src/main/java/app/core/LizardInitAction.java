/*
 * Sets up the Lizard hybrid UI SDK when run: it registers the dialog creator and component
 * classes, builds the SDK config from handlers created here, initializes the SDK, wraps the QR
 * decode interceptor and subscribes to dynamic config updates. Template URLs come from dynamic
 * config entries whose keys start with "lz.": each config update schedules preDownloadConfig,
 * which fills templateCache and pre-downloads the URLs. The fetch-URL handler answers from
 * templateCache first and otherwise queries the config module through a DynamicConfigFetcher that
 * waits at most three seconds. Work the SDK schedules runs on RxJava schedulers through
 * LizardThreadCenter.
 */
package app.core;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.common.helper.dialog.IDynamicDialogCreator;
import com.duowan.kiwi.common.helper.dialog.IDynamicDialogFragment;
import com.duowan.kiwi.dialog.DynamicDialogFragment;
import com.duowan.kiwi.scan.impl.QRScanHelper;
import com.duowan.kiwi.videoplayer.hybrid.lizard.audio.HYLZAudioPlayerComponent;
import com.duowan.kiwi.videoplayer.hybrid.lizard.live.HYLZLivePlayerComponent;
import com.duowan.kiwi.videoplayer.hybrid.lizard.video.HYLZAdWrapperComponent;
import com.duowan.kiwi.videoplayer.hybrid.lizard.video.HYLZVideoPlayerComponent;
import com.dallevex.lizard.core.ILZThreadCenter;
import com.dallevex.lizard.core.Lizard;
import com.dallevex.lizard.devtools.ILZAssertHandler;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.sdk.LizardSDKConfig;
import com.dallevex.lizard.sdk.LizardSdk;
import com.dallevex.lizard.sdk.handler.LZFetchTemplateURLComplete;
import com.dallevex.lizard.sdk.handler.LZFetchTemplateURLHandler;
import com.dallevex.lizard.sdk.log.LizardLog;
import com.dallevex.lizard.sdk.publish.LizardPublishCenter;
import com.dallevex.lizard.sdk.report.LZStatisticHandler;
import com.dallevex.lizard.sdk.view.ILizardStateViewCreator;
import com.dallevex.mobile.hybrid.lizard.components.HYLZLottieComponent;
import com.dallevex.mobile.hybrid.lizard.components.emojitext.HYLZEmojiText;
import com.dallevex.mobile.hybrid.lizard.contextdelegate.LZDefaultContextDelegate;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public class LizardInitAction implements Runnable{

    /**
     * Maps a module name (the config key without its "lz." prefix) to a template URL, filled by
     * preDownloadConfig. It is a synchronized map written on a background task and read from
     * fetchUrl.
     */
    public static final Map<String, String> templateCache = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * The red-box assertion display is on only in debuggable builds.
     */
    public final ILZAssertHandler createAssertHandler() {
        return new ILZAssertHandler() {
            @Override
            public boolean showRedBox() {
                return ArkValue.debuggable();
            }
        };
    }


    public final ILizardStateViewCreator createErrorViewCreator() {
        return new ILizardStateViewCreator() {
            @Override
            public View createView(Context context) {
                // A null context yields no view; otherwise the error layout is inflated without a
                // parent view.
                if (context == null) {
                    return null;
                }
                return LayoutInflater.from(context).inflate(R.layout.view_lizard_error_view, null);
            }
        };
    }

    public final LZFetchTemplateURLHandler createFetchUrlHandler() {
        return new LZFetchTemplateURLHandler() {
            @Override
            public void fetchUrl(String pageKey, final LZFetchTemplateURLComplete listener) {
                // With no listener there is nowhere to report, so the request is dropped.
                if (listener == null) {
                    return;
                }
                // An empty page key completes with null instead of querying config.
                if (FP.empty(pageKey)) {
                    listener.onComplete(null);
                    return;
                }
                // A templateCache hit completes at once with no config query. Values found by the
                // fetcher below are not written back to templateCache, so a later miss for the
                // same key queries again.
                String moduleName = MapUtils.get(templateCache, pageKey, "");
                if (!FP.empty(moduleName)) {
                    listener.onComplete(moduleName);
                    return;
                }
                // Each miss creates a new fetcher with its own response flag; the listener
                // receives the config value, which may be null, or null after the timeout.
                new DynamicConfigFetcher().start(pageKey, new DynamicConfigFetcher.FetchCallback() {
                    @Override
                    public void success(String templateUrl) {
                        listener.onComplete(templateUrl);
                    }

                    @Override
                    public void timeout() {
                        listener.onComplete(null);
                    }
                });
            }
        };
    }

    public final ILizardStateViewCreator createLoadingViewCreator() {
        return new ILizardStateViewCreator() {
            @Override
            public View createView(Context context) {
                // Same null handling as the error view, using the loading layout.
                if (context == null) {
                    return null;
                }
                return LayoutInflater.from(context).inflate(R.layout.view_lizard_loading_view, null);
            }
        };
    }


    public final LizardLog.ILogger createLogger() {
        return new LizardLog.ILogger() {
            @Override
            public void print(int level, String tag, String msg, Object... args) {
                // Every message gets a "[Lizard]" prefix so SDK lines can be told apart in KLog
                // output.
                String newMsg = "[Lizard]" + msg;
                switch (level) {
                    case Log.VERBOSE:
                        KLog.verbose(tag, newMsg, args);
                        break;
                    case Log.DEBUG:
                        KLog.debug(tag, newMsg, args);
                        break;
                    case Log.INFO:
                        KLog.info(tag, newMsg, args);
                        break;
                    case Log.WARN:
                        KLog.warn(tag, newMsg, args);
                        break;
                    // Unknown levels fall through to error, so level 42 is logged as an error
                    // while Log.DEBUG (3) goes to debug.
                    case Log.ERROR:
                    default:
                        KLog.error(tag, newMsg, args);
                }
            }

            @Override
            public void debug(String tag, String msg, Object... args) {
                KLog.debug(tag, "[Lizard]" + msg, args);
            }

            @Override
            public void error(String tag, String msg, Object... args) {
                KLog.error(tag, "[Lizard]" + msg, args);
            }

            @Override
            public void info(String tag, String msg, Object... args) {
                KLog.info(tag, "[Lizard]" + msg, args);
            }
        };
    }

    public final IDynamicDialogCreator createDialogCreator() {
        return new IDynamicDialogCreator() {
            @NotNull
            @Override
            public IDynamicDialogFragment createFragment() {
                return new DynamicDialogFragment();
            }
        };
    }

    public final void installDecodeInterceptor() {
        // The previous interceptor is passed to the new one's constructor before the new one
        // replaces it.
        QRScanHelper.HandleDecodeInterceptor old = QRScanHelper.getHandleDecodeInterceptor();
        LizardQrDecodeInterceptor newer = new LizardQrDecodeInterceptor(old);
        QRScanHelper.setHandleDecodeInterceptor(newer);
    }

    @Override
    public void run() {
        DynamicDialogBuilder.setCreator(createDialogCreator());
        // Component classes go to Lizard before LizardSdk.initialize; the list is raw-typed and
        // holds Class objects.
        ArrayList components = new ArrayList<>();
        ListUtils.add(components, HYLZLivePlayerComponent.class);
        ListUtils.add(components, HYLZAudioPlayerComponent.class);
        ListUtils.add(components, HYLZVideoPlayerComponent.class);
        ListUtils.add(components, HYLZAdWrapperComponent.class);
        ListUtils.add(components, HYLZLottieComponent.class);
        ListUtils.add(components, HYLZEmojiText.class);

        Lizard.setComponentList(components);

        // Each handler factory is called once here, so the SDK holds a single instance of each
        // handler.
        LizardSDKConfig config = LizardSDKConfig.newBuilder()
            .setThreadCenter(new LizardThreadCenter())
            .setFetchUrlHandler(createFetchUrlHandler())
            .setAssertHandler(createAssertHandler())
            .setStatisticHandler(new LZStatisticHandler("kiwi.lizard"))
            .setErrorViewCreator(createErrorViewCreator())
            .setLoadingViewCreator(createLoadingViewCreator())
            .setLogger(createLogger())
            .build();
        // Initialized with the application context rather than an activity.
        LizardSdk.initialize(BaseApp.gContext, config);
        LZNodeContext.setDefaultDelegate(LZDefaultContextDelegate.instance());
        installDecodeInterceptor();
        // No reference to this subscriber is kept, so this code never unregisters it; every
        // DynamicConfigResult event schedules another preDownloadConfig through
        // ThreadUtils.runAsync with a 3000 ms delay.
        ArkUtils.register(new Object() {
            @Subscribe
            public void onDynamicReceived(DynamicConfigResult cfg) {
                LizardLog.info("LizardInitAction", "onDynamicReceived");
                ThreadUtils.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        preDownloadConfig();
                    }
                }, 3 * 1000);
            }
        });
    }

    /**
     * Does nothing when the config module or its config is missing. For a key "lz.home" with value
     * U, U is queued for pre-download and templateCache maps "home" to U, since substring(3) drops
     * the three-character prefix; other keys are ignored.
     */
    public final void preDownloadConfig() {
        IDynamicConfigModule module = ServiceCenter2.getService(IDynamicConfigModule.class);
        if (module != null && module.getConfig() != null) {
            Set<Map.Entry<String, String>> iterator = module.getConfig().getIteratorSet();
            List<String> preloadUrlList = new ArrayList<>();
            if (!FP.empty(iterator)) {
                for (Map.Entry<String, String> entry : iterator) {
                    // Null entries and null keys are skipped so startsWith is never called on
                    // null.
                    if (entry == null || entry.getKey() == null) {
                        continue;
                    }
                    // lz.开头的配置：去掉前缀的key为模块名，value为模板url
                    if (entry.getKey().startsWith("lz.")) {
                        ListUtils.add(preloadUrlList, entry.getValue());
                        MapUtils.put(templateCache, entry.getKey().substring(3), entry.getValue());
                    }
                }
            }
            // Pre-download runs only when at least one "lz." entry was found; the log line is
            // written either way.
            if (!FP.empty(preloadUrlList)) {
                LizardPublishCenter.instance().preDownload(preloadUrlList);
            }

            KLog.info("LizardInitAction", "preDownload: %s", preloadUrlList);
        }
    }

    /**
     * Turns one config query into a single callback: success from the first config event, or
     * timeout after 3000 ms if none has arrived.
     */
    public static class DynamicConfigFetcher {

        /**
         * True while a result is still awaited: set in start and cleared by the config event or by
         * the timeout task.
         */
        public AtomicBoolean responded = new AtomicBoolean(false);

        public void start(@NonNull String module, @NonNull final FetchCallback callback) {
            KLog.info("LizardInitAction", "[fetch]start,module=%s", module);
            responded.set(true);
            // result
            final Object obj = new Object() {
                @Subscribe
                public void onDynamicConfig(IDynamicConfigResult res) {
                    responded.set(false);
                    // Unregistering on the first event keeps later config events from calling the
                    // callback again.
                    ArkUtils.unregister(this);

                    // A "kiwi-" prefix is dropped before lookup, so module "kiwi-home" reads key
                    // "lz.home"; a missing key gives success(null).
                    String realModule = module.startsWith("kiwi-") ? module.substring(5) : module;
                    String value = res.get("lz." + realModule, null);
                    KLog.info("LizardInitAction", "[fetch]result,module=%s,res=", module, res);
                    callback.success(value);
                }
            };
            // The subscriber is registered before queryImmediately so a reply arriving during the
            // query call is not missed.
            ArkUtils.register(obj);
            // timeout
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    KLog.info("LizardInitAction", "[fetch]timeout,module=%s", module);
                    // timeout fires only if no config event cleared the flag first; the subscriber
                    // is removed here as well, so a later event no longer reaches success.
                    if (responded.get()) {
                        callback.timeout();
                    }
                    ArkUtils.unregister(obj);
                    responded.set(false);
                }
            }, 3 * 1000);
            // Forces an immediate query of the "lizard" config, whose answer the subscriber above
            // waits for.
            ServiceCenter2.getService(IDynamicConfigModule.class).queryImmediately("lizard", true);
        }

        public interface FetchCallback {

            void success(String templateUrl);

            void timeout();

        }
    }

    /**
     * Maps the SDK's threading calls to RxJava: background work on the computation scheduler,
     * main-thread work on the Android main scheduler, delays in milliseconds.
     */
    public static class LizardThreadCenter implements ILZThreadCenter {
        @Override
        public void runAsync(Runnable runnable) {
            Schedulers.computation().scheduleDirect(runnable);
        }

        @Override
        public void runAsyncDelayed(Runnable runnable, long delay) {
            Schedulers.computation().scheduleDirect(runnable, delay, TimeUnit.MILLISECONDS);
        }

        @Override
        public void runOnMainThread(Runnable runnable) {
            AndroidSchedulers.mainThread().scheduleDirect(runnable);
        }

        @Override
        public void runOnMainThreadDelayed(Runnable runnable, long delay) {
            AndroidSchedulers.mainThread().scheduleDirect(runnable, delay, TimeUnit.MILLISECONDS);
        }
    }
}
