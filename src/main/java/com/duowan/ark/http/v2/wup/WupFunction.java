/*
 * Base class for a typed request/response call that can run along two paths. When the request key
 * is "tReq" and the response key is "tRsp", execute, cancel and onReadResponse use an NSCall
 * obtained from NS for KiwiServant, and results are passed back through the parent's onResponse
 * and onError. Otherwise those three methods defer to UniPacketFunction, whose packet path uses
 * the UniPacket helpers here to build requests and decode replies. Two optional intercept
 * callbacks can supply, or post-process, the response on either path.
 */
package com.duowan.ark.http.v2.wup;

import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.NullResponseException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.exception.ValidationException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.Reflect;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.UniPacketUtils;

public abstract class WupFunction<Req extends JceStruct, Rsp extends JceStruct> extends UniPacketFunction<Req, Rsp> {

    public static final String TAG = "WupFunction";

    /**
     * Static, so every instance draws from one counter and request ids keep rising across
     * functions; incrementAndGet makes the first id 1.
     */
    public static AtomicInteger sRequestIdProducer = new AtomicInteger(0);

    /**
     * Assigned by execute only on the NS path; cancel reads it, so it stays null until execute has
     * run there.
     */
    public NSCall mNScall;
    /**
     * Filled once in the constructor from getRspProxy; decodePacket uses it as the decode template
     * and getResponseType reads its runtime class.
     */
    public Rsp mRspProxy;

    @Override
    public abstract String getServantName();

    @Override
    public abstract String getFuncName();

    /**
     * Key under which the request is packed; together with getResponseKey it also picks the path
     * in isReplaceNSApi.
     */
    public abstract String getRequestKey();

    public abstract String getResponseKey();

    /**
     * Key used to read the integer return code from a reply packet; readResponseFromUniPacket
     * treats any nonzero code as failure.
     */
    public abstract String getCodeKey();

    /**
     * The constructor calls this, so an override runs before the subclass's own field initializers
     * have run.
     */
    public abstract Rsp getRspProxy();

    /**
     * When set and the NS path is active, onReadResponse takes its response from here instead of
     * the network result.
     */
    public OnMethodIntercept<Rsp> mOnMethodIntercept;

    /**
     * When set, receives the response on both paths and its return value replaces it.
     */
    public OnMockIntercept<Rsp> mMockIntercept;

    public WupFunction(Req req) {
        super(req);
        mRspProxy = getRspProxy();
    }

    /**
     * 子类可以覆盖这个方法
     */
    public Map<String, Object> getOtherParams() {
        // The default adds nothing; the map is handed to UniPacketUtils.create alongside the
        // request.
        return null;
    }

    @Override
    public void cancel() {
        // Cancels whichever path execute used; on the NS path mNScall is null until execute runs,
        // so there is nothing to cancel before then.
        if (!isReplaceNSApi()) {
            super.cancel();
        } else {
            if (mNScall != null) {
                mNScall.cancel();
            }
        }
    }

    @Override
    public String getCacheKey() {
        // Example: servant "user" and function "getInfo" give "user#getInfo"; the NS path also
        // passes this string to setSecret.
        return String.format("%s#%s", getServantName(), getFuncName());
    }

    @Override
    @Deprecated
    public final UniPacket parseRequestToUniPacket(Req request) {
        UniPacket packet = UniPacketUtils.create(getServantName(), getFuncName(), getRequestKey(), request, getOtherParams());
        packet.setRequestId(sRequestIdProducer.incrementAndGet());
        return packet;
    }

    @Override
    @Deprecated
    public final void validateResponse(JceStruct data) throws ValidationException {
        // Only functions with a response proxy reject a null reply; with no proxy a null reply is
        // accepted.
        if (data == null && getRspProxy() != null) {
            throw new NullResponseException();
        }
    }

    @Deprecated
    private Rsp decodePacket(UniPacket uni) throws ParseException {
        Rsp rsp = null;
        String responseKey = getResponseKey();
        // Without a response key nothing is decoded and null is returned, and
        // readResponseFromUniPacket passes that null on as its result.
        if (responseKey != null) {
            rsp = UniPacketUtils.getObject(uni, responseKey, mRspProxy);
        }

        return rsp;
    }

    public boolean isReplaceNSApi() {
        // Both keys must match exactly, so a subclass with any other key pair stays on the
        // parent's packet path.
        return "tRsp".equals(getResponseKey()) && "tReq".equals(getRequestKey());
    }

    @Override
    @Deprecated
    public Class<? extends Rsp> getResponseType() {
        if (mRspProxy == null) {
            return null;
        }

        return (Class<? extends Rsp>) mRspProxy.getClass();
    }

