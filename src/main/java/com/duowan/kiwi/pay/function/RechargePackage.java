/*
 * Calls a RechargePackage function on the pay server, chosen by name. Each request sends source
 * "app", the login ticket and ticket type, and the user's uid as yyUid, and parses replies as
 * RechargePackageRsp. The nested subclasses fix the function name for three operations.
 * getServerUrl uses the same configured-URL-with-fallback lookup as the base class, logging under
 * its own tag.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.entity.RechargePackageRsp;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

import app.core.CommonParams;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class RechargePackage extends PayJsonFunction<RechargePackageRsp> {

    public RechargePackage(String functionName) {
        // functionName becomes the "do" parameter through the base constructor and is sent exactly
        // as given.
        super("RechargePackage", functionName, new HashMap<String, String>());
        Map<String, String> params = getParams();
        MapUtils.put(params, "source", "app");
        // getToken is called separately for the ticket and for the ticket type, so each field
        // comes from its own lookup for the server port.
        MapUtils.put(params, "ticket", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).token);
        MapUtils.put(params, "ticketType", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).tokenType));
        MapUtils.put(params, "yyUid", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
    }

    @Override
    public Class<RechargePackageRsp> getResponseType() {
        return RechargePackageRsp.class;
    }

    @Override
    public String getServerUrl() {
        IExchangeModule exchangeModule = ServiceCenter2.getService(IExchangeModule.class);
        String url = exchangeModule.getConfigPayUrl();
        // A null or empty configured URL falls back to the fixed default address.
        if (FP.empty(url)) {
            url = "https://pay.example/index.php";
        }
        KLog.info("RechargePackage", "getServerUrl return %s", url);
        return url;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    public static class IsBindMobile extends RechargePackage {
        public IsBindMobile() {
            super("isBindMobile");
        }
    }

    public static class QueryFirstRechargePackageReceiveStatus extends RechargePackage {
        public QueryFirstRechargePackageReceiveStatus() {
            super("queryFirstRechargePackageReceiveStatus");
        }
    }

    public static class ReceiveFirstRechargePackage extends RechargePackage {
        public ReceiveFirstRechargePackage() {
            // This string is passed unchanged as the server method name.
            super("receiveFirstRechagePackage");
        }
    }
}
