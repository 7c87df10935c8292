/*
 * React Native module registered as "HYRNFirstCharge" that lets JavaScript open the recharge page
 * and read the state of the service agreement. The two pay methods build a route with KRouterCore
 * and start it from the current activity. showCheckProtocol answers through a Promise with a map
 * of enableShow, selectState and actionUrl.
 */
package com.duowan.kiwi.props.hybrid.react;

import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.listener.IChargeAgreeSelectedStatusListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.dallevex.mtp.utils.FP;

import app.core.KRouterCore;
import app.core.ServiceCenter2;

@SuppressWarnings("unused")
public class HYRNFirstCharge extends ReactContextBaseJavaModule {
    public static final String TAG = "HYRNFirstCharge";
    /**
     * 普通充值界面
     */
    public static final String URL = "http://m.site.example?hyaction=commonrecharge&template_id=0&products_id=0";

    public HYRNFirstCharge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void firstChargeCommonPay(String extrasString) {
        // A blank extras string falls back to URL; any other value is used unchanged as the route
        // string.
        if (FP.empty(extrasString)) {
            KRouterCore.builderFromString(URL).start(getCurrentActivity());
        } else {
            KRouterCore.builderFromString(extrasString).start(getCurrentActivity());
        }
    }

    /**
     * 显示公用界面
     */
    @ReactMethod
    public void firstChargeMorePay() {
        // Ignores all input and always opens the common recharge route.
        KRouterCore.builderFromString(URL).start(getCurrentActivity());
    }

    /**
     * 显示用户服务协议cell
     */
    @ReactMethod
    public void showCheckProtocol(final Promise promise) {
        /**
         * enableShow; //是否显示服务协议cell，0-不显示；1-显示
         * selectState; //是否勾选服务协议，0-不勾选；1-勾选
         * actionUrl //服务协议actionUrl
         */
        final WritableMap map = new WritableNativeMap();
        // The service may be absent, so a default answer is built below instead of failing.
        final IChargeToolModule toolModule = ServiceCenter2.getService(IChargeToolModule.class);

        if (null != toolModule) {
            // The promise is resolved inside the callback, so JavaScript waits until
            // getAgreeSelectedStatus reports a status. enableShow and actionUrl are read at that
            // moment, not when the request arrives.
            toolModule.getAgreeSelectedStatus(new IChargeAgreeSelectedStatusListener() {
                @Override
                public void onAgreeSelectedStatusChanged(int status) {
                    map.putInt("selectState", status);
                    map.putInt("enableShow", toolModule.getAgreeViewEnableShowStatus());
                    map.putString("actionUrl", toolModule.getAgreeService());
                    promise.resolve(map);
                }
            });
        } else {
            // Without the charge tool module the cell is shown unchecked and points to a fixed
            // agreement page.
            map.putInt("enableShow", 1);
            map.putInt("selectState", 0);
            map.putString("actionUrl", "https://app-agreements.example/13553/mobile/index.html");
            promise.resolve(map);
        }
    }
}
