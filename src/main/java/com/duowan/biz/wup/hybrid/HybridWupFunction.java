/*
 * Wraps an already-encoded UniPacket from hybrid callers so it runs through the UniPacketFunction
 * pipeline, handing the response back re-encoded as bytes through a HybridJceCallback. Request and
 * response pass through unparsed; servant and function names come from the packet, and the
 * transport is chosen per "servant#function" key by IFunctionTranspotModule. execute records a
 * start time and network state, which the transporter-level onResponse and onError use to report
 * API statistics. An HTTP failure with return code 929 schedules a verification page on one shared
 * background handler, throttled to once per second across all instances.
 */
package com.duowan.biz.wup.hybrid;

import android.os.Handler;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.wup.UniPacketFunction;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.monitor.api.IApiStatManager;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.TransporterHolder;
import com.duowan.biz.wup.api.IFunctionTranspotModule;
import com.duowan.biz.wup.dynamic.DynamicConfigInterface;
import com.duowan.jce.wup.UniPacket;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.utils.StringUtils;
import com.hysdkproxy.LoginProxy;

import org.jetbrains.annotations.NotNull;

import app.core.ApiStatReporter;
import app.core.ServiceCenter2;
import app.core.WupErrorInfo;
import app.core.WupUrlProvider;

public class HybridWupFunction extends UniPacketFunction<UniPacket, UniPacket> {


    /**
     * Minimum gap in milliseconds between two verification launches.
     */
    public static final int COMMON_VERIFY_DELAY_TIME = 1000;

    /**
     * Return code that makes processCommonVerifyError start the verification flow.
     */
    public static final int EC_NEED_VERIFY_CODE_V2 = 929;

    /**
     * Set in execute; start point for the cost and suspend times in the stats.
     */
    public long mBeginTime;
    public Boolean mBeginNetAvailable;
    public String mBeginNetStatus;

    /**
     * Resolved lazily by getUrl and then reused for retries and stats of this instance.
     */
    public String mUrl = null;// 当次http交互的 url
    public TransporterHolder mHolder = null;
    /**
     * Constructors without an explicit retry count pass 1.
     */
    public int mMaxRetryTimes = 1;

    /**
     * 通用验证相关
     */
    public static Handler mCommonVerifyHandler;
    /**
     * Static, so the throttle applies across all instances; within this class it is written only
     * inside the runnable on the handler thread.
     */
    public static long sCommonPreUpdateTime;

    /**
     * Cleared after the first delivery, so each instance reports at most one outcome to it.
     */
    public HybridJceCallback mCallback;
    /**
     * Optional; when null, getChannel falls back to the base class.
     */
    public Number mChannelType;

    public HybridWupFunction(UniPacket request, HybridJceCallback callback) {
        this(request, 1, callback, null);
    }

    public static HybridWupFunction create(UniPacket request, HybridJceCallback callback){
        return new HybridWupFunction(request, callback);
    }

    public HybridWupFunction(UniPacket request, HybridJceCallback callback, Number channelType) {
        this(request, 1, callback, channelType);
    }

    public static HybridWupFunction create(UniPacket request, HybridJceCallback callback, Number channelType){
        return new HybridWupFunction(request, callback, channelType);
    }

    public HybridWupFunction(UniPacket request, int maxRetryTimes, HybridJceCallback callback, Number channelType) {
        super(request);
        mMaxRetryTimes = maxRetryTimes;
        mCallback = callback;
        mChannelType = channelType;
    }

    public static HybridWupFunction create(UniPacket request, int maxRetryTimes, HybridJceCallback callback){
        return new HybridWupFunction(request, maxRetryTimes, callback, null);
    }

    /**
     * The parameter order differs from the four-argument constructor: channelType comes before
     * callback here.
     */
    public static HybridWupFunction create(UniPacket request, int maxRetryTimes,
                                           Number channelType, HybridJceCallback callback){
        return new HybridWupFunction(request, maxRetryTimes, callback, channelType);
    }

    @Override
    public Integer getChannel() {
        return mChannelType != null ? mChannelType.intValue() : super.getChannel();
    }

    @Override
    public String getFuncName() {
        return getRequest().getFuncName();
    }

    @Override
    public HttpTransporter getFunctionExecutor() {
        // The holder is fetched once and cached; each call still resolves the transporter for this
        // function's current key.
        if (mHolder == null) {
            mHolder = TransporterHolder.getInstance();
        }

        return mHolder.getTransporter(getTransportType());
    }

