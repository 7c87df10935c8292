/*
 * Exposes React Native methods that let an extension show or hide its entrance through server
 * requests, or drive its panel and popup locally through shared live data and posted events. Each
 * React method first needs extension info from getExtInfo and a passing canInvoke check for its
 * own permission string, and it rejects the promise through PromiseErrors on missing or bad input.
 * showEntrance and hideEntrance build a request from the extension's app id and uuid plus the
 * current user ids. They send it on the io scheduler and settle the promise on the main thread
 * from the response code. The local methods never reach the network and resolve with null once
 * their value or event is posted.
 */
package com.dallevex.live.hyext.common.module;

import android.text.TextUtils;

import com.duowan.MidExtCapability.CloseEntranceReq;
import com.duowan.MidExtCapability.CloseEntranceResp;
import com.duowan.MidExtCapability.ShowEntranceReq;
import com.duowan.MidExtCapability.ShowEntranceResp;
import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.hyext.common.wup.IReactCommonWup;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rn.api.IRNInfoProvider;
import com.dallevex.mtp.hyns.NS;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.core.ExtLifeEvent;
import app.core.HyExtControlEvent;
import app.core.ExtQueryParams;
import app.core.ReactExtHelper;
import app.core.PromiseErrors;
import app.core.ReactHelper2;
import app.core.ExtManager;

public class HYExtAction extends BaseHyExtModule {

    /**
     * Serves as both the log tag and the module name returned by getName.
     */
    public static final String TAG = "HYExtAction";


    public HYExtAction(ReactApplicationContext reactContext, ReactInstanceManager rnMgr) {
        super(reactContext, rnMgr);
    }

    /**
     * React Native registers the module under this name, so JS reaches these methods as
     * HYExtAction.
     */
    @Override
    public String getName() {
        return TAG;
    }

    /**
     * 显示小铃铛icon
     */
    @ReactMethod
    public void showEntrance(ReadableMap params, final Promise promise) {
        // Without extension info there is no app id or uuid to send, so the call is rejected as
        // unsupported before any parameter is read.
        final ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        // Only extTypes is required; countDown falls back to 0 and cornerMarkId to an empty string
        // when absent.
        if (!params.hasKey("extTypes")) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        String extTypes = params.getString("extTypes");
        int countDown = 0;
        if (params.hasKey("countDown")) {
            countDown = params.getInt("countDown");
        }
        String cornerMarkId = "";
        if (params.hasKey("cornerMarkId")) {
            cornerMarkId = params.getString("cornerMarkId");
        }
        // This permission check runs only after extTypes has been confirmed present, so a call
        // without it is rejected as invalid whatever its permission.
        if (!canInvoke("hyExt.action.showEntrance", promise)) {
            return;
        }

        // extTypes is a comma-separated list, so "a,b" becomes the two tags a and b. Nothing is
        // trimmed, so "a, b" yields " b" with a leading space, and an empty string yields one
        // empty tag.
        String[] split = extTypes.split(",");
        ArrayList<String> extTypeList = new ArrayList<>(Arrays.asList(split));

        // The common request is sent with no fields filled in here, unlike the backend module,
        // which sets a component tag.
        ExtCommonRequest extCommonRequest = new ExtCommonRequest();

        ShowEntranceReq showEntranceReq = new ShowEntranceReq();
        // tId comes from the RN info provider, while pid is the logged-in uid.
        showEntranceReq.tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
        showEntranceReq.request = extCommonRequest;
        showEntranceReq.appId = extInfo.authorAppId;
        showEntranceReq.extUuid = extInfo.extUuid;
        showEntranceReq.pid = LoginApi.getUid();
        showEntranceReq.extComponentTypeTag = extTypeList;
        showEntranceReq.countDown = countDown;
        showEntranceReq.cornerMarkId = cornerMarkId;

        L.info(TAG, "ShowEntranceReq req = " + showEntranceReq);

        // The request runs on the io scheduler and results are observed on the main thread, and
        // RxLife binds the subscription to this module.
        NS.get(IReactCommonWup.class)
                .showEntrance(showEntranceReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(HYExtAction.this))
                .subscribe(new WupObserver<ShowEntranceResp>() {

                    @Override
                    public void onError(Throwable e) {
                        ReactLog.error(TAG, "showEntrance->onError:%s ", e.getMessage());
                        // Transport failures reject with the throwable itself, so JS sees the
                        // original error.
                        promise.reject(e);
                    }

                    @Override
                    public void onNext(ShowEntranceResp response) {
                        if (response != null) {
                            ReactLog.info(TAG, "showEntrance->onResponse... %s", response);
                            // A result code of 0 resolves true. Any other code rejects with that
                            // code as a string plus the server message, so res 5 rejects with code
                            // "5".
                            if (response.response.res == 0) {//成功
                                promise.resolve(true);
                            } else {
                                promise.reject(String.valueOf(response.response.res), response.response.msg);
                            }
                        } else {
                            ReactLog.info(TAG, "showEntrance->onResponse... null");
                            // A null response rejects with code -1 so the promise never stays
                            // pending on this path.
                            promise.reject("-1", "server response is null");
                        }
                    }
                });
    }

