/*
 * Adapts the login SDK's authorization calls to IAuthModule. The common-data lookup is a
 * synchronous pass-through. The app-info and login-code requests are asynchronous: each gives
 * LoginProxy an IResponseCallBack whose onResponse copies the SDK response into the app's Kiwi*
 * result objects and hands them to the caller's callback. A null response or null data becomes a
 * result with code -1, an empty message and null data, so a non-null caller callback is invoked on
 * failure as well as on success.
 */
package com.duowan.kiwi.base.login.module;

import android.content.Context;

import com.duowan.kiwi.base.login.api.IAuthModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.sydarel.inter.IResponseCallBack;
import com.sydarel.msg.response.MsgAuthAppInfoRes;
import com.sydarel.msg.response.MsgAuthLoginCodeRes;
import com.hysdkproxy.LoginProxy;

import java.util.List;

/**
 * 授权登录实现模块
 */
@Service
public class HuyaAuthModule extends AbsXService implements IAuthModule {

    @Override
    public String getAuthAppCommonData(long appId) {
        // Returns the SDK's value for this id unchanged.
        return LoginProxy.getInstance().getAuthAppCommonData(appId);
    }

    @Override
    public void getAuthAppInfo(Context context, String appId, String protocol, String currentScope, final IAuthAppCallback callback) {
        // Returns at once; the caller's callback fires later, when the SDK calls onResponse.
        LoginProxy.getInstance().getAuthAppInfo(context, appId, protocol, currentScope, new IResponseCallBack<MsgAuthAppInfoRes>(MsgAuthAppInfoRes.class) {
            @Override
            public void onResponse(MsgAuthAppInfoRes msgAuthAppInfoRes) {
                if (null != callback && null != msgAuthAppInfoRes && msgAuthAppInfoRes.getData() != null) {
                    // Copies the six data fields one to one into the app's bean.
                    KiwiAuthAppInfoDataBean dataBean = new KiwiAuthAppInfoDataBean(
                            msgAuthAppInfoRes.getData().getSessionId(),
                            msgAuthAppInfoRes.getData().getAppName(),
                            msgAuthAppInfoRes.getData().getAppLogo(),
                            msgAuthAppInfoRes.getData().getAppScope(),
                            msgAuthAppInfoRes.getData().getCurrentScope(),
                            msgAuthAppInfoRes.getData().getProtocol());
                    // Code and message pass through unchanged, so a caller must still check the
                    // code even when data is present.
                    KiwiAuthAppInfoRes kiwiAuthAppInfoRes = new KiwiAuthAppInfoRes(
                            msgAuthAppInfoRes.getCode(),
                            msgAuthAppInfoRes.getMsg(),
                            dataBean);
                    callback.onResponse(kiwiAuthAppInfoRes);
                } else {
                    if(callback != null) {
                        // Failure result, for example for a null response: code -1, empty message
                        // and null data. With a null callback nothing is delivered.
                        callback.onResponse(new KiwiAuthAppInfoRes(-1,"",null));;
                    }
                }
            }
        });
    }

    /**
     * Like getAuthAppInfo, a null response or null data is reported as a failure response.
     */
    @Override
    public void getAuthLoginCode(String sessionId, String appId, List<String> scopes, final IAuthResCallback responseCallBack) {
        LoginProxy.getInstance().getAuthLoginCode(sessionId, appId, scopes, new IResponseCallBack<MsgAuthLoginCodeRes>(MsgAuthLoginCodeRes.class) {
            @Override
            public void onResponse(MsgAuthLoginCodeRes msgAuthLoginCodeRes) {
                if (null != responseCallBack && null != msgAuthLoginCodeRes && msgAuthLoginCodeRes.getData() != null) {
                    // Only the data's url and code are carried into KiwiAuthCodeDataBean; the
                    // outer code and message pass through unchanged.
                    KiwiAuthCodeRes result = new KiwiAuthCodeRes(msgAuthLoginCodeRes.getCode(),
                            msgAuthLoginCodeRes.getMsg(),
                            new KiwiAuthCodeDataBean(msgAuthLoginCodeRes.getData().getUrl(), msgAuthLoginCodeRes.getData().getCode()));
                    responseCallBack.onResponse(result);
                } else if (responseCallBack != null) {
                    responseCallBack.onResponse(new KiwiAuthCodeRes(-1, "", null));
                }
            }
        });
    }
}
