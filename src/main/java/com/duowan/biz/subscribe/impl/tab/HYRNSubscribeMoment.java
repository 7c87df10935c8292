/*
 * React Native module, looked up from JS as "HYRNSubscribeMoment", that exposes subscribe-moment
 * state. Promise methods report the page visibility flag, the stored moment context as Base64
 * text, and whether the publish button may show; each returns early when the promise is null. Map
 * methods push an unread red-dot count and a context string into the moment service, logging any
 * exception instead of passing it to JS. Visibility and publish checks resolve on the UI thread.
 */
package com.duowan.biz.subscribe.impl.tab;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;

import app.core.AppConfig2;
import app.core.ServiceCenter2;

public class HYRNSubscribeMoment extends ReactContextBaseJavaModule {
    public static final String TAG = "HYRNSubscribeMoment";

    public HYRNSubscribeMoment(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        // JS finds this module by this name, so changing TAG changes the JS-side module name.
        return TAG;
    }

    @ReactMethod
    public void isSubscribeMomentPageVisible(Promise promise) {
        // Without a promise there is nothing to answer, so the call only logs.
        if (promise == null) {
            KLog.error(TAG, "isSubscribePageVisible promise is null !!!");
            return;
        }
        KLog.info(TAG, "isSubscribeMomentPageVisible: " + SubscribeMomentRnFragment.isPageVisible);
        // The static flag is read again on the UI thread when resolving, so JS may get a newer
        // value than the one just logged.
        UiThreadUtil.runOnUiThread(() -> promise.resolve(SubscribeMomentRnFragment.isPageVisible));
    }

    @ReactMethod
    public void showSubscribeMomentRedDot(ReadableMap map) {
        try {
            // A map without "redDotNum" changes nothing.
            if (map.hasKey("redDotNum")) {
                int redDotNum = map.getInt("redDotNum");
                // Negative counts are clamped: -3 becomes 0, while 5 passes through unchanged.
                redDotNum = redDotNum < 0 ? 0 : redDotNum;
                ServiceCenter2.getService(IMomentModule.class).setUnreadMomentCount(redDotNum);
            }
        } catch (Exception e) {
            // Failures are only logged; JS gets no error back from this fire-and-forget method.
            KLog.error(TAG, "showSubscribeMomentRedDot exception e = %s", e);
        }
    }

    @ReactMethod
    public void saveMomentContextBase64(ReadableMap map) {
        // A null map is ignored before any key lookup.
        if (map == null) {
            return;
        }

        try {
            if (map.hasKey("context")) {
                // The string is handed to saveContext as is, without Base64 decoding here.
                String base64Context = map.getString("context");
                ServiceCenter2.getService(IMomentModule.class).saveContext(base64Context);
            }
        } catch (Exception e) {
            KLog.error(TAG, "saveMomentContextBase64 exception e = %s", e);
        }
    }

    @ReactMethod
    public void getMomentContextBase64(Promise promise) {
        if (promise == null) {
            KLog.error(TAG, "getMomentContextBase64 promise is null !!!");
            return;
        }
        // The service returns raw bytes; the Base64 encoding happens only on this read path.
        byte[] context = ServiceCenter2.getService(IMomentModule.class).getContext();
        try {
            if (context == null) {
                // JS always gets a string: empty when no context is stored.
                promise.resolve("");
            } else {
                // Base64.DEFAULT wraps output with line breaks, so JS receives multi-line text for
                // long contexts.
                String base64 = Base64.encodeToString(context, Base64.DEFAULT);
                promise.resolve(base64);
            }
        } catch (Exception e) {
            // An encoding failure also resolves to an empty string rather than rejecting the
            // promise.
            promise.resolve("");
            KLog.error(TAG, e);
        }
    }

    @ReactMethod
    public void canShowMomentPublishButton(Promise promise) {
        if (promise == null) {
            KLog.error(TAG, "canShowMomentPublishButton promise is null !!!");
            return;
        }
        UiThreadUtil.runOnUiThread(() -> {
            // Shown when the user may post moments, or in a debuggable build when the config
            // switch for the publish entry is on.
            boolean isShow = ServiceCenter2.getService(IMomentModule.class).isUserAccessToPostMoments() ||
                    (ArkValue.debuggable() && AppConfig2.isShowPublishMomentEntry());
            promise.resolve(isShow);
        });
    }
}
