/*
 * Base for JSON requests to the pay server. The constructor makes sure a parameter map exists and
 * stamps the method name under "do" and the module name under "m", so subclasses only add their
 * own fields. The server address is the exchange module's configured pay URL, with a built-in
 * fallback. The cache key is the concrete class name, so every instance of one subclass shares a
 * key. The response and error callbacks do nothing here, and getTraceIdForChannel supplies an
 * optional trace id for the current presenter.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.biz.json.JsonConstants;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.port.ILiveInfoForPay;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;

public abstract class PayJsonFunction<T> extends KiwiJsonFunction<T> implements JsonConstants.Pay {

    public PayJsonFunction(String module, String method) {
        this(module, method, null);
    }

    /**
     * A null map is replaced by a new HashMap, so the two puts below and any subclass puts always
     * have a target.
     */
    public PayJsonFunction(String module, String method, Map<String, String> params) {
        super(params == null ? new HashMap<String, String>() : params);

        MapUtils.put(getParams(), "do", method);
        MapUtils.put(getParams(), "m", module);
    }

    @Override
    public String getFuncPath() {
        return "";
    }

    @Override
    public String getCacheKey() {
        return getClass().getName();
    }

    @Override
    public String getServerUrl() {
        IExchangeModule exchangeModule = ServiceCenter2.getService(IExchangeModule.class);
        String url = exchangeModule.getConfigPayUrl();
        // A null or empty configured URL falls back to the fixed default address.
        if (FP.empty(url)) {
            url = "https://pay.example/index.php";
        }
        KLog.info("PayJsonFunction", "getServerUrl return %s", url);
        return url;
    }

    @Override
    public void onResponse(T response, boolean fromCache) {

    }

    @Override
    public void onError(DataException error) {
    }

    public String getTraceIdForChannel() {
        long id = ServiceCenter2.getService(ILiveInfoForPay.class).getPresenterUid();
        // A presenter uid of -1 skips the lookup and yields an empty string.
        if (id != -1) {
            IHuyaReportModule reportModule = ServiceCenter2.getService(IHuyaReportModule.class);
            String traceId = reportModule.getJoinChannerTraceId(id);
            // A trace id that is empty or is the text "null" in any letter case counts as missing,
            // so "NULL" also yields "".
            if (!FP.empty(traceId) && !"null".equals(traceId.toLowerCase())) {
                return traceId;
            }
        }
        return "";
    }
}