    @Override
    @Deprecated
    public final Rsp readResponseFromUniPacket(UniPacket uni) throws DataException {
        if (uni == null) {
            throw new WupError("response is null from server when executing function" + getFuncName());
        }

        // The body is decoded before the code is checked, so the WupError for a failing call still
        // carries the decoded response.
        int code = UniPacketUtils.getReturnCode(uni, getCodeKey());
        Rsp rsp = decodePacket(uni);
        if (code != 0) {
            throw new WupError("server return code:" + code + " when executing function:" + getFuncName(), null, code, getFuncName(), rsp, needPrintEntity());
        }
        return rsp;
    }

    @Override
    public void onProducerEvent(int event) {
        super.onProducerEvent(event);
    }

    @Override
    public void execute(CacheType cacheType) {
        if (!isReplaceNSApi()) {
            super.execute(cacheType);
        } else {
            // The call is created from this function first; nothing is sent until enqueue at the
            // end of this branch.
            mNScall = NS.get(KiwiServant.class).request(this);
            NSCallback nsCallback = new NSCallback() {

                @Override
                public void onCancelled() {
                    WupFunction.this.onCancelled();
                }

                @Override
                public void onError(NSException e) {
                    // Walks the whole cause chain: NSException links are stepped over, the first
                    // DataException found is kept, and each later DataException is written into
                    // its cause field by reflection, so the deepest one wins. Example:
                    // NSException, then DataException A, then B, then an IOException passes A to
                    // onError with B as its cause; a chain with no DataException passes null.
                    DataException dataException = null;
                    Throwable throwable = e.getCause();
                    while (throwable != null) {
                        if (throwable instanceof NSException) {
                            // no need break, find out the root reason
                        } else if (throwable instanceof DataException) {
                            if (dataException == null) {
                                dataException = (DataException) throwable;
                            } else {
                                // use reflection to overwrite cause
                                try {
                                    Reflect.on(dataException).set("cause", throwable);
                                } catch (Reflect.ReflectException e1) {
                                    KLog.error("excpetion-netservice", e1);
                                }
                            }
                        }
                        throwable = throwable.getCause();
                    }
                    WupFunction.this.onError(dataException, getFunctionExecutor());
                }

                @Override
                public void onResponse(NSResponse response) {
                    // A response served from cache is reported with a null executor; the mock
                    // intercept, when set, replaces the data before onResponse sees it.
                    if (mMockIntercept != null) {
                        WupFunction.this.onResponse(mMockIntercept.onReadRsp((Rsp) response.getData()), response.isFromCache() ? null : getFunctionExecutor());
                    } else {
                        WupFunction.this.onResponse((Rsp) response.getData(), response.isFromCache() ? null : getFunctionExecutor());
                    }
                }
            };
            // Options are filled from this function's cache, priority, retry, channel and timeout
            // getters, with the builder's setter names used as they stand; a null channel falls
            // back to 3.
            NSSettings.SettingsBuilder builder = NSSettings.newBuilder();
            builder.setEnabled(shouldUseCustomCache());
            builder.setRetries(cacheType.ordinal());
            builder.setSecret(getCacheKey());
            builder.setAppKey(getCacheDir());
            builder.setTtlMillis(getCacheExpireTimeMillis());
            builder.setTimeoutMillis(getCacheRefreshTimeMillis());
            builder.setConcurrency(getPriority().ordinal());
            builder.setLevel(getMaxRetryTimes());
            builder.setBatchSize(getChannel() != null ? getChannel() : 3);
            builder.setMaxSize(getTimeout());
            builder.setEncrypted(mergeRequest());
            builder.setOffset(getTimeoutIncrement());
            NSSettings settings = builder.build();
            mNScall.enqueue(nsCallback, settings);
        }
    }

    public void setmOnMethodIntercept(OnMethodIntercept<Rsp> onMethodIntercept) {
        this.mOnMethodIntercept = onMethodIntercept;
    }

    public void setmOnMockIntercept(OnMockIntercept<Rsp> onMockIntercept) {
        this.mMockIntercept = onMockIntercept;
    }

    @Override
    public Rsp onReadResponse(NetworkResult networkResult) throws DataException {
        // On the NS path with a method intercept, networkResult is ignored; the mock intercept, if
        // set, then post-processes the intercept's response.
        if (isReplaceNSApi() && mOnMethodIntercept != null) {
            if (mMockIntercept != null) {

                return mMockIntercept.onReadRsp(mOnMethodIntercept.onReadRsp());
            }
            return mOnMethodIntercept.onReadRsp();
        } else {
            if (mMockIntercept != null) {
                // Otherwise the parent parses networkResult, and the mock intercept can still
                // replace what it produced.
                return mMockIntercept.onReadRsp(super.onReadResponse(networkResult));
            }

            return super.onReadResponse(networkResult);
        }
    }

    /**
     * Supplies a response with no input, used in place of the network result.
     */
    public static interface OnMethodIntercept<Rsp> {
        public Rsp onReadRsp();
    }

    /**
     * Receives the response that would be returned and returns the one to use instead.
     */
    public interface OnMockIntercept<Rsp> {
        public Rsp onReadRsp(Rsp realRsp);
    }
}
