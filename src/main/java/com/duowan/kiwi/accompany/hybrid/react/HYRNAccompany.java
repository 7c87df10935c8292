/*
 * Exposes a React Native module whose single bridged method opens the accompany comment window for
 * an order. commentOrder rejects an empty orderId through the promise and returns. Otherwise it
 * logs the id and hands orderId, skillId and the promise to the accompany component's dispatch UI.
 */
package com.duowan.kiwi.accompany.hybrid.react;

import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import app.core.ServiceCenter2;

public class HYRNAccompany extends ReactContextBaseJavaModule {

    public static final String REACT_CLASS = "HYRNAccompany";
    public static final String TAG = "HYRNAccompany";

    public HYRNAccompany(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void commentOrder(String orderId, int skillId, Promise promise) {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(orderId)) {
            // With a null promise the empty-id case returns without telling the caller anything.
            if (promise != null) {
                promise.reject("orderId is empty!");
            }
            return;
        }
        KLog.info(TAG, "commentOrder orderId = %s", orderId);
        ServiceCenter2.getService(IAccompanyComponent.class).getDispatchUI().showCommentWindow(orderId, skillId, promise);
    }
}
