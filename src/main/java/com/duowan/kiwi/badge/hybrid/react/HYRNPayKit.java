/*
 * Serves payment calls from React Native under the name HYRNPayKit. getGoldBeanSwitchState copies
 * the response object held by the ISPringBoardHelper service into a map and resolves the promise
 * with it, and payProduct gathers purchase fields from JavaScript into a RechargeRequestEvent
 * posted on the ArkUtils bus.
 */
package com.duowan.kiwi.badge.hybrid.react;

import com.duowan.HUYA.GetGoldBeanSwitchStateRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import app.core.RechargeRequestEvent;
import app.core.ServiceCenter2;

public class HYRNPayKit extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNPayKit";

    public HYRNPayKit(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void getGoldBeanSwitchState(Promise promise) {
        WritableMap map = Arguments.createMap();

        ISPringBoardHelper springBoardHelper = ServiceCenter2.getService(ISPringBoardHelper.class);
        GetGoldBeanSwitchStateRsp rsp = springBoardHelper.getGoldBeanSwitchStateRsp();
        map.putInt("iState", rsp.iState);
        // lOnlineTime is a long and WritableMap has no long setter, so it goes over as a decimal
        // string, which also keeps digits that a JavaScript double could lose.
        map.putString("lOnlineTime", String.valueOf(rsp.lOnlineTime));
        map.putString("sTicketName", rsp.sTicketName);
        promise.resolve(map);
    }

    @ReactMethod
    public void getHYCoin() {

    }

    @ReactMethod
    public void payProduct(ReadableMap info) {
        if (info == null) {
            return;
        }
        String appId = info.getString("appId");
        String buyWay = info.getString("buyWay");
        String opType = info.getString("opType");
        String payType = info.getString("payType");
        String payTotal = info.getString("payTotal");
        String profileUid = info.getString("profileUid");
        // Only payAddiInfo and transmitData are optional: each is read only when hasKey finds it,
        // and null is passed in the event when it is absent.
        String payAddiInfo = info.hasKey("payAddiInfo") ? info.getString("payAddiInfo") : null;
        String transmitData = info.hasKey("transmitData") ? info.getString("transmitData") : null;
        ArkUtils.send(new RechargeRequestEvent(payType, payTotal, buyWay, opType, transmitData, appId, profileUid, payAddiInfo));
        KLog.info(TAG, "payProduct, payType = %s, payTotal = %s, buyWay = %s, opType = %s , transmitData = %s , appid = %s, profileUid = %s, payAddiInfo = %s", payType, payTotal, buyWay, opType, transmitData, appId, profileUid, payAddiInfo);
    }
}
