package com.hysdkproxy;

import com.sydarel.bean.ResGetUidFromUnionId;
import com.sydarel.bean.ResGetTicket;
import com.sydarel.bean.ResHuyaLoginDataCookiesInfo;
import com.sydarel.bean.ResHyName;
import com.sydarel.bean.ThirdLoginOption;
import com.sydarel.core.AuthEvent;
import com.sydarel.handler.HYHandler;
import com.sydarel.handler.ProxyEventHandlerEx;
import com.sydarel.inter.HuyaAuthCallBack;
import com.sydarel.inter.IResponseCallBack;
import com.sydarel.msg.response.MsgAuthAppInfoRes;
import com.sydarel.msg.response.MsgAuthLoginCodeRes;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for the sign-in SDK's LoginProxy (com.hysdkproxy), which no registry serves and which is
 * not rebuilt here. Without the SDK there is no sign-in session, so it hands out no verification
 * page address, no login cookies, no tokens, and login jump addresses that lead straight to their
 * target. Every sign-in request is answered, through the handlers added with addHandler, by a
 * failure event (errCode -1) that the app handles as a failed login.
 */
public class LoginProxy {

    private static final LoginProxy INSTANCE = new LoginProxy();

    /** Text of the failure events: the sign-in service is not available. */
    public static final String UNAVAILABLE = "登录服务不可用";

    public String huyaua;
    public String guid;

    public static LoginProxy getInstance() {
        return INSTANCE;
    }

    /** Address of the account verification page the SDK would hand out; none without the SDK. */
    public String getAuthUrl() {
        return "";
    }

    /** Login cookies of the user's session; none without the SDK. */
    public ResHuyaLoginDataCookiesInfo getLoginDataCookies(long uid) {
        return null;
    }

    /** The user's union id for a mini-app; without a session the SDK has none to give. */
    public String getUnionId(long uid, String appId) {
        return "";
    }

    /** The uid behind a mini-app union id; without the SDK there is no answer. */
    public ResGetUidFromUnionId getUidFromUnionId(String unionId) {
        return null;
    }

    /** Business page address; without the SDK the page address is given back unsigned. */
    public String getBusinessUrl(String url, String appId, String version, String extra) {
        return url;
    }

    /** Login jump address; without a session there is nothing to log in, so it is the target itself. */
    public String getLgnJumpUrl(String domain, String appId, String targetUrl, String cookieDomain) {
        return targetUrl;
    }

    public void addHandler(HYHandler handler) {
        ProxyEventHandlerEx.getInstance().addHandler(handler);
    }

