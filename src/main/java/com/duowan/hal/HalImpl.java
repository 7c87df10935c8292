/*
 * Sets up the app's network-signalling stack once, then serves as a thin facade over it for push
 * listeners, calls, DNS lookups, push-group registration and experiment or frequency updates. init
 * lets only the first call through and runs initialInner on a thread with a Looper. initialInner
 * builds an NsConfig from the login state, a stored or freshly obtained device id, experiment
 * data, dynamic-config switches and debug-only proxy settings, then registers the transporter and
 * protocol. Only after that are sNSHasInitialized and mRegisterGroupIdList set. Registered group
 * ids are recorded so that pauseRegisterGroup and resumeRegisterGroup can unregister and
 * re-register them later.
 */
package com.duowan.hal;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.duowan.HUYA.LiveLaunchRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.wup.KiwiWupProtocol;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IExperimentResult;
import com.duowan.biz.report.monitor.util.PadUtil;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.JcePreference;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.launch.LaunchWupFunction;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.api.IYyProtoIniter;
import com.duowan.kiwi.base.transmit.api.IHysignalDynamicParamsModule;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;
import com.duowan.system.AppConstant;
import com.dallevex.data.MonitorReqData;
import com.dallevex.hyhttpdns.dns.HttpDnsThreadPool;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.core.Request;
import com.dallevex.hysignal.wrapper.P2pPushDelegate;
import com.dallevex.hysignal.wrapper.listener.P2pPushListener;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.api.MonitorApi;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.Call;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSPushControlApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

import app.core.DebugApiImpl;
import app.core.DebugModeChecker2;
import app.core.BindingHelper;
import app.core.DynamicConfigStore;
import app.core.ExecutorFactoryImpl;
import app.core.HalThreadPoolFactory;
import app.core.MapUtils;
import app.core.KLogApiAdapter;
import app.core.NewUserUtil;
import app.core.NsConfig;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.TransporterRegistrar;

@Service
public class HalImpl extends AbsXService implements IHal {
    public static final String TAG = "HalImpl";

    /**
     * Keys for the debug proxy settings; checkProxyInfo writes them, and initialInner reads them
     * only in debuggable builds.
     */
    public static final String HY_SIGNAL_PROXY_IP = "hysignal_proxy_ip";
    public static final String HY_SIGNAL_PROXY_PORT = "hysignal_proxy_port";
    public static final String HY_SIGNAL_PROXY_STATUS = "hysignal_proxy_status";

    /**
     * Set by the first ensureCacheResponse call so that the disk cache is loaded at most once;
     * later calls return the stored preference.
     */
    public static boolean sHasInitialized = false;
    /**
     * Becomes true only after the protocol is registered in initialInner; isInitialized reports
     * it, so callers can tell that init has started but not finished.
     */
    public static boolean sNSHasInitialized = false;
    public static final String CONFIG_WUP_RSP = "wup_launch_rsp";
    public static final String CONFIG_WUP_RSP_DEBUG = "wup_launch_rsp_debug";

    public static final DependencyProperty<String> sGuidProperty = new DependencyProperty<>(null);
    /**
     * Cached launch response; test environments use the separate debug key, so test and production
     * values never overwrite each other.
     */
    public static final JcePreference<LiveLaunchRsp> sLaunchRsp = new JcePreference<>(
            new LiveLaunchRsp(), ArkValue.isTestEnv() ? CONFIG_WUP_RSP_DEBUG : CONFIG_WUP_RSP);
    /**
     * Flipped by the first init call; every later call returns without doing anything, even if
     * initialization is still running.
     */
    public static final AtomicBoolean sInitial = new AtomicBoolean(false);

    /**
     * Set in initialInner before initMtpApi, because the ContextApi installed there casts this
     * field to Application.
     */
    public Context mContext;

    /**
     * Target for the P2P push callbacks set up in initialInner; it can be swapped at any time
     * through setP2pPushDelegate.
     */
    public P2pPushDelegate mDelegateList;

