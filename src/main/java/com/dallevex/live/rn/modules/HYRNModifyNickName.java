/*
 * Bridges nickname changes for React Native. While the instance is alive, the module listens on
 * the ArkUtils bus for web QuitEvents whose source is modifynickname and forwards each one to JS
 * as an onModifyNick event. getUserProfile asks the user service to refresh the current user's
 * profile.
 */
package com.dallevex.live.rn.modules;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.webview.jssdk.WebEvents;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.IUserService;
import com.dallevex.live.hyext.common.base.BaseHyRnModule;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rxutils.SchedulerUtils;

import app.core.ServiceCenter;

public class HYRNModifyNickName extends BaseHyRnModule {
    public static final String TAG = "HYRNModifyNickName";
    public static final String ON_MODIFYNICK = "onModifyNick";
    /**
     * The source value that marks a QuitEvent as coming from the nickname check.
     */
    public static String VALUE_SOURCE_MODIFYNICK_RICK_CONTROL = "modifynickname";


    public HYRNModifyNickName(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void initialize() {
        // Registration is what delivers QuitEvents to onWebEvent; it is undone in
        // onCatalystInstanceDestroy.
        ArkUtils.register(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        ArkUtils.unregister(this);
    }

    // 发送结果
    @IASlot(executorID = 1)
    public void onWebEvent(WebEvents.QuitEvent event) {
        L.info(TAG, "onWebEvent:" + event);
        if (event != null) {
            String source = event.getSource();
            // QuitEvents from any other source are ignored.
            if (VALUE_SOURCE_MODIFYNICK_RICK_CONTROL.equals(source)) {
                WritableMap writableMap = Arguments.createMap();
                // verifyCode is always empty in the event sent to JS.
                writableMap.putString("verifyCode", "");
                sendEvent(ON_MODIFYNICK, writableMap);
            }
        }
    }


    // 刷新用户信息
    @ReactMethod
    public void getUserProfile() {
        IUserService userService = ServiceCenter.getInstance().getService(IUserService.class);
        if (userService != null) {
            // No promise or event returns the profile to JS from here; the call only starts the
            // request for the logged-in uid.
            userService.getUserProfile(LoginApi.getUid())
                    .compose(SchedulerUtils.ioio())
                    .subscribe(new WupObserver());
        }
    }

}
