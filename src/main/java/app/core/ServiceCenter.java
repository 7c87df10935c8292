/*
 * Process-wide registry that hands out ScreenLifecycle services keyed by the fully qualified name
 * of their interface. getService goes through loadService, which returns a cached instance or,
 * when the name has a class-name mapping, creates one by reflection, runs onCreate and caches it.
 * initService fills the same cache eagerly: the live-room service synchronously in the main
 * process, then a fixed list on a background HandlerThread. Both maps and the handler fields are
 * guarded by one lock object, and the first instance stored under a name is the one every later
 * caller receives.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.duowan.live.aiwidget.impl.AiWidgetControlService;
import com.duowan.live.feedback.impl.FeedbackService;
import com.duowan.live.impl.FaceService;
import com.duowan.live.one.module.uploadLog.FeedbackAipService;
import com.duowan.live.speed.service.SpeedService;
import com.duowan.live.upgrade.impl.UpgradeService;
import com.duowan.live.voicechat.impl.LiveService;
import com.duowan.live.webview.impl.WebViewService;
import com.dallevex.live.anchor.sub.VerifyService;
import com.dallevex.live.audiencesdk.im.impl.AudienceSdkIMService;
import com.dallevex.live.cover.model.CoverModule;
import com.dallevex.live.cover.service.CoverService;
import com.dallevex.live.dynamicconfig.service.DynamicConfigService;
import com.dallevex.live.forcemsgnotice.ForceMsgNoticeManager;
import com.dallevex.live.gesturemagic.impl.GestureService;
import com.dallevex.live.hyext.HYExtNativeInterceptor;
import com.dallevex.live.hyext.impl.ReactService;
import com.dallevex.live.interact.HyActionService;
import com.dallevex.live.interact.InteractService;
import com.dallevex.live.leaf.impl.LeafService;
import com.dallevex.live.multilive.MutiLiveService;
import com.dallevex.live.nsrpc.NSRpcService;
import com.dallevex.live.router.dynamic.impl.DynamicRouterService;
import com.dallevex.live.share.impl.ShareService;
import com.dallevex.live.textwidget.impl.StickerService;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务逻辑层的服务获取中心。只负责业务模块的获取
 * 可以统一经过此处获取服务
 */
public class ServiceCenter {

    /**
     * Published through double-checked locking in getInstance; volatile makes the fully built
     * object, including the mappings filled in the constructor, visible to threads that skip the
     * synchronized block.
     */
    public static volatile ServiceCenter instance;

    /**
     * Cache of live instances by interface name. Entries are only ever added after a containsKey
     * check, never replaced or removed, so whichever path stores a name first wins.
     */
    public final Map<String, ScreenLifecycle> services;

    /**
     * Interface name to implementation class name, read by loadService for lazy creation. A
     * mapping only matters for names not yet in the services cache, since the cache is checked
     * first.
     */
    public final Map<String, String> serviceClassNames;

    /**
     * Single monitor for both maps and the handler fields. It is held during reflective creation
     * and onCreate in loadService, so a slow onCreate delays every other lookup, while nested
     * lookups from the same thread still pass because the monitor is reentrant.
     */
    public final Object lock = new Object();

    /**
     * Replaced by each initService call; the background initialisation runs on this thread's
     * looper through the handler below.
     */
    public HandlerThread handlerThread;

    public Handler handler;

    public ServiceCenter() {
        services = new HashMap<>();
        serviceClassNames = new HashMap<>();
        // The mappings are filled before the constructor returns, so they are in place by the time
        // getInstance publishes the object.
        initServiceMappings();
    }

