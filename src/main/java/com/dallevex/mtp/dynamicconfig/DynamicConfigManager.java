/*
 * Fetches a parameter map and an experiment map from a remote config service, caches both in
 * per-instance SharedPreferences, and hands them to registered listeners. startInit gathers the
 * platform, OS and device fields, and requestConfig adds those and the caller-set parameters to a
 * GetConfigReq. The response is persisted and then delivered through notifyParamsConfigResult and
 * notifyExperimentResult, which also replace the in-memory configs that the typed getters read.
 * Requests are triggered by queryDynamicConfig, by pollTask ticks via onTick, and by long-link
 * pushes after a random delay. Listener lists and notifications are touched on the main thread
 * through runOnMainThread, and init must run before querying so the base request fields and push
 * listener exist.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.taf.jce.JceInputStream;
import com.google.gson.reflect.TypeToken;
import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.api.AbsConditionCallback;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.IDynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IExperimentConfig;
import com.dallevex.mtp.dynamicconfig.api.IParamsConfig;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.mtp.dynamicconfig.protocol.ConfigCenter;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigReq;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigRsp;
import com.dallevex.mtp.dynamicconfig.protocol.PullDynamicConfigNotify;
import com.dallevex.mtp.dynamicconfig.utils.CallbackManager;
import com.dallevex.mtp.dynamicconfig.utils.FreqTask;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.utils.DeviceUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.core.AppVersion;
import app.core.ConnectivityReceiver;
import app.core.DynamicConfigManager2;
import app.core.ExperimentConfig;
import app.core.ParamsConfigImpl;

/**
 * 动态参数化管理类。
 */
public class DynamicConfigManager implements IDynamicConfigManager, FreqTask.Callback {
    private static final String TAG = "DynamicConfigManager";
    /**
     * Metric name under which report sends whether a response was handled as an unchanged, cached
     * configuration.
     */
    private static final String MONITOR_METRIC_NAME = "mtp.dynamicconfig.query.source";

    /**
     * Null for the default instance. It is passed to DynamicConfigManager2.joinName when naming
     * the preference stores, and to the test-file helpers, so each named instance keeps its own
     * cached data.
     */
    public String instanceName;
    public CallbackManager<IDataConfigListener> listeners;
    /**
     * Seeded from System.nanoTime in the constructor and used only to spread push-triggered
     * queries over a random delay.
     */
    public final Random random;
    /**
     * Set at the end of startInit on the main thread and read from other threads, hence volatile;
     * once true, later startInit runs return early.
     */
    public volatile boolean initialized;
    /**
     * Fixed at construction. When true, params come from loadTestParamsFromLocal, and params
     * fetched from the network or the normal cache are not delivered to listeners. Experiments are
     * handled as usual.
     */
    public boolean testMode;

    /**
     * Periodic poller whose ticks call back into onTick. It is created with the default interval
     * but only started by queryDynamicConfig or setPollEnable.
     */
    public FreqTask pollTask;
    public Handler mainHandler;
    /**
     * Starts true, so the first queryDynamicConfig starts polling; setPollEnable(true) while this
     * is still true does not start the task by itself.
     */
    public boolean pollEnabled;
    /**
     * Milliseconds: 10 * 60 * 1000 = 600000. setPollInterval only stores a new value, which takes
     * effect at the next reschedule.
     */
    public long pollInterval = 10 * 60 * 1000;  //默认10分钟
    /**
     * Label of what triggered the latest query, sent as a dimension by report; each
     * queryDynamicConfig call overwrites it.
     */
    public String source = "unknown";

    /**
     * Keys that startInit and requestConfig fill in themselves; setRequestParam refuses to
     * overwrite them unless forced.
     */
    public static final HashSet<String> protectedParamKeys = new HashSet<>();

    static {
        protectedParamKeys.add("platform");
        protectedParamKeys.add("android_version");
        protectedParamKeys.add("android_product");
        protectedParamKeys.add("android_brand");
        protectedParamKeys.add("android_manu");
        protectedParamKeys.add("android_model");
        protectedParamKeys.add("android_release");
        protectedParamKeys.add("android_app_version");
        protectedParamKeys.add("android_hotfix_ver");
        protectedParamKeys.add("deviceId");
    }

    /**
     * A concurrent map, because setRequestParam writes on the main thread while requestConfig
     * copies it on whichever thread polls or queries. Its snapshot becomes the request's
     * mpVariable.
     */
    public Map<String, String> requestParams;
    /**
     * Built lazily by getParamsConfig and replaced on each params notification; volatile so the
     * double-checked locking in the getters reads a fully assigned reference.
     */
    public volatile IParamsConfig paramsConfig;
    /**
     * Used instead of paramsConfig when testMode is set; built from the test JSON without a
     * preferences store.
     */
    public volatile IParamsConfig testParamsConfig;
    public volatile IExperimentConfig experimentConfig;
    /**
     * Opened lazily by initParamsPrefs and initExperimentPrefs. Each store holds the last JSON map
     * under its fixed key plus the last server MD5.
     */
    public SharedPreferences paramsPrefs;
    public SharedPreferences experimentPrefs;
    /**
     * Separate locks let the params, test params and experiment configs load lazily without
     * blocking one another.
     */
    public Object paramsLock;
    public Object testParamsLock;
    public Object experimentLock;
    /**
     * Starts as TAG; passed to listeners with every result and error.
     */
    public String requestTag;
    /**
     * When set, each listener callback is executed on it. When null, callbacks run directly on the
     * main thread, where every notification pass happens.
     */
    public Executor listenerExecutor;
    /**
     * Optional hook that can skip a poll in onTick and suppress listener notification for a given
     * result map.
     */
    public volatile AbsConditionCallback conditionCallback;
    public ConnectivityReceiver connectivityReceiver;
    /**
     * Source of the device id and InitInfo, read afresh at every request.
     */
    public InitCallback initCallback;

