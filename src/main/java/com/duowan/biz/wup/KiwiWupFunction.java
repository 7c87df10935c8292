/*
 * Sends typed remote calls through WupFunction and adds transport selection, request field
 * injection, timing statistics and a rate-limited verification prompt around them. execute takes a
 * transporter from the shared static TransporterHolder, chosen by a per servant/function transport
 * type. It also records the start time and network state, writes the cached IP stack into known
 * request types, and then hands off to the superclass. onResponse and onError use those start
 * values to compute cost and suspend time for ApiStatReporter; onError picks one of two reporting
 * paths by isReplaceNSApi. The static holder must be set by init or initDefaultTransporter before
 * execute, or the call is dropped.
 */
package com.duowan.biz.wup;

import com.duowan.HUYA.GetDiscoverSeasonListReq;
import com.duowan.HUYA.GetEndGameAudienceShareReq;
import com.duowan.HUYA.GetEventTagReq;
import com.duowan.HUYA.GetImmersionAdListReq;
import com.duowan.HUYA.GetImmersionListReq;
import com.duowan.HUYA.GetLiveRoomRecListReq;
import com.duowan.HUYA.GetLiveRoomSwipeRecListReq;
import com.duowan.HUYA.GetLivingInfoReq;
import com.duowan.HUYA.GetMobileSubscribeTabReq;
import com.duowan.HUYA.GetRoomSeasonListReq;
import com.duowan.HUYA.GetSplitScreenListReq;
import com.duowan.HUYA.GetTVStationProgramListReq;
import com.duowan.HUYA.GetWatchPointTabReq;
import com.duowan.HUYA.GetWatchTogetherVipLiveListReq;
import com.duowan.HUYA.MGetHomePageAdditionListReq;
import com.duowan.HUYA.MGetHomePageDataReq;
import com.duowan.HUYA.MGetHomePageLikeListReq;
import com.duowan.HUYA.QueryHttpDnsReq;
import com.duowan.HUYA.SubscribeLessNRecReq;
import com.duowan.HUYA.SubscribeToListReq;
import com.duowan.HUYA.UnSubscribeOrLoginRecContentReq;
import com.duowan.HUYA.UserRecListReq;
import com.duowan.HUYA.getMobileAudienceShareReq;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.data.transporter.http.VolleyTransporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.wup.WupFunction;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.monitor.api.IApiStatManager;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.api.IFunctionTranspotModule;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mock.MockModule;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.hysdkproxy.LoginProxy;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.core.StepStat;
import app.core.ApiStatReporter;
import app.core.ServiceCenter2;
import app.core.WupUrlProvider;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.CommonParams;
import app.core.AppConfig2;

/**
 * Req and Rsp are both JceStruct types; subclasses supply the servant and function names, and may
 * override needStat and needUserInfo to turn on step statistics or user info in the common
 * headers.
 */
public abstract class KiwiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends WupFunction<Req, Rsp> {

    /**
     * Collects step timestamps keyed by step number; filled by onProducerEvent and emptied by
     * reportProducerEvent after each report.
     */
    public StepStat mStat = new StepStat();

    /**
     * Milliseconds from mBeginTime to a successful HTTP response, kept so reportProducerEvent can
     * add it to the detail report as "costtime".
     */
    public int mCostTime = 0;
    public long mSuspendTime = 0;
    /**
     * Stays -1 unless a successful HTTP response sets it to 0; the error paths never change it, so
     * a failed call reports -1 as "success".
     */
    public int mSuccess = -1;
    /**
     * Filled lazily by getUrl and reused by markUrlStatus, so the status mark applies to the same
     * URL that getUrl resolved.
     */
    public String mUrl;

    /**
     * Return code that triggers the common verification flow in processCommonVerifyError.
     */
    public static final int EC_NEED_VERIFY_CODE_V2 = 929;
    /**
     * Set in execute before step 100 is marked; every later cost and suspend calculation subtracts
     * from it, so it must be set before any response or error arrives.
     */
    public long mBeginTime;

