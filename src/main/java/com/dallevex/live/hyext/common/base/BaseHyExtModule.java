/*
 * Base React Native module for extensions. It reads the current extension's ExtMain and extType
 * from the extras that ReactMapManager keeps for this module, and builds permission checks, JWT
 * fetching and JS event dispatch on them. Permission lookups find the endpoint whose endpointType
 * is anchor_zs and whose extType matches, then the API entry by name; any missing link allows the
 * call. The module registers with ArkUtils on construction and unregisters when the catalyst
 * instance is destroyed.
 */
package com.dallevex.live.hyext.common.base;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.duowan.MidExtQuery.ExtAPIAuthority;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtVersion;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.hyext.common.OnRequestJwtListener;
import com.dallevex.live.hyext.common.cache.HyExtJWTCacheMgr;
import com.dallevex.live.hyext.common.wup.IReactCommonWup;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rn.api.IRNInfoProvider;
import com.dallevex.live.rn.modules.BaseReactModule;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import com.duowan.ark.ArkUtils;
import app.core.MapUtils2;
import app.core.PromiseErrors;
import app.core.ReactHelper2;

/**
 * 和hy挂件相关的基础rn
 */
public abstract class BaseHyExtModule extends BaseReactModule {

    public static String TAG = "BaseHyExtModule";
    /**
     * Last time, in epoch milliseconds, that each API name passed the rate check in
     * canInvoke(String). Entries are written only when a call is allowed, so rejected calls do not
     * push the window forward.
     */
    public Map<String, Long> apiInvokeProfileMap = new HashMap<>(); //权限调用控制
    /**
     * Lazily filled cache of the extension UUID; see getUuid.
     */
    public String mUuid;

    public BaseHyExtModule(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
        ArkUtils.register(this);
    }

