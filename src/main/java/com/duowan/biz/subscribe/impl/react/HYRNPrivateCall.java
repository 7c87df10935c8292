/*
 * React Native module, registered under the name "HYRNPrivateCall", that JS calls when a user taps
 * a private-call entrance on the subscribe list. subscribeNewListEntranceClick reads the
 * receptionist uid from the JS map and adds it to a comma-separated uid list kept in Config. It
 * then needs the current activity to be a FragmentActivity, and asks the IHeartRoomComponent
 * module to invite that uid with the subscribe-page order source. The promise is rejected when the
 * uid is missing or there is no FragmentActivity, and resolved otherwise.
 */
package com.duowan.biz.subscribe.impl.react;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.heartroom.api.IHeartRoomComponent;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.mtp.utils.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import app.core.EOrderSource;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.ParseUtil2;

public class HYRNPrivateCall extends ReactContextBaseJavaModule {
    public static final String TAG = "HYRNPrivateCall";

    public HYRNPrivateCall(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        // JS looks the module up by this name, so changing TAG changes the name the JS side must
        // use.
        return TAG;
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        // No constants are put in the map, so the module exports an empty constants object to JS.
        final Map<String, Object> constants = MapBuilder.newHashMap();

        return constants;
    }

    @ReactMethod()
    public void subscribeNewListEntranceClick(ReadableMap map, Promise promise) {
        // A missing uid logs and rejects the promise, so a JS caller awaiting it is settled.
        String lReceptionistUidStr = ReactHelper.safelyParseString(map, "lReceptionistUid", null);
        KLog.info(TAG, "[subscribeNewListEntranceClick] lReceptionistUidStr:" + lReceptionistUidStr);
        if (lReceptionistUidStr == null) {
            KLog.error(TAG, "[subscribeNewListEntranceClick] lReceptionistUidStr == null");
            promise.reject("ERROR", "lReceptionistUid is null");
            return;
        }
        // 记录点击过私密通话入口的用户
        String clickUserIdListStr = Config.getInstance(BaseApp.gContext).getString("kNotificationDidClickPrivateCallEntrance", "");
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[subscribeNewListEntranceClick] clickUserIdListStr:" + clickUserIdListStr);
        }
        // Splitting the empty default yields one empty-string entry, which is dropped before the
        // list is saved.
        final ArrayList<String> clickUserIds = new ArrayList<>(Arrays.asList(clickUserIdListStr.split(",")));
        clickUserIds.remove("");
        // Each uid is stored only once. For example, with "5,7" stored, uid "7" leaves "5,7" and
        // uid "9" saves "5,7,9".
        if (!ListUtils.contains(clickUserIds, lReceptionistUidStr)) {
            ListUtils.add(clickUserIds, lReceptionistUidStr);
        }
        Config.getInstance(BaseApp.gContext).setString("kNotificationDidClickPrivateCallEntrance", String.join(",", clickUserIds));

        // The uid is saved before this check, so a call that is rejected here still leaves the uid
        // recorded as clicked.
        final Context context = BaseApp.gStack.getCurrentActivity();
        if (!(context instanceof FragmentActivity)) {
            KLog.error(TAG, "[subscribeNewListEntranceClick] activity is not FragmentActivity");
            promise.reject("ERROR", "activity is not FragmentActivity");
            return;
        }

        final long lReceptionistUid = ParseUtil2.parseLong(lReceptionistUidStr, 0L);
        ServiceCenter2.getService(IHeartRoomComponent.class).getModule().invite((FragmentActivity) context, lReceptionistUid, EOrderSource.SOURCE_SUBSCRIBE_PAGE);
        // The promise resolves with null as soon as invite returns, without waiting for any result
        // of the invite.
        promise.resolve(null);
    }

}
