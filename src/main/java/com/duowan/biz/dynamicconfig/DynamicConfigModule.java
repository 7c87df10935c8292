/*
 * Keeps the app's dynamic configuration and experiment maps, fetches them through
 * DynamicConfigManager, and answers typed lookups. In the main process, onStart restores the
 * cached maps and publishes an AIDL stub, so getter and query calls from other processes are
 * forwarded to this instance; other processes only look up that stub and send calls to it. init
 * hops to the main thread, where doInit sets the request parameters, registers the result listener
 * and binds a login-triggered query; remote queries do nothing until then. Every query goes
 * through realQuery, which may use local JSON in debuggable builds and otherwise fetches remotely
 * and reschedules itself through delayQueryByTime, with results replacing mData or mExperiment and
 * posted as events.
 */
package com.duowan.biz.dynamicconfig;

import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.BindingManager;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IExperimentResult;
import com.duowan.biz.util.DeviceInfoMgr;
import com.duowan.biz.util.YybHelper;
import com.duowan.biz.wup.WupHelper;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.ops.IDynamicConfigAIDL;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfig;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.dallevex.sm.HSM;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.InvalidParameterException;
import java.util.Map;
import java.util.Random;

import app.core.Is64BitRuntime;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.ParseUtil2;
import com.dallevex.component.login.module.ProcessConstant;
import app.core.ServiceCenter2;

/**
 * 动态配置模块
 */
@Service
public class DynamicConfigModule extends AbsXService implements IDynamicConfigModule {

    public static final String TAG = "DynamicCfgModule";

    /**
     * Default period between scheduled queries, 7,200,000 ms; restoreDynamicResult resets
     * mDelayTime from the server map and never lets it drop below DELAY_QUERY_TIME_MIN.
     */
    public static final int DELAY_QUERY_TIME = 2 * 60 * 60 * 1000;//2小时
    public static final int DELAY_QUERY_TIME_MIN = 1 * 60 * 1000;//1分钟
    /**
     * Exclusive bound of the random jitter added in delayQueryByTime, so a scheduled query fires
     * somewhere between delay and delay + 119,999 ms.
     */
    public static final int RANDOM_QUERY_TIME = 2 * 60 * 1000;//2分钟


    /**
     * Used by delayQueryIfNeed: a planned query due in less than 5,000 ms is pushed back to 5,000
     * ms plus jitter.
     */
    public static final int DELAY_AFTER_ENTERING_LIVING_ROOM = 5 * 1000;//进直播间加载5秒


    /** 请求失败后的重试间隔，每次失败翻倍，上限为 MAX_RETRY_DELAY_MS */
    public long currentRetryDelayMs = 1000L;
    /**
     * Backoff cap: after failures the retry delays run 1 s, 2 s, 4 s, … 64 s, 128 s, then stay at
     * 128 s; any config or experiment result resets the delay to 1 s.
     */
    public static final long MAX_RETRY_DELAY_MS = 128000L;
    /**
     * Asset file read by loadApkLocalDynamicConfigJson, parsed as a flat string-to-string JSON
     * object.
     */
    public static final String LOCAL_DYNAMIC_CONFIG_JSON = "local_dynamic_config.json";

    /**
     * Current config and experiment results; each is replaced with a new object rather than
     * mutated, and stays null until a cache restore or the first result arrives, in which case
     * every getter returns its default.
     */
    public IDynamicConfigResult mData = null;
    public IExperimentResult mExperiment = null;


    /**
     * Owns the binding that loginQueryRunnable creates on the last-UID property.
     */
    public BindingManager mBindingManager = new BindingManager();
    // 默认定时
    public volatile int mDelayTime = DELAY_QUERY_TIME;
    /**
     * -1 means no query yet, which makes onAppGround query unconditionally; set whenever init info
     * is built or local config is loaded.
     */
    public long lastQueryTime = -1;
    /**
     * Account recorded when the manager last built its init info; loadConfigFromRemote compares
     * against these to drop a filtered query for an unchanged account.
     */
    public Long lastQueryUid = null;
    public String lastQueryGuid = null;

