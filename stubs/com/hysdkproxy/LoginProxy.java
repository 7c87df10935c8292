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

import com.duowan.ark.util.KLog;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the sign-in SDK's LoginProxy (com.hysdkproxy), which no registry serves and which is
 * not rebuilt here. It signs in by phone: sendLoginPhoneSms makes a six-digit code for the number
 * and writes it to the app's log, in place of the text message; loginPhoneSms with that code opens
 * a session for the account of that number (uid, ticket and cookies made for it), and credLogin
 * opens it again from the uid. An anonymous login (the app's logout) drops the session. Every
 * other sign-in request, and a wrong code, is answered by a failure event, through the handlers
 * added with addHandler. It hands out no verification page address and login jump addresses that
 * lead straight to their target.
 */
public class LoginProxy {

    private static final String TAG = "LoginProxy";

    private static final LoginProxy INSTANCE = new LoginProxy();

    /** Text of the failure events: the sign-in service is not available. */
    public static final String UNAVAILABLE = "登录服务不可用";

    /** The SDK's failures of a code sign-in: no code was sent to the number, or another one was. */
    public static final int ERR_CODE_NOT_SENT = 210008;
    public static final int ERR_CODE_WRONG = 210009;

    /** The code last sent to each number. */
    private final Map<String, String> mSentCodes = new HashMap<>();
    private final Random mRandom = new Random();

    /** The signed-in account's ticket; null without a session. */
    private volatile ResGetTicket mSession;

    public String huyaua;
    public String guid;

    public static LoginProxy getInstance() {
        return INSTANCE;
    }

    /** Address of the account verification page the SDK would hand out; none without the SDK. */
    public String getAuthUrl() {
        return "";
    }

    /** Login cookies of the signed-in account; none for another uid. */
    public ResHuyaLoginDataCookiesInfo getLoginDataCookies(long uid) {
        ResGetTicket session = getToken(uid);
        if (session == null) {
            return null;
        }
        ResHuyaLoginDataCookiesInfo cookies = new ResHuyaLoginDataCookiesInfo();
        cookies.uid = String.valueOf(uid);
        cookies.passport = passport(uid);
        cookies.biztoken = session.token;
        return cookies;
    }

    /** The user's union id for a mini-app; the stand-in keeps no mini-app accounts, so none. */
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

    /** Login jump address; the stand-in has no web sign-in, so it is the target itself. */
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

    private static String passport(long uid) {
        return "hy_" + uid;
    }

    /** Opens a session for the account with this uid, with a new ticket, and answers with its login event. */
    private synchronized void signIn(long uid, String authAction) {
        ResGetTicket session = new ResGetTicket();
        session.tokenType = 1;
        session.uid = uid;
        session.token = UUID.randomUUID().toString().replace("-", "");
        mSession = session;
        AuthEvent.LoginEvent event = new AuthEvent.LoginEvent();
        event.uid = String.valueOf(uid);
        event.passport = passport(uid);
        event.userId = passport(uid);
        event.context = authAction;
        event.description = "";
        ProxyEventHandlerEx.getInstance().dispatchAuthEvent(event);
    }

    /** Login report; there is no SDK to report to. */
    public void loginStart(double longitude, double latitude, String ssid) {
    }

    /** Login report; there is no SDK to report to. */
    public void loginUserAction(String headerValue, int userAction, int type) {
    }

    /** The stored credential of an account is its uid: the account's session is made from it. */
    public void credLogin(long uid, String account, String password, boolean isAuth, String authAction) {
        if (uid > 0) {
            signIn(uid, authAction);
        } else {
            failLogin();
        }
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

    /** The user's sign-in data that H5 pages send on as wupData; the stand-in has no web sign-in data. */
    public String getH5Info() {
        return "";
    }

    /** Sign-in data of the given user for a page address; the stand-in has no web sign-in data. */
    public String getQUrlData(long uid, String appId, String extra) {
        return "";
    }

    public void loginH5Data(String data) {
        failLogin();
    }

    /** Signs in the account of the number when the code is the one last sent to it; the code is then used up. */
    public synchronized void loginPhoneSms(String phone, String code, int type, boolean isAuth, String authAction) {
        String sent = mSentCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            AuthEvent.LoginEvent event = new AuthEvent.LoginEvent();
            event.uiAction = 1;
            event.errCode = sent == null ? ERR_CODE_NOT_SENT : ERR_CODE_WRONG;
            event.description = sent == null ? "请重新获取验证码" : "验证码错误";
            event.context = authAction;
            ProxyEventHandlerEx.getInstance().dispatchAuthEvent(event);
            return;
        }
        mSentCodes.remove(phone);
        signIn(1000000000L + (phone.hashCode() & 0x7fffffff), authAction);
    }

    public void loginPhoneSms(String phone, String code, boolean isAuth) {
        loginPhoneSms(phone, code, 0, isAuth, "");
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

    /** "Sends" a new six-digit code to the number: the app's log shows it, where the phone would. */
    public synchronized void sendLoginPhoneSms(String phone, int user, int type, String picCode) {
        String code = String.format(Locale.US, "%06d", mRandom.nextInt(1000000));
        mSentCodes.put(phone, code);
        KLog.info(TAG, "sms code for %s: %s", phone, code);
        ProxyEventHandlerEx.getInstance().dispatchAuthEvent(new AuthEvent.SendSmsEvent());
    }

    public void sendLoginPhoneSms(String phone) {
        sendLoginPhoneSms(phone, 0, 0, "");
    }

    public void thirdLoginAuth(String accessToken, boolean registerIfNotExist) {
        failLogin();
    }

    /** An anonymous login ends the signed-in session; it needs the SDK's server, so it fails. */
    public void loginHyAnonymouse() {
        mSession = null;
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

    /** The ticket of the signed-in account; none for another uid. */
    public ResGetTicket getToken(long uid) {
        ResGetTicket session = mSession;
        return session != null && session.uid == uid ? session : null;
    }

    /** The ticket of the signed-in account; without a session there is none. */
    public ResGetTicket getDefaultToken() {
        return mSession;
    }

    public ResGetTicket getHyOtp() {
        return mSession;
    }

    public long getLocalAnonayUid() {
        return 0;
    }

    public boolean isLogin() {
        return mSession != null;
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