    public static ServiceCenter getInstance() {
        // The first check skips the class lock once the instance exists; the second, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ServiceCenter.class) {
                if (instance == null) {
                    instance = new ServiceCenter();
                }
            }
        }
        return instance;
    }

    public void putService(String serviceName, ScreenLifecycle service) {
        // A null name or service is ignored. An already cached name keeps its instance, so a later
        // put cannot swap out one that callers may hold. No onCreate is run here; the shown
        // callers start the service before passing it in.
        if (serviceName == null || service == null) {
            return;
        }

        synchronized (lock) {
            if (services.containsKey(serviceName)) {
                return;
            }
            services.put(serviceName, service);
        }
    }

    /**
     * 增加服务插件的映射关系
     * @param services
     */
    public void addPluginService (Map<String,String > services) {
        L.info("ServiceCenter","addPluginService:" + services);
        synchronized (lock){
            // Later entries override earlier ones for the same interface name, built-in mappings
            // included, but this only affects names not yet cached; a null map makes putAll throw.
            serviceClassNames.putAll(services);
        }

    }

    /**
     * 维护映射表
     * key : ScreenLifeCycle的服务接口名
     * value : 服务接口实现类全限定名
     */
    public void initServiceMappings() {
        // Each key must equal what getService takes from Class.getName() of the interface, or lazy
        // loading will not find it. One implementation class may appear under several keys:
        // DynamicConfigService is listed twice, and each key gets its own instance.
        serviceClassNames.put("com.dallevex.live.userinfo.api.IUserInfoService",
                "com.duowan.live.live.living.userinfo.UserInfoService");
        serviceClassNames.put("com.duowan.live.voicechat.api.IVoiceChatRoomApi",
                "com.dallevex.voicechat.impl.VoiceChatRoomService");
        serviceClassNames.put("com.dallevex.live.cover.api.ICoverModule",
                "com.dallevex.live.cover.model.CoverModule");
        serviceClassNames.put("com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl",
                "com.duowan.live.aiwidget.impl.AiWidgetControlService");
        serviceClassNames.put("com.dallevex.live.hyext.api.IReactService",
                "com.dallevex.live.hyext.impl.ReactService");
        serviceClassNames.put("com.dallevex.component.login.api.ILoginModule",
                "com.dallevex.live.sdk.login.impl.LiveSdkLoginModule");
        serviceClassNames.put("com.dallevex.live.cannelsetting.api.IChannelSettingApi",
                "com.dallevex.channelsetting.voicechat.impl.ChannelSettingApi");
        serviceClassNames.put("com.dallevex.api.IShareService",
                "com.dallevex.live.share.impl.ShareService");
        serviceClassNames.put("com.dallevex.live.action.IHyActionService",
                "com.dallevex.live.interact.HyActionService");
        serviceClassNames.put("com.dallevex.component.login.api.ILoginNavigationService",
                "com.dallevex.live.sdk.login.impl.AudienceSdkLoginNavigationService");
        serviceClassNames.put("com.dallevex.live.router.dynamicrouter.api.DynamicRouterApi",
                "com.dallevex.live.router.dynamic.impl.DynamicRouterService");
        serviceClassNames.put("com.dallevex.live.rngame.api.IReactGameService",
                "com.dallevex.live.hyext.impl.ReactRnGameService");
        serviceClassNames.put("com.duowan.live.webview.api.IWebViewService",
                "com.duowan.live.webview.impl.WebViewService");
        serviceClassNames.put("com.dallevex.live.api.IStickerService",
                "com.dallevex.live.textwidget.impl.StickerService");
        serviceClassNames.put("com.dallevex.live.room.api.IAudioStateService",
                "com.duowan.liveroom.audio.AudioStateService");
        serviceClassNames.put("com.hy.component.im.api.IIm",
                "com.dallevex.live.audiencesdk.im.impl.AudienceSdkIMService");
        serviceClassNames.put("com.dallevex.live.anchor.api.IVerifyService",
                "com.dallevex.live.anchor.sub.VerifyService");
        serviceClassNames.put("com.dallevex.live.hyext.api.IReactWhiteBoardService",
                "com.dallevex.live.hyext.impl.ReactWhiteBoardService");
        serviceClassNames.put("com.dallevex.live.gesture.api.IGestureService",
                "com.dallevex.live.gesturemagic.impl.GestureService");
        serviceClassNames.put("com.duowan.live.upgrade.api.IUpgradeService",
                "com.duowan.live.upgrade.impl.UpgradeService");
        serviceClassNames.put("com.dallevex.live.hyext.api.IHYExtNativeInterceptor",
                "com.dallevex.live.hyext.HYExtNativeInterceptor");
        serviceClassNames.put("com.dallevex.live.anchortask.api.IAnchorTaskService",
                "com.dallevex.live.anchortask.impl.AnchorTaskService");
        serviceClassNames.put("com.hy.component.im.api.IIMNavigation",
                "com.dallevex.live.audiencesdk.im.impl.AudienceSdkIMNavService");
        serviceClassNames.put("com.dallevex.live.cover.api.ICoverService",
                "com.dallevex.live.cover.service.CoverService");
        serviceClassNames.put("com.duowan.live.speed.api.ISpeedService",
                "com.duowan.live.speed.service.SpeedService");
        serviceClassNames.put("com.duowan.live.room.api.ILiveService",
                "com.duowan.live.voicechat.impl.LiveService");
        serviceClassNames.put("com.dallevex.live.leaf.api.ILeafService",
                "com.dallevex.live.leaf.impl.LeafService");
        serviceClassNames.put("com.dallevex.live.nsrpc.INSRpcService",
                "com.dallevex.live.nsrpc.NSRpcService");
        serviceClassNames.put("com.dallevex.live.forcemsgnotice.IForceMsgNoticeService",
                "com.dallevex.live.forcemsgnotice.ForceMsgNoticeManager");
        serviceClassNames.put("com.dallevex.live.beauty.api.IFaceService",
                "com.duowan.live.impl.FaceService");
        serviceClassNames.put("com.dallevex.live.cover.api.ICoverRnService",
                "com.dallevex.live.cover.impl.CoverRnService");
        serviceClassNames.put("com.duowan.live.login.api.ILoginService",
                "com.dallevex.live.sdk.login.impl.LiveSdkLoginService");
        serviceClassNames.put("com.dallevex.component.user.api.IUserService",
                "com.dallevex.component.user.module.UserService");
        serviceClassNames.put("com.duowan.live.feedback.api.IFeedbackService",
                "com.duowan.live.feedback.impl.FeedbackService");
        serviceClassNames.put("com.dallevex.mtp.dynamicconfig.api.IDataConfigListener",
                "com.dallevex.live.dynamicconfig.service.DynamicConfigService");
        serviceClassNames.put("com.dallevex.live.multilive.api.IMutiLiveService",
                "com.dallevex.live.multilive.MutiLiveService");
        serviceClassNames.put("com.dallevex.live.dynamicconfig.api.IDynamicConfigService",
                "com.dallevex.live.dynamicconfig.service.DynamicConfigService");
        serviceClassNames.put("com.dallevex.live.interact.IInteractService",
                "com.dallevex.live.interact.InteractService");
        serviceClassNames.put("com.dallevex.live.feedback.api.IFeedbackApiService",
                "com.duowan.live.one.module.uploadLog.FeedbackAipService");
    }

    public ScreenLifecycle loadService(String name) {
        // A null or empty name returns null after logging, without taking the lock.
        if (TextUtils.isEmpty(name)) {
            L.error("ServiceCenter", "getService serviceName == null");
            return null;
        }

        synchronized (lock) {
            // A cached instance is returned as is, whether it came from eager start-up, putService
            // or an earlier lazy load.
            ScreenLifecycle service = services.get(name);
            if (service != null) {
                return service;
            }

            // A name with no mapping falls through and returns null, leaving getService to log the
            // miss.
            if (serviceClassNames.containsKey(name)) {
                try {
                    //反射创建实例后缓存起来
                    Class<?> serviceClass = Class.forName(serviceClassNames.get(name));
                    // The implementation needs an accessible no-argument constructor and must
                    // implement ScreenLifecycle; a missing class, a failing constructor or a
                    // failed cast all land in the catch below.
                    ScreenLifecycle created = (ScreenLifecycle) serviceClass.newInstance();
                    // onCreate runs before caching and still under the lock, so no other thread
                    // can obtain an instance from this path before its onCreate has run; an
                    // exception from onCreate is caught too and nothing is cached.
                    created.onCreate();
                    // putService re-enters the same lock; the name was found absent at the top of
                    // this locked block.
                    putService(name, created);
                    service = created;
                } catch (Exception e) {
                    // On failure service stays null and nothing is cached, so the next lookup of
                    // the same name retries the whole creation.
                    L.error("ServiceCenter", "getService exception " + e.toString());
                }
            }
            return service;
        }
    }

    /**
     * 初始化服务：app进程先同步初始化，其余服务在后台线程中初始化
     */
    public void initService(final Context context) {
        L.info("ServiceCenter", "ServiceCenter initService, start time=%d", System.currentTimeMillis());
        // Only a process that ProcessUtils4.isMainProcess accepts builds the synchronous service,
        // and it does so before the background thread starts.
        if (ProcessUtils4.isMainProcess(context)) {
            //如果是app进程的话 一些服务必须同步初始化
            initServiceSync();
        }

        //只在 main进程初始化的服务
        L.info("ServiceCenter", "ServiceCenter initService, initServiceSync time=%d", System.currentTimeMillis());
        Handler postHandler;
        // The new handler is copied to a local under the lock, so the post below targets the
        // thread just started even if another initService call replaces the fields meanwhile.
        synchronized (lock) {
            handlerThread = new HandlerThread("ServiceCenter");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            postHandler = handler;
        }

        postHandler.post(new Runnable() {
            @Override
            public void run() {
                String processName = ProcessUtils5.getProcessName(context);
                // A separate condition from the one above: the async set runs only when the
                // process name equals the package name, and a null process name skips it.
                if (processName != null && processName.equals(context.getPackageName())) {
                    L.info("ServiceCenter", "ServiceCenter initService, initServiceAsync start time=%d", System.currentTimeMillis());
                    initServiceAsync();
                    L.info("ServiceCenter", "ServiceCenter initService, initServiceAsync end time=%d", System.currentTimeMillis());
                }
            }
        });
    }

    /**
     * Runs on the ServiceCenter thread. Each service is started and stored under the lock; if a
     * caller already lazily loaded the same name, that instance is kept and this freshly created
     * one is discarded without its onCreate being run.
     */
    public void initServiceAsync() {
        {
            // Services start one after another in this order on the background thread. An
            // exception from any onCreate here is not caught, so it ends the runnable and every
            // service after it is left to be created lazily on first lookup, as all of these names
            // are mapped.
            CoverModule service = new CoverModule();
            startService("com.dallevex.live.cover.api.ICoverModule", service);

        }
        {
            AiWidgetControlService service = new AiWidgetControlService();
            startService("com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl", service);
        }
        {
            ReactService service = new ReactService();
            startService("com.dallevex.live.hyext.api.IReactService", service);
        }
        {
            ShareService service = new ShareService();
            startService("com.dallevex.api.IShareService", service);

        }
        {
            HyActionService service = new HyActionService();
            startService("com.dallevex.live.action.IHyActionService", service);
        }
        {
            DynamicRouterService service = new DynamicRouterService();
            startService("com.dallevex.live.router.dynamicrouter.api.DynamicRouterApi", service);
        }
        {
            WebViewService service = new WebViewService();
            startService("com.duowan.live.webview.api.IWebViewService", service);

        }
        {
            StickerService service = new StickerService();
            startService("com.dallevex.live.api.IStickerService", service);
        }
        {
            AudienceSdkIMService service = new AudienceSdkIMService();
            startService("com.hy.component.im.api.IIm", service);
        }
        {
            VerifyService service = new VerifyService();
            startService("com.dallevex.live.anchor.api.IVerifyService", service);
        }
        {
            GestureService service = new GestureService();
            startService("com.dallevex.live.gesture.api.IGestureService", service);
        }
        {
            UpgradeService service = new UpgradeService();
            startService("com.duowan.live.upgrade.api.IUpgradeService", service);
        }
        {
            HYExtNativeInterceptor service = new HYExtNativeInterceptor();
            startService("com.dallevex.live.hyext.api.IHYExtNativeInterceptor", service);
        }
        {
            CoverService service = new CoverService();
            startService("com.dallevex.live.cover.api.ICoverService", service);
        }
        {
            SpeedService service = new SpeedService();
            startService("com.duowan.live.speed.api.ISpeedService", service);
        }
        {
            LeafService service = new LeafService();
            startService("com.dallevex.live.leaf.api.ILeafService", service);
        }
        {
            NSRpcService service = new NSRpcService();
            startService("com.dallevex.live.nsrpc.INSRpcService", service);
        }
        {
            ForceMsgNoticeManager service = new ForceMsgNoticeManager();
            startService("com.dallevex.live.forcemsgnotice.IForceMsgNoticeService", service);
        }
        {
            FaceService service = new FaceService();
            startService("com.dallevex.live.beauty.api.IFaceService", service);
        }
        {
            FeedbackService service = new FeedbackService();
            startService("com.duowan.live.feedback.api.IFeedbackService", service);
        }
        {
            DynamicConfigService service = new DynamicConfigService();
            startService("com.dallevex.mtp.dynamicconfig.api.IDataConfigListener", service);
        }
        {
            MutiLiveService service = new MutiLiveService();
            startService("com.dallevex.live.multilive.api.IMutiLiveService", service);
        }
        {
            // A second, separate DynamicConfigService instance for this key, started with its own
            // onCreate; the two keys never share an instance.
            DynamicConfigService service = new DynamicConfigService();
            startService("com.dallevex.live.dynamicconfig.api.IDynamicConfigService", service);
        }
        {
            InteractService service = new InteractService();
            startService("com.dallevex.live.interact.IInteractService", service);
        }
        {
            FeedbackAipService service = new FeedbackAipService();
            startService("com.dallevex.live.feedback.api.IFeedbackApiService", service);
        }
    }

    private void startService(String serviceName, ScreenLifecycle service) {
        // The duplicate check and onCreate happen in one locked block, so a lazy load and this
        // start can never both run onCreate for the same name.
        synchronized (lock) {
            if (services.containsKey(serviceName)) {
                return;
            }
            service.onCreate();
            services.put(serviceName, service);
        }
    }

    public void initServiceSync() {
        {
            LiveService service = new LiveService();
            // Here onCreate runs outside the lock and before putService, so if this name was
            // already cached, this instance has been started but is then not stored.
            service.onCreate();
            putService("com.duowan.live.room.api.ILiveService", service);
        }
    }

    /**
     * 获取服务.
     */
    public <T> T getService(Class<T> clazz) {
        String name = null;
        T realService = null;
        if (clazz != null) {
            // The lookup key is Class.getName(), so a nested interface would need its binary name
            // with a dollar sign in the mapping. A null class returns null without logging.
            name = clazz.getName();
            // The cast to T is unchecked, so a mapping to a class that does not implement T fails
            // only where the caller uses the result.
            realService = (T) loadService(name);
            if (realService == null) {
               // Logged both for an unmapped name and for a failed creation, since loadService
               // returns null in either case.
               L.error("ServiceCenter", "getService result == null " + "service name = %s", name);
            }
        }
        return realService;
    }
}