    public static final int DEFAULT_FOREGROUND_INTERVAL_SECOND = 60 * 60 * 24 * 7;//默认1week内queryapi走缓存
    /**
     * Minimum time since lastQueryTime before returning to the foreground triggers a query;
     * 604,800 s gives 604,800,000 ms by default.
     */
    public volatile long foregroundIntervalMs = DEFAULT_FOREGROUND_INTERVAL_SECOND * 1000L;

    /**
     * Set by the first queryDynamicConfigOnlyOnce call and never cleared here, so that method
     * queries at most once per process.
     */
    public boolean mHasEnterLivingRoom = false;

    /**
     * Writes extra request parameters into the manager, once during doInit and again after each
     * applied config result.
     */
    public DynamicReqCustomParams mDynamicReqCustomParams = new DynamicReqCustomParams(this);

    /**
     * 提前规划的下一次查询时间
     */
    public long mNextQueryPlanTime = 0;

    /**
     * Removing first keeps at most one scheduled query pending. With delay 7,200,000 and a jitter
     * of 30,000 the query fires after 7,230,000 ms, while mNextQueryPlanTime records now +
     * 7,200,000 without the jitter.
     */
    private void delayQueryByTime(long delay) {
        BaseApp.removeRunOnMainThread(scheduleQueryRunnable);
        BaseApp.runOnMainThreadDelayed(scheduleQueryRunnable,
                new Random().nextInt(RANDOM_QUERY_TIME) + delay);
        mNextQueryPlanTime = System.currentTimeMillis() + delay;
        KLog.info(TAG, "delayQueryByTime, mNextQueryPlanTime: " + mNextQueryPlanTime);
    }

    /**
     * Binds to the login module's last-UID property; every value the binding delivers runs a
     * filtered query, so a value that leaves uid and guid unchanged is dropped in
     * loadConfigFromRemote.
     */
    public final Runnable loginQueryRunnable = () -> {
        DependencyProperty.Entity lastUidEntity = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLastUidEntity();
        mBindingManager.bind(this, lastUidEntity,
                new ViewBinder<DynamicConfigModule, Long>() {
                    @Override
                    public boolean bindView(DynamicConfigModule viewHolder, Long value) {
                        query("login_change", true);
                        return false;
                    }
                });
    };

    /**
     * Posted by delayQueryByTime; the periodic query is unfiltered, so it always reaches the
     * network path unless debug local config takes over.
     */
    public final Runnable scheduleQueryRunnable = () -> query("schedule", false);

    /**
     * init is set only at the end of doInit, after the listener is registered; useLocalData, while
     * true, makes the listener discard network results so local debug config is not overwritten.
     */
    public volatile boolean init = false;
    public volatile boolean useLocalData = false;

    public IDynamicConfigAIDL iDynamicConfigAIDL;

    /**
     * Caches the remote binder across calls; synchronized so concurrent background and getter
     * calls share one lookup. A null binder turns into an exception inside the callers, which
     * catch it and return their defaults.
     */
    private synchronized IDynamicConfigAIDL getiDynamicConfigAIDL(){
        KLog.info(TAG,"sub:getiDynamicConfigAIDL");
        if(iDynamicConfigAIDL==null){
            iDynamicConfigAIDL = HSM.getInstance(BaseApp.gContext).getRemoteServiceBinder(IDynamicConfigAIDL.class);
        }
        return  iDynamicConfigAIDL;
    }

