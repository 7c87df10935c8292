/*
 * Wraps the carrier one-tap authentication helper AuthnHelper behind IQuickLoginModule for native,
 * web and RN callers. onStart must run first: it loads the app id and key from string resources,
 * obtains the helper and sets its timeout from dynamic config, and every other method dereferences
 * mQuickLoginHelper. Number lookup in getPhoneInfo, also used by prefetch, checks operator and
 * network, then answers from mPrefetchPhoneNumber or asks the helper and caches a success; token
 * calls go through loginAuth, and quickLogin hands the token to LoginProxy to sign in. SDK
 * responses are reported to LoginProxy in every path except doAuthForWeb.
 */
package com.duowan.kiwi.base.login.mobile;

import android.text.TextUtils;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.IQuickLoginModule;
import com.duowan.kiwi.base.login.api.IYyProtoIniter;
import com.dallevex.hybrid.react.utils.ReactJsonHelper;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.hysdkproxy.LoginProxy;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.DebugModeChecker2;
import app.core.ServiceCenter2;
import app.core.ParseUtil2;

@Service
public class QuickLoginModule extends AbsXService implements IQuickLoginModule {
    /**
     * Dynamic config key for the helper timeout in milliseconds, defaulting to DEFAULT_TIMEOUT;
     * applied in onStart and restored after each prefetch.
     */
    public static final String QUICK_LOGIN_FETCH_TIMEOUT = "quicklogin_fetch_timeout";
    public static final long DEFAULT_TIMEOUT = 3000L; //单位毫秒
    /**
     * Longer timeout set only while prefetch's lookup is running.
     */
    public static final long PREFETCH_TIMEOUT = 8000L;
    /**
     * 取号成功的返回码
     */
    public static final String SUCCESS_CODE = "103000";

    /**
     * log TAG
     */
    public static final String TAG = "QuickLoginModule";
    /**
     * 获取phoneNumber
     */
    public static final int GET_PHONE = 0;
    /**
     * 直接登录
     */
    public static final int LOGIN_PHONE = 1;
    /**
     * 秒登实例
     */
    public AuthnHelper mQuickLoginHelper = null;

    /**
     * Masked number cache; empty means nothing is cached. Set by prefetch and by getPhoneInfo's
     * SDK success path, and once non-empty getPhoneInfo returns it without calling the SDK.
     */
    public String mPrefetchPhoneNumber = "";
    /**
     * 从资源中读取的appid和appkey
     */
    public String mAppId;
    public String mAppKey;

    @Override
    public void onStart() {
        // Both values are passed to every getPhoneInfo and loginAuth call on the helper.
        mAppId = ResourceUtils.getStringByName(BaseApp.gContext, "mobile_app_id");
        mAppKey = ResourceUtils.getStringByName(BaseApp.gContext, "mobile_app_key");
        ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(null);
        mQuickLoginHelper = AuthnHelper.getInstance(BaseApp.gContext);
        // Example: with no config entry the helper waits 3000 ms per request.
        long timeout = ServiceCenter2.getService(IDynamicConfigModule.class).getLong(QUICK_LOGIN_FETCH_TIMEOUT, DEFAULT_TIMEOUT);
        mQuickLoginHelper.setOverTime(timeout);
    }

    @Override
    public void onStop() {
        // After this, any method that uses the helper would dereference null until onStart runs
        // again.
        mQuickLoginHelper = null;
    }