    /**
     * Shared by all instances; replaced on every init call, including each initDefaultTransporter
     * call.
     */
    public static TransporterHolder msHolder;

    /**
     * Network state snapshot taken in execute, reported next to the matching end snapshot taken
     * when the call finishes.
     */
    public Boolean mBeginNetAvailable;
    public String mBeginNetStatus;

    public static final int COMMON_VERIFY_DELAY_TIME = 1000;
    /**
     * Time of the last verification launch, read and written only inside the class-level lock in
     * dealVeriffError.
     */
    public static long sCommonPreUpdateTime;

    /**
     * Cached answer of isReplaceNSApi; isInitNSConfig marks that it has been computed, so the
     * config is read once per instance.
     */
    public boolean isOpenNSApiConfig;
    public boolean isInitNSConfig = false;

    /**
     * Sets up mock interception when mock state is on, and initializes the IHal service on every
     * construction.
     */
    public KiwiWupFunction(Req req) {
        super(req);
        // In mock state each read response is passed through MockModule together with the servant
        // and function names, and whatever recordAndMock returns replaces the real response.
        if (AppConfig2.isMockState()) {
            setmOnMockIntercept(new OnMockIntercept<Rsp>() {
                @Override
                public Rsp onReadRsp(Rsp rsp) {
                    return new MockModule<Rsp>().recordAndMock(BaseApp.gContext, getServantName(), getFuncName(), rsp);
                }
            });
        }
        ServiceCenter2.getService(IHal.class).init(BaseApp.gContext);
    }

    /**
     * Re-fetches the shared holder and returns its transporter for type 2, independent of
     * getTransportType.
     */
    @Override
    public HttpTransporter initDefaultTransporter() {
        init();
        return msHolder.getTransporter(2);
    }

    @Override
    @Deprecated
    public boolean testDataEnabled() {
        // True only for debuggable builds where the "key_test_enabled" config flag is set; it
        // defaults to false when unset.
        return ArkValue.debuggable() && Config.getInstance(BaseApp.gContext).getBoolean("key_test_enabled", false);
    }

    /**
     * Takes the superclass answer unless dynamic config supplies a non-empty list, in which case
     * the servant-function pair decides; the result is logged on each call.
     */
    @Override
    public boolean shouldDeliverInBackground() {
        String data = ServiceCenter2.getService(IDynamicConfigModule.class).getString("hyadr_diliver_in_mainthread_list", (String)null);
        boolean defaultRes = super.shouldDeliverInBackground();
        // The key has the form "servant-func", matching the entries expected in the configured
        // JSON array.
        if (!StringUtils.isNullOrEmpty(data)) {
            defaultRes = needDeliverInBackGroundThread(this.getServantName() + "-" + this.getFuncName(), data);
        }

        KLog.info("WUPfunction", "shouldDeliverInBackground:" + this.getServantName() + "-" + this.getFuncName() + "|" + defaultRes);
        return defaultRes;
    }