    @NotNull
    private ArrayList<String> getGroupNameList(List<String> ignoreList) {
        ArrayList<String> groups = new ArrayList<>();
        for(String group : mRegisterGroupIdList) {
            // A null ignoreList breaks out on the first group, so the result is empty rather than
            // the full list.
            if(ignoreList == null) {
                break;
            }
            boolean ignore = false;
            for(String prefix : ignoreList) {
                if(group.startsWith(prefix)) {
                    ignore = true;
                    break;
                }
            }
            if(!ignore){
                ListUtils.add(groups, group);
            }
        }

        return groups;
    }

    public static void setMock(String ip, int port) {

    }

    /**
     * Accepts ports 1 to 65535 and a dotted IPv4 string, then persists the proxy ip, port and
     * enabled flag for the next initialInner; any exception leaves the result false.
     */
    private boolean checkProxyInfo(String ip, int port) {
        boolean checkOk = false;
        try {
            // A null ip makes isIpStr throw, and the catch below turns that into false.
            if (port > 65535 || port <= 0 || !isIpStr(ip)) {
                return false;
            }
            Config.getInstance(BaseApp.gContext).setString(HY_SIGNAL_PROXY_IP, ip);
            Config.getInstance(BaseApp.gContext).setInt(HY_SIGNAL_PROXY_PORT, port);
            Config.getInstance(BaseApp.gContext).setBoolean(HY_SIGNAL_PROXY_STATUS, true);
            checkOk = true;
        } catch (Exception e) {
        }

        return checkOk;
    }

    private boolean isIpStr(String ip) {
        boolean isIpStr = false;
        boolean isMatchPatten = Pattern.compile("([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}").matcher(ip).matches();
        if (isMatchPatten) {
            isIpStr = true;
        }

        return isIpStr;
    }

    /**
     * Wires the MTP layer to this app's context, debugger, logger and monitoring. It must run
     * after mContext is assigned.
     */
    private void initMtpApi() {
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return (Application) mContext;
            }

