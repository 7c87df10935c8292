/*
 * Bridges a mini app's coin payment calls from JavaScript to backend WUP requests: consuming a
 * purchase order, creating a prepay order, reading the user's balance and opening the exchange
 * panel. Every entry point first runs the same gate: tryCall, login, ext info and mini app info.
 * It then fills a request with the ext's author app id, its ext uuid, an empty common request and,
 * where needed, the current presenter uid, and settles the promise from the WupFunction callbacks.
 * Consume and exchange responses store mOpenType and open an H5 dialog tagged with this module's
 * name. The module stays registered on the Ark bus for its lifetime, so a dismiss event carrying
 * that tag comes back to JavaScript as openCoinPanelClosed.
 */
package com.dallevex.kiwi.hyext.impl.modules;

import android.text.TextUtils;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtOpenCoinPay.GetExchangePanelUrlReq;
import com.duowan.MidExtOpenCoinPay.GetExchangePanelUrlReqResp;
import com.duowan.MidExtOpenCoinPay.H5Info;
import com.duowan.MidExtOpenCoinPay.PrePayOrder;
import com.duowan.MidExtOpenCoinPay.PrePayOrderInfoResp;
import com.duowan.MidExtOpenCoinPay.PrePayOrderReq;
import com.duowan.MidExtOpenCoinPay.PrePayOrderResp;
import com.duowan.MidExtOpenCoinPay.QueryUserBalanceReq;
import com.duowan.MidExtOpenCoinPay.QueryUserBalanceResp;
import com.duowan.MidExtOpenCoinPay.RequestConsumeReq;
import com.duowan.MidExtOpenCoinPay.RequestConsumeResp;
import com.duowan.MidExtOpenCoinPay.Signature;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.kiwi.hyext.impl.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;

import de.greenrobot.event.Subscribe;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.core.DialogDismissEvent;
import app.core.FromBusyCloseEvent;
import app.core.ServiceCenter2;

/**
 * 营收模块<br/>
 *
 */
public class HYExtRevenue extends BaseMiniAppJavaModule {
    /**
     * Log tag passed to ReactLog when an event cannot be emitted.
     */
    public static final String TAG = "HYExtRevenue";

    /**
     * Name under which getName exposes this module to JavaScript.
     */
    public static final String REACT_CLASS = "HYExtRevenue";

    /**
     * 消费类型
     */
    public static final String CONSUME = "consume";

    /**
     * 兑换类型
     */
    public static final String EXCHANGE = "exchange";

    /**
     * OpenCoin对话框关闭事件
     */
    public static final String OPEN_COIN_PANEL_CLOSED = "openCoinPanelClosed";

    /**
     * Kind of panel last opened, CONSUME or EXCHANGE; it is null until a consume or exchange
     * response arrives, each such response overwrites it, and onDynamicDialogDismiss reads it as
     * the event's openType.
     */
    public String mOpenType;

    public HYExtRevenue(ReactApplicationContext context, ReactInstanceManager manager) {
        super(context, manager);
        ArkUtils.register(this);
    }