    @Override
    public void prefetch() {
        KLog.info(TAG, "prefetch timeout:" + PREFETCH_TIMEOUT);
        // Raises the timeout before the lookup; both callbacks restore the configured value,
        // including the immediate failures that getPhoneInfo reports synchronously.
        mQuickLoginHelper.setOverTime(PREFETCH_TIMEOUT);
        getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void onSuccess(String phone) {
                mPrefetchPhoneNumber = phone;
                KLog.info(TAG, "prefetch onSuccess");
                // The number was already cached by getPhoneInfo; storing it again here keeps the
                // same value.
                mQuickLoginHelper.setOverTime(ServiceCenter2.getService(IDynamicConfigModule.class).getLong(QUICK_LOGIN_FETCH_TIMEOUT, DEFAULT_TIMEOUT));
            }

            @Override
            public void onFail(JSONObject object) {
                KLog.info(TAG, "prefetch onFail");
                mQuickLoginHelper.setOverTime(ServiceCenter2.getService(IDynamicConfigModule.class).getLong(QUICK_LOGIN_FETCH_TIMEOUT, DEFAULT_TIMEOUT));
            }
        });
    }

    /**
     * 秒登流程的第一步，获取脱敏的手机号码。
     * 联通、电信（2、3）需在4G/5G/wifi下，没有手机卡时直接失败，已预取到号码时直接返回
     */
    @Override
    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        KLog.info(TAG, "getPhoneInfo");
        // Operator type comes as text from the helper's network info; a missing key gives null.
        String operatorTypeStr = ReactJsonHelper.getString(mQuickLoginHelper.getNetworkType(BaseApp.gContext), "operatortype", null);
        // Empty or unparsable text becomes -1, which is rejected below as no SIM card.
        int operatorType = !TextUtils.isEmpty(operatorTypeStr) ? ParseUtil2.parseInt(operatorTypeStr, -1) : -1;
        // Operator types 2 and 3 need a 4G, 5G or wifi connection; type 1 skips this check.
        if (operatorType == 2 || operatorType == 3) {
            String networkType = NetworkUtils.getNetWorkType();
            // Example: type "3" on a "3G" network fails here with resultCode -1 and the listener
            // is called synchronously.
            if (networkType == null || !("4G".equals(networkType) || "wifi".equals(networkType) || "5G".equals(networkType))) {
                KLog.info(TAG, "getPhoneInfo unicom/telecom not 4g/5g/wifi");
                JSONObject fail = new JSONObject();
                try {
                    fail.put("resultCode", -1);
                    fail.put("desc", "不支持手机登录");
                } catch (Exception e) {
                    KLog.error(TAG, e);
                }
                DebugModeChecker2.getInstance().report(fail.toString());
                listener.onFail(fail);
                return;
            }
        } else if (operatorType != 1) {
            KLog.info(TAG, "getPhoneInfo get not sim info");
            JSONObject fail = new JSONObject();
            try {
                fail.put("resultCode", -1);
                fail.put("desc", "没有手机卡");
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
            DebugModeChecker2.getInstance().report(fail.toString());
            listener.onFail(fail);
            return;
        }
        // A cached number is returned synchronously on the caller's thread, with a synthetic
        // success JSON sent only to the debug reporter.
        if (!FP.empty(mPrefetchPhoneNumber)) {
            JSONObject success = new JSONObject();
            try {
                success.put("resultCode", SUCCESS_CODE);
                success.put("desc", "true");
                success.put("securityphone", mPrefetchPhoneNumber);
                success.put("operatorType", operatorTypeStr);
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
            DebugModeChecker2.getInstance().report(success.toString());
            listener.onSuccess(mPrefetchPhoneNumber);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "getPhoneInfo prefetch number:" + mPrefetchPhoneNumber);
            }
            return;
        }
        // Only this path posts its results to the main thread; the early returns above call the
        // listener directly.
        mQuickLoginHelper.getPhoneInfo(mAppId, mAppKey, new TokenListener() {
            @Override
            public void onGetTokenComplete(final JSONObject response) {
                try {
                    DebugModeChecker2.getInstance().report(response.toString());

                    // GET_PHONE marks this report as a number lookup, as opposed to LOGIN_PHONE
                    // for token requests.
                    LoginProxy.getInstance().reportCarrierInterfaceStatus(GET_PHONE, response);

                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, response.toString());
                    }
                    // getString throws JSONException for a missing key, which sends the call to
                    // the catch and onFail.
                    final String resultCode = response.getString("resultCode");
                    final String securityPhone = response.getString("securityphone");
                    // Success needs both the SUCCESS_CODE result and a non-empty number; either
                    // failing passes the raw response to onFail.
                    if (!SUCCESS_CODE.equals(resultCode) || FP.empty(securityPhone)) {
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ArkValue.debuggable()) {
                                    KLog.debug(TAG, "getPhoneInfo fail because operator result:" + resultCode);
                                }
                                listener.onFail(response);
                            }
                        });
                    } else {
                        // Cached before posting, so a later call may find the number even before
                        // this listener runs.
                        mPrefetchPhoneNumber = securityPhone;
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ArkValue.debuggable()) {
                                    KLog.debug(TAG, "getPhoneInfo success phone:" + securityPhone);
                                }
                                listener.onSuccess(securityPhone);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any parse or reporting error still ends in onFail with the raw response, on
                    // the main thread.
                    KLog.warn(TAG, e);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFail(response);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取手机号，供rn使用
     */
    @Override
    public void getPhoneInfoForRN(final GetPhoneInfoForRNListener listener) {
        String operatorTypeStr = ReactJsonHelper.getString(mQuickLoginHelper.getNetworkType(BaseApp.gContext), "operatortype", null);
        int operatorType = !TextUtils.isEmpty(operatorTypeStr) ? ParseUtil2.parseInt(operatorTypeStr, -1) : -1;
        // Only operator type 2 is rejected here; every other value, including -1, goes to the SDK,
        // and no network check or cache is used.
        if (operatorType == 2) {
            JSONObject fail = new JSONObject();
            try {
                fail.put("resultCode", -1);
                fail.put("desc", "不支持手机登录");
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
            listener.onCallback(fail);
            return;
        }

        mQuickLoginHelper.getPhoneInfo(mAppId, mAppKey, new TokenListener() {
            @Override
            public void onGetTokenComplete(JSONObject response) {
                LoginProxy.getInstance().reportCarrierInterfaceStatus(GET_PHONE, response);
                // The raw SDK response is passed through on the SDK's callback thread, whatever
                // its result code.
                listener.onCallback(response);
            }
        });
    }

    /**
     * 获取运营商类型，如联通，电信，移动
     */
    @Override
    public int getOperatorType() {
        JSONObject netType = mQuickLoginHelper.getNetworkType(BaseApp.gContext);
        String operatorType = ReactJsonHelper.getString(netType, "operatortype", null);
        int opt = -1;
        try {
            // Returns -1 when the operator type is missing or cannot be parsed; the catch covers a
            // parse that throws.
            if (!TextUtils.isEmpty(operatorType))
                opt = ParseUtil2.parseInt(operatorType, -1);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return opt;
    }

    /**
     * 直接使用Token进行登录，供RN使用
     */
    @Override
    public void quickLoginForRN(final String token) {
        JSONObject netType = mQuickLoginHelper.getNetworkType(BaseApp.gContext);
        String operatorType = ReactJsonHelper.getString(netType, "operatortype", null);
        int opt = -1;
        if (!TextUtils.isEmpty(operatorType)) {
            opt = ParseUtil2.parseInt(operatorType, -1);
        }

        // When the operator type is unknown, -1 is passed as the operator to the token login.
        LoginProxy.getInstance().loginMobileQuick(opt, token, false);
    }

    /**
     * 秒登流程的第二步，直接登录
     */
    @Override
    public void quickLogin(final GetPhoneDirectResultListener listener) {
        // Second step of quick login: requests a login token from the helper and, on success,
        // signs in through LoginProxy.
        mQuickLoginHelper.loginAuth(mAppId, mAppKey, new TokenListener() {

            @Override
            public void onGetTokenComplete(final JSONObject response) {
                try {
                    LoginProxy.getInstance().reportCarrierInterfaceStatus(LOGIN_PHONE, response);
                    if (ArkValue.debuggable()) {
                        KLog.info(TAG, "quickLogin resultCode:" + response.optString("resultCode"));
                    }
                    final String resultCode = response.getString("resultCode");
                    // Unparsable codes become 0, which matches neither toast branch.
                    int iResultCode = ParseUtil2.parseInt(resultCode, 0);
                    // Two specific result codes show a toast from a string resource; this only
                    // informs the user and does not decide success.
                    if(iResultCode == 200023){
                        ToastUtil.showToast(BaseApp.gContext.getResources().getString(2131824301));
                    }else if(iResultCode == 102103){
                        ToastUtil.showToast(BaseApp.gContext.getResources().getString(2131825312));
                    }
                    // A response without token throws here, so onFail runs after any toast above.
                    String token = response.getString("token");

                    if (!SUCCESS_CODE.equals(resultCode) || FP.empty(token)) {
                        listener.onFail();
                    } else {
                        // Operator type is read again at success time and, if missing, -1 is sent
                        // with the token.
                        JSONObject netType = mQuickLoginHelper.getNetworkType(BaseApp.gContext);
                        String operatorTypeStr = ReactJsonHelper.getString(netType, "operatortype", null);
                        int operatorType = !TextUtils.isEmpty(operatorTypeStr) ? ParseUtil2.parseInt(operatorTypeStr, -1) : -1;

                        //使用token登录
                        LoginProxy.getInstance().loginMobileQuick(operatorType, token, false);
                        // onSuccess means the token login was started, not that it has finished;
                        // the outcome arrives through the login events.
                        listener.onSuccess();
                    }
                } catch (Exception e) {
                    KLog.warn(TAG, e);
                    // Listener calls in this method are not posted to the main thread, unlike
                    // getPhoneInfo.
                    listener.onFail();
                }
            }
        });
    }

    /**
     * 获取秒登授权，供web使用
     */
    @Override
    public void doAuthForWeb(final AuthForWebListener listener) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getCarrierAuthorization");
        }
        mQuickLoginHelper.loginAuth(mAppId, mAppKey, new TokenListener() {
            @Override
            public void onGetTokenComplete(JSONObject jsonObject) {
                try {
                    // A missing token key throws JSONException and ends in onFail with the raw
                    // response.
                    String token = jsonObject.getString("token");
                    // Only token presence is checked; the result code is not compared with
                    // SUCCESS_CODE here.
                    if (!FP.empty(token)) {
                        JSONObject netType = mQuickLoginHelper.getNetworkType(BaseApp.gContext);
                        String operatorType = ReactJsonHelper.getString(netType, "operatortype", null);
                        int opt = -1;
                        if(!TextUtils.isEmpty(operatorType)){
                            opt = ParseUtil2.parseInt(operatorType, -1);
                        }
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "getCarrierAuthorization got token, operatorType: " + opt);
                        }
                        // HYWebLogin's getCarrierAuthorization forwards this operator type and
                        // token to the page.
                        listener.onSuccess(opt, token);
                    } else {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "getCarrierAuthorization fail");
                        }
                        listener.onFail(jsonObject);
                    }
                } catch (JSONException e) {
                    KLog.warn(TAG, e);
                    listener.onFail(jsonObject);
                }
            }
        });
    }

    @Override
    public void doAuthForRN(final AuthForRNListener listener) {
        mQuickLoginHelper.loginAuth(mAppId, mAppKey, new TokenListener() {
            @Override
            public void onGetTokenComplete(JSONObject response) {
                // Like getPhoneInfoForRN, the raw response is reported and then passed through
                // unchanged.
                LoginProxy.getInstance().reportCarrierInterfaceStatus(LOGIN_PHONE, response);
                listener.onCallback(response);
            }
        });
    }
}