            @Override
            public Context getApplicationContext() {
                return mContext.getApplicationContext();
            }
        });

        MTPApi.setDebugger(new DebugApiImpl());
        MTPApi.setLogger(new KLogApiAdapter());
        // Monitoring tasks run on MonitorThread, and each report is turned into the monitor SDK's
        // own types before it is sent.
        MTPApi.setMonitorApi(new MonitorApi() {
            @Override
            public void execute(Runnable runnable) {
                MonitorThread.execute(runnable);
            }

            @Override
            public void executeDelayed(Runnable runnable, long millis) {
                MonitorThread.executeDelayed(runnable, millis);
            }

            @Override
            public void request(MonitorReqData monitorReqData) {
                ArrayList<Dimension> a = new ArrayList<>();
                ArrayList<Field> b = new ArrayList<>();
                ArrayList<Dimension> c = new ArrayList<>();
                for (MonitorReqData.DimensionWrapper t : monitorReqData.vDimension) {
                    Dimension d = new Dimension();
                    d.sName = t.sName;
                    d.sValue = t.sValue;
                    ListUtils.add(a, d);
                }
                for (MonitorReqData.FieldWrapper t : monitorReqData.vField) {
                    Field d = new Field();
                    d.sName = t.sName;
                    d.fValue = t.fValue;
                    ListUtils.add(b, d);
                }
                for (MonitorReqData.DimensionWrapper t : monitorReqData.vExLog) {
                    Dimension d = new Dimension();
                    d.sName = t.sName;
                    d.sValue = t.sValue;
                    ListUtils.add(c, d);
                }

                MetricDetail metricDetail = new MetricDetail();
                metricDetail.sMetricName = monitorReqData.sMetricName;
                metricDetail.iTS = monitorReqData.iTS;
                metricDetail.vDimension = a;
                metricDetail.vFiled = b;
                metricDetail.vExLog = c;
                MonitorSDK.request(metricDetail);
            }
        });
    }

    /**
     * Builds the whole network stack synchronously on the calling Looper thread. The order
     * matters: executors first, then context and MTP APIs, then the cached launch response (which
     * seeds sGuidProperty), the config, the transporter and the protocol, and finally the login
     * hook and the group list.
     */
    private void initialInner(Context context) {
        // The pool sizes are never used: execute is overridden to hand every task to RxJava's io
        // scheduler, so this pool starts no threads and queues nothing.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1,
            0L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()) {
            @Override
            public void execute(Runnable command) {
                // A null task crashes debug builds and is silently dropped in release builds.
                if (command == null) {
                    ArkUtils.crashIfDebug("LintAutoFix", new NullPointerException("command can't be null"));
                    return;
                }
                Schedulers.io().scheduleDirect(command);
            }

            // These return 0 and false because the pool never owns threads and never queues tasks,
            // so there is nothing to start or remove.
            @Override
            public int prestartAllCoreThreads() {
                return 0;
            }

            @Override
            public boolean prestartCoreThread() {
                return false;
            }

            @Override
            public boolean remove(Runnable task) {
                return false;
            }
        };

        // The same forwarding executor is shared by the HTTP DNS pool and the transporter's
        // dispatcher thread.
        HttpDnsThreadPool.d(new ExecutorFactoryImpl(executor));
        MtpMarsTransporter.DispatcherThread.b().setThreadPoolFactory(new HalThreadPoolFactory(executor));
        mContext = context;

        initMtpApi();

        ensureCacheResponse();
        long uid = 0;
        // Logged-in users are identified by their uid; otherwise the anonymous uid is used.
        if (ServiceCenter2.getService(ILoginModule.class).isLogin()) {
            uid = ServiceCenter2.getService(ILoginModule.class).getUid();
        } else {
            uid = ServiceCenter2.getService(ILoginModule.class).getAnonymousUid();
        }
        NSUserInfoApi.NSUserInfo userInfo = new NSUserInfoApi.NSUserInfo.Builder()
                .setUid(uid)
                .build();
        String initDeviceId = null;

        // A stored device id is reused. Without one, an id is fetched now and passed to the config
        // at once, while it is saved in the background so that later launches find it.
        String deviceId = Config.getInstance(context).getString("key_hydevice_deviceid", null);
        if (deviceId == null) {
            String finalDeviceId = DebugModeChecker2.getInstance().getDeviceId();
            initDeviceId = finalDeviceId;
            KLog.info("HalImpl", "finalDeviceId = " + finalDeviceId + ", initDeviceId = " + initDeviceId);
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    // An empty fetched id is not persisted, so the next launch fetches it again.
                    if (!FP.empty(finalDeviceId)) {
                        Config.getInstance(context).setString("key_hydevice_deviceid", finalDeviceId);
                        KLog.info("HalImpl", "finalDeviceId = " + finalDeviceId + ", deviceId = " + Config.getInstance(context).getString("key_hydevice_deviceid", null));
                    }
                }
            });
        }

        IExperimentResult experimentResult = ServiceCenter2.getService(IDynamicConfigModule.class).getExperiment();
        KLog.info("Hysignal", "initHysignal experimentResult = %s", experimentResult);
        if (experimentResult != null)
            KLog.info("Hysignal", "initHysignal getExperimentMapString = %s", experimentResult.getExperimentMapString());

        // Defaults are P2P off and strict idle on. These defaults hold when there is no config or
        // the map is empty.
        boolean enableP2p = false;
        boolean enableStrictIdle = true;
        Map<String, String> dynamicConfigMap = new HashMap<>();
        IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        if (dynamicConfigModule.getConfig() != null && dynamicConfigModule.getConfig().getDynamiConfigMap() != null) {
            dynamicConfigMap = dynamicConfigModule.getConfig().getDynamiConfigMap();
            if (!FP.empty(dynamicConfigMap)) {
                // If the map is non-empty but lacks the key, the default "1" turns P2P on; any
                // other value turns it off.
                String enableStr = MapUtils.get(dynamicConfigMap, "hyadr_p2p_push_enable", "1");
                try {
                    if ("1".equals(enableStr)) {
                        enableP2p = true;
                        KLog.info(TAG, "enableP2p");
                    } else {
                        enableP2p = false;
                    }
                } catch (Exception e) {
                    KLog.error(TAG, e);
                }

                // Only an explicit "0" disables strict idle. A missing key or any other value
                // keeps it on.
                String strictIdleStr = MapUtils.get(dynamicConfigMap, "key_android_strict_idle_enable", "1");
                try {
                    if ("0".equals(strictIdleStr)) {
                        enableStrictIdle = false;
                        KLog.info(TAG, "disable StrictIdle");
                    } else {
                        enableStrictIdle = true;
                        KLog.info(TAG, "enable StrictIdle");
                    }
                } catch (Exception e) {
                    KLog.error(TAG, e);
                }
            }
        } else {
            dynamicConfigMap = new HashMap<>();
        }

        NsConfig.Builder builder = new NsConfig.Builder(context)
                .setGuidListener(guid -> {
                    // When a guid arrives, the cached launch response is replaced by a fresh one
                    // that holds only that guid, and bound views are updated through
                    // sGuidProperty.
                    LiveLaunchRsp launchRsp = new LiveLaunchRsp();
                    launchRsp.sGuid = guid;
                    sLaunchRsp.set(launchRsp);
                    sGuidProperty.set(guid);
                    if (NewUserUtil.getInstance().isNewUser()) {
                        // New users trigger a one-time "launch" dynamic-config query once a guid
                        // exists.
                        ServiceCenter2.getService(IDynamicConfigModule.class).queryDynamicConfigOnlyOnce("launch", true);
                    }
                })
                .setUserInfo(userInfo)
                .setUa(WupHelper.getHuYaUA())
                .setAppSrc(WupHelper.getHuYaAppSrc())
                .setTestEnv(ArkValue.isTestEnv(), false)
                .setDeviceId(FP.empty(deviceId) ? initDeviceId : deviceId)
                .setExperimentConfig(experimentResult != null ? experimentResult.getMap() : new HashMap<String, String>())
                .setGuid(sGuidProperty.get())
                .setHttpDnsCachePath(FileUtils.getExternalStorageDirectoryAbsolutePath() + "/kiwi/HttpDnsCache")
                .setDynamicConfig(dynamicConfigMap)
                .setEnabled(true)
                .setStrictIdleEnabled(enableStrictIdle)
                .setP2pPush(enableP2p, new P2pPushDelegate() {
                    @Override
                    public void a(String id) {
                        KLog.info("HalImpl", "stop :%s", mDelegateList);
                        // The field is read once into a local, so a concurrent setP2pPushDelegate
                        // cannot null it between the check and the call; with no delegate set, the
                        // callback is dropped.
                        P2pPushDelegate delegate = mDelegateList;
                        if (delegate != null) {
                            delegate.a(id);
                        }
                    }

                    @Override
                    public void b(String id, long key, P2pPushListener p2pPushListener) {
                        KLog.info("HalImpl", "start :%s", mDelegateList);
                        P2pPushDelegate delegate = mDelegateList;
                        if (delegate != null) {
                            delegate.b(id, key, p2pPushListener);
                        }

                    }
                });

        if (ArkValue.debuggable()) {
            // pitaya环境不使用泳道
            if (!AppConstant.getPitaya()) {
                // With no stored value, the header becomes "huya.sz.-1".
                int taf_test_id = Config.getInstance(BaseApp.gContext).getInt("taf_test_set_env", -1);
                HySignalClient.getInstance().setHuyaCustomHeader("HUYA_SET", "huya.sz." + taf_test_id);
            }
            // The proxy is used only when the saved flag is true, the ip is non-empty and the port
            // is positive. The toast is shown on the main thread 3000 ms later.
            if (Config.getInstance(BaseApp.gContext).getBoolean(HY_SIGNAL_PROXY_STATUS, false)) {
                String ip = Config.getInstance(BaseApp.gContext).getString(HY_SIGNAL_PROXY_IP, null);
                int port = Config.getInstance(BaseApp.gContext).getInt(HY_SIGNAL_PROXY_PORT, -1);
                if (!StringUtils.isNullOrEmpty(ip) && port > 0) {
                    KLog.info(TAG, "开启mock!  " + ip + ":" + port);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("开启mock!  " + ip + ":" + port);
                        }
                    }, 3000);
                    builder.setProxy(true, ip, port);
                }
            }
        }
        HySignalClient.getInstance().setHuyaCustomHeader("HUYA_VSDKUA", Config.getInstance(BaseApp.gContext).getString("hysdk_ua",""));
        PadUtil.applyPadHeader();

        // Built only after the debug proxy has had its chance to modify the builder.
        final NsConfig nsConfig = builder.build();

        MtpMarsTransporter mtpMarsTransporter = new MtpMarsTransporter(nsConfig);

        mtpMarsTransporter.setOnReadRequestListener(new MtpMarsTransporter.OnReadRequestListener() {
            @Override
            public void onRead(HttpParams httpParams, Request.a aVar) {
                IHysignalDynamicParamsModule hysignalModule = ServiceCenter2.getService(IHysignalDynamicParamsModule.class);
                String cgi = httpParams.getCgi();
                int channelSelect = hysignalModule.getChannelSelect(cgi);
                boolean limitFlow = hysignalModule.getLimitFlow(cgi);
                boolean limitFrequency = hysignalModule.getLimitFrequency(cgi);
                boolean networkStatusSensitive = hysignalModule.getNetworkStatusSensitive(cgi);
                final int retries = hysignalModule.getRetryCount(cgi, httpParams.getMaxRetryTimes());
                int priority = hysignalModule.getPriority(cgi, httpParams.getPriority().ordinal());
                final int totalTimeout = hysignalModule.totalTimeout(cgi);
                aVar.d(channelSelect);
                aVar.g(limitFlow);
                aVar.h(limitFrequency);
                aVar.i(networkStatusSensitive);
                aVar.k(retries);
                aVar.j(priority);
                aVar.l(totalTimeout);
            }
        });
        // The transporter is registered and attached to the Wup protocol before NS calls are
        // possible; sNSHasInitialized is set only after this.
        TransporterRegistrar.register(nsConfig, mtpMarsTransporter);
        NS.initProtocol(KiwiWupProtocol.class, new KiwiWupProtocol() {{
            setTransporter(mtpMarsTransporter);
        }});
        NS.getProtocolImpl(WupProtocol.class).setOnWupCodeParse(new WupProtocol.OnWupCodeParse() {
            @Override
            public boolean a(String alias, String method, int code) {
                if (alias.equals("wupui") && method.equals("getDynamicResource")) {
                    if (code >= 0) {
                        // getDynamicResource 返回零也算成功
                        return true;
                    } else {
                        return false;
                    }
                }

                return false;
            }
        });
        sNSHasInitialized = true;
        initialLoginAfterNsInitial();
        // Created last, so before initialInner finishes this list is null; pauseRegisterGroup and
        // resumeRegisterGroup check for that.
        mRegisterGroupIdList = new CopyOnWriteArrayList<>();
    }

    /**
     * Tells the proto initializer that NS is ready, then starts it; both calls rely on the
     * protocol registered just before.
     */
    private void initialLoginAfterNsInitial() {
        ServiceCenter2.getService(IYyProtoIniter.class).onNsInitialed();
        ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(null);
    }

    /**
     * Only the first call goes through initCache; later calls return whatever the preference now
     * holds, which the guid listener may have replaced.
     */
    public static LiveLaunchRsp ensureCacheResponse() {
        if (sHasInitialized) {
            return sLaunchRsp.get();
        } else {
            sHasInitialized = true;
            return initCache();
        }
    }

    /**
     * Uses the preference unless it is null or still the default, in which case it falls back to
     * the launch function's disk cache. A non-null result also seeds sGuidProperty.
     */
    public static LiveLaunchRsp initCache() {
        LiveLaunchRsp ret = sLaunchRsp.get();
        if (ret == null || sLaunchRsp.isDefault()) {
            LaunchWupFunction.DoLaunch launch = new LaunchWupFunction.DoLaunch();
            ret = launch.getCache().data;
            if (ret != null) {
                sLaunchRsp.set(ret);
                KLog.info(TAG, "initCache from disc, rsp = %s", ret);
            }
        } else {
            KLog.info(TAG, "initCache from config");
        }
        if (ret != null) {
            sGuidProperty.set(ret.sGuid);
        }
        return ret;
    }

    /**
     * Binds the view to the guid property, not to the whole launch response;
     * unBindLiveLuanchRspProperty undoes this.
     */
    public <V> void bindLiveLuanchRspProperty(V view, ViewBinder<V, String> binder) {
        BindingHelper.bindingView(view, sGuidProperty, binder);
    }

    public <V> void unBindLiveLuanchRspProperty(V view) {
        BindingHelper.unbinding(view, sGuidProperty);
    }

    public boolean isInitialized() {
        return sNSHasInitialized;
    }

    @Override
    public synchronized void init(Context context) {
        if (sInitial.compareAndSet(false, true)) {
            if (Looper.myLooper() != null) {
                initialInner(context);
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "wait");
                }
                new KHandlerThread("HalImp").post(() -> initialInner(context));
            }
        }
    }

    /**
     * Both helpers return their argument unchanged.
     */
    public static ThreadPoolExecutor asExecutor(ThreadPoolExecutor executor) {
        return executor;
    }

    public static ThreadPoolExecutor toExecutor(ThreadPoolExecutor executor) {
        return executor;
    }

    @Override
    public void addPushListener(NSLongLinkApi.PushListener listener) {
        NS.get(NSLongLinkApi.class).addPushListener(listener);
    }

    @Override
    public Call newCall(com.dallevex.mtp.hyns.api.Request request) {
        return NS.get(NSLongLinkApi.class).newCall(request);
    }

    @Override
    public void updateFrequencyConfig(Map<String, String> config) {
        NS.get(NSPushControlApi.class).updateFrequencyConfig(config);
    }

    /**
     * 更新hysignal的实验分组信息
     */
    @Override
    public void updateExperimentConfig(Map<String, String> config) {
        NS.get(NSPushControlApi.class).updateExperimentConfig(config);
    }

    @Override
    public void updateHuyaUid(long uid) {

        NS.get(NSUserInfoApi.class).updateUid(uid);
    }

    /**
     * 返回客户端Ip，去掉其中的字符c
     */
    public String getClientIp() {
        String cip = NS.get(NSLaunchApi.class).getClientIp();
        if (cip != null) {
            return cip.replace("c", "");
        }
        return cip;
    }

    public void updateP2PEnableSwitch(Map<String, Boolean> switchMap) {
        // A null map is ignored, not forwarded.
        if (switchMap == null) return;
        NS.get(NSPushControlApi.class).updateP2PEnableSwitch(switchMap);
    }

    @Override
    public String getGuid() {
        // Returns the guid held by the property, which initCache or the guid listener fills;
        // before either has run, it is the property's initial null.
        return sGuidProperty.get();
    }

    @Override
    public String[] getIpsSync(String host, long timeOutMills) {
        return NS.get(NSDnsApi.class).getHostByName(host, timeOutMills, true);
    }

    @Override
    public Map<String, String[]> getDomainIpMap(ArrayList<String> domains, long timeOut) {
        return NS.get(NSDnsApi.class).getHostByNames(domains, timeOut, true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDynamicReceived(DynamicConfigResult result) {
        DynamicConfigStore.getInstance().setDynamicConfig(result.getDynamiConfigMap());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Written by pause, resume and reset and read by registerGroup, possibly on different threads,
     * hence volatile.
     */
    public volatile boolean mPauseRegisterGroup = false;

    /**
     * Holds every group id ever registered, without duplicates, until resetRegisterGroup clears
     * it; unregistering does not remove ids from it.
     */
    public List<String> mRegisterGroupIdList;

    @Override
    public void registerGroup(ArrayList<String> groupIdList, final NSRegisterApi.RegisterPushMsgListener registerPushMsgListener) {
        // While paused, new registrations are dropped entirely and are not recorded either.
        if(mPauseRegisterGroup) {
            KLog.info(TAG, "already pause the register group");
            return;
        }
        // Null and empty ids are removed before the call, and both results are passed on only when
        // a listener was given.
        NS.get(NSRegisterApi.class).registerGroup(filterNullElement(groupIdList), new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                if (registerPushMsgListener != null) {
                    registerPushMsgListener.onRegisterSucceed(registResultInfo);
                }
            }

            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                if (registerPushMsgListener != null) {
                    registerPushMsgListener.onRegisterFailed(registResultInfo);
                }
            }
        });
        // The list, without null or empty entries, is recorded only after the
        // register call is issued, whatever its result.
        filterSameElement(filterNullElement(groupIdList));
    }

    /**
     * Appends the new ids and then rebuilds the list from a HashSet. Adding [b, c] to [a, b] gives
     * a, b and c once each, but in HashSet order rather than insertion order. Failures are only
     * logged.
     */
    private void filterSameElement(ArrayList<String> groupIdList) {
        try {
            ListUtils.addAll(mRegisterGroupIdList, groupIdList, false);
            // hash 去重
            if (mRegisterGroupIdList != null) {
                HashSet<String> set = new HashSet<String>(mRegisterGroupIdList);
                ListUtils.clear(mRegisterGroupIdList);
                ListUtils.addAll(mRegisterGroupIdList, set, false);
            }
        } catch(Exception e) {
            KLog.error(TAG, "filterSameElement fail:%s", e.getMessage());
        }
    }

    /**
     * Always returns a new list, and it is empty for null or empty input; ["a", null, ""] becomes
     * ["a"].
     */
    private ArrayList<String> filterNullElement(ArrayList<String> groupIdList) {
        if (groupIdList == null) {
            return new ArrayList<>();
        } else if (groupIdList.size() < 1) {
            return new ArrayList<>();
        }
        ArrayList<String> result = new ArrayList<>();
        for (String group : groupIdList) {
            if (!TextUtils.isEmpty(group)) {
                ListUtils.add(result, group);
            }
        }
        return result;
    }

    @Override
    public void unRegisterGroup(ArrayList<String> groupIdList, final NSRegisterApi.UnRegisterPushMsgListener unRegisterPushMsgListener) {
        // Each result is copied into a new RegistResultInfo holding only the group id and status
        // before it reaches the caller's listener.
        NS.get(NSRegisterApi.class).unRegisterGroup(filterNullElement(groupIdList), new NSRegisterApi.UnRegisterPushMsgListener() {
            @Override
            public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                if (unRegisterPushMsgListener != null) {
                    NSRegisterApi.RegistResultInfo aRegResultInfo = new NSRegisterApi.RegistResultInfo(registResultInfo.getGroupId(), registResultInfo.getStatus());
                    unRegisterPushMsgListener.onUnRegisterSucceed(aRegResultInfo);
                }
            }

            @Override
            public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                if (unRegisterPushMsgListener != null) {
                    NSRegisterApi.RegistResultInfo aRegResultInfo = new NSRegisterApi.RegistResultInfo(registResultInfo.getGroupId(), registResultInfo.getStatus());
                    unRegisterPushMsgListener.onUnRegisterFailed(aRegResultInfo);
                }
            }
        });
    }

    /**
     * Joins a live channel and forwards each of the four join outcomes to the listener when one is
     * given.
     */
    public void registerLiveGroup(long channel, String channelImId, final NSRegisterApi.JoinChannelListener joinChannelListener) {
        NS.get(NSRegisterApi.class).registerLiveGroup(channel, channelImId, new NSRegisterApi.JoinChannelListener() {
            @Override
            public void onJoinSucceed() {
                if (joinChannelListener != null) {
                    joinChannelListener.onJoinSucceed();
                }
            }

            @Override
            public void onJoinFailed() {
                if (joinChannelListener != null) {
                    joinChannelListener.onJoinFailed();
                }
            }

            @Override
            public void onJoinPasswordSucceed() {
                if (joinChannelListener != null) {
                    joinChannelListener.onJoinPasswordSucceed();
                }
            }

            @Override
            public void onJoinPasswordFailed() {
                if (joinChannelListener != null) {
                    joinChannelListener.onJoinPasswordFailed();
                }
            }
        });
    }

    @Override
    public void unRegisterLiveGroup(long mChannelId, final NSRegisterApi.UnRegisterPushMsgListener unRegisterPushMsgListener) {
        // Same copy-and-forward handling as unRegisterGroup, but keyed by channel id.
        NS.get(NSRegisterApi.class).unRegisterLiveGroup(mChannelId, new NSRegisterApi.UnRegisterPushMsgListener() {
            @Override
            public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                if (unRegisterPushMsgListener != null) {
                    NSRegisterApi.RegistResultInfo aRegResultInfo = new NSRegisterApi.RegistResultInfo(registResultInfo.getGroupId(), registResultInfo.getStatus());
                    unRegisterPushMsgListener.onUnRegisterSucceed(aRegResultInfo);
                }
            }

            @Override
            public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                if (unRegisterPushMsgListener != null) {
                    NSRegisterApi.RegistResultInfo aRegResultInfo = new NSRegisterApi.RegistResultInfo(registResultInfo.getGroupId(), registResultInfo.getStatus());
                    unRegisterPushMsgListener.onUnRegisterFailed(aRegResultInfo);
                }
            }
        });
    }

    @Override
    public void setP2pPushDelegate(P2pPushDelegate p2pPushDelegate) {
        // Takes effect for the next P2P start or stop callback from the stack; a null stops
        // forwarding.
        mDelegateList = p2pPushDelegate;
    }

    @Override
    public void pauseRegisterGroup(List<String> whitelist) {
        // The flag is set before the null check, so new registrations stay blocked even if the
        // list does not exist yet.
        mPauseRegisterGroup = true;
        if(mRegisterGroupIdList == null) {
            KLog.info(TAG, "pauseRegisterGroup fail mRegisterGroupIdList is null");
            return;
        }
        // Recorded groups matching a whitelist prefix stay registered; the rest are unregistered
        // but kept in the list so that resume can restore them. A null whitelist unregisters
        // nothing.
        unRegisterGroup(getGroupNameList(whitelist),null);
    }

    @Override
    public void resumeRegisterGroup(List<String> whitelist) {
        // The flag must be cleared first, otherwise the registerGroup call below would return at
        // once.
        mPauseRegisterGroup = false;
        if(mRegisterGroupIdList == null) {
            KLog.info(TAG, "resumeRegisterGroup fail mRegisterGroupIdList is null");
            return;
        }
        // Re-registers the same non-whitelisted groups; recording them again adds no duplicates
        // because of the rebuild in filterSameElement.
        registerGroup(getGroupNameList(whitelist),null);
    }

    @Override
    public void resetRegisterGroup() {
        // Forgets the recorded groups and lifts the pause without unregistering anything on the
        // server side.
        mPauseRegisterGroup = false;
        ListUtils.clear(mRegisterGroupIdList);
    }
}
