/*
 * Sends transporter HTTP requests through the IHal call layer: read builds a Request whose
 * per-path settings come from IHysignalDynamicParamsModule, records the Call in pendingCalls keyed
 * by the original HttpParams, and enqueues it. ResponseCallback removes that entry when a reply
 * arrives and hands the work to ResponseTask on the RxJava IO scheduler, while cancel removes and
 * cancels an entry that is still pending. pendingCalls is the state shared between these paths,
 * which may run on different threads, hence the ConcurrentHashMap.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.http.CustRetryTimeRequestDelegate;
import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.data.transporter.param.HttpParams;
import com.duowan.ark.data.transporter.param.HttpResult;
import com.duowan.ark.http.v2.wup.UniPacketFunction;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.transmit.api.IHysignalDynamicParamsModule;
import com.dallevex.mtp.hyns.api.Call;
import com.dallevex.mtp.hyns.api.Request;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HttpRequestTransporter extends HttpTransporter {

    /**
     * An entry lives from read until a response or cancel removes it; lookups use HttpParams
     * equals and hashCode.
     */
    public Map<HttpParams, Call> pendingCalls = new ConcurrentHashMap<>();

    /**
     * Unwraps a retry delegate first so the path comes from the real params; a UniPacketFunction
     * with servant "user" and function "getInfo" yields "/user/getInfo", and any other type yields
     * "/".
     */
    public final String buildCgiPath(HttpParams params) {
        if (params instanceof CustRetryTimeRequestDelegate) {
            params = ((CustRetryTimeRequestDelegate) params).getRealParams();
        }
        if (params instanceof UniPacketFunction) {
            UniPacketFunction func = (UniPacketFunction) params;
            return "/" + func.getServantName() + "/" + func.getFuncName();
        }
        return "/";
    }

    @Override
    public boolean cancel(HttpParams httpParams) {
        // Removing before cancelling means each call is cancelled at most once and leaves the map;
        // an unknown or already answered request finds nothing and is ignored. The result is false
        // in every case.
        Call call = MapUtils.remove(pendingCalls, httpParams);
        if (call != null) {
            call.cancel();
        }
        return false;
    }

    @Override
    public void read(HttpParams httpParams, final TransportRequestListener<HttpResult> requestListener) {
        IHysignalDynamicParamsModule dynamicParams = ServiceCenter2.getService(IHysignalDynamicParamsModule.class);
        String cgiName = buildCgiPath(httpParams);
        // Every setting is looked up by the CGI path; retry count and priority also receive the
        // request's own max retries and priority ordinal as a second argument.
        int channel = dynamicParams.getChannelSelect(cgiName);
        if (requestListener != null && requestListener.getChannel() != null) {
            channel = requestListener.getChannel(); //这里取下游传过来的值
        }
        boolean limitFlow = dynamicParams.getLimitFlow(cgiName);
        boolean limitFrequency = dynamicParams.getLimitFrequency(cgiName);
        boolean networkStatusSensitive = dynamicParams.getNetworkStatusSensitive(cgiName);
        int retryCount = dynamicParams.getRetryCount(cgiName, httpParams.getMaxRetryTimes());
        int priority = dynamicParams.getPriority(cgiName, httpParams.getPriority().ordinal());
        int timeout = dynamicParams.totalTimeout(cgiName);

        Request.Builder requestBuilder = new Request.Builder();
        // cmdId is fixed at 3 for every request sent here, and the path is computed again by
        // buildCgiPath with the same result as cgiName.
        Request request = requestBuilder.cmdId(3)
                .cgi(buildCgiPath(httpParams))
                .retryCount(retryCount)
                .body(httpParams.getBody())
                .channel(channel)
                .limitFlow(limitFlow)
                .limitFrequency(limitFrequency)
                .totalTimeout(timeout)
                .priority(priority)
                .networkStatusSensitive(networkStatusSensitive)
                .build();
        IHal hal = ServiceCenter2.getService(IHal.class);
        Call call = hal.newCall(request);
        // Stored before enqueue so that a cancel during flight can find the call, and so a fast
        // response cannot run its removal before the entry exists and leave it behind.
        MapUtils.put(pendingCalls, httpParams, call);
        // Producer event 101 marks the send; ResponseCallback and ResponseTask later report 102,
        // 103 and 104 as the reply moves along.
        requestListener.onProducerEvent(101);
        call.enqueue(new ResponseCallback(this, requestListener, httpParams));
    }

    /**
     * Holder for the static runOnIo; creating an instance reports an InstantiationError through
     * crashIfDebug.
     */
    public static final class IoScheduler {
        public IoScheduler() {
            ArkUtils.crashIfDebug("LintAutoFix", new InstantiationError("Must not instantiate this class"));
        }

        /**
         * A null runnable is dropped; otherwise it runs directly on RxJava's shared IO scheduler,
         * off the thread that delivered the response.
         */
        public static void runOnIo(final Runnable runnable) {
            if (runnable == null) {
                return;
            }
            Schedulers.io().scheduleDirect(runnable);
        }
    }
}
