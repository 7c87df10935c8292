/*
 * Runs the app's account login flows through the login SDK. Each public login method wraps its
 * arguments in an IUdbAction from the factory and passes it to dispatchAction, which applies the
 * network rules before executing it. SDK events come back through one static HuyaHandler, which
 * the first instance registers with LoginProxy. That handler forwards events to the most recently
 * constructed instance, either into its UdbEventParser or straight to its Callback. A proxy must
 * therefore exist before events arrive, and each newer proxy takes over event delivery from older
 * ones.
 */
package com.duowan.kiwi.base.login.udb;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.base.login.data.VerifyStrategy;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.udb.request.IUdbAction;
import com.duowan.kiwi.base.login.udb.request.impl.LoginAction;
import com.dallevex.mtp.utils.NetworkUtils;
import com.sydarel.core.LoginEvent;
import com.sydarel.handler.HYHandler;
import com.sydarel.handler.ProxyEventHandlerEx;
import com.brisaria.login.LoginInfo;
import com.hysdkproxy.LoginProxy;

import app.core.UdbTagAction;

/**
 * <li> 使用 UDB 组件完成登录业务
 *
 */
@SuppressWarnings("unused")
public class HuyaLoginProxy {

    protected static final String TAG = "HuyaLoginProxy";
    /**
     * Receives outcomes from dispatchAction, onKickOff2 and the handler; the same object is handed
     * to the event parser, so both report to one listener.
     */
    public final HuyaLoginProxy.Callback callback;
    public final UdbEventParser eventParser;

    /**
     * Shared across all instances: created and added to LoginProxy once, by the first instance.
     */
    public static HuyaHandler udbHandler;

    /**
     * Most recently constructed instance; udbHandler routes SDK events to it.
     */
    private static volatile HuyaLoginProxy sActive;