    /**
     * Opens h5Url inside a dynamic dialog through the springboard service; the dialog URL carries
     * this module's name as _frombusy, the same value onDynamicDialogDismiss compares against when
     * a dialog closes.
     */
    private void setupH5Dialog(String h5Url) {
        // Posts a FromBusyCloseEvent tagged with this module's name before the new dialog is
        // started.
        ArkUtils.send(new FromBusyCloseEvent(getModuleName()));

        // Stays empty if encoding throws, in which case the dialog URL is built with an empty _url
        // parameter.
        String encodeUrl = "";
        try {
            // Percent-encodes the whole URL so it fits into one query value, e.g. "a/b?x=1"
            // becomes "a%2Fb%3Fx%3D1".
            encodeUrl = URLEncoder.encode(h5Url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The encoded page goes into _url and getModuleName into _frombusy; the module name is
        // inserted without encoding.
        final String dialogUrl = String.format(
                "https://m.liveapp.example/?hyaction=dynamic_dialog&_dynamic_type=h5&_scene=1&_click_dismiss=1&_url=%s&_frombusy=%s",
                encodeUrl, getModuleName()
        );
        ServiceCenter2.getService(ISpringBoard.class).iStart(getCurrentActivity(), dialogUrl);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Sends an event to JavaScript through the device event emitter; a missing context or emitter
     * is logged and the event is dropped instead of throwing.
     */
    @Override
    public void dispatchEvent(String eventName, Object params) {
        ReactContext reactContext = getReactApplicationContext();
        if (reactContext == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }

        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        emitter.emit(eventName, params);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // Base teardown runs first, then the module leaves the Ark bus so no dismiss event reaches
        // a destroyed instance.
        super.onCatalystInstanceDestroy();
        // 注销事件接收
        ArkUtils.unregister(this);
    }

    /**
     * Receives the dismissal of any dynamic dialog on the Ark bus and forwards only those whose
     * fromBusy equals this module's name.
     */
    @Subscribe
    public void onDynamicDialogDismiss(DialogDismissEvent event) {
        // An empty or different fromBusy means the dialog belongs to another caller, so the event
        // is ignored.
        if (TextUtils.isEmpty(event.fromBusy) || !event.fromBusy.equals(getModuleName())) {
            return;
        }
        WritableMap e = Arguments.createMap();
        e.putString("openType", mOpenType);
        // closeType is "activeClose" when the event's activeClose flag is set and "endProcess"
        // otherwise.
        e.putString("closeType", event.activeClose ? "activeClose" : "endProcess");
        dispatchEvent(OPEN_COIN_PANEL_CLOSED, e);
    }

    /**
     * Asks the backend to consume the order named by purchaseOrderId and preOrderNonce, the same
     * two keys prePayOrder resolves with, and shows the returned H5 page if there is one.
     */
    @ReactMethod
    public void requestOpenCoinConsume(ReadableMap options, final Promise promise) {
        // Stops before any other check when tryCall, given this API name and the promise, returns
        // false.
        if (!tryCall("hyExt.revenue.requestOpenCoinConsume", promise)) {
            return;
        }

        // Rejects with code 1009 when no user is logged in; the later checks and the request are
        // skipped.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            ReactPromiseUtils.reject(promise, 1009, "user not login", 1009);
            return;
        }

        // Ext info supplies authorAppId and extUuid for the request; without it the call rejects
        // with 1999.
        ExtMain extMain = getExtMain();
        if (extMain == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null", 1999);
            return;
        }

        // Mini app info is only checked for presence here; a null value rejects the same way as
        // missing ext info.
        MiniAppInfo info = getMiniAppInfo();
        if (info == null) {
            ReactPromiseUtils.reject(promise, -1, "miniapp info is null", 1999);
            return;
        }

        // Missing keys become empty strings and are sent as such; nothing here validates them.
        String purchaseOrderId = ReactHelper.safelyParseString(options, "purchaseOrderId", "");
        String preOrderNonce = ReactHelper.safelyParseString(options, "preOrderNonce", "");

        RequestConsumeReq req = new RequestConsumeReq();
        ExtCommonRequest commonRequest = new ExtCommonRequest();
        req.appId = extMain.authorAppId;
        req.extUuid = extMain.extUuid;
        req.request = commonRequest;
        req.purchaseOrderId = purchaseOrderId;
        req.preOrderNonce = preOrderNonce;

        // The request runs asynchronously; each callback calls super first and then settles the
        // promise.
        new WupFunction.MidExtPayUIWupFunction.requestConsume(req) {
            @Override
            public void onResponse(RequestConsumeResp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                // The promise resolves with no value as soon as the response arrives, before the
                // dialog opens, so JavaScript learns that the panel closed only through
                // openCoinPanelClosed.
                ReactPromiseUtils.resolve(promise);

                // Set on every successful response, even when no URL follows and no dialog opens.
                mOpenType = CONSUME;

                // A missing address or empty URL just skips the dialog; the promise has already
                // resolved.
                H5Info h5Info = rsp.addressInfo;
                if (h5Info != null && !TextUtils.isEmpty(h5Info.url)) {
                    setupH5Dialog(rsp.addressInfo.url);
                }
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                // Any request failure rejects with code 2000 and the exception's message.
                ReactPromiseUtils.reject(promise, 2000, e.getMessage(), 2000);
            }
        }.execute();
    }

    /**
     * Creates a prepay order from the product, price and signature fields in options and resolves
     * with the server's code, msg, preOrderNonce and purchaseOrderId.
     */
    @ReactMethod
    public void prePayOrder(ReadableMap options, final Promise promise) {
        if (!tryCall("hyExt.revenue.prePayOrder", promise)) {
            return;
        }

        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            ReactPromiseUtils.reject(promise, 1009, "user not login", 1009);
            return;
        }

        ExtMain extMain = getExtMain();
        if (extMain == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null", 1999);
            return;
        }

        MiniAppInfo info = getMiniAppInfo();
        if (info == null) {
            ReactPromiseUtils.reject(promise, -1, "miniapp info is null", 1999);
            return;
        }

        // prepay
        String outerPurchaseOrderId = ReactHelper.safelyParseString(options, "outerPurchaseOrderId", "");
        // Fee and price are forwarded as strings exactly as given; missing ones become "".
        String totalFee = ReactHelper.safelyParseString(options, "totalFee", "");
        String price = ReactHelper.safelyParseString(options, "price", "");
        // Quantity defaults to 0 when options has no quantity.
        int quantity = ReactHelper.safelyParseInt(options, "quantity", 0);
        String productId = ReactHelper.safelyParseString(options, "productId", "");
        String productName = ReactHelper.safelyParseString(options, "productName", "");
        String productDetail = ReactHelper.safelyParseString(options, "productDetail", "");

        PrePayOrder prepay = new PrePayOrder();
        prepay.outerPurchaseOrderId = outerPurchaseOrderId;
        prepay.totalFee = totalFee;
        prepay.price = price;
        prepay.quantity = quantity;
        prepay.productId = productId;
        prepay.productName = productName;
        prepay.productDetail = productDetail;

        // signature
        String timeStamp = ReactHelper.safelyParseString(options, "timeStamp", "");
        // The signature fields are copied verbatim from options; this code neither computes nor
        // checks the signature.
        String signType = ReactHelper.safelyParseString(options, "signType", "");
        String signStr = ReactHelper.safelyParseString(options, "signStr", "");
        String nonce = ReactHelper.safelyParseString(options, "nonce", "");

        Signature signature = new Signature();
        signature.timeStamp = timeStamp;
        signature.signType = signType;
        signature.signStr = signStr;
        signature.nonce = nonce;

        PrePayOrderReq req = new PrePayOrderReq();
        ExtCommonRequest commonRequest = new ExtCommonRequest();
        // pid is the presenter uid taken from the live info module at the moment of the call.
        req.pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.signature = signature;
        req.prePayOrder = prepay;
        req.appId = extMain.authorAppId;
        req.extUuid = extMain.extUuid;
        req.request = commonRequest;

        new WupFunction.MidExtPayUIWupFunction.prePayOrder(req) {
            @Override
            public void onResponse(PrePayOrderResp prePayOrderResp, boolean fromCache) {
                super.onResponse(prePayOrderResp, fromCache);

                WritableMap resultMap = Arguments.createMap();
                // When the response or its prePayOrderInfoResp is null, the promise still
                // resolves, with an empty map.
                if (prePayOrderResp != null && prePayOrderResp.prePayOrderInfoResp != null) {
                    resultMap.putString("code", prePayOrderResp.prePayOrderInfoResp.code);
                    resultMap.putString("msg", prePayOrderResp.prePayOrderInfoResp.msg);
                    resultMap.putString("preOrderNonce", prePayOrderResp.prePayOrderInfoResp.preOrderNonce);
                    resultMap.putString("purchaseOrderId", prePayOrderResp.prePayOrderInfoResp.purchaseOrderId);
                }

                ReactPromiseUtils.resolve(promise, resultMap);
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);

                ReactPromiseUtils.reject(promise, 2000, e.getMessage(), 2000);
            }
        }.execute();
    }