    public void setHuyaua(String huyaua) {
        this.huyaua = huyaua;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /** SDK setup calls; there is no SDK to set up. */
    public void init(Context context, String appKey) {
    }

    public void setForbidLog(boolean forbid) {
    }

    public void setChannel(String channel) {
    }

    public void setDeveloper(boolean developer) {
    }

    /** Sends the failure answer of a request of the given kind. */
    private void fail(AuthEvent.AuthBaseEvent event) {
        event.uiAction = 1;
        event.errCode = -1;
        event.description = UNAVAILABLE;
        ProxyEventHandlerEx.getInstance().dispatchAuthEvent(event);
    }

    private void failLogin() {
        fail(new AuthEvent.LoginEvent());
    }

    private void failSms() {
        fail(new AuthEvent.SendSmsEvent());
    }

    /** Login report; there is no SDK to report to. */
    public void loginStart(double longitude, double latitude, String ssid) {
    }

    /** Login report; there is no SDK to report to. */
    public void loginUserAction(String headerValue, int userAction, int type) {
    }

    public void credLogin(long uid, String account, String password, boolean isAuth, String authAction) {
        failLogin();
    }

    public void credAuthLogin(long uid, String openId, String accessToken, String extra) {
        failLogin();
    }

    public void loginPassport(String account, String password, boolean isHeadless, String authAction) {
        failLogin();
    }

    public void thirdLogin(int type, String accessToken, ThirdLoginOption option, String extra, boolean isAuth, String authAction) {
        failLogin();
    }

    /** Common data the SDK's H5 pages start from; none without the SDK. */
    public String getH5InfoEx() {
        return "";
    }

    /** The user's sign-in data that H5 pages send on as wupData; none without a session. */
    public String getH5Info() {
        return "";
    }

    /** Sign-in data of the given user for a page address; none without a session. */
    public String getQUrlData(long uid, String appId, String extra) {
        return "";
    }

    public void loginH5Data(String data) {
        failLogin();
    }

    public void loginPhoneSms(String phone, String code, int type, boolean isAuth, String authAction) {
        failLogin();
    }

    public void loginPhoneSms(String phone, String code, boolean isAuth) {
        failLogin();
    }

    public void loginMobileQuick(int operatorType, String token, boolean isAuth) {
        failLogin();
    }

    /** Carrier answer report; there is no SDK to report to. */
    public void reportCarrierInterfaceStatus(int type, JSONObject response) {
    }

    public void mobileTokenLogin(long uid, String code) {
        failLogin();
    }

    public void loginSecondAuth_sms(long uid, String code) {
        failLogin();
    }

    public void loginSecondAuth_pic(long uid, String code) {
        failLogin();
    }

    public void loginSecondAuth_sendsms(long uid, String authAction) {
        failSms();
    }

    public void sendLoginPhoneSms(String phone, int user, int type, String picCode) {
        failSms();
    }

    public void sendLoginPhoneSms(String phone) {
        failSms();
    }

    public void thirdLoginAuth(String accessToken, boolean registerIfNotExist) {
        failLogin();
    }

    /** Anonymous login needs the SDK too; it fails the same way. */
    public void loginHyAnonymouse() {
        fail(new AuthEvent.AnonymousEvent());
    }

    public void refreshPic(long uid) {
        fail(new AuthEvent.RefreshPicEvent());
    }

    public void checkUserRegister(String account) {
        fail(new AuthEvent.CheckRegisterEvent());
    }

    /** No answer without the SDK: the callback gets null. */
    public void checkHyName(String hyName, HuyaAuthCallBack<ResHyName> callBack) {
        callBack.hyCallBack(null);
    }

    /** No answer without the SDK: the callback gets null. */
    public void commitHyName(String hyName, HuyaAuthCallBack<ResHyName> callBack) {
        callBack.hyCallBack(null);
    }

    public ResGetTicket getToken(long uid) {
        return null;
    }

    /** The ticket of the signed-in account; without a session there is none. */
    public ResGetTicket getDefaultToken() {
        return null;
    }

    public ResGetTicket getHyOtp() {
        return null;
    }

    public long getLocalAnonayUid() {
        return 0;
    }

    public boolean isLogin() {
        return false;
    }

    public boolean isHuyaAccount() {
        return false;
    }

    public boolean isUserProtosdk() {
        return false;
    }

    public int getHyUdbByPass() {
        return 0;
    }

    public boolean isShowHuya() {
        return false;
    }

    public boolean isSupportYYPay() {
        return false;
    }

    public String getH5UrlFindPassword() {
        return "";
    }

    public String getH5UrlModifyPassword() {
        return "";
    }

    public String getH5UrlRegister() {
        return "";
    }

    public String getUpgradeUrl() {
        return "";
    }

    /** Data the SDK keeps for an authorised app; none without the SDK. */
    public String getAuthAppCommonData(long appId) {
        return "";
    }

    /** No answer without the SDK: the callback gets null. */
    public void getAuthAppInfo(Context context, String appId, String protocol, String currentScope, IResponseCallBack<MsgAuthAppInfoRes> callBack) {
        callBack.onResponse(null);
    }

    /** No answer without the SDK: the callback gets null. */
    public void getAuthLoginCode(String sessionId, String appId, List<String> scopes, IResponseCallBack<MsgAuthLoginCodeRes> callBack) {
        callBack.onResponse(null);
    }
}