    public HuyaLoginProxy(@NonNull Callback callback) {
        this.callback = callback;
        eventParser = new UdbEventParser(callback);
        // Set before the handler is registered, so on first construction sActive is already
        // non-null when LoginProxy gets the handler.
        sActive = this;

        // Only the first instance creates and registers the handler. Later instances reuse it, so
        // it is added to LoginProxy once rather than once per proxy.
        if (udbHandler == null) {
            udbHandler = createUdbEventHandler();
            LoginProxy.getInstance().addHandler(udbHandler);
        }

        // UA and guid are pushed again on every construction, so the SDK gets WupHelper's current
        // values each time a proxy is made.
        LoginProxy.getInstance().setHuyaua(WupHelper.getHuYaUA());
        LoginProxy.getInstance().setGuid(WupHelper.getGuid());

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, TAG + " created");
        }
    }

    @NonNull
    private HuyaLoginProxy.HuyaHandler createUdbEventHandler() {
        return new HuyaHandler(Looper.getMainLooper());
    }

    /**
     * 使用ticket登录
     */
    public void loginWithTicket(String ticket) {
        // Like the other login methods, this only builds an action; the network check and
        // execution happen in dispatchAction.
        dispatchAction(IUdbAction.UdbActionFactory.createAnonymousLoginVerify(ticket));
    }

    /**
     * 使用cookie登录
     */
    public void loginWithCookie(String cookie) {
        dispatchAction(IUdbAction.UdbActionFactory.createH5Login(cookie));
    }

    /**
     * 匿名登录
     */
    public void anonymousLogin() {
        dispatchAction(IUdbAction.UdbActionFactory.createNoopAction());
    }

    /**
     * 上报登录开始，附带经纬度与ssid
     */
    public void reportLoginStart(double sLonge, double sLati, String ssid) {
        // Logging is limited to debuggable builds, but the report is always forwarded to the SDK.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "report loginStart, longitude=%f, latitude=%f, ssid=%s", sLonge, sLati, ssid);
        }
        LoginProxy.getInstance().loginStart(sLonge, sLati, ssid);
    }

    /**
     * 上报登录用户行为
     */
    public void reportLoginUserAction(String strHeaderValue, int sUserAction, int sType) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "report loginUserAction, id=%s, x=%d, y=%d", strHeaderValue, sUserAction, sType);
        }
        LoginProxy.getInstance().loginUserAction(strHeaderValue, sUserAction, sType);
    }

    /**
     * Listener for login outcomes. In this class, dispatchAction calls onLoginFail, onKickOff2
     * calls onKickOff, and the handler calls onApLoginFail and onMyInfoAnonymSuccess; the other
     * methods are not called here.
     */
    public interface Callback {

        void onAnonymousLoginSuccess(String reason);

        void onAnonymousLoginFail(EventLogin.AnonymousLoginFail.Reason reason, int result);

        void onLoginSuccess(long uid, String sid, boolean isInput, String yyTicket, String otpTicket, int loginType);

        void onLoginFail(EventLogin.LoginFail.Reason reason, String desc, int result);

        /**
         * 验证账号
         */
        void onLoginVerify(ILoginModel.LoginVerify verify);

        void onVerifyFail(ILoginModel.LoginVerifyFail verify);

        void onRequestSmsSuccess();

        void onTimeOut();

        void onRequestSmsNeedVerify(VerifyStrategy verifyek);

        void onRequestSmsFail(int errorCode, String error, boolean isNetWorkErr);

        void onRegisterResult(boolean isSuccess);

        void onAuthSuccess(long uid, String ticket);

        void onAuthFail(String msg);

        void onAuthFinish();

        void onKickOff(EventLogin.LoginOut.Reason reason, String desc);

        void onRefreshPic(Bitmap bitmap);

        void onMyInfoAnonymSuccess();

        void onApLoginFail(int lRescode);
    }

    /**
     * @param loginInfo 登录类型
     */
    public void loginByType(LoginInfo.LoginType loginInfo, String account, String password, int requestType) {
        dispatchAction(IUdbAction.UdbActionFactory.createThirdLogin(loginInfo, account, password, requestType));
    }

    public void loginWithInfo(LoginInfo loginInfo, int isAuth) {
        dispatchAction(IUdbAction.UdbActionFactory.createNormalLogin(loginInfo, isAuth));
    }

    public void loginByUid(long uuid, String phone, String pwd, String sid) {
        dispatchAction(IUdbAction.UdbActionFactory.createHwDownVerify(uuid, phone, pwd, sid));
    }

    public void bindAccount(long uuid, String phone, String pwd, String smsTicketSid) {
        dispatchAction(IUdbAction.UdbActionFactory.createMobileTokenVerify(uuid, phone, pwd, smsTicketSid));
    }

    public void modifyPassword(long uuid, String phone, String newPwd, String smsTicketSid) {
        dispatchAction(IUdbAction.UdbActionFactory.createSmsDownVerify(uuid, phone, newPwd, smsTicketSid));
    }

    public void verifyAccount(long resToken, String phone, String stringPic, String handQ) {
        dispatchAction(IUdbAction.UdbActionFactory.createPicCodeVerify(resToken, phone, stringPic, handQ));
    }

    public void submitVerifyCode(long resToken, String account, int h5Code) {
        dispatchAction(IUdbAction.UdbActionFactory.createUidCodeVerify(resToken, account, h5Code));
    }

    /**
     * 刷新登录
     *
     */
    public void refreshLogin(LoginInfo loginInfo) {
        dispatchAction(IUdbAction.UdbActionFactory.createPasswordLogin(loginInfo, 1));
    }

    /**
     * Inner class: its handlers act on the most recently constructed HuyaLoginProxy, since
     * udbHandler is static and shared by all instances.
     */
    public class HuyaHandler extends HYHandler {

        public HuyaHandler(Looper looper) {
            super(looper);
        }

        /**
         * 将异常交给默认的未捕获异常处理器
         */
        public final void handleException(Throwable ex) {
            // Each message handler catches every Throwable and routes it here, so an error in one
            // event goes to the default uncaught-exception handler instead of propagating out of
            // the handler method.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
        }

        @MessageHandler(message = 110004)
        public void onAuthRes(LoginEvent.LoginResNGEvent event) {
            try {
                // Only server result codes 200 and 4 are parsed as a login response. Any other
                // code is reported to the callback through onApLoginFail, carrying that code.
                if (event.uSrvResCode == 200
                        || event.uSrvResCode == 4) {
                    // The parser consumes the wrapped inner event, not the outer one. If the event
                    // is not this proxy subclass, the ClassCastException lands in the catch block.
                    ProxyEventHandlerEx.ProxyLoginResNGEvent ngEvent = (ProxyEventHandlerEx.ProxyLoginResNGEvent) event;
                    sActive.eventParser.onEvent(ngEvent.event);
                } else {
                    KLog.error(TAG, "[onAuthRes], ap login fail, uSrvResCode=%d", event.uSrvResCode);
                    sActive.callback.onApLoginFail(event.uSrvResCode);
                }
            } catch (Throwable throwable) {
                handleException(throwable);
            }
        }

        // 被踢下线
        @MessageHandler(message = 10019)
        public void onKickOffRes(LoginEvent.ETLoginKickoff event) {
            try {
                // The reason text is built from strReason and passed with uReason to onKickOff2 on
                // the active proxy, which maps the code.
                String desc = new String(event.strReason);
                handleKickOff(sActive, event.uReason, desc);
            } catch (Throwable throwable) {
                handleException(throwable);
            }
        }

        @MessageHandler(message = 10029)
        public void onMyInfoAnonym(LoginEvent.ETMyInfoAnonym resp) {
            try {
                // A null response is ignored; any non-null one counts as success, and its fields
                // are not inspected.
                if (resp != null) {
                    getCallback(sActive).onMyInfoAnonymSuccess();
                }
            } catch (Throwable throwable) {
                handleException(throwable);
            }
        }
    }

    public final void dispatchAction(IUdbAction action) {

        // With network, an action is executed unless it is a UdbTagAction, which is instead
        // reported as an Unknown login failure whose description is its tag. Without network, a
        // LoginAction fails at once with NoNetwork and the localized message. Any other action
        // still runs if continueNetBroken() returns true; otherwise it is only logged and dropped.
        // Every failure reported here uses result -1.
        if (NetworkUtils.isNetworkAvailable()) {
            if (action instanceof UdbTagAction) {
                callback.onLoginFail(EventLogin.LoginFail.Reason.Unknown, ((UdbTagAction) action).getTag(), -1);
            } else {
                action.execute();
            }
        } else {
            if (action instanceof LoginAction) {
                callback.onLoginFail(EventLogin.LoginFail.Reason.NoNetwork, BaseApp.gContext.getString(R.string.login_failed_network), -1);
            } else if (action.continueNetBroken()) {
                action.execute();
            } else {
                KLog.error(TAG, "action " + action + "failed, no network");
            }
        }
    }

    /**
     * Hysdk被踢下线处理
     */
    public final void onKickOff2(int uReason, String desc) {
        KLog.info(TAG, "[onKickOff], uReason=%d, des=%s", uReason, desc);
        // Example: uReason 10 gives KickOff, 10220053 gives PwdChange, and any other value, such
        // as 0, gives UnKnow; desc is passed through in every case.
        switch (uReason) {
            case 10:
                callback.onKickOff(EventLogin.LoginOut.Reason.KickOff, desc);
                break;
            case 10220053:
                callback.onKickOff(EventLogin.LoginOut.Reason.PwdChange, desc);
                break;
            default:
                callback.onKickOff(EventLogin.LoginOut.Reason.UnKnow, desc);
                break;
        }
    }

    /**
     * These static accessors take the proxy explicitly so the shared handler can apply them to
     * sActive; each one dereferences its argument, so it needs a non-null proxy.
     */
    public static void handleKickOff(HuyaLoginProxy hysdk, int uReason, String desc) {
        hysdk.onKickOff2(uReason, desc);
    }

    public static Callback getCallback(HuyaLoginProxy hysdk) {
        return hysdk.callback;
    }

    public static UdbEventParser getEventParser(HuyaLoginProxy hysdk) {
        return hysdk.eventParser;
    }
}