    /**
     * Restores cached config and experiments first so getters have values before any network
     * result; the stub registration and the binder lookup both run off the calling thread.
     */
    @Override
    public void onStart() {
        super.onStart();
        restoreConfigFromCache();
        restoreExperimentFromCache();
        // 进程类型为 1 表示主进程
        if(ProcessConstant.getProcessType()==1){
            KLog.info(TAG,"main:DynamicConfigModule start");
            //初始化aidl服务端
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG,"main:init hsm");
                    // Each stub method calls the same method on this module, which runs in the
                    // main process and therefore reads mData or schedules queries directly instead
                    // of forwarding again.
                    HSM.getInstance(BaseApp.gContext).addService(IDynamicConfigAIDL.class.getCanonicalName(),new IDynamicConfigAIDL.Stub() {
                        @Override
                        public float getFloat(String key,float defV) throws RemoteException {
                            return DynamicConfigModule.this.getFloat(key,defV);
                        }
                        @Override
                        public int getInt(String key,int defV) throws RemoteException {
                            return DynamicConfigModule.this.getInt(key,defV);
                        }

                        @Override
                        public String getString(String key,String defV) throws RemoteException {
                            return DynamicConfigModule.this.getString(key,defV);
                        }

                        @Override
                        public boolean getBoolean(String key, boolean defaultVal) throws RemoteException {
                            return DynamicConfigModule.this.getBoolean(key,defaultVal);
                        }

                        @Override
                        public long getLong(String key, long defaultVal) throws RemoteException {
                            return DynamicConfigModule.this.getLong(key,defaultVal);
                        }

                        @Override
                        public void queryDynamicConfigOnlyOnce(String source, boolean filterByUidAndGuid) throws RemoteException {
                            DynamicConfigModule.this.queryDynamicConfigOnlyOnce(source,filterByUidAndGuid);
                        }

                        @Override
                        public void delayQueryIfNeed() throws RemoteException {
                            DynamicConfigModule.this.delayQueryIfNeed();

                        }
                    });

                }
            });
        }else {
            KLog.info(TAG,"sub:DynamicConfigModule start");
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    // Caches the main-process binder early so the first forwarded getter does not
                    // pay for the lookup.
                    getiDynamicConfigAIDL();
                }
            });
        }

    }

    @UiThread
    private void doInit(String appId) {
        KLog.info(TAG, "doInit");
        ServiceCenter2.getService(IHal.class).init(BaseApp.gContext);
        DynamicConfigManager.getDefault().setRequestParam("client_mid",
                DeviceUtils.getAndroidId(BaseApp.gContext));
        DynamicConfigManager.getDefault().setRequestParam("countryCode",
                "");
        DynamicConfigManager.getDefault().setRequestParam("processbit",
                Is64BitRuntime.isRuntime64Bit(BaseApp.gContext) ? "64Bit" : "32Bit");

        // 0未检测到模拟器 1检测到模拟器
        DynamicConfigManager.getDefault().setRequestParam("isSimulator",
                YybHelper.isYYb("dynamicConfig") ? "1" : "0");
        DynamicConfigManager.getDefault().setRequestParam("cpuMaxMhz",
                String.valueOf(DeviceInfoMgr.INSTANCE.getCPUMaxFreqKHz() / 1000));

        DynamicConfigManager.getDefault().setRequestParam("cpuNum",
                String.valueOf(DeviceInfoMgr.INSTANCE.getNumberOfCPUCores()));
        // Total memory is sent divided by 1,048,576, so 4,294,967,296 becomes "4096".
        DynamicConfigManager.getDefault().setRequestParam("totalMemory",
                String.valueOf(DeviceInfoMgr.INSTANCE.getTotalMemory(BaseApp.gContext)
                        / (1024 * 1024)));

        DynamicConfigManager.getDefault().init(
            new InitCallback() {
                @Override
                public String getDeviceId() {
                    return DeviceUtils.getAndroidId(BaseApp.gContext);
                }

                @Override
                public InitInfo getInitInfo() {
                    // Called by the manager when it builds a request; it records the uid, guid and
                    // time used, which the uid/guid filter and the foreground check later rely on.
                    UserId userId = WupHelper.getUserId();
                    InitInfo initInfo = new InitInfo();
                    initInfo.setAppId(appId);
                    //获取不到uid时先用上一次账号
                    long uid = userId.lUid == 0 ? ServiceCenter2.getService(ILoginModule.class).getLastUid() : userId.lUid;
                    lastQueryUid = uid;
                    initInfo.setUid(lastQueryUid);
                    lastQueryGuid = userId.sGuid;
                    initInfo.setGuid(lastQueryGuid);
                    initInfo.setUA(userId.sHuYaUA);
                    initInfo.setToken(userId.sToken);
                    initInfo.setTokenType(userId.iTokenType);
                    lastQueryTime = System.currentTimeMillis();
                    KLog.info(TAG, "getInitInfo, lastQueryUid: %s, lastQueryGuid: %s, lastQueryTime: %s", lastQueryUid, lastQueryGuid, lastQueryTime);
                    return initInfo;
                }
            });

        //不轮询
        DynamicConfigManager.getDefault().setPollEnable(false);

        // Callbacks from the manager: errors fall back to assets and back off, and results update
        // state unless local data is in use.
        DynamicConfigManager.getDefault().registerListener(
            new IDataConfigListener() {
                @Override
                public void onDynamicConfigRequestError(String errorString, String requestUrl) {
                    KLog.error(TAG, "onDynamicConfigRequestError, errorMsg: %s, requestTag: %s", errorString, requestUrl);
                    // Assets are loaded only when there is no config or it is empty; a non-empty
                    // existing config is kept as is.
                    if (mData == null || mData.getDynamiConfigMap() == null || !(mData.getDynamiConfigMap().size() > 0)) {
                        KLog.info(TAG, "onDynamicConfigRequestError, loadParamsConfigFromLocal failed, try load config in apk assets");
                        loadApkLocalDynamicConfigJson();
                    } else {
                        KLog.info(TAG, "onDynamicConfigRequestError, mData is valid");
                    }

                    // 按当前间隔重试，间隔逐次翻倍
                    KLog.error(TAG, "delayQueryByTime, currentRetryDelayMs: %s", currentRetryDelayMs);
                    // The retry is scheduled with the current delay before doubling it, so the
                    // first failure retries after 1,000 ms plus jitter and the next after 2,000 ms
                    // plus jitter.
                    delayQueryByTime(currentRetryDelayMs);
                    currentRetryDelayMs = Math.min(currentRetryDelayMs * 2, MAX_RETRY_DELAY_MS);
                }

                @Override
                public void onParamsConfigResult(Map<String, String> configPOJO, String requestUrl) {
                    // The backoff is reset even when the result is then ignored because
                    // useLocalData is set.
                    currentRetryDelayMs = 1000L;
                    if (useLocalData) {
                        KLog.info(TAG, "onParamsConfigResult, requestTag: %s, but use local data !!!", requestUrl);
                        return;
                    }
                    KLog.info(TAG, "onParamsConfigResult, requestTag: %s", requestUrl);
                    restoreDynamicResult(configPOJO);
                    // Parameters are re-applied only after the new config has been stored in
                    // mData.
                    mDynamicReqCustomParams.setDynamicParams(DynamicConfigManager.getDefault());
                }

                @Override
                public void onExperimentResult(Map<String, String> param, String url) {
                    currentRetryDelayMs = 1000L;
                    if (useLocalData) {
                        KLog.info(TAG, "onExperimentResult, requestTag: %s, but use local data !!!", url);
                        return;
                    }
                    KLog.info(TAG, "onExperimentResult, requestTag: %s", url);
                    KLog.info(TAG, "onExperimentResult: " + param);
                    restoreExperimentResult(param);
                }
        });
        // init flips to true only after the listener is in place, so no remote query can start
        // before its results have a receiver.
        mDynamicReqCustomParams.setDynamicParams(DynamicConfigManager.getDefault());
        init = true;

        // Binds to the login UID on the main thread; each delivered value starts a filtered query.
        BaseApp.runOnMainThread(loginQueryRunnable);
    }

    /**
     * Returns true only when the asset parses to a non-null map. It sets mData directly, so unlike
     * restoreDynamicResult it posts no event, updates no intervals and persists no keys; the
     * stream is closed by try-with-resources and the cost is always logged.
     */
    private boolean loadApkLocalDynamicConfigJson() {
        long beginTime = System.currentTimeMillis();
        try (InputStream apkLocalDynamicConfigJsonStream = BaseApp.gContext.getAssets().open(LOCAL_DYNAMIC_CONFIG_JSON)) {
            Map<String, String> localParams = new Gson().fromJson(
                new InputStreamReader(apkLocalDynamicConfigJsonStream, StandardCharsets.UTF_8),
                new TypeToken<Map<String, String>>() {}.getType()
            );
            if (null != localParams) {
                mData = new DynamicConfigResult(localParams);
                return true;
            } else {
                KLog.error(TAG, "loadApkLocalDynamicConfigJson error: map is null");
            }
        } catch (Exception e) {
            KLog.error(TAG, "loadApkLocalDynamicConfigJson error: %s", e);
        } finally {
            long costTime = System.currentTimeMillis() - beginTime;
            KLog.info(TAG, "loadApkLocalDynamicConfigJson cost: %s", costTime);
        }
        return false;
    }

    /**
     * 本地配置
     */
    private boolean loadConfigFromLocal() {
        // Release builds never use local config, so realQuery always goes remote there.
        if (!ArkValue.debuggable()) {
            return false;
        }

        // 优先apk 的 assets 目录
        if (Config.getInstance(BaseApp.gContext).getBoolean("use_apk_local_dynamic_config", false)
                && loadApkLocalDynamicConfigJson()) {
            lastQueryTime = System.currentTimeMillis();
            KLog.info(TAG, "[loadConfigFromLocal] success, loadApkLocalDynamicConfigJson, lastQueryTime: %s", lastQueryTime);
            useLocalData = true;
            return true;
        }

        // Second local source: a JSON string kept in Config; a parse error is logged and leads to
        // the return of false below.
        String localConfig = Config.getInstance(BaseApp.gContext).getString("local_dynamic_config", "");
        if (!FP.empty(localConfig)) {
            try {
                Map<String, String> localParams = JsonUtils.parseJson(localConfig,
                    new TypeToken<Map<String, String>>() {
                    }.getType());
                // Applied on a background thread, so mData may change slightly after this method
                // has already returned true.
                ThreadUtils.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        restoreDynamicResult(localParams);
                    }
                });

                lastQueryTime = System.currentTimeMillis();
                KLog.info(TAG, "[loadConfigFromLocal] success, use local dynamic config, lastQueryTime: %s", lastQueryTime);
                useLocalData = true;
                return true;
            } catch (Exception e) {
                KLog.error(TAG, "[loadConfigFromLocal] error, %s", e);
            }
        }
        KLog.info(TAG, "[loadConfigFromLocal] null");
        // Cleared so that network results are accepted again once no local source applies.
        useLocalData = false;
        return false;
    }

    /**
     * Does nothing before init. With filterByUidAndGuid, a uid of 0 is replaced by the last login
     * uid; e.g. recorded uid 123 and guid "g" with the same current pair skips the query, while a
     * null recorded pair always queries.
     */
    private void loadConfigFromRemote(String source, boolean filterByUidAndGuid) {
        if (!init) {
            KLog.info(TAG, "loadConfigFromRemote, init is false, just return !!!");
            return;
        }
        if (filterByUidAndGuid) {
            UserId userId = WupHelper.getUserId();
            //获取不到uid时先用上一次账号
            long uid = userId.lUid == 0 ? ServiceCenter2.getService(ILoginModule.class).getLastUid() : userId.lUid;
            if (lastQueryUid != null && lastQueryGuid != null) {
                if (uid == lastQueryUid && lastQueryGuid.equals(userId.sGuid)) {
                    KLog.info(TAG, "loadConfigFromRemote, filter query by same uid and guid !!!");
                    return;
                }
            }
        }

        KLog.info(TAG, "loadConfigFromRemote, source: %s", source);
        // The result or error comes back asynchronously through the listener registered in doInit.
        DynamicConfigManager.getDefault().queryDynamicConfig(source);
    }

    /**
     * 动态配置查询
     */
    private void realQuery(boolean force, final String source,final boolean filterByUidAndGuid) {

        KLog.info(TAG, "real query dynamic config, source: %s, filterByUidAndGuid: %s, force: %s", source, filterByUidAndGuid, force);
        //非debug数据永远走远端
        if (!force && ArkValue.debuggable()) {
            if (loadConfigFromLocal()) {
                return;
            }
        }

        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                loadConfigFromRemote(source, filterByUidAndGuid);
                delayQueryByTime(mDelayTime);
            }
        });
    }

    /**
     * Non-forced entry: debuggable builds may be served from local config instead of the network.
     */
    public void query(final String source, final boolean filterByUidAndGuid) {
        KLog.info(TAG, "query dynamic config, source: %s, filterByUidAndGuid: %s", source, filterByUidAndGuid);
        realQuery(false, source,filterByUidAndGuid);
    }

    @Override
    public void queryImmediately(String source, boolean forceNetwork) {
        KLog.info(TAG, "query dynamic config immediately, source: %s", source);
        realQuery(forceNetwork, source,false);
    }

    @Override
    @Nullable
    public IDynamicConfigResult getConfig() {
        return mData;
    }

    @Override
    public IExperimentResult getExperiment() {
        return mExperiment;
    }

    /**
     * Buckets the device by hashing DeviceUtils.getImei and compares the bucket with the
     * numerator. Example: num "30", den "100" and a bucket of 42 gives 42 < 30, false; num "0" is
     * always false; den "1" is always true; both empty returns the default. A value that fails to
     * parse stays at 100.
     */
    @Override
    public boolean isWithinRate(String rate_num, String rate_den, boolean defaultValue) {
        if (null == mData) {
            KLog.info(TAG, "mData is null, now return default value:%s", defaultValue);
            return defaultValue;
        }

        String num = mData.get(rate_num);
        String den = mData.get(rate_den);

        if (TextUtils.isEmpty(num) && TextUtils.isEmpty(den)) {
            KLog.info(TAG, "rate_num and rate_den are both empty, now return default value:%s", defaultValue);
            return defaultValue;
        }

        int nu = 100;
        try {
            nu = ParseUtil2.parseInt(num, 100);
        } catch (Exception e){}
        // 直接关闭的情况，不管denominator是怎样的。
        if (nu <= 0) {
            KLog.info(TAG, "rate_num <= 0");
            return false;
        }

        int de = 100;
        try {
            de = ParseUtil2.parseInt(den, 100);
        } catch (Exception e){}
        // 直接开启的情况，不管denominator是怎样的。
        if (de <= 1) {
            KLog.info(TAG, "rate_den <= 1");
            return true;
        }

        // 最后，得到自己的哈希值与分母比较了，实现了概率
        int myHash = Math.abs(DeviceUtils.getImei(ArkValue.gContext).hashCode()) % MathUtils2.max(de, 1);
        KLog.info(TAG, "myHash: %d, openRate: %d", myHash, nu);
        return myHash < nu;
    }

    /**
     * Outside the main process the call is forwarded over the binder, and any exception, including
     * a missing binder, returns the default. In the main process an empty key or an absent entry
     * returns the default, otherwise the typed conversion is left to mData.
     */
    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        if(ProcessConstant.getProcessType()!=1){
            try {
                return getiDynamicConfigAIDL().getBoolean(key,defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return defaultValue;
        }

        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (mData != null && mData.get(key) != null) {
            return mData.getBooleanValue(key, defaultValue);
        }
        return defaultValue;
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        if(ProcessConstant.getProcessType()!=1){
            try {
                return getiDynamicConfigAIDL().getFloat(key,defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return defaultValue;
        }

        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        if (mData != null && mData.get(key) != null) {
            return mData.getFloatValue(key, defaultValue);
        } else
            return defaultValue;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        if(ProcessConstant.getProcessType()!=1){
            try {
                return getiDynamicConfigAIDL().getInt(key,defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return defaultValue;
        }

        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (mData != null && mData.get(key) != null) {
            return mData.getIntValue(key, defaultValue);
        } else
            return defaultValue;
    }

    @Override
    public String getString(String key, String defaultValue) {
        if(ProcessConstant.getProcessType()!=1){
            try {
                return getiDynamicConfigAIDL().getString(key,defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return defaultValue;
        }

        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (mData != null && mData.get(key) != null) {
            return mData.get(key, defaultValue);
        }
        return defaultValue;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        if(ProcessConstant.getProcessType()!=1){
            try {
                return getiDynamicConfigAIDL().getLong(key,defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return defaultValue;
        }

        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (mData != null && mData.get(key) != null) {
            return mData.getLongValue(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Apply the last configuration
     */
    private void restoreConfigFromCache() {
        // Reads the manager's stored params config; no event is posted and mDelayTime and
        // foregroundIntervalMs keep their defaults.
        IDataConfig config = DynamicConfigManager.getDefault().getParamsConfig();
        if (config == null) {
            KLog.info(TAG, "restoreConfigFromCache, config is null !!!");
            return;
        }
        mData = new DynamicConfigResult(config.getMap());
    }

    /**
     * Restore to the latest dynamic parameters
     *
     * @param result DynamicResult
     */
    private synchronized void restoreDynamicResult(Map<String, String> result) {
        if (result == null || result.isEmpty()) {
            return;
        }

        final String DELAY_DC_KEY = "hyadr_query_dynamic_config_delay";
        final String FOREGROUND_INTERVAL_KEY = "DynamicForegroundInterval";
        // Without the key the default string resets mDelayTime to 7,200,000; "30000" parses to
        // 30,000 and is clamped to 60,000.
        String delayTime = MapUtils.get(result, DELAY_DC_KEY, "" + DELAY_QUERY_TIME);
        if (!FP.empty(delayTime)) {
            try {
                mDelayTime = ParseUtil2.parseInt(delayTime, 0);
                if (mDelayTime < DELAY_QUERY_TIME_MIN) {
                    mDelayTime = DELAY_QUERY_TIME_MIN;
                }
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, "get delay time error!");
                KLog.error(TAG, "get delay time error!");
            }
        }

        // The value is in seconds: "3600" gives 3,600,000 ms; without the key the current interval
        // is kept.
        String foregroundInterval0 = MapUtils.get(result, FOREGROUND_INTERVAL_KEY, "");
        if (!FP.empty(foregroundInterval0)) {
            try {
                foregroundIntervalMs = ParseUtil2.parseInt(foregroundInterval0, DEFAULT_FOREGROUND_INTERVAL_SECOND);
                foregroundIntervalMs *= 1000L;
                KLog.info(TAG, "update foregroundIntervalMs: %s", foregroundIntervalMs);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, "get foregroundIntervalMs time error!");
                KLog.error(TAG, "get foregroundIntervalMs time error!");
            }
        }

        // mData is replaced and the selected keys persisted before the event is posted, so
        // subscribers that call the getters see the new values.
        mData = new DynamicConfigResult(result);
        saveSomeConfigForNonResidentModule(mData);

        ArkUtils.send(mData);
    }

    /**
     * Apply the last configuration
     */
    private void restoreExperimentFromCache() {
        // Restores the manager's stored experiment map; no event is posted.
        IDataConfig config = DynamicConfigManager.getDefault().getExperimentConfig();
        if (config == null) {
            KLog.info(TAG, "restoreExperimentFromCache, config is null !!!");
            return;
        }
        mExperiment = new DynamicConfigResult.ExperimentResult(config.getMap());
    }

    /**
     * Apply the experiment result
     *
     * @param map Map
     */
    private void restoreExperimentResult(Map<String, String> map) {
        // Unlike the config path, an empty map is accepted and replaces the current experiments;
        // only null is ignored.
        if (map != null) {
            mExperiment = new DynamicConfigResult.ExperimentResult(map);
            ArkUtils.send(mExperiment);
        }
    }

    /**
     * 需要持久化的配置
     */
    private void saveSomeConfigForNonResidentModule(IDynamicConfigResult data) {
        // Copies selected values into Config for code that reads Config instead of this module.
        // Each key is rewritten on every result, so an absent key stores its default, e.g. true
        // for s10_atmosphere and false for the others.
        if (data == null) {
            return;
        }

        String userReportKeywords2timeRange = data.get("key_user_report_keywords_2_time_range", "");
        KLog.debug(TAG, "save user-report-keywords2timeRange dyc-cfg: %s", userReportKeywords2timeRange);
        Config.getInstance(BaseApp.gContext).setString("key_user_report_keywords_2_time_range",
                userReportKeywords2timeRange);

        boolean needToUploadMd5 = data.getBooleanValue("key_need_upload_md5", false);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "save mIsneedToUploadMd5 : %s", needToUploadMd5);
        }
        Config.getInstance(BaseApp.gContext).setBoolean("key_need_upload_md5", needToUploadMd5);

        boolean isHuyaUaAttachVersionCodeAndAbiType = data.getBooleanValue("hyadr_attach_version_code_and_abi_type", false);
        KLog.info(TAG, "isHuyaUaAttachVersionCodeAndAbiType: %s", isHuyaUaAttachVersionCodeAndAbiType);
        Config.getInstance(BaseApp.gContext).setBoolean("hyadr_attach_version_code_and_abi_type", isHuyaUaAttachVersionCodeAndAbiType);

        boolean s10_atmosphere = data.getBooleanValue("s10_atmosphere", true);//默认open
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "S10_ATMOSPHERE : %s", s10_atmosphere);
        }
        Config.getInstance(BaseApp.gContext).setBoolean("s10_atmosphere", s10_atmosphere);

        boolean s10_atmosphere_2 = data.getBooleanValue("s10_atmosphere_2", false);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "S10_ATMOSPHERE_2 : %s", s10_atmosphere_2);
        }
        Config.getInstance(BaseApp.gContext).setBoolean("s10_atmosphere_2", s10_atmosphere_2);

        boolean isSearchSmallMomentUi = data.getBooleanValue("KEY_SEARCH_VIDEO_SMALL", false);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "isSearchSmallMomentUi : %s", isSearchSmallMomentUi);
        }
        Config.getInstance(BaseApp.gContext).setBoolean("KEY_SEARCH_VIDEO_SMALL", isSearchSmallMomentUi);

    }

    /**
     * The first foreground event after start is skipped. Later ones query only if lastQueryTime is
     * unset or the elapsed time is at least foregroundIntervalMs; e.g. a query 3 days ago with the
     * 7-day default triggers nothing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        if (event != null && event.foreground) {
            if (firstForeGroundCallback) {
                KLog.info(TAG, "onAppGround, to foreGround, firstForeGroundCallback true, filter");
                firstForeGroundCallback = false;
                return;
            }
            KLog.info(TAG, "onAppGround, to foreGround, lastQueryTime: %s", lastQueryTime);
            if (lastQueryTime > 0) {
                long timeInterval = System.currentTimeMillis() - lastQueryTime;
                boolean queryValid = timeInterval >= foregroundIntervalMs;
                KLog.info(TAG, "onAppGround, query valid: %s, timeInterval: %s", queryValid, timeInterval);
                if (queryValid) {
                    realQuery(false, "foreground",false);
                }
                return;
            }
            realQuery(false, "foreground",false);
        }
    }

    /**
     * Cleared by the first foreground event that onAppGround receives.
     */
    public boolean firstForeGroundCallback = true;

    /**
     * An empty appId aborts (crashing only in debug builds), leaving init false, so remote queries
     * stay no-ops. Off the main thread doInit is posted instead of run inline.
     */
    @Override
    public void init(String appId) {
        if (TextUtils.isEmpty(appId)) {
            ArkUtils.crashIfDebug("LintAutoFix", new InvalidParameterException("appId can not be null"));
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            BaseApp.runOnMainThread(() -> doInit(appId));
        } else {
            doInit(appId);
        }
    }

    /**
     * Outside the main process it only forwards; in the main process only the first call queries,
     * and later calls just keep the flag set.
     */
    @Override
    public void queryDynamicConfigOnlyOnce(String source, boolean filterByUidAndGuid) {
        if(ProcessConstant.getProcessType()!=1){
            try {
                getiDynamicConfigAIDL().queryDynamicConfigOnlyOnce(source,filterByUidAndGuid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        if (!mHasEnterLivingRoom) {
            query(source, filterByUidAndGuid);
        }
        mHasEnterLivingRoom = true;
    }

    @Override
    public void testRefreshConfig() {
        //测试用
        ArkUtils.send(mData);
    }

    /**
     * Outside the main process it only forwards. With a plan due in 3,000 ms the query is
     * rescheduled to 5,000 ms plus jitter; a plan already past, due in 5,000 ms or more, or never
     * made (0) is left alone.
     */
    @Override
    public void delayQueryIfNeed() {
        if(ProcessConstant.getProcessType()!=1){
            try {
                getiDynamicConfigAIDL().delayQueryIfNeed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        if (mNextQueryPlanTime != 0) {
            long tmp = mNextQueryPlanTime - System.currentTimeMillis();
            if (tmp >= 0 && tmp < DELAY_AFTER_ENTERING_LIVING_ROOM) {
                delayQueryByTime(DELAY_AFTER_ENTERING_LIVING_ROOM);
            }
        }
    }
}