    /**
     * Parses data as a JSON array of strings and returns false only when servantFuncName is
     * listed, meaning delivery should stay off the background thread. For example, with data
     * ["a-b"], the name "a-b" gives false and "a-c" gives true.
     */
    public static boolean needDeliverInBackGroundThread(String servantFuncName, String data) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement feature = parser.parse(data);
            Type type = (new TypeToken<List<String>>() {
            }).getType();
            List<String> configList = (List) (new Gson()).fromJson(feature, type);
            // An empty configured list gives true, so every function then delivers in the
            // background.
            return FP.empty((List) configList) ? true : !ListUtils.contains((List)configList, servantFuncName);
        } catch (Exception ex) {
            KLog.error("WUPfunction", "needDeliverInMainThread parse error ", ex);
            // Malformed JSON falls back to background delivery instead of propagating the
            // exception.
            return true;
        }
    }

    /**
     * Replaces the shared holder with TransporterHolder.getInstance(); every instance sees the new
     * value at once.
     */
    public static void init() {
        msHolder = TransporterHolder.getInstance();
    }

    /**
     * Calls init only when the holder is still null, and flags through crashIfDebug if it is still
     * null after that; the possibly null holder is returned either way.
     */
    public static TransporterHolder ensureTransporterHolder() {
        if (msHolder == null) {
            init();
        }
        if (msHolder == null) {
            ArkUtils.crashIfDebug("ensureTransporterHolder, msHolder is null after init", new Object[0]);
        }
        return msHolder;
    }

    /**
     * The order matters: the transporter is chosen before super.execute sends anything, the begin
     * time precedes step 100, and the request fields are injected before the request is
     * serialized.
     */
    @Override
    public void execute(CacheType cacheType) {
        // Without a holder set earlier by init or initDefaultTransporter, the call is abandoned
        // here and no response or error callback follows from this method.
        if (msHolder == null) {
            ArkUtils.crashIfDebug("msHolder is null", new Object[0]);
            return;
        }
        TransporterHolder holder = ensureTransporterHolder();
        // The transport type comes from IFunctionTranspotModule, keyed by "servant#func".
        setFunctionExecutor(holder.getTransporter(getTransportType()));
        mBeginTime = System.currentTimeMillis();
        onProducerEvent(100);
        // Begin-of-call network snapshot, compared later with the end snapshot in the stat report.
        mBeginNetAvailable = NS.get(NSNetUtilApi.class).isInterNetConnect();
        mBeginNetStatus = NS.get(NSNetUtilApi.class).getNetStatusDesc();
        injectParams(getRequest());
        super.execute(cacheType);
    }

    /**
     * Writes the cached local IP stack value into the iIpStack field of the request classes listed
     * below; any other request type is left unchanged.
     */
    private void injectParams(Req req) {
        // Skips injection when the network util API or its cached IP stack is missing, so the
        // request keeps whatever iIpStack it already had.
        if( NS.get(NSNetUtilApi.class) == null || NS.get(NSNetUtilApi.class).getLocalIPStackFromCache() == null )
            return;
        // The cache is read once, and the same value goes to whichever branch matches.
        int ipStack = NS.get(NSNetUtilApi.class).getLocalIPStackFromCache().value();
        if (req instanceof GetLivingInfoReq) {
            KLog.info("KiwiWupFunction", "GetLivingInfoReq iIpStack: "+ipStack);
            ((GetLivingInfoReq) req).iIpStack = ipStack;
        } else if (req instanceof MGetHomePageAdditionListReq) {
            KLog.info("KiwiWupFunction", "MGetHomePageAdditionListReq iIpStack: "+ipStack);
            ((MGetHomePageAdditionListReq) req).iIpStack = ipStack;
        } else if (req instanceof MGetHomePageLikeListReq) {
            KLog.info("KiwiWupFunction", "MGetHomePageLikeListReq iIpStack: "+ipStack);
            ((MGetHomePageLikeListReq) req).iIpStack = ipStack;
        } else if (req instanceof MGetHomePageDataReq) {
            KLog.info("KiwiWupFunction", "MGetHomePageDataReq iIpStack: "+ipStack);
            ((MGetHomePageDataReq) req).iIpStack = ipStack;
        } else if (req instanceof GetLiveRoomRecListReq) {
            KLog.info("KiwiWupFunction", "GetLiveRoomRecListReq iIpStack: "+ipStack);
            ((GetLiveRoomRecListReq) req).iIpStack = ipStack;
        } else if (req instanceof GetTVStationProgramListReq) {
            KLog.info("KiwiWupFunction", "GetTVStationProgramListReq iIpStack: "+ipStack);
            ((GetTVStationProgramListReq) req).iIpStack = ipStack;
        } else if (req instanceof GetEndGameAudienceShareReq) {
            KLog.info("KiwiWupFunction", "GetEndGameAudienceShareReq iIpStack: "+ipStack);
            ((GetEndGameAudienceShareReq) req).iIpStack = ipStack;
        }else if (req instanceof SubscribeLessNRecReq) {
            KLog.info("KiwiWupFunction", "SubscribeLessNRecReq iIpStack: "+ipStack);
            ((SubscribeLessNRecReq) req).iIpStack = ipStack;
        }else if (req instanceof GetMobileSubscribeTabReq) {
            KLog.info("KiwiWupFunction", "GetMobileSubscribeTabReq iIpStack: "+ipStack);
            ((GetMobileSubscribeTabReq) req).iIpStack = ipStack;
        }else if (req instanceof GetDiscoverSeasonListReq) {
            KLog.info("KiwiWupFunction", "GetDiscoverSeasonListReq iIpStack: "+ipStack);
            ((GetDiscoverSeasonListReq) req).iIpStack = ipStack;
        }else if (req instanceof GetRoomSeasonListReq) {
            KLog.info("KiwiWupFunction", "GetRoomSeasonListReq iIpStack: "+ipStack);
            ((GetRoomSeasonListReq) req).iIpStack = ipStack;
        }else if (req instanceof GetLiveRoomSwipeRecListReq) {
            KLog.info("KiwiWupFunction", "GetLiveRoomSwipeRecListReq iIpStack: "+ipStack);
            ((GetLiveRoomSwipeRecListReq) req).iIpStack = ipStack;
        }else if (req instanceof GetImmersionAdListReq) {
            KLog.info("KiwiWupFunction", "GetImmersionAdListReq iIpStack: "+ipStack);
            ((GetImmersionAdListReq) req).iIpStack = ipStack;
        }else if (req instanceof GetImmersionListReq) {
            KLog.info("KiwiWupFunction", "GetImmersionListReq iIpStack: "+ipStack);
            ((GetImmersionListReq) req).iIpStack = ipStack;
        }else if (req instanceof GetWatchTogetherVipLiveListReq) {
            KLog.info("KiwiWupFunction", "GetWatchTogetherVipLiveListReq iIpStack: "+ipStack);
            ((GetWatchTogetherVipLiveListReq) req).iIpStack = ipStack;
        }else if (req instanceof UserRecListReq) {
            KLog.info("KiwiWupFunction", "UserRecListReq iIpStack: "+ipStack);
            ((UserRecListReq) req).iIpStack = ipStack;
        }else if (req instanceof SubscribeToListReq) {
            KLog.info("KiwiWupFunction", "SubscribeToListReq iIpStack: "+ipStack);
            ((SubscribeToListReq) req).iIpStack = ipStack;
        }else if (req instanceof QueryHttpDnsReq) {
            KLog.info("KiwiWupFunction", "QueryHttpDnsReq iIpStack: "+ipStack);
            ((QueryHttpDnsReq) req).iIpStack = ipStack;
        }else if (req instanceof UnSubscribeOrLoginRecContentReq) {
            KLog.info("KiwiWupFunction", "UnSubscribeOrLoginRecContentReq iIpStack: "+ipStack);
            ((UnSubscribeOrLoginRecContentReq) req).iIpStack = ipStack;
        }else if (req instanceof getMobileAudienceShareReq) {
            KLog.info("KiwiWupFunction", "getMobileAudienceShareReq iIpStack: "+ipStack);
            ((getMobileAudienceShareReq) req).iIpStack = ipStack;
        }else if (req instanceof GetEventTagReq) {
            KLog.info("KiwiWupFunction", "GetEventTagReq iIpStack: "+ipStack);
            ((GetEventTagReq) req).iIpStack = ipStack;
        }else if (req instanceof GetSplitScreenListReq) {
            KLog.info("KiwiWupFunction", "GetSplitScreenListReq iIpStack: "+ipStack);
            ((GetSplitScreenListReq) req).iIpStack = ipStack;
        }else if (req instanceof GetWatchPointTabReq) {
            KLog.info("KiwiWupFunction", "GetWatchPointTabReq iIpStack: "+ipStack);
            ((GetWatchPointTabReq) req).iIpStack = ipStack;
        }
    }

    @Override
    public void onResponse(Rsp response, boolean isCache) {

    }

    /**
     * Runs the superclass handling first, then logs the path used in snapshot builds and, for HTTP
     * transporters only, reports a success with codes 0.
     */
    @Override
    public void onResponse(Rsp response, Transporter<?, ?> transporter) {
        super.onResponse(response, transporter);
        // The log text differs by isReplaceNSApi so the two transport paths can be told apart in
        // snapshot logs.
        if (ArkValue.isSnapshot() && transporter instanceof HttpTransporter) {
            if (!isReplaceNSApi()) {
                KLog.info("Test-NetService", "普通请求成功:%s, TransportType:%d ", getFuncName(),
                    ApiStatReporter.getTransportType((HttpTransporter) transporter));
            } else {
                KLog.info("Test-NetService", "NS请求成功:%s, TransportType:%d", getFuncName(), ApiStatReporter.getTransportType((HttpTransporter) transporter));
            }
        }
        // Other transporter kinds skip cost reporting and URL marking entirely, and mCostTime and
        // mSuccess keep their defaults.
        if (transporter instanceof HttpTransporter) {
            long curTime = System.currentTimeMillis();
            // The long elapsed time is narrowed to int; for example, a start at 10000 and an end
            // at 10250 give a cost of 250.
            int costTime = (int) (curTime - mBeginTime);
            long suspendTime = ApiStatReporter.suspendDuration(mBeginTime, curTime);
            mCostTime = costTime;
            mSuspendTime = suspendTime;
            // Marks success for reportProducerEvent, which sends mSuccess along with the step
            // timings.
            mSuccess = 0;

            Boolean endNetAvailable = NS.get(NSNetUtilApi.class).isInterNetConnect();
            String endNetStatus = NS.get(NSNetUtilApi.class).getNetStatusDesc();
            ApiStatReporter.reportApiStat(getBodyLength(), getUrl(), getServantName(),
                    getFuncName(), ApiStatReporter.getTransportType((HttpTransporter) transporter),
                    0, 0, 0, null, costTime, true, suspendTime, mBeginNetAvailable, endNetAvailable, mBeginNetStatus, endNetStatus);
            // 第一步 标记url的服务状态
            markUrlStatus(true, transporter);
            // Only logs for cache keys that contain "getMobileHomePageData2" and when the cost
            // exceeds the retry-scaled threshold.
            if (needPrintReportApiLog("getMobileHomePageData2", costTime, getMaxRetryTimes())) {
                KLog.info("onResponse", "cgi: %s/%s, cost:%d, timestamp:%d, mBeginTime:%d", getServantName(),
                        getFuncName(), costTime, curTime, mBeginTime);
            }
        }
    }

    /**
     * Superclass error handling runs first, then one of two reporting paths is chosen by
     * isReplaceNSApi.
     */
    @Override
    public void onError(DataException e, Transporter<?, ?> transporter) {
        super.onError(e, transporter);
        if (!isReplaceNSApi()) {
            optForOldApi(e, transporter);
        } else {
            optForNSApi(e, transporter);
        }
    }

    /** 老的Api 汇报逻辑处理 **/
    private void optForOldApi(DataException e, Transporter<?, ?> transporter) {
        // 第一步 标记url的服务状态
        if (transporter instanceof HttpTransporter) {
            // Only network failures other than NoAvailableNetworkException count against the URL,
            // so being offline never marks a URL as bad.
            if (e instanceof DataNetworkException && !(e instanceof NoAvailableNetworkException)) {
                markUrlStatus(false, transporter);
            }
            // When no network is available, the error is neither reported nor checked for the
            // verification code.
            if (!(e instanceof NoAvailableNetworkException)) {
                long curTime = System.currentTimeMillis();
                long suspendTime = ApiStatReporter.suspendDuration(mBeginTime, curTime);
                int costTime = (int) (curTime - mBeginTime);
                Boolean endNetAvailable = NS.get(NSNetUtilApi.class).isInterNetConnect();
                String endNetStatus = NS.get(NSNetUtilApi.class).getNetStatusDesc();
                int transportType = ApiStatReporter.getTransportType((HttpTransporter) transporter);
                reportApiStat(transportType, e, costTime, suspendTime, endNetAvailable, endNetStatus);
                // 第二步 处理通用验证服的问题
                processCommonVerifyError(e);
            }
        }
    }

    /** NS Api 汇报逻辑处理 **/
    private void optForNSApi(DataException e, Transporter<?, ?> transporter) {
        // The NS path inspects the cause of the exception, so an error without a cause is not
        // reported at all.
        if (transporter instanceof HttpTransporter && e.getCause() != null &&
                !(e.getCause() instanceof NoAvailableNetworkException)) {
            long curTime = System.currentTimeMillis();
            long suspendTime = ApiStatReporter.suspendDuration(mBeginTime, curTime);
            int costTime = (int) (curTime - mBeginTime);
            Boolean endNetAvailable = NS.get(NSNetUtilApi.class).isInterNetConnect();
            String endNetStatus = NS.get(NSNetUtilApi.class).getNetStatusDesc();
            // The transport type is reported as a fixed 3 here rather than taken from the
            // transporter, and no URL status is marked on this path.
            reportApiStat(3, e, costTime, suspendTime, endNetAvailable, endNetStatus);
            // 处理通用验证服的问题
            processCommonVerifyError(e);
        }
    }

    /** 处理通用验证服的逻辑 **/
    private void processCommonVerifyError(DataException e) {
        // The check is on by default; dynamic config can turn it off, and then no verification is
        // launched.
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("config_key_common_verify_enable", true)) {
            Throwable throwable = ServiceCenter2.getService(IApiStatManager.class).parseThrowable(e);
            int retCode = ServiceCenter2.getService(IApiStatManager.class).parseRetCode(throwable);
            if (retCode == EC_NEED_VERIFY_CODE_V2) { //单独区分验证错误码
                dealVeriffError();
            }
        }
    }

    /**
     * True only when needStat is on, the cache key contains apiName, and costTime exceeds
     * (maxRetryTimes + 1) * 20. With 2 retries the threshold is 60, so a cost of 61 logs and a
     * cost of 60 does not. needStat is false here unless a subclass overrides it.
     */
    private boolean needPrintReportApiLog(String apiName, int costTime, int maxRetryTimes) {
        return needStat() && getCacheKey().contains(apiName) &&
                costTime > ((maxRetryTimes + 1) * 20);
    }

    /**
     * Derives the wup code and the return code from the exception through IApiStatManager, logs
     * them, and reports them together with timing and the begin and end network state.
     */
    private void reportApiStat(int transportType, DataException e, int costTime, long suspendTime, Boolean endNetAvailable, String endNetStatus) {
        IApiStatManager apiStatManager = ServiceCenter2.getService(IApiStatManager.class);
        Throwable throwable = apiStatManager.parseThrowable(e);
        int code = apiStatManager.parseSuccessCode(e, throwable);
        int retCode = apiStatManager.parseRetCode(throwable);

        KLog.error("KiwiWupOld-Api-NetService", "【旧-业务层接口异常】 ==> WupCode:%d, retcode:%d, functionName:%s." , code,
                retCode, getFuncName() );
        ApiStatReporter.reportApiStat(getBodyLength(), getUrl(), getServantName(),
                getFuncName(), transportType, code, retCode, 0, null,
                costTime, true, suspendTime, mBeginNetAvailable, endNetAvailable, mBeginNetStatus, endNetStatus);
        if (needPrintReportApiLog("getMobileHomePageData2", costTime, getMaxRetryTimes())) {
            KLog.info("onError", "cgi: %s/%s, cost:%d, success:%d, retCode:%d", getServantName(), getFuncName(), costTime
                    , code, retCode);
        }
    }

    /** 汇报各步骤相对开始时间的耗时，并清空统计 **/
    private void reportProducerEvent() {
        // Debug log of the raw begin and end timestamps, limited to the home page cache key.
        boolean isHomePage = getCacheKey().contains("getMobileHomePageData2_1");
        // Step 112 ends the timing and step 100 starts it; a missing step reads as 0 through
        // defaultTime.
        Integer endStep = 112;
        Integer beginStep = 100;
        Long defaultTime = 0L;
        if (isHomePage) {
            KLog.debug("onProducerEvent", " begin:%s,end:%s", MapUtils.get(mStat.getStatMap(), beginStep, defaultTime),
                    MapUtils.get(mStat.getStatMap(), endStep, defaultTime));
        }
        if (ArkValue.debuggable()) {
            StringBuffer buffer = new StringBuffer(getCacheKey() + "\n");
            for (Integer step : MapUtils.keySet(mStat.getStatMap())) {
                buffer.append("stepKey:" + mStat.getStepName(step.intValue()) + ",time:"
                        + (MapUtils.get(mStat.getStatMap(), step, defaultTime).longValue()
                        - MapUtils.get(mStat.getStatMap(), beginStep, defaultTime).longValue()) + "\n");
            }
            StringBuffer result = buffer.append("total cost :" + (MapUtils.get(mStat.getStatMap(), endStep, defaultTime).longValue()
                    - MapUtils.get(mStat.getStatMap(), beginStep, defaultTime).longValue()));
            if (ArkValue.debuggable()) {
                KLog.debug("onProducerEvent", result.toString());
            }
        }
        // Step names map to offsets from step 100, sorted by name. For example, step 100 at 1000
        // and step 112 at 1250 give 0 and 250.
        TreeMap map = new TreeMap<>();
        for (Integer step : MapUtils.keySet(mStat.getStatMap())) {
            MapUtils.put(map, mStat.getStepName(step),
                    (int) (MapUtils.get(mStat.getStatMap(), step, defaultTime)
                    - MapUtils.get(mStat.getStatMap(), beginStep, defaultTime)));
        }
        // Cleared before the extra fields are added, so the next call on this instance starts a
        // fresh set of timings.
        MapUtils.clear(mStat.getStatMap());
        MapUtils.put(map, "costtime", mCostTime);
        MapUtils.put(map, "success", mSuccess);
        ServiceCenter2.getService(IMonitorCenter.class)
                .reportApiDetail(getFuncName(), getCacheType() != null ? getCacheType().toString() : "default", map,
                mSuspendTime);
    }

    /**
     * Final, so every step passes through this gate; steps are recorded only when needStat is
     * true, and the report fires only once step 112 is present.
     */
    @Override
    public final void onProducerEvent(int step) {
        super.onProducerEvent(step);
        if (!needStat()) {
            return;
        }

        mStat.markStep(step);

        // only activate when stats ends
        if (FP.empty(mStat.getStatMap()) || (!MapUtils.containsKey(mStat.getStatMap(), 112, false))) {
            return;
        }

        reportProducerEvent();
    }

    @Override
    public String getCodeKey() {
        return "";
    }

    @Override
    public String getResponseKey() {
        return "tRsp";
    }

    @Override
    public Integer getChannel() {
        return null;
    }

    @Override
    public String getRequestKey() {
        return "tReq";
    }

    /**
     * 定制缓存key，如果是测试环境自动使用“debug_”前缀的key
     */
    @Override
    public String getCacheKey() {
        // Callers that match keys with contains, as the stat methods here do, still match with the
        // prefix added.
        return ArkValue.isTestEnv() ? String.format("%s%s", "debug_", super.getCacheKey()) : super.getCacheKey();
    }

    /**
     * Gates step recording, step reports and the slow-call logs; off unless a subclass overrides
     * it.
     */
    public boolean needStat() {
        return false;
    }

    @Override
    public Map<String, String> getHeaders() {
        // When gzip is disabled, the whole superclass header map is replaced by an empty one, not
        // just the gzip header.
        boolean enableGzip = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_enable_http_gzip", true);
        return enableGzip ? super.getHeaders() : new HashMap<>();
    }

    @Override
    public Map<String, Object> getOtherParams() {
        Map<String, Object> map = new HashMap<>();
        String uid = "";
        // Any failure while reading the login uid leaves it as an empty string, and the common
        // headers are still built.
        try {
            uid = String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());
        } catch (Throwable ignored) {
        }
        CommonParams.putCommonHeaders(map, needUserInfo(), uid);
        return map;
    }

    /**
     * Passed to CommonParams.putCommonHeaders by getOtherParams; subclasses override it to request
     * user info.
     */
    public boolean needUserInfo() {
        return false;
    }

    /**
     * Builds the lookup key as "servant#func".
     */
    private String getTransportKey() {
        return String.format("%s#%s", getServantName(), getFuncName());
    }

    /**
     * Used by execute to pick the transporter and by isReplaceNSApi, which needs type 4.
     */
    public int getTransportType() {
        return ServiceCenter2.getService(IFunctionTranspotModule.class).getTransportType(getTransportKey());
    }

    /**
     * Acts only for VolleyTransporter, and skips failure marks while the device has no network.
     */
    @Deprecated
    private void markUrlStatus(boolean isSucceed, Transporter<?, ?> transporter) {
        if (transporter instanceof VolleyTransporter) {
            if (!isSucceed && !NetworkUtils.isNetworkAvailable()) {
                return;
            }
            WupUrlProvider.getInstance().markUrlStatus(isSucceed, mUrl);
        }
    }

    @Override
    public String getUrl() {
        // The URL is resolved once per instance; later calls on the same instance return the
        // cached value.
        if (FP.empty(mUrl)) {
            mUrl = WupUrlProvider.getInstance().resolveUrl();
        }
        return mUrl;
    }

    @Override
    public boolean isReplaceNSApi() {
        if (!isInitNSConfig) {
            // All three conditions must hold: the dynamic config flag, the superclass answer, and
            // transport type 4. The result is fixed for the life of this instance.
            isOpenNSApiConfig = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("ns.ns_kiwi_api_trans", false) && super.isReplaceNSApi() && getTransportType() == 4;
            isInitNSConfig = true;
        }
        if (ArkValue.debuggable()) {
            KLog.debug("KiwiWupFunction", getCacheKey() + " isReplaceNSApi = " + isOpenNSApiConfig);
        }
        return isOpenNSApiConfig;
    }

    /**
     * 直接发出一个验证url（此url用于指向服务端的通用验证页面）
     */
    public static void dealVeriffError() {
        // Runs on the RxJava computation scheduler, so callers on any thread return at once.
        Schedulers.computation().scheduleDirect(() -> {
            try {
                //需要进行时间间隔频率控制
                synchronized(KiwiWupFunction.class) {
                    // The class-level lock keeps concurrent failures from reading and updating
                    // sCommonPreUpdateTime at the same time.
                    long curTime = System.currentTimeMillis();
                    // Allows at most one launch per COMMON_VERIFY_DELAY_TIME. For example, after a
                    // launch at 5000, a call at 5800 is skipped (a gap of 800), while a call at
                    // 6001 proceeds (a gap of 1001).
                    if (curTime - sCommonPreUpdateTime > COMMON_VERIFY_DELAY_TIME) {
                        sCommonPreUpdateTime = System.currentTimeMillis();
                        String url = LoginProxy.getInstance().getAuthUrl();
                        KLog.info("CommonVerify","url:" +url);
                        ServiceCenter2.getService(ISpringBoard.class).iStart(null,url,"");
                    }
                }
            } catch (Exception e) {
                ArkUtils.crashIfDebug("processCommonVerifyError", e);
            }
        });
    }
}