    /**
     * 隐藏小铃铛
     */
    @ReactMethod
    public void hideEntrance(ReadableMap params, final Promise promise) {
        final ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        if (!params.hasKey("extTypes")) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        // The permission string here is closeEntrance, and the check runs before extTypes is read.
        if (!canInvoke("hyExt.action.closeEntrance", promise)) {
            return;
        }
        String extTypes = params.getString("extTypes");

        // Uses the same comma-splitting rules as showEntrance, with no trimming.
        String[] split = extTypes.split(",");
        ArrayList<String> extTypeList = new ArrayList<>(Arrays.asList(split));

        ExtCommonRequest extCommonRequest = new ExtCommonRequest();
        // Only the tags say what to close; no countDown or cornerMarkId is sent.
        CloseEntranceReq closeEntranceReq = new CloseEntranceReq();
        closeEntranceReq.tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
        closeEntranceReq.request = extCommonRequest;
        closeEntranceReq.appId = extInfo.authorAppId;
        closeEntranceReq.extUuid = extInfo.extUuid;
        closeEntranceReq.pid = LoginApi.getUid();
        closeEntranceReq.extComponentTypeTag = extTypeList;

        NS.get(IReactCommonWup.class)
                .closeEntrance(closeEntranceReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(HYExtAction.this))
                .subscribe(new WupObserver<CloseEntranceResp>() {
                    @Override
                    public void onError(Throwable e) {
                        ReactLog.error(TAG, "closeEntrance->onError:%s ", e.getMessage());
                        promise.reject(e);
                    }

                    @Override
                    public void onNext(CloseEntranceResp response) {
                        if (response != null) {
                            ReactLog.info(TAG, "closeEntrance->onResponse... %s", response);
                            // Maps results the same way as showEntrance: 0 resolves true, other
                            // codes reject with the code and message.
                            if (response.response.res == 0) {//成功
                                promise.resolve(true);
                            } else {
                                promise.reject(String.valueOf(response.response.res), response.response.msg);
                            }
                        } else {
                            ReactLog.info(TAG, "closeEntrance->onResponse... null");
                            promise.reject("-1", "server response is null");
                        }
                    }
                });
    }


    /**
     * 本地控制popup或panel的显隐, 本地控制不能触发wup
     */
    @ReactMethod
    public void localControlEntrance(ReadableMap params, final Promise promise) {
        final ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        // Only zs_anchor_panel and zs_anchor_popup are accepted; a missing extType defaults to
        // empty and is rejected as invalid.
        String extType = ReactHelper2.getStringOr(params, "extType", "");
        if (!TextUtils.equals(extType, "zs_anchor_panel") && !TextUtils.equals(extType, "zs_anchor_popup")) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.action.localControlEntrance", promise)) {
            return;
        }
        // A visible value of true posts the extension info to popupLiveData. Anything else,
        // including a missing flag, posts it to closedLiveData. postValue may be called from this
        // non-main thread, and only the latest value is delivered if several land before dispatch.
        if (ReactHelper2.getBoolean(params, "visible", false)) {
            ExtManager.popupLiveData.postValue(extInfo);
        } else {
            ExtManager.closedLiveData.postValue(extInfo);
        }
        promise.resolve(null);
    }

    /**
     * 通知ext, 窗口的加载状态
     */
    @ReactMethod
    public void localControlPanelLoad(ReadableMap params, final Promise promise) {
        final ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        // Here the permission check comes before the extType check, the reverse of
        // localControlEntrance.
        if (!canInvoke("hyExt.action.localControlPanelLoad", promise)) {
            return;
        }
        String extType = ReactHelper2.getStringOr(params, "extType", "");
        if (!TextUtils.equals(extType, "zs_anchor_panel") && !TextUtils.equals(extType, "zs_anchor_popup")) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        // load defaults to false, so a call without the flag counts as a failed load.
        boolean isLoad = ReactHelper2.getBoolean(params, "load", false);
        // An absent param becomes an empty map through getMap rather than null.
        HashMap<String, Object> paramMap = getMap(params.hasKey("param") ? params.getMap("param") : null);

        // When the reported type matches this extension's own type, only a failure matters. A
        // failure is sent as an ExtLifeEvent with code 2, and a success sends nothing.
        if (TextUtils.equals(extType, ReactExtHelper.getExtType(getExtExtra()))) {//当前ext的load事件
            if (!isLoad) {//加载失败
                // 特殊处理, 抛出失败事件
                ArkUtils.send(new ExtLifeEvent(2, extInfo, ReactExtHelper.getExtType(getExtExtra())));
            }
        } else {
            // A report for the other window type is forwarded with its load flag and params, but
            // only when the extension has both a panel and a popup.
            if (ReactExtHelper.hasPanelAndPopup(extInfo)) {
                ArkUtils.send(new HyExtControlEvent(extInfo, extType, isLoad, paramMap));
            }
        }

        // Resolves whether or not any event was sent.
        promise.resolve(null);
    }


    /**
     * 显示 或 隐藏ext窗口，本地控制
     */
    @ReactMethod
    public void localControlPanelVisible(ReadableMap params, final Promise promise) {
        final ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        if (!canInvoke("hyExt.action.localControlPanelVisible", promise)) {
            return;
        }

        String extType = ReactHelper2.getStringOr(params, "extType", "");
        // Only zs_anchor_panel is accepted here, so a popup type is rejected as invalid.
        if (!TextUtils.equals(extType, "zs_anchor_panel")) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        // The visible flag is held in isLoad and becomes the boolean of ExtQueryParams; a missing
        // flag means hidden.
        boolean isLoad = ReactHelper2.getBoolean(params, "visible", false);
        L.info(TAG, "localControlPanelVisible extType=" + extType + ",load=" + isLoad);
        HashMap<String, Object> paramMap = getMap(params.hasKey("param") ? params.getMap("param") : null);
        // The promise resolves right after the event is sent, without waiting for any receiver.
        ArkUtils.send(new ExtQueryParams(getExtInfo(), extType, isLoad, paramMap));
        promise.resolve(null);
    }

    /**
     * Returns a new empty map for null input, so callers always pass a non-null map into events.
     */
    private HashMap<String, Object> getMap(ReadableMap params) {
        HashMap<String, Object> map = new HashMap<>();
        if (params == null) {
            return map;
        }
        return params.toHashMap();
    }
}