    /**
     * Named instances other than the default. The map also serves as the lock that makes
     * check-then-create atomic in getInstance.
     */
    public static Map<String, IDynamicConfigManager> instances = new ConcurrentHashMap<>();

    //保证默认实例只被初始化1次，且线程安全
    public static class DefaultHolder {
        /**
         * Created on first access to DefaultHolder, with instanceName null, and never placed in
         * instances.
         */
        public static final IDynamicConfigManager defaultInstance = new DynamicConfigManager();

        public static IDynamicConfigManager get() {
            return defaultInstance;
        }
    }

    public DynamicConfigManager() {
        this(null);
    }

    /**
     * Sets up state only; no network, receiver or push work happens until init.
     * FreqTask.setHandler is static, so each constructed instance points FreqTask at a main-looper
     * handler.
     */
    public DynamicConfigManager(String instanceName) {
        this.instanceName = instanceName;
        listeners = new CallbackManager<>();
        random = new Random(System.nanoTime());
        pollTask = new FreqTask(pollInterval, this);
        mainHandler = new Handler(Looper.getMainLooper());
        FreqTask.setHandler(mainHandler);
        pollEnabled = true;
        initialized = false;
        experimentLock = new Object();
        paramsLock = new Object();
        testParamsLock = new Object();
        requestParams = new ConcurrentHashMap<>();
        requestTag = TAG;
        // Checked once here; a params file appearing later does not switch this instance into test
        // mode.
        testMode = DynamicConfigManager2.hasParamsFile(instanceName);
    }

    /**
     * default instance
     */
    public static IDynamicConfigManager getDefault() {
        // Goes through getInstance, so it returns the DefaultHolder instance.
        return getInstance("default");
    }

    /**
     * @param name instance名称
     */
    public static IDynamicConfigManager getInstance(String name) {
        // A null name is treated as "default".
        if (name == null) {
            name = "default";
        }
        // Any casing, for example "Default" or "DEFAULT", maps to the single default instance
        // instead of creating a named one.
        if ("default".equalsIgnoreCase(name)) {
            return DefaultHolder.get();
        }
        // Synchronising on the map stops two threads from each creating a manager for the same new
        // name; the second caller gets the first caller's instance.
        synchronized (instances) {
            if (!instances.containsKey(name)) {
                IDynamicConfigManager manager = new DynamicConfigManager(name);
                instances.put(name, manager);
            }
            return instances.get(name);
        }
    }

