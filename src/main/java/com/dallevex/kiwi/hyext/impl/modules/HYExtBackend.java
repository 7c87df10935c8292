/*
 * Forwards generic backend operations and queries from a mini-app to the server as WUP requests
 * and maps each reply onto a React Native promise. commonOperate first fetches a JWT through
 * JsonWebTokenManager and builds and sends its request only inside the success callback.
 * commonQuery builds its request at once and sends no JWT. For both, a reply with res 0 resolves
 * with responseJson, a non-zero or missing reply rejects with code 2001, and a transport error
 * rejects with 2000. requestJWT is a separate path that asks ExtAuthUIWupFunction for a token
 * directly and reports the result through OnRequestJwtListener.
 */
package com.dallevex.kiwi.hyext.impl.modules;

import androidx.annotation.NonNull;

import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtCommonOperate.CommonOperateReq;
import com.duowan.MidExtCommonOperate.CommonOperateResp;
import com.duowan.MidExtCommonQuery.CommonQueryReq;
import com.duowan.MidExtCommonQuery.CommonQueryResp;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.biz.wup.hyext.extauthui.ExtAuthUIWupFunction;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import app.core.ReactConvertHelper2;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.impl.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.core.JsonWebTokenManager;

import org.json.JSONObject;

import app.core.ServiceCenter2;

public class HYExtBackend extends BaseMiniAppJavaModule {
    public static final String REACT_CLASS = "HYExtBackend";
    public static final String TAG         = HYExtBackend.REACT_CLASS;