    /**
     * @return 属于Hybrid 方式，不从Java调度， 所以这里只是默认的值
     */
    @Override
    public HttpTransporter initDefaultTransporter() {
        // Fixed type 2 is only the default; getFunctionExecutor picks the real transporter per
        // function.
        return TransporterHolder.getInstance().getTransporter(2);
    }

    @Override
    public int getMaxRetryTimes() {
        return mMaxRetryTimes;
    }

    @Override
    public Class<? extends UniPacket> getResponseType() {
        return UniPacket.class;
    }

    @Override
    public String getServantName() {
        return getRequest().getServantName();
    }

    @Override
    public String getUrl() {
        // Null or empty triggers resolution; once set, the same URL is kept for this instance.
        if (TextUtils.isEmpty(mUrl)) {
            mUrl = WupUrlProvider.getInstance().resolveUrl();
        }
        return mUrl;
    }

    /**
     *
     * @param packet 请求的包
     * @return Hybrid的情况， 不需要解包这个
     */
    @Override
    public UniPacket parseRequestToUniPacket(UniPacket packet) {
        // Returned unchanged, since the packet arrives already built by the hybrid side.
        return packet;
    }

    /**
     *
     * @param packet 返回的包
     * @return Hybrid的情况， 不需要解包这个
     */
    @Override
    public UniPacket readResponseFromUniPacket(UniPacket packet) {
        // Returned unchanged; onResponse encodes it back to bytes for the callback.
        return packet;
    }

    /**
     * Hybrid 缓存相关已完成， 直接返回True
     */
    @Override
    public boolean shouldUseCustomCache() {
        return true;
    }

    @Override
    public void onError(DataException dataException, boolean fromCache) {
        // Reported with code -1 and the exception message; a null exception leaves the callback in
        // place.
        if (mCallback != null && dataException != null) {
            mCallback.onError(new WupErrorInfo(-1, dataException.getMessage(), dataException));
            mCallback = null;
        }
    }

    // 上报网络统计
    private void reportApiStat(int transportType, DataException dataException, int costTime, long suspendTime) {
        IApiStatManager statManager = ServiceCenter2.getService(IApiStatManager.class);

        // Success and return codes are derived from the exception; network state is sampled now
        // and compared with the values captured in execute.
        Throwable throwable = statManager.parseThrowable(dataException);
        int successCode = statManager.parseSuccessCode(dataException, throwable);
        int rcode = statManager.parseRetCode(throwable);
        Boolean isInterNetConnect = NS.get(NSNetUtilApi.class).isInterNetConnect();
        String netStatusDesc = NS.get(NSNetUtilApi.class).getNetStatusDesc();
        ApiStatReporter.reportApiStat(getBodyLength(), getUrl(), getServantName(),
            getFuncName(), transportType, successCode, rcode, 0, null, costTime, true,
            suspendTime, mBeginNetAvailable, isInterNetConnect, mBeginNetStatus, netStatusDesc);
    }

    @Override
    public void execute(CacheType cacheType) {
        // Sampled before super.execute so stats can show whether network state changed; the
        // callbacks rely on execute having set these, or mBeginTime is 0.
        mBeginNetAvailable = NS.get(NSNetUtilApi.class).isInterNetConnect();
        mBeginNetStatus = NS.get(NSNetUtilApi.class).getNetStatusDesc();
        mBeginTime = System.currentTimeMillis();
        super.execute(cacheType);
    }

    @Override
    public void onError(DataException dataException, Transporter<?, ?> transporter) {
        super.onError(dataException, transporter);

        // Only HTTP transports are reported, and no-network failures skip both stats and the
        // verification check.
        if (transporter instanceof HttpTransporter
            && !(dataException instanceof NoAvailableNetworkException)) {
            long endTime = System.currentTimeMillis();

            long suspendTime = ApiStatReporter.suspendDuration(mBeginTime, endTime);
            // Cost is elapsed milliseconds cast to int, e.g. begin 1000 and end 1350 give 350.
            reportApiStat(ApiStatReporter.getTransportType((HttpTransporter) transporter),
                dataException, (int) (endTime - mBeginTime), suspendTime);

            processCommonVerifyError(dataException);
        }
    }