    /**
     * Returns a cached JWT synchronously when one exists for this extension and extType. Otherwise
     * it asks the server and calls the listener on an io-scheduler thread, not on the caller's
     * thread.
     */
    public void requestJWT(ExtMain extMain, OnRequestJwtListener listener) {
        final ExtMain ext = extMain;
        final String extType = getExtType();

        String cacheJwt = HyExtJWTCacheMgr.get().getJwt(ext, extType);
        if (!StringUtils.isNullOrEmpty(cacheJwt)) {
            listener.onSuccess(cacheJwt);
            return;
        }

        // The request carries the extension's author app id and UUID, the logged-in uid, and the
        // user id and room id from IRNInfoProvider.
        GetJWTReq req = new GetJWTReq();
        req.appId = ext.authorAppId; // 扩展 appid
        req.extUuid = ext.extUuid; // 扩展 uuid
        req.pid = LoginApi.getUid();
        req.tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
        if (BaseApi.getApi(IRNInfoProvider.class) != null) {
            req.roomId = (int) BaseApi.getApi(IRNInfoProvider.class).getRoomId();
        } else {
            BaseApi.crashIfDebug("bug bug bug %s", "you show set IRNInfoProvider.class impl in BaseApi");
        }
        NS.get(IReactCommonWup.class).getJWT(req).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new WupObserver<GetJWTResp>() {
            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }

            @Override
            public void onNext(GetJWTResp getJWTResp) {
                // Only a response code of 0 counts as success. The token goes to the listener
                // first and is then cached with the server's expire value, so a later request for
                // the same extension and type skips the network. Any other code becomes an
                // IllegalStateException carrying the server message.
                if (getJWTResp.response.res == 0) {
                    if (listener != null) {
                        listener.onSuccess(getJWTResp.jwt);
                    }
                    HyExtJWTCacheMgr.get().addJwtCache(ext.extUuid, extType, getJWTResp.expire, getJWTResp.jwt);
                } else {
                    if (listener != null) {
                        listener.onError(new IllegalStateException("request failed : " + getJWTResp.response.msg));
                    }
                }
            }
        });
    }

    /**
     * Returns the subExtId stored in the subExtParams map of the extras, or an empty string when
     * the extras or subExtParams are missing.
     */
    public String getSubExtUUID() {
        Map extras = ReactMapManager.get().getExtExtra(getModuleName(), getReactInstanceManager());
        String subExtUuid = "";
        if (extras != null) {
            if (MapUtils2.containsKey(extras, "subExtParams", false)) {
                Map subExtParams = (Map) MapUtils2.get(extras, "subExtParams", null);
                if (subExtParams != null) {
                    subExtUuid = (String) MapUtils2.get(subExtParams, "subExtId", null);
                }
            }
        }
        return subExtUuid;
    }

    public Map<String, Object> getExtExtra() {
        return ReactMapManager.get().getExtExtra(getModuleName(), getReactInstanceManager());
    }

    /**
     * 插件的版本类型
     *
     * @return 版本类型，取不到插件信息时为 -1
     */
    public int getExtVersionType() {
        ExtMain extMain = getExtInfo();
        if (extMain == null) {
            return -1;
        } else {
            return extMain.extVersionType;
        }
    }

    /**
     * Resolves the UUID from the ext info the first time it is needed and keeps it. While ext info
     * is unavailable, mUuid stays empty, so each call retries and logs an error.
     */
    public String getUuid() {
        if (TextUtils.isEmpty(mUuid)) {
            ExtMain extMain = getExtInfo();
            if (extMain != null) {
                mUuid = extMain.extUuid;
            } else {
                ReactLog.error(TAG, "HYEXT_global getUuid,extMain is null!");
            }
        }
        return mUuid;
    }

    /**
     * 检查 api 是否可调用 : 涉及权限
     *
     * @param apiName 要调用的 api
     * @param promise 返回
     * @return 是否可调用: true  : 可以调用
     */
    public boolean canInvoke(String apiName, Promise promise) {
        // Runs the rate-limited check and, on denial, rejects the promise with code 9015 so JS
        // receives an error.
        boolean isCanInvoke = canInvoke(apiName);
        if (!isCanInvoke) PromiseErrors.rejectWithCode(promise, "9015", "权限校验失败");
        return isCanInvoke;
    }

    /**
     * Fails open: a module that is not an extension, or missing ext info, version detail, endpoint
     * list, matching endpoint, authority list or API entry, all return true. A call is refused
     * only when its API entry has usable equal to 2 or when its rate interval has not yet elapsed.
     */
    public boolean canInvoke(String apiName) {
        if (!isExtension()) {
            return true;
        }
        ExtMain extMain = getExtInfo();
        if (extMain == null) {
            return true;
        }
        if (extMain.extVersionDetail == null) {
            return true;
        }
        if (extMain.extVersionDetail.extEndpoints == null) {
            return true;
        }
        String extType = getExtType(getExtExtra());
        ExtComEndpoint comEndpoint = null;
        // Takes the first endpoint of type anchor_zs whose extType equals the current one.
        for (ExtComEndpoint endpoint : extMain.extVersionDetail.extEndpoints) {
            if (TextUtils.equals("anchor_zs", endpoint.endpointType) && TextUtils.equals(endpoint.extType, extType)) {
                comEndpoint = endpoint;
                break;
            }
        }
        if (comEndpoint == null) {
            return true;
        }
        if (comEndpoint.typeAuthority == null) {
            return true;
        }
        if (comEndpoint.typeAuthority.apiAuthority == null) {
            return true;
        }
        ExtAPIAuthority extAPIAuthority = null;
        for (ExtAPIAuthority authority : comEndpoint.typeAuthority.apiAuthority) {
            // Null authority entries are skipped rather than treated as a match.
            if (authority == null) {
                continue;
            }
            if (authority.apiName.equals(apiName)) {
                extAPIAuthority = authority;
                break;
            }
        }
        if (extAPIAuthority == null) {
            return true;
        } else {
            if (extAPIAuthority.usable == 2) {
                ReactLog.info(TAG, "HYEXT_" + getModuleName() + "_sys" + extAPIAuthority.usable + "mothod " + apiName);
                return false;
            }
            int frequencySecond = extAPIAuthority.frequencySecond;
            int maxRequest = extAPIAuthority.maxRequest;

            // Allows one call per frequencySecond * 1000 / maxRequest milliseconds. For example,
            // 60 and 10 give 6000ms, so the next call passes once 6 seconds have elapsed. The
            // first call always passes because the stored time starts at 0.
            if (frequencySecond > 0 && maxRequest > 0) {
                long time = 0L;
                if (MapUtils2.containsKey(apiInvokeProfileMap, apiName, false)) {
                    time = MapUtils2.get(apiInvokeProfileMap, apiName, null);
                }
                // The interval uses long integer division, so 1 second and 3 requests give 333ms
                // between allowed calls, not 333.33.
                if (System.currentTimeMillis() - time >= frequencySecond * 1000L / maxRequest) {
                    MapUtils2.put(apiInvokeProfileMap, apiName, System.currentTimeMillis());
                    return true;
                } else {
                    ReactLog.info(TAG, "HYEXT_" + getModuleName() + "_sys request more mothod " + apiName);
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * RN 用于分发自定义事件
     *
     * @param type   自定义事件名字
     * @param params 参数
     */
    public void dispatchCustomEvent(String type, Map<String, Object> params) {
        // Converts the Java map with ReactHelper2.fromMap and sends it through dispatchEvent, so
        // the same interrupt and context checks apply.
        dispatchEvent(type, ReactHelper2.fromMap(params));
    }


    /**
     * @param eventName 事件
     * @param o         具体数据
     * @return 是否分发了
     */
    public boolean dispatchEvent(String eventName, Object o) {
        if (isInterrupt(eventName, o)) {
            return false;
        }
        ReactContext context = getReactApplicationContext();
        if (context == null) {
            ReactLog.error(TAG, "HYEXT_global context is null");
            return false;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = null;
        // The JS emitter is fetched only when a catalyst instance exists; without one, the event
        // is dropped and an error is logged.
        if (context.hasCatalystInstance()) {
            emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        }
        if (emitter == null) {
            ReactLog.error(TAG, "HYEXT_global emitter is null");
            return false;
        }
        emitter.emit(eventName, o);
        return true;
    }

    /**
     * Hook for subclasses to suppress an event; the base version lets every event through.
     */
    public boolean isInterrupt(String eventName, Object o) { return false;}

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        ArkUtils.unregister(this);
    }

    @Nullable
    public ExtMain getExtInfo() {
        // Resolves the extras, then the extAppInfo map, then its ext entry. Any missing step
        // yields null, and an error is logged when the manager, the extras or extAppInfo is
        // missing.
        ReactInstanceManager reactInstanceManager = getReactInstanceManager();
        if (reactInstanceManager == null) {
            ReactLog.error(TAG, "HYEXT_global getExtInfo manager is null!");
            return null;
        }
        ExtMain extMain = null;
        Map extras = ReactMapManager.get().getExtExtra(getModuleName(), getReactInstanceManager());
        if (extras == null) {
            ReactLog.error(TAG, "HYEXT_global getExtInfo extras is null!");
            return null;
        }
        Map midExtAppInfo = (Map) MapUtils2.get(extras, "extAppInfo", null);
        if (midExtAppInfo != null) {
            extMain = (ExtMain) MapUtils2.get(midExtAppInfo, "ext", null);
        } else {
            ReactLog.error(TAG, "HYEXT_global getExtInfo extMain is null!");
        }
        return extMain;
    }

    /**
     * 取当前的 extType，取不到时为 zs_anchor_panel
     *
     * @return extType
     */
    public String getExtType() {
        // A non-String extType value also falls back to the default.
        Map<String, Object> map = getExtExtra();
        if (FP.empty(map)) {
            return "zs_anchor_panel";
        }
        if (MapUtils2.containsKey(map, "extType", false)) {
            Object object = MapUtils2.get(map, "extType", null);
            if (object instanceof String) {
                return (String) object;
            }
        }
        return "zs_anchor_panel";
    }

    /**
     * 从给定的 map 取 extType，取不到时为 zs_anchor_panel
     *
     * @return extType
     */
    public String getExtType(Map<String, Object> map) {
        // Same logic as getExtType() but on a caller-supplied map; the permission checks pass
        // getExtExtra() here, which gives the same result as the no-argument form.
        if (FP.empty(map)) {
            return "zs_anchor_panel";
        }
        if (MapUtils2.containsKey(map, "extType", false)) {
            Object object = MapUtils2.get(map, "extType", null);
            if (object instanceof String) {
                return (String) object;
            }
        }
        return "zs_anchor_panel";
    }

    @Nullable
    public ExtVersion getExtVersion() {
        ExtMain extMain = getExtInfo();
        if (extMain != null) {
            return extMain.extVersionDetail;
        }
        return null;
    }

    /**
     * Returns the first anchor_zs endpoint for the current extType, or null when ext info, version
     * detail or the endpoint list is missing, or when nothing matches.
     */
    public ExtComEndpoint getExtComEndpoint() {
        ExtMain extMain = getExtInfo();
        String extType = getExtType(getExtExtra());

        if (extMain != null && extMain.extVersionDetail != null && extMain.extVersionDetail.extEndpoints != null) {
            if (extType != null) {
                for (ExtComEndpoint endpoint : extMain.extVersionDetail.extEndpoints) {
                    if (TextUtils.equals("anchor_zs", endpoint.endpointType) && extType.equals(endpoint.extType)) {
                        return endpoint;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据接口名获取API权限
     *
     * @param apiName 接口名
     * @return api权限对象
     */
    public ExtAPIAuthority getExtAPIAuthority(String apiName, String extType) {
        // Unlike canInvoke, this uses the caller's extType and only looks up the entry, without
        // checking usable, rate or size. Null means no ext info, no matching endpoint or no entry
        // for the name.
        ExtMain extMain = getExtInfo();
        ExtAPIAuthority extAPIAuthority = null;
        ExtComEndpoint comEndpoint = null;

        if (extMain != null && extMain.extVersionDetail != null && extMain.extVersionDetail.extEndpoints != null) {

            for (ExtComEndpoint endpoint : extMain.extVersionDetail.extEndpoints) {
                if (TextUtils.equals("anchor_zs", endpoint.endpointType) && TextUtils.equals(endpoint.extType, extType)) {
                    comEndpoint = endpoint;
                    break;
                }
            }
            if (comEndpoint != null && comEndpoint.typeAuthority != null && comEndpoint.typeAuthority.apiAuthority != null) {
                for (ExtAPIAuthority authority : comEndpoint.typeAuthority.apiAuthority) {
                    if (authority.apiName.equals(apiName)) {
                        extAPIAuthority = authority;
                        break;
                    }
                }
            }
        }
        return extAPIAuthority;
    }

    /**
     * 根据接口能力及参数，检查API权限
     *
     * @param apiName     接口名
     * @param packageSize 数据包大小
     * @return true=可以继续调用，false=无权限调用此接口
     */
    public boolean canInvoke(String apiName, int packageSize) {
        // Size-based check: unlike canInvoke(String), it does not test isExtension and applies no
        // rate limit. It refuses only usable equal to 2 or a packageSize above a positive
        // maxPackageSize. For example, a limit of 1024 rejects 2048 but allows 1024, and a limit
        // of 0 means no cap. Anything missing fails open.
        ExtMain extMain = getExtInfo();
        ExtAPIAuthority extAPIAuthority = null;

        if (extMain == null) {
            return true;
        }

        if (extMain.extVersionDetail != null && extMain.extVersionDetail.extEndpoints != null) {
            ExtComEndpoint comEndpoint = null;
            for (ExtComEndpoint endpoint : extMain.extVersionDetail.extEndpoints) {
                // The current extType is recomputed for each endpoint compared.
                if (TextUtils.equals("anchor_zs", endpoint.endpointType) && TextUtils.equals(endpoint.extType, getExtType(getExtExtra()))) {
                    comEndpoint = endpoint;
                    break;
                }
            }

            if (comEndpoint == null) {
                return true;
            }

            if (comEndpoint.typeAuthority == null) {
                return true;
            }

            if (comEndpoint.typeAuthority.apiAuthority == null) {
                return true;
            }

            for (ExtAPIAuthority authority : comEndpoint.typeAuthority.apiAuthority) {
                if (authority == null) {
                    continue;
                }
                if (authority.apiName.equals(apiName)) {
                    extAPIAuthority = authority;
                    break;
                }
            }
            if (extAPIAuthority == null) {
                return true;
            } else {
                if (extAPIAuthority.usable == 2) {
                    ReactLog.info(TAG, "HYEXT_" + getModuleName() + "_sys" + extAPIAuthority.usable + "mothod " + apiName);
                    return false;
                }

                int maxPackageSize = extAPIAuthority.maxPackageSize;
                if (maxPackageSize > 0 && packageSize > maxPackageSize) {
                    ReactLog.info(TAG, "HYEXT_" + getModuleName() + "_sys maxPackageSize " + maxPackageSize + "mothod " + apiName);
                    return false;
                }

                return true;
            }
        }
        return true;
    }


}