    public HYExtBackend(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext, manager);
    }

    @Override
    @NonNull
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void commonOperate(final ReadableMap params, final Promise promise) {
        if (!tryCall("hyExt.backend.commonOperate", promise)) {
            return;
        }
        // Both objects are needed: ExtMain supplies the app id and UUID for the request, and
        // MiniAppInfo is what the JWT lookup is keyed on.
        final ExtMain extInfo = getExtMain();
        if (extInfo == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null", 1999);
            return;
        }
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo == null) {
            ReactPromiseUtils.reject(promise, -1, "miniapp info is null", 1999);
            return;
        }
        // The request is built inside the callback, so the presenter uid and the key and param
        // values are read only after the token arrives.
        JsonWebTokenManager.getInstance().getJWT(miniAppInfo, new JsonWebTokenManager.GetJwtCallback() {
            @Override
            public void onSuccess(String jwt) {
                CommonOperateReq req = new CommonOperateReq();
                ExtCommonRequest request = new ExtCommonRequest();
                // The component tag is the extension type reported by the base module, so the
                // server can tell which kind of component made the call.
                request.componentTag = getExtType();
                request.jwt = jwt;
                req.request = request;
                req.appId = extInfo.authorAppId;
                req.extUuid = extInfo.extUuid;
                req.pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

                // Here "param" is read as a string and passed through unchanged as paramJson,
                // unlike commonQuery, which reads a map and serialises it.
                String key = ReactHelper.safelyParseString(params, "key", null);
                String param = ReactHelper.safelyParseString(params, "param", null);

                req.functionType = key;
                req.paramJson = param;

                new WupFunction.ExtCommonOperateUIWupFunction.commonOperate(req) {
                    @Override
                    public void onResponse(CommonOperateResp data, boolean isCache) {
                        // A null reply or response rejects with -1 and "onResponse/unknown". A
                        // reply with res 5 and msg "x" rejects with 5, "x" and 2001. Only res 0
                        // reaches the resolve branch.
                        if (data == null || data.response == null || data.response.res != 0) {
                            ReactPromiseUtils.reject(promise,
                                    data == null || data.response == null ? -1 : data.response.res,
                                    data == null || data.response == null || data.response.msg == null
                                            ? "onResponse/unknown"
                                            : data.response.msg, 2001);
                        } else {
                            // Any exception thrown while resolving is turned into a rejection with
                            // -1 and the exception's message.
                            try {
                                ReactPromiseUtils.resolve(promise, data.responseJson);
                            } catch (Exception e) {
                                ReactPromiseUtils.reject(promise, -1, e.getMessage(), 2001);
                            }
                        }
                    }

                    @Override
                    public void onError(DataException error, boolean isCache) {
                        // Transport failures always use -1, with 2000 as the second code to set
                        // them apart from server-side rejections.
                        ReactPromiseUtils.reject(promise, -1,
                                error == null ? "onError/unknown" : error.getMessage(), 2000);
                    }
                }.execute();
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // A token failure is logged together with the exception and rejected with a fixed
                // message and the exception attached, so no backend request is sent.
                HyExtLogger.error(TAG, "[request jwt failed] %s", e);
                ReactPromiseUtils.reject(promise, -1, "request jwt failed", e, 2000);
            }
        });
    }

    /**
     * Builds a token request from the extension ids, the presenter uid and the room id cast to
     * int. On res 0 it passes data.jwt to the listener; otherwise it passes an
     * IllegalStateException carrying the server message. With a null listener, every outcome is
     * dropped.
     */
    private void requestJWT(ExtMain extInfo, OnRequestJwtListener listener) {
        GetJWTReq request = new GetJWTReq();
        request.appId = extInfo.authorAppId;
        request.extUuid = extInfo.extUuid;
        request.pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        request.roomId = (int) ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid();
        new ExtAuthUIWupFunction.getJWT(request) {
            @Override
            public void onResponse(GetJWTResp data, boolean isCache) {
                if (data.response.res == 0) {
                    if (listener != null) {
                        listener.onSuccess(data.jwt);
                    }
                } else {
                    if (listener != null) {
                        listener.onError(new IllegalStateException("request failed : " + data.response.msg));
                    }
                }
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                if (listener != null) {
                    listener.onError(e);
                }
            }
        }.execute();
    }

    @ReactMethod
    public void commonQuery(final ReadableMap params, final Promise promise) {

        if (!tryCall("hyExt.backend.commonQuery", promise)) {
            return;
        }

        final ExtMain extInfo = getExtMain();
        if (extInfo == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null", 1999);
            return;
        }

        String key = ReactHelper.safelyParseString(params, "key", null);
        // The parsed map is serialised to a JSON string, and when the conversion yields null,
        // paramJson is null too.
        ReadableMap param = ReactHelper.safelyParseMap(params, "param");

        CommonQueryReq req = new CommonQueryReq();
        ExtCommonRequest request = new ExtCommonRequest();
        request.componentTag = getExtType();
        req.request = request;
        req.appId = extInfo.authorAppId;
        req.extUuid = extInfo.extUuid;
        req.pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.functionType = key;
        JSONObject jObject = ReactConvertHelper2.readableMapToJson(param);
        // For example, a param map {"page":1} is sent as the string {"page":1}.
        req.paramJson = jObject != null ? jObject.toString() : null;

        // Reply handling mirrors commonOperate: res 0 resolves with responseJson, other replies
        // reject with 2001, and transport errors reject with 2000.
        new WupFunction.ExtCommonQueryUIWupFunction.commonBusiness(req) {
            @Override
            public void onResponse(CommonQueryResp data, boolean isCache) {
                if (data == null || data.response == null || data.response.res != 0) {
                    ReactPromiseUtils.reject(promise,
                            data == null || data.response == null ? -1 : data.response.res,
                            data == null || data.response == null || data.response.msg == null
                                    ? "onResponse/unknown" : data.response.msg,
                            2001);
                } else {
                    try {
                        ReactPromiseUtils.resolve(promise, data.responseJson);
                    } catch (Exception e) {
                        ReactPromiseUtils.reject(promise, -1, e.getMessage(), 2001);
                    }
                }
            }

            @Override
            public void onError(DataException error, boolean isCache) {
                ReactPromiseUtils.reject(promise, -1,
                        error == null ? "onError/unknown" : error.getMessage(), 2000);
            }
        }.execute();
    }

    /**
     * Receives the result of requestJWT: onSuccess gets the token, and onError gets either the
     * transport exception or an IllegalStateException for a non-zero server result.
     */
    public interface OnRequestJwtListener {
        void onSuccess(String jwt);

        void onError(Exception e);
    }
}