    private String getTransportKey() {
        // E.g. servant "S" and function "f" give "S#f", the key for the transport lookup.
        return String.format("%s#%s", getServantName(), getFuncName());
    }

    private int getTransportType() {
        return ServiceCenter2.getService(IFunctionTranspotModule.class).getTransportType(getTransportKey());
    }

    @Override
    public void onResponse(UniPacket response, boolean fromCache) {
        // Re-encodes the packet to bytes for the hybrid caller; a null response leaves the
        // callback in place.
        if (mCallback != null && response != null) {
            mCallback.onResponse(response.encode());
            mCallback = null;
        }
    }

    @Override
    public void onResponse(UniPacket jceStruct, Transporter<?, ?> transporter) {
        super.onResponse(jceStruct, transporter);

        if (transporter instanceof HttpTransporter) {
            long endTime = System.currentTimeMillis();

            long suspendTime = ApiStatReporter.suspendDuration(mBeginTime, endTime);
            Boolean isInterNetConnect = NS.get(NSNetUtilApi.class).isInterNetConnect();
            String netStatusDesc = NS.get(NSNetUtilApi.class).getNetStatusDesc();

            // The success path reports zero for both success code and return code.
            ApiStatReporter.reportApiStat(getBodyLength(), getUrl(), getServantName(), getFuncName(),
                ApiStatReporter.getTransportType((HttpTransporter) transporter), 0, 0, 0, null,
                (int) (endTime - mBeginTime), true, suspendTime, mBeginNetAvailable, isInterNetConnect, mBeginNetStatus, netStatusDesc);
        }
    }

    /**
     * Each instance owns a runnable, but all of them post to the same static handler thread.
     */
    @NotNull
    public Runnable mCommonVerifyRunnable = new Runnable(){
        @Override
        public void run() {
            try {
                long now = System.currentTimeMillis();
                // Throttle example: last launch at 5000 ms, a run at 5800 is skipped and one at
                // 6100 starts verification.
                if (now - sCommonPreUpdateTime > COMMON_VERIFY_DELAY_TIME) {
                    sCommonPreUpdateTime = now;
                    //开启验证
                    ServiceCenter2.getService(ISpringBoard.class).iStart(
                        null,
                        LoginProxy.getInstance().getAuthUrl(),
                        "");
                }
            } catch (Exception e) {
                // A failure to start verification only crashes debug builds.
                ArkUtils.crashIfDebug("processCommonVerifyError", e);
            }
        }
    };

    private void processCommonVerifyError(DataException dataException) {

        // The switch is treated as on when the config holds no value.
        boolean enable = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(
            DynamicConfigInterface.CONFIG_KEY_COMMON_VERIFY_ENABLE, true);
        if (enable) {
            IApiStatManager statManager = ServiceCenter2.getService(IApiStatManager.class);
            Throwable throwableTmp = statManager.parseThrowable(dataException);
            int rcode = statManager.parseRetCode(throwableTmp);
            if (rcode == EC_NEED_VERIFY_CODE_V2) {
                // The class lock lets only one handler thread be created even when several
                // instances fail at once.
                synchronized (HybridWupFunction.class) {
                    if (mCommonVerifyHandler == null) {
                        mCommonVerifyHandler = ThreadUtils.newThreadHandler("EC_NEED_VERIFY_CODE_V2");
                    }
                    mCommonVerifyHandler.post(mCommonVerifyRunnable);
                }
            }
        }
    }

    /**
     * 按动态配置的名单决定是否在后台线程分发
     */
    @Override
    public boolean shouldDeliverInBackground() {
        // This key uses "-", unlike the "#" key used for the transport lookup.
        String key = getServantName() + "-" + getFuncName();
        boolean shouldDeliverInBackground = super.shouldDeliverInBackground();
        String backgroundKeys = ServiceCenter2.getService(IDynamicConfigModule.class).getString(DynamicConfigInterface.KEY_DILIVER_IN_MAINTHREAD_LIST, null);
        // A non-empty list replaces the base default entirely; KiwiWupFunction decides from it
        // whether this key is delivered in the background.
        if(!StringUtils.isNullOrEmpty(backgroundKeys)){
            shouldDeliverInBackground = KiwiWupFunction.needDeliverInBackGroundThread(key, backgroundKeys);
        }

        KLog.info("WUPfunction2", "shouldDeliverInBackground:" + key + "|" + shouldDeliverInBackground);
        return shouldDeliverInBackground;
    }
}
