/*
 * Base request for a money payment: the constructor fills the parameter map once from a
 * DoMoneyPayParam plus login state, and the overrides supply the URL, path, cache key and method.
 * The login token, uid, order fields, signed time and sign, channel name and a JSON device
 * description all go into that one map. The URL comes from the configured pay address when one is
 * set, otherwise from a built-in default.
 */
package com.duowan.kiwi.pay.function;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.entity.DoMoneyPayParam;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.CommonParams;
import app.core.DeviceInfoUtil2;
import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * 执行付款流程
 */
public abstract class DoMoneyPay extends KiwiJsonFunction<DoMoneyPayRsp> {


    /**
     * Request parameter keys; every key is filled in by initMap from the pay parameter, the login
     * module or the device.
     */
    public static final String CA_CODE = "cacode";
    public static final String SESSION_ID = "sessionid";
    public static final String PAY_TYPE = "payType";
    public static final String TIME = "time";
    public static final String SIGN = "sign";

    public static final String ORDER_ID = "orderId";
    public static final String APP_CHANNEL = "appChannel";

    public static final String TICKET = "ticket";
    public static final String TICKET_TYPE = "ticketType";
    public static final String YY_UID = "yyUid";
    public static final String BEAN_NUM = "beanNum";
    public static final String PAY_TOTAL = "payTotal";
    public static final String BEAN_TYPE = "beanType";
    public static final String BUY_WAY = "buyWay";
    /**
     * The value sent under this key is the device-info JSON built by getCategory.
     */
    public static final String CATEGORY = "category";

    public DoMoneyPay(DoMoneyPayParam param) {
        super(new HashMap<>());
        // The map is filled during construction, so the login token and uid are read at the moment
        // the request object is created.
        initMap(getParams(), param);
    }

    /**
     * Builds a JSON string with the app version, device id, user agent and fixed source fields; a
     * lookup failure leaves the version as "" and a null device id is sent as "".
     */
    public static String getCategory() {
        String version = "";
        try {
            PackageManager manager = BaseApp.gContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(BaseApp.gContext.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            KLog.error("ChargeReq", e);
        }

        String imei = DeviceUtils.getImei(BaseApp.gContext);
        String deviceName = imei == null ? "" : imei;

        JSONObject deviceObj = new JSONObject();
        try {
            deviceObj.put("source", "3");
            deviceObj.put("appVersion", version);
            deviceObj.put("mac", "");
            deviceObj.put("imei", deviceName);
            deviceObj.put("channelSource", "Android");
            deviceObj.put("userAgent", DeviceInfoUtil2.getUserAgent());
            deviceObj.put("remark", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String deviceInfo = deviceObj.toString();
        KLog.debug("DoMoneyPay", "deviceInfo=%s", deviceInfo);
        return deviceInfo;
    }

    private void initMap(Map<String, String> map, DoMoneyPayParam param) {
        // With no map there is nowhere to put parameters, so nothing is filled.
        if (map == null) {
            return;
        }
        // The ticket and its type come from the login token for the current server port, so they
        // follow whoever is logged in when this runs.
        ILoginModel.UdbToken udbToken = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort());
        MapUtils.put(map, TICKET, udbToken.token);
        MapUtils.put(map, TICKET_TYPE, String.valueOf(udbToken.tokenType));

        MapUtils.put(map, YY_UID, String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
        MapUtils.put(map, BEAN_NUM, String.valueOf(param.getBeanNum()));
        MapUtils.put(map, PAY_TOTAL, String.valueOf(param.getPayTotal()));
        MapUtils.put(map, BEAN_TYPE, String.valueOf(param.getBeanType()));
        MapUtils.put(map, BUY_WAY, String.valueOf(param.getBuyWay()));
        MapUtils.put(map, CA_CODE, param.getCaCode());
        MapUtils.put(map, SESSION_ID, param.getSessionId());
        MapUtils.put(map, PAY_TYPE, param.getPayType());
        // The time is sent as its String.valueOf form, so the server gets the decimal text of the
        // signed time.
        MapUtils.put(map, TIME, String.valueOf(param.getTime()));
        MapUtils.put(map, SIGN, param.getSign());

        MapUtils.put(map, ORDER_ID, param.getOrderId());


        MapUtils.put(map, APP_CHANNEL, ArkValue.channelName());
        // Device info is built again for each request, so it reflects the app version and device
        // id at that moment.
        MapUtils.put(map, CATEGORY, getCategory());

    }

    @Override
    public String getServerUrl() {
        // An empty configured address, which FP.empty treats as null or blank, selects the
        // built-in default.
        String fromIntent = ServiceCenter2.getService(IExchangeModule.class).getConfigPayUrl();
        String serverUrl;
        if (FP.empty(fromIntent)) {
            serverUrl = "https://pay.example/index.php?m=PayHuyaApp&do=doPayMoney";
        } else {
            // The action query is appended to the configured base, so a base of X becomes
            // X?m=PayHuyaApp&do=doPayMoney.
            serverUrl = fromIntent + "?m=PayHuyaApp&do=doPayMoney";

        }
        KLog.info("DoMoneyPay", "getServerUrl return %s", serverUrl);
        return serverUrl;
    }

    @Override
    public String getFuncPath() {
        return "";
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