    @Override
    public void init(InitCallback params) {
        // Stored right away, before startInit runs, so requestConfig can read it even while
        // startInit is still queued for the main thread. A repeated init replaces it even though
        // startInit then returns early.
        initCallback = params;
        // Called from another thread, init returns before initialisation has actually happened.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                startInit(params);
            }
        });
    }

    public final void startInit(InitCallback params) {
        if (initialized) {
            return;
        }

        // Because startInit runs through runOnMainThread, this exception is thrown on the main
        // thread.
        if (params == null) {
            throw new RuntimeException("params cannot be null");
        }

        // The application context is needed below for the version code and the connectivity
        // receiver.
        if (MTPApi.CONTEXT.getApplicationContext() == null) {
            throw new RuntimeException("context is null,should call MTPApi.setContextApi() firstly");
        }
        Context context = getAppContext();
        // Fills the protected keys describing platform, OS, device and app; deviceId is added
        // later by requestConfig.
        requestParams.put("platform", "adr");
        requestParams.put("android_version", "" + Build.VERSION.SDK_INT);
        requestParams.put("android_product", Build.PRODUCT);
        requestParams.put("android_brand", SystemInfoUtils.getBrand());
        requestParams.put("android_manu", Build.MANUFACTURER);
        requestParams.put("android_model", SystemInfoUtils.getModel());
        requestParams.put("android_release", Build.VERSION.RELEASE);
        requestParams.put("android_app_version", "" + DynamicConfigManager2.getVersionCode(context));
        requestParams.put("android_hotfix_ver", "1");

        // Registered against the application context; the receiver object is kept in
        // connectivityReceiver.
        registerConnectivityReceiver(context);

        // If the long-link API is not ready, this only logs. initialized is still set below, and
        // startInit does not run again, so the push listener is not added later by this class.
        registerPushListener();
        MTPApi.LOGGER.info(TAG, "initialize success");

        // Set last, so an exception above leaves the manager uninitialised and a later init can
        // try again.
        initialized = true;
    }

    /**
     * Restores the cached experiment map into experimentConfig and the listeners. It returns true
     * once non-empty JSON has parsed, even if the notification is only posted for later. It
     * returns false when the store cannot be opened, holds nothing, or the JSON fails to parse.
     */
    public final boolean loadExperimentFromLocal() {
        initExperimentPrefs();
        if (experimentPrefs == null) {
            MTPApi.LOGGER.error(TAG, "[loadExperimentConfigFromLocal] error, mExpPrefs is null");
            MTPApi.DEBUGGER.crashIfDebug("[loadExperimentConfigFromLocal] error, mExpPrefs is null");
            return false;
        }
        // Fixed key under which onResponse stores mpExperiment as JSON; an empty string means
        // nothing is cached yet.
        final String expJson = experimentPrefs.getString("6f8aafb4c3c622cfaf8eb1fc4b416af4", "");
        if (!TextUtils.isEmpty(expJson)) {
            try {
                final Map<String, String> expCfg = (Map<String, String>) DynamicConfigManager2.fromJson(expJson, new TypeToken<Map<String, String>>() {
                }.getType());
                // Already on the main thread, the notification runs now and sets experimentConfig
                // before this method returns; otherwise it is posted and runs after the return.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyExperimentResult(expCfg, requestTag);
                    }
                });
                MTPApi.LOGGER.info(TAG, "[loadExperimentConfigFromLocal] success");
                return true;
            } catch (Exception e) {
                MTPApi.LOGGER.error(TAG, "[loadExperimentConfigFromLocal] error, %s", e);
                MTPApi.DEBUGGER.crashIfDebug("[loadExperimentConfigFromLocal] error, %s", e);
            }
        }
        return false;
    }

    /**
     * Same flow as loadExperimentFromLocal, but for the params store; the main-thread step drops
     * the result in testMode.
     */
    public final boolean loadParamsFromLocal() {
        initParamsPrefs();
        if (paramsPrefs == null) {
            MTPApi.LOGGER.error(TAG, "[loadParamsConfigFromLocal] error, mParamsPrefs is null");
            MTPApi.DEBUGGER.crashIfDebug("[loadParamsConfigFromLocal] error, mParamsPrefs is null");
            return false;
        }
        final String expJson = paramsPrefs.getString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", "");
        if (!TextUtils.isEmpty(expJson)) {
            try {
                final Map<String, String> expCfg = (Map<String, String>) DynamicConfigManager2.fromJson(expJson, new TypeToken<Map<String, String>>() {
                }.getType());
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // In testMode the cached network params neither replace paramsConfig nor
                        // reach listeners.
                        if (testMode) {
                            return;
                        }
                        notifyParamsConfigResult(expCfg, requestTag);
                    }
                });

                MTPApi.LOGGER.info(TAG, "[loadParamsConfigFromLocal] success");
                return true;
            } catch (Exception e) {
                MTPApi.LOGGER.error(TAG, "[loadParamsConfigFromLocal] error, %s", e);
                MTPApi.DEBUGGER.crashIfDebug("[loadParamsConfigFromLocal] error, %s", e);
            }
        }
        return false;
    }

    /**
     * Builds testParamsConfig from the text DynamicConfigManager2.readParams returns, or from the
     * normal params store when that text is empty. In the second case the stored JSON is passed to
     * writeParams, even when it is empty.
     */
    public final boolean loadTestParamsFromLocal() {
        // Opens the params store directly instead of through initParamsPrefs, so paramsPrefs
        // itself stays unset here.
        SharedPreferences prefs = DynamicConfigManager2.getApplication().getSharedPreferences(
                DynamicConfigManager2.joinName("paramsprefs", DynamicConfigManager.this.instanceName), Context.MODE_PRIVATE
        );
        String testJson = prefs.getString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", "");
        String file = DynamicConfigManager2.readParams(DynamicConfigManager.this.instanceName);
        if (TextUtils.isEmpty(file)) {
            DynamicConfigManager2.writeParams(testJson);
        } else {
            // Non-empty file text takes priority over the stored JSON.
            testJson = file;
        }
        if (!TextUtils.isEmpty(testJson)) {
            try {
                final Map<String, String> expCfg = (Map<String, String>) DynamicConfigManager2.fromJson(testJson, new TypeToken<Map<String, String>>() {
                }.getType());
                // Set synchronously, so getParamsConfig sees it as soon as this returns. The
                // listener notification, which also replaces paramsConfig, may be posted to run
                // later.
                testParamsConfig = new ParamsConfigImpl(expCfg, null);
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyParamsConfigResult(expCfg, requestTag);
                    }
                });
                MTPApi.LOGGER.info(TAG, "[loadTestParamsConfigFromLocal] success");
                return true;
            } catch (Exception e) {
                MTPApi.LOGGER.error(TAG, "[loadTestParamsConfigFromLocal] error, %s", e);
                MTPApi.DEBUGGER.crashIfDebug("[loadTestParamsConfigFromLocal] error, %s", e);
            }
        }
        return false;
    }

    /**
     * Synchronized on this instance, so polls, pushes and manual queries from different threads
     * build requests one at a time. The network call is asynchronous, so responses are not
     * serialised.
     */
    public final synchronized void requestConfig() {
        String device_id = null;
        if (null != initCallback) {
            device_id = initCallback.getDeviceId();
        }
        // If initCallback returns "" and deviceId was never set, the key is stored as "" so it is
        // still sent. If an earlier request stored a real id, that id is reused.
        if (TextUtils.isEmpty(device_id)) {
            String olddid = requestParams.get("deviceId");
            if (TextUtils.isEmpty(olddid)) {
                requestParams.put("deviceId", "");
                MTPApi.LOGGER.warn(TAG, "dynamicconfig request no params key=" + "deviceId");
            }
        } else {
            requestParams.put("deviceId", device_id);
        }

        // Without InitInfo, the user and token fields keep their GetConfigReq defaults.
        GetConfigReq req = new GetConfigReq();
        if (null != initCallback) {
            InitInfo info = initCallback.getInitInfo();
            if (null != info) {
                req.sAppId = info.getAppId();
                req.iTokenType = info.getTokenType();
                req.lUid = info.getUid();
                req.sGuid = info.getGuid();
                req.sToken = info.getToken();
                req.sUA = info.getUA();
            } else {
                MTPApi.LOGGER.warn(TAG, "dynamicconfig request no params userinfo");
            }
        } else {
            MTPApi.LOGGER.warn(TAG, "dynamicconfig request no params userinfo");
        }
        // Copied into a new HashMap, so later setRequestParam calls do not change a request that
        // is already built.
        req.mpVariable = new HashMap<String, String>();
        req.mpVariable.putAll(requestParams);

        // The params MD5 is attached only when both stores open and both hold a non-empty MD5; if
        // either is missing, the request goes without it.
        if (initParamsPrefs() && initExperimentPrefs()) {
            String md5Params = paramsPrefs.getString("key_pref_local_dynamic_config_md5", "");
            String md5Experiment = experimentPrefs.getString("key_pref_local_dynamic_config_md5", "");
            MTPApi.LOGGER.info(TAG, "check mpConfig  md5Config cache: " + md5Params);
            MTPApi.LOGGER.info(TAG, "check mpExperiment  md5Config cache: " + md5Experiment);
            if (!TextUtils.isEmpty(md5Params) && !TextUtils.isEmpty(md5Experiment)) {
                req.setSConfMd5(md5Params);
                MTPApi.LOGGER.info(TAG, "set md5Config cache");
            } else {
                MTPApi.LOGGER.info(TAG, "md5Config cache not right");
            }
        } else {
            MTPApi.LOGGER.info(TAG, "checkParamsPrefs  checkExpPrefs NOT RIGHT");
        }

        MTPApi.LOGGER.info(TAG, "req: " + req);
        // With the long-link API not ready, the request is dropped with only a log, and listeners
        // get neither a result nor an error.
        if (!NS.isApiInit(NSLongLinkApi.class)) {
            MTPApi.LOGGER.error(TAG, "netWorkQuery ERROR NS NOT INIT");
            return;
        }

        // Callbacks may arrive off the main thread, so every listener-facing step below goes
        // through runOnMainThread.
        NS.get(ConfigCenter.class).getConfig(req).enqueue(new NSCallback<GetConfigRsp>() {
            // Captures requestTag when the request is sent, so a later setRequestTag does not
            // relabel this request's results.
            public String mTag = requestTag;

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.info(TAG, "dynamicconfig request cancel");
            }

            @Override
            public void onError(final NSException exception) {
                MTPApi.LOGGER.error(TAG, "dynamicconfig request error " + exception.toString());
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // In testMode, request errors are not passed to listeners.
                        if (testMode) {
                            return;
                        }
                        notifyRequestError(exception.getMessage(), mTag);
                    }
                });
            }

            @Override
            public void onResponse(final NSResponse<GetConfigRsp> response) {
                // Two present but empty maps count as unchanged: the current in-memory configs are
                // re-sent and report marks the cache as used. If either map is null this branch is
                // skipped, and the null map is ignored below.
                MTPApi.LOGGER.debug(TAG, "dynamicconfig request success: " + response.getData().toString());
                //check map empty
                if (null != response.getData().mpConfig && response.getData().mpConfig.size() <= 0
                        && null != response.getData().mpExperiment && response.getData().mpExperiment.size() <= 0) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // getParamsConfig returns the test config in testMode, so this path
                            // delivers test params even though fetched params are withheld.
                            notifyParamsConfigResult(getParamsConfig().getMap(), mTag);
                            notifyExperimentResult(getExperimentConfig().getMap(), mTag);
                        }
                    });
                    MTPApi.LOGGER.info(TAG, "request with md5Config cache, no data return");
                    // source is read when the response arrives, so a query started in between
                    // changes the reported label.
                    report(source, true);
                    return;
                }
                if (null != response.getData().mpConfig) {
                    MTPApi.LOGGER.debug(TAG, "dynamicconfig request success mpConfig,  %s", response.getData().mpConfig.toString());
                    MTPApi.LOGGER.info(TAG, "request mpConfig success ");
                    // Persisted before notifying, so loadParamsFromLocal can restore this map
                    // later even when the notification is vetoed or skipped.
                    if (initParamsPrefs()) {
                        String json = DynamicConfigManager2.toJson(response.getData().mpConfig);
                        SharedPreferences.Editor editor = paramsPrefs.edit();
                        editor.putString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", json);
                        // The same server MD5 is written to both stores; an empty MD5 leaves the
                        // previous one in place.
                        if (!TextUtils.isEmpty(response.getData().sConfMd5)) {
                            editor.putString("key_pref_local_dynamic_config_md5", response.getData().sConfMd5);
                        }
                        // apply writes in the background; the in-memory config is updated
                        // separately by the notification.
                        editor.apply();
                    }

                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // In testMode the fresh params are stored but neither applied nor
                            // delivered.
                            if (testMode) {
                                return;
                            }
                            notifyParamsConfigResult(response.getData().mpConfig, mTag);
                        }
                    });
                }

                // Experiments are persisted and delivered in every mode, testMode included.
                if (null != response.getData().mpExperiment) {
                    MTPApi.LOGGER.debug(TAG, "dynamicconfig request success mpExperiment, %s", response.getData().mpExperiment.toString());
                    MTPApi.LOGGER.info(TAG, "request mpExperiment success ");
                    if (initExperimentPrefs()) {
                        String json = DynamicConfigManager2.toJson(response.getData().mpExperiment);
                        SharedPreferences.Editor editor = experimentPrefs.edit();
                        editor.putString("6f8aafb4c3c622cfaf8eb1fc4b416af4", json);
                        if (!TextUtils.isEmpty(response.getData().sConfMd5)) {
                            editor.putString("key_pref_local_dynamic_config_md5", response.getData().sConfMd5);
                        }
                        editor.apply();
                    }

                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyExperimentResult(response.getData().mpExperiment, mTag);
                        }
                    });
                }

                // Any response not caught by the empty-map branch, including one where both maps
                // are null, is reported with cache false.
                report(source, false);
            }
        });
    }

    /**
     * Only called from a runOnMainThread block, so traversal happens on the main thread; each
     * listener is then called directly or through listenerExecutor.
     */
    public final void notifyRequestError(final String message, final String tag) {
        listeners.traversal(new CallbackManager.TraversalCallback<IDataConfigListener>() {
            @Override
            public void execute(final IDataConfigListener listener) {
                if (listenerExecutor != null) {
                    listenerExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDynamicConfigRequestError(message, tag);
                        }
                    });
                } else {
                    listener.onDynamicConfigRequestError(message, tag);
                }
            }
        });
    }

    /**
     * Opens the experiment store once and keeps it. It returns false only when no application
     * context is available yet, and a later call tries again.
     */
    public final boolean initExperimentPrefs() {
        Context context = getAppContext();
        if (context != null && experimentPrefs == null) {
            experimentPrefs = context.getSharedPreferences(DynamicConfigManager2.joinName("expprefs", DynamicConfigManager.this.instanceName), Context.MODE_PRIVATE);
        }
        if (experimentPrefs == null) {
            MTPApi.LOGGER.error(TAG, "mExpPrefs init fail,mExpPrefs is null");
            return false;
        }
        return true;
    }

    /**
     * Params counterpart of initExperimentPrefs; its store name is joined from "paramsprefs" and
     * instanceName.
     */
    public final boolean initParamsPrefs() {
        Context context = getAppContext();
        if (context != null && paramsPrefs == null) {
            paramsPrefs = context.getSharedPreferences(DynamicConfigManager2.joinName("paramsprefs", DynamicConfigManager.this.instanceName), Context.MODE_PRIVATE);
        }
        if (paramsPrefs == null) {
            MTPApi.LOGGER.error(TAG, "mParamsPrefs init fail,mParamsPrefs is null");
            return false;
        }
        return true;
    }

    /**
     * Filters a push by app version, then schedules a query after a random delay; a local version
     * listed in vVersionSkip drops the push at once.
     */
    public void onPushNotify(PullDynamicConfigNotify notify) {
        String versionStr = DynamicConfigManager2.getVersionName(getAppContext());
        MTPApi.LOGGER.info(TAG, "receive push localVerStr=" + versionStr
                + ";maxVersion=" + notify.sMaxVersion + ";minVersion=" + notify.sMinVersion +
                ";" + "skipVersions = " + (notify.vVersionSkip == null ? "" : notify.vVersionSkip.toString()) + ";" +
                "maxDelay=" + notify.iMaxDelay);
        if (notify.vVersionSkip != null) {
            if (notify.vVersionSkip.contains(versionStr)) {
                return;
            }
        }

        // The push is dropped when minVer.isAtMost(local) or maxVer.isAtLeast(local) is false.
        // With no bounds given, the local version is not parsed. If it parses to null, both checks
        // are skipped and the query goes ahead.
        AppVersion minVer = null;
        AppVersion maxVer = null;
        if (!TextUtils.isEmpty(notify.sMinVersion)) {
            minVer = DynamicConfigManager2.parseVersion(notify.sMinVersion.trim());
        }
        if (!TextUtils.isEmpty(notify.sMaxVersion)) {
            maxVer = DynamicConfigManager2.parseVersion(notify.sMaxVersion.trim());
        }

        AppVersion version = null;
        if (minVer != null || maxVer != null) {
            version = DynamicConfigManager2.parseVersion(versionStr);
        }

        if (version != null) {
            if (minVer != null) {
                if (!minVer.isAtMost(version)) {
                    return;
                }
            }
            if (maxVer != null) {
                if (!maxVer.isAtLeast(version)) {
                    return;
                }
            }
        }

        // The bound is at least 2000 ms. An iMaxDelay of 1000, 0 or a negative value gives a delay
        // in [0, 2000), while 5000 gives [0, 5000), which also keeps nextInt from getting a
        // non-positive bound.
        long delay = 0;
        if (notify.iMaxDelay <= 1000) {
            delay = random.nextInt(2000);
        } else {
            delay = random.nextInt(notify.iMaxDelay);
        }

        MTPApi.LOGGER.info(TAG, "receive push queryDynamicConfig delay=" + delay);
        // Posted on the main handler, so the query's requestConfig runs on the main thread; going
        // through queryDynamicConfig also reschedules polling and sets source.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MTPApi.LOGGER.info(TAG, "receive push queryDynamicConfig");
                queryDynamicConfig("dynamicsdk push");
            }
        }, delay);
    }

    /**
     * Called only from startInit; registers for the connectivity-change action on the given
     * application context.
     */
    public final void registerConnectivityReceiver(Context context) {
        //网络链接变化监听
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(connectivityReceiver, intentFilter);
    }

    public final void registerPushListener() {
        //1120000 是动态配置的uri
        if (!NS.isApiInit(NSLongLinkApi.class)) {
            MTPApi.LOGGER.error(TAG, "registerPush ERROR NS NOT INIT");
            return;
        }
        NS.get(NSLongLinkApi.class).addPushListener(new NSLongLinkApi.PushListener() {
            @Override
            public void onLinkStateChange(int status) {
                MTPApi.LOGGER.info(TAG, "onLinkStateChange status=" + status);
            }

            @Override
            public void onPush(NSLongLinkApi.HySignalMessage message) {
                // Messages with other URIs are ignored. Matching ones are decoded from their JCE
                // bytes into a PullDynamicConfigNotify before the version filter runs.
                if (message.getIUri() == 1120000) {
                    PullDynamicConfigNotify notify = new PullDynamicConfigNotify();
                    notify.readFrom(new JceInputStream(message.getSMsg()));
                    onPushNotify(notify);
                }
            }
        });
    }

    /**
     * On the main looper the action runs inline and its effects are visible on return. From any
     * other thread it is queued and the caller returns first, so state read right after may not
     * reflect it yet.
     */
    public final void runOnMainThread(Runnable action) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(action);
        } else {
            action.run();
        }
    }

    @Override
    public void registerListener(final IDataConfigListener listener) {
        // Listener changes go to the main thread, the same thread that traverses listeners, so an
        // add or remove never runs in the middle of a notification pass.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listeners.addCallback(listener);
            }
        });
    }

    @Override
    public void unregisterListener(final IDataConfigListener listener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listeners.removeCallback(listener);
            }
        });
    }

    /**
     * Unlike queryDynamicConfig, a tick neither changes source nor reschedules pollTask, so report
     * keeps the last query's source label.
     */
    @Override
    public void onTick(String tag, int ticks) {
        //条件回调可屏蔽本次轮询请求
        if (null != conditionCallback) {
            // A refusal means this tick sends no request.
            if (!conditionCallback.canProcessNetworkQuery()) {
                MTPApi.LOGGER.info(TAG, "curernt poll do work is optimized");
                return;
            }
        }

        MTPApi.LOGGER.info(TAG, "do work success");
        requestConfig();
    }

    @Override
    public void setPollEnable(boolean enable) {
        final boolean fEnable = enable;
        // Only state changes act: enabling from disabled reschedules with 0 as the first argument
        // and starts the task, disabling from enabled stops it, and repeating the current state
        // only logs. queryDynamicConfig instead passes pollInterval first, right after sending its
        // own request.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                MTPApi.LOGGER.info(TAG, "setPollEnable isPollEnable=" + pollEnabled + ";enable=" + fEnable);
                if (fEnable && !pollEnabled) {
                    pollTask.reschedule(0, pollInterval);
                    pollTask.start();
                    MTPApi.LOGGER.info(TAG, "setPollEnable mFreqTask start interval=" + pollInterval);
                } else if (!fEnable && pollEnabled) {
                    pollTask.stop();
                    MTPApi.LOGGER.info(TAG, "setPollEnable mFreqTask stop");
                }
                pollEnabled = fEnable;
            }
        });
    }

    /**
     * 设置查询时间间隔，默认值为10分钟
     *
     * @param ms (最大1个小时， 最小60秒)
     * @return true 设置成功
     */
    @Override
    public boolean setPollInterval(long ms) {
        // Accepts 60000 to 3600000 ms inclusive; 30000 or 7200000, for example, is rejected and
        // the old value kept. A running poll keeps its old period until the next reschedule.
        if (ms <= 60 * 60 * 1000 && ms >= 60000) {
            pollInterval = ms;
            MTPApi.LOGGER.info(TAG, "setPollInterval sucess interval" + pollInterval);
            return true;
        }
        MTPApi.LOGGER.warn(TAG, "setPollInterval fail interval=" + pollInterval + ";ms=" + ms);
        return false;
    }

    @Override
    public boolean isPollEnable() {
        return pollEnabled;
    }

    @Override
    public void setRequestParam(final String key, final String value) {
        // Applied on the main thread, so getRequestParam called right after from a background
        // thread may still return the old value.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Empty keys or values are dropped silently, and protected keys are refused, so
                // the device fields set by startInit stay as they are.
                if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                    return;
                }
                if (protectedParamKeys.contains(key)) {
                    MTPApi.LOGGER.warn(TAG, "setRequestParam key=" + key + " has been existed and aborted");
                } else {
                    requestParams.put(key, value);
                    MTPApi.LOGGER.info(TAG, "setRequestParam");
                }
            }
        });
    }

    @Override
    public void setRequestParam(final String key, final String value, final boolean isForce) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                    return;
                }
                // isForce bypasses the protected-key check, for example to replace deviceId,
                // though requestConfig still overwrites deviceId whenever initCallback supplies a
                // non-empty id.
                if (isForce) {
                    requestParams.put(key, value);
                } else if (protectedParamKeys.contains(key)) {
                    MTPApi.LOGGER.warn(TAG, "setRequestParam key=" + key + " has been existed and aborted");
                } else {
                    requestParams.put(key, value);
                    MTPApi.LOGGER.info(TAG, "setRequestParam force");
                }
            }
        });
    }

    /**
     * Reads the live map directly, without going through the main thread.
     */
    @Override
    public String getRequestParam(String key) {
        return requestParams.get(key);
    }

    /**
     * An empty or null tag is ignored and the previous tag kept.
     */
    @Override
    public void setRequestTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            requestTag = tag;
        }
    }

    @Override
    public String getRequestTag() {
        return requestTag;
    }

    /**
     * Applies to notification passes that start after it is set.
     */
    @Override
    public void setListenerExecutor(Executor executor) {
        listenerExecutor = executor;
    }

    @Override
    public void setConditionCalblack(AbsConditionCallback cb) {
        conditionCallback = cb;
    }

    /**
     * Writes a static field of DynamicConfigManager2, so it affects every instance, not only this
     * one.
     */
    @Override
    public void setCloseNetWorkMonitor(boolean status) {
        DynamicConfigManager2.initialized = status;
    }

    /**
     * The typed getters all go through getParamsConfig, which never returns null as written and
     * may load the cached map on first use; defVal then comes from the config's own lookup.
     */
    @Override
    public String getString(String key, String defVal) {
        IParamsConfig config = getParamsConfig();
        if(config == null) {
            return defVal;
        }
        return config.get(key, defVal);
    }

    @Override
    public boolean getBoolean(String key, boolean defVal) {
        IParamsConfig config = getParamsConfig();
        if(config == null) {
            return defVal;
        }
        return config.getBooleanValue(key, defVal);
    }

    @Override
    public int getInt(String key, int defVal) {
        IParamsConfig config = getParamsConfig();
        if(config == null) {
            return defVal;
        }
        return config.getIntValue(key, defVal);
    }

    @Override
    public long getLong(String key, long defVal) {
        IParamsConfig config = getParamsConfig();
        if(config == null) {
            return defVal;
        }
        return config.getLongValue(key, defVal);
    }

    @Override
    public float getFloat(String key, float defVal) {
        IParamsConfig config = getParamsConfig();
        if(config == null) {
            return defVal;
        }
        return config.getFloatValue(key, defVal);
    }

    /**
     * Double-checked lazy load: the first caller loads from local storage under the lock. On the
     * main thread the load's notification runs inline and sets paramsConfig, so the second check
     * finds it. From another thread it is only posted, so an empty config backed by paramsPrefs is
     * installed now and replaced when the posted step runs.
     */
    @Override
    public IParamsConfig getParamsConfig() {
        // The test config is set synchronously inside loadTestParamsFromLocal, so the empty
        // fallback is used only when no test JSON exists or it fails to parse.
        if (testMode) {
            if (null == testParamsConfig) {
                synchronized (testParamsLock) {
                    if (null == testParamsConfig) {
                        loadTestParamsFromLocal();
                    }
                    if (null == testParamsConfig) {
                        testParamsConfig = new ParamsConfigImpl(new HashMap<String, String>(), null);
                    }
                }
            }
            return testParamsConfig;
        } else {
            if (null == paramsConfig) {
                synchronized (paramsLock) {
                    if (null == paramsConfig) {
                        loadParamsFromLocal();
                    }
                    if (null == paramsConfig) {
                        paramsConfig = new ParamsConfigImpl(new HashMap<String, String>(), paramsPrefs);
                    }
                }
            }
            return paramsConfig;
        }
    }

    /**
     * Same lazy pattern as getParamsConfig, for experiments and without a test variant.
     */
    @Override
    public IExperimentConfig getExperimentConfig() {
        if (null == experimentConfig) {
            synchronized (experimentLock) {
                if (null == experimentConfig) {
                    loadExperimentFromLocal();
                }
                if (null == experimentConfig) {
                    experimentConfig = new ExperimentConfig(new HashMap<String, String>(), experimentPrefs);
                }
            }
        }
        return experimentConfig;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String getSource() {
        return source;
    }

    /**
     * Replaces experimentConfig before asking conditionCallback, so getExperimentConfig sees the
     * new map even when listeners are not told. Listeners get an unmodifiable view of the same
     * map, not a copy, and a null map changes nothing.
     */
    private void notifyExperimentResult(final Map<String, String> map, final String tag) {
        if (null == map) {
            return;
        }
        initExperimentPrefs();
        experimentConfig = new ExperimentConfig(map, experimentPrefs);
        boolean notify = true;
        if(conditionCallback != null) {
            notify = conditionCallback.needNotifyExperimentResult(map);
        }
        if(!notify) {
            return;
        }
        listeners.traversal(new CallbackManager.TraversalCallback<IDataConfigListener>() {
            @Override
            public void execute(final IDataConfigListener listener) {
                if (listenerExecutor != null) {
                    listenerExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onExperimentResult(Collections.unmodifiableMap(map), tag);
                        }
                    });
                } else {
                    listener.onExperimentResult(Collections.unmodifiableMap(map), tag);
                }
            }
        });
    }

    /**
     * Params counterpart of notifyExperimentResult, with needNotifyDynamicResult as the veto;
     * paramsConfig is replaced even when the veto stops notification.
     */
    private void notifyParamsConfigResult(final Map<String, String> map, final String tag) {
        if (null == map) {
            return;
        }
        initParamsPrefs();
        paramsConfig = new ParamsConfigImpl(map, paramsPrefs);
        boolean notify = true;
        if(conditionCallback != null) {
            notify = conditionCallback.needNotifyDynamicResult(map);
        }
        if(!notify) {
            return;
        }
        listeners.traversal(new CallbackManager.TraversalCallback<IDataConfigListener>() {
            @Override
            public void execute(final IDataConfigListener listener) {
                if (listenerExecutor != null) {
                    listenerExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onParamsConfigResult(Collections.unmodifiableMap(map), tag);
                        }
                    });
                } else {
                    listener.onParamsConfigResult(Collections.unmodifiableMap(map), tag);
                }
            }
        });
    }

    /**
     * Records source and sends a request synchronously on the caller's thread. Then, if polling is
     * enabled, it reschedules and starts pollTask, so polling is paced from this query.
     */
    @Override
    public void queryDynamicConfig(String source) {
        if (!initialized) {
            MTPApi.LOGGER.error(TAG, "queryDynamicConfig fail no init");
        }
        MTPApi.LOGGER.info(TAG, "queryDynamicConfig source");
        setSource(source);
        requestConfig();

        MTPApi.LOGGER.info(TAG, "queryDynamicConfig exec isPollEnable=" + pollEnabled);
        if (pollEnabled) {
            pollTask.reschedule(pollInterval, pollInterval);
            pollTask.start();
        }
    }

    /**
     * Behaves like the source-taking overload with the source "unknown".
     */
    @Override
    public void queryDynamicConfig() {
        if (!initialized) {
            MTPApi.LOGGER.error(TAG, "queryDynamicConfig fail no init");
        }
        setSource("unknown");
        requestConfig();

        MTPApi.LOGGER.info(TAG, "queryDynamicConfig");

        MTPApi.LOGGER.info(TAG, "queryDynamicConfig exec isPollEnable=" + pollEnabled);
        if (pollEnabled) {
            pollTask.reschedule(pollInterval, pollInterval);
            pollTask.start();
        }
    }

    /**
     * use_cache is 1.0 for a reply handled as unchanged and -1.0 otherwise; the dimensions
     * identify the trigger, SDK, app, package and platform.
     */
    @Override
    public void report(String source, boolean cache) {
        MonitorReqData reqData = new MonitorReqData();
        reqData.sMetricName = MONITOR_METRIC_NAME;
        if (cache) {
            reqData.vField.add(new MonitorReqData.FieldWrapper("use_cache", 1.0));
        } else {
            reqData.vField.add(new MonitorReqData.FieldWrapper("use_cache", -1.0));
        }
        reqData.vDimension.add(new MonitorReqData.DimensionWrapper("source", source));
        reqData.vDimension.add(new MonitorReqData.DimensionWrapper("sdkversion", "1.2.601"));
        reqData.vDimension.add(new MonitorReqData.DimensionWrapper("appversion", DeviceUtils.getVersionName(getAppContext())));
        reqData.vDimension.add(new MonitorReqData.DimensionWrapper("pkgname", getAppContext().getPackageName()));
        reqData.vDimension.add(new MonitorReqData.DimensionWrapper("platform", "adr"));
        MTPApi.MONITOR.request(reqData);
    }

    /**
     * Returns null when MTPApi has no application context; after the crashIfDebug call the null is
     * still returned, so callers that go on need to handle it.
     */
    public final Context getAppContext() {
        Context context = MTPApi.CONTEXT.getApplicationContext();
        if (context == null) {
            MTPApi.DEBUGGER.crashIfDebug("should call MTPApi.setContextApi() firstly");
        }
        return context;
    }
}