    /**
     * Reads the user's usable balance for the current presenter and resolves with it under
     * "balance".
     */
    @ReactMethod
    public void queryUserOpenCoinBalance(ReadableMap options, final Promise promise) {
        if (!tryCall("hyExt.revenue.queryUserOpenCoinBalance", promise)) {
            return;
        }

        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            ReactPromiseUtils.reject(promise, 1009, "user not login", 1009);
            return;
        }

        ExtMain extMain = getExtMain();
        if (extMain == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null", 1999);
            return;
        }

        MiniAppInfo info = getMiniAppInfo();
        if (info == null) {
            ReactPromiseUtils.reject(promise, -1, "miniapp info is null", 1999);
            return;
        }

        // Unlike the consume request, this one also carries the presenter uid as pid.
        QueryUserBalanceReq req = new QueryUserBalanceReq();
        ExtCommonRequest commonRequest = new ExtCommonRequest();
        req.pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.appId = extMain.authorAppId;
        req.extUuid = extMain.extUuid;
        req.request = commonRequest;

        new WupFunction.MidExtPayUIWupFunction.queryUserBalance(req) {
            @Override
            public void onResponse(QueryUserBalanceResp queryUserBalanceResp, boolean fromCache) {
                super.onResponse(queryUserBalanceResp, fromCache);

                WritableMap resultMap = Arguments.createMap();
                // The balance keeps the server's string form and is not parsed into a number.
                resultMap.putString("balance", queryUserBalanceResp.useableBalance);

                ReactPromiseUtils.resolve(promise, resultMap);
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);

                ReactPromiseUtils.reject(promise, 2000, e.getMessage(), 2000);
            }
        }.execute();
    }

    /**
     * Fetches the exchange panel URL and opens it in a dialog, in the same resolve-then-show order
     * as requestOpenCoinConsume.
     */
    @ReactMethod
    public void popupOpenCoinExchangePanel(ReadableMap options, final Promise promise) {
        if (!tryCall("hyExt.revenue.popupOpenCoinExchangePanel", promise)) {
            return;
        }

        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            ReactPromiseUtils.reject(promise, 1009, "user not login", 1009);
            return;
        }

        ExtMain extMain = getExtMain();
        if (extMain == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null", 1999);
            return;
        }

        MiniAppInfo info = getMiniAppInfo();
        if (info == null) {
            ReactPromiseUtils.reject(promise, -1, "miniapp info is null", 1999);
            return;
        }

        GetExchangePanelUrlReq req = new GetExchangePanelUrlReq();
        ExtCommonRequest commonRequest = new ExtCommonRequest();
        req.pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.appId = extMain.authorAppId;
        req.extUuid = extMain.extUuid;
        req.request = commonRequest;

        new WupFunction.MidExtPayUIWupFunction.getExchangePanelUrl(req) {
            @Override
            public void onResponse(GetExchangePanelUrlReqResp getExchangePanelUrlReqResp, boolean fromCache) {
                super.onResponse(getExchangePanelUrlReqResp, fromCache);
                ReactPromiseUtils.resolve(promise);

                // Marks the dialog as an exchange so the close event reports openType "exchange".
                mOpenType = EXCHANGE;

                // Without an address or URL no dialog opens, though mOpenType has already changed.
                H5Info h5Info = getExchangePanelUrlReqResp.addressInfo;
                if (h5Info != null && !TextUtils.isEmpty(h5Info.url)) {
                    setupH5Dialog(getExchangePanelUrlReqResp.addressInfo.url);
                }
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);

                ReactPromiseUtils.reject(promise, 2000, e.getMessage(), 2000);
            }
        }.execute();
    }
}
