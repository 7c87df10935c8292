/*
 * Runs the app's login service: it holds login state in mLoginProperties, changes that state only
 * through mLoginDataWriter, and sends protocol work through mProxy and the LoginProxy singleton.
 * Login entry points such as login, thirdLogin, mobileLogin, h5Login and tryAutoLogin first record
 * a start or auth-start state, then post the protocol call through
 * IYyProtoIniter.initYyProtoAndPost. The proxy reports back through the Callback methods
 * (onLoginSuccess, onLoginFail, onLoginVerify, onTimeOut and others), which update state, dispatch
 * events and notify mCallUICenter and any registered ILoginResultCallback. onStart must run before
 * anything else, because init creates the properties, writer and proxy that nearly every method
 * uses. Stored account lists are read and written on BaseApp.gStartupHandler, and their callbacks
 * are delivered on BaseApp.gMainHandler.
 */
package com.duowan.kiwi.base.login.module;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.DoLoginReq;
import com.duowan.HUYA.DoLoginRsp;
import com.duowan.HUYA.DoLogoutReq;
import com.duowan.HUYA.DoLogoutRsp;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserId;
import com.duowan.HYUDB.SecureRiskInfo;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.sql.SqlHelper;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.ui.LifeCycleManager;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.api.ILoginResultCallback;
import com.duowan.kiwi.base.login.api.IQuickLoginModule;
import com.duowan.kiwi.base.login.api.IYyProtoIniter;
import com.duowan.kiwi.base.login.data.AuthUserAccount;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.base.login.data.LoginDataWriter;
import com.duowan.kiwi.base.login.data.LoginInfoBuilder;
import com.duowan.kiwi.base.login.data.LoginProperties;
import com.duowan.kiwi.base.login.data.LoginSecureRiskInfo;
import com.duowan.kiwi.base.login.data.PhoneDirectAccount;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.duowan.kiwi.base.login.data.VerifyStrategy;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.udb.HuyaLoginProxy;
import com.duowan.kiwi.base.login.util.IAuthHelper;
import com.duowan.kiwi.base.login.utils.AuthHelper;
import com.duowan.kiwi.base.login.wupfunction.WupFunction;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.sydarel.bean.ResGetTicket;
import com.sydarel.bean.ResHyName;
import com.sydarel.inter.HuyaAuthCallBack;
import com.sydarel.util.HuyaAccountSaveUtils;
import com.brisaria.login.LoginInfo;
import com.brisaria.social.login.listener.OnLoginListener;
import com.hysdkproxy.LoginHYProxy;
import com.hysdkproxy.LoginProxy;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.core.AbandonLoginEvent;
import app.core.AnonymousLoginSuccessEvent;
import app.core.AuthFailEvent;
import app.core.AuthSuccessEvent;
import app.core.Is64BitRuntime;
import app.core.LoginFinishedEvent;
import app.core.LoginResult;
import app.core.LoginStartEvent;
import com.dallevex.component.login.module.ProcessConstant;
import app.core.RefreshPicAction;
import app.core.RequestSmsSuccessEvent;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.SocialLoginHelper;
import app.core.StatusResult;
import app.core.ThirdAuthSuccessEvent;
import app.core.VerifyStrategyHolder;

/**
 * Plays three roles: the ILoginModule service, the HuyaLoginProxy.Callback (init passes this
 * instance to the proxy constructor), and the IPushWatcher that onStart registers for cast
 * protocol 10220055.
 */
@Service
public class HuyaLoginModule extends AbsXService implements ILoginModule, HuyaLoginProxy.Callback, IPushWatcher {
    public static final String TAG = "LoginModule";
    /**
     * Created in init, so it is null until onStart has run; every protocol call posted by the
     * entry points goes through it.
     */
    public HuyaLoginProxy mProxy;
    /**
     * Single source of the state the getters return; mLoginDataWriter wraps this same instance, so
     * writes show up in the getters at once.
     */
    public LoginProperties mLoginProperties;
    /**
     * Every login, auth, auto-login and logout state change in this class goes through this writer
     * rather than setting mLoginProperties directly.
     */
    public LoginDataWriter mLoginDataWriter;
    public LoginCallUICenter mCallUICenter = new LoginCallUICenter();
    /**
     * Only stored by setLoginSuccessCallback and returned by getLoginSuccessCallback; nothing in
     * this class runs it.
     */
    public Runnable mLoginSuccessCallBack;
    /**
     * Emptied on logOut and by markUdbSecureRiskClicked, and filled by onCastPush; observers read
     * it through getSecureRiskInfo.
     */
    public DependencyProperty<LoginSecureRiskInfo> mSecureRiskInfo = new DependencyProperty<>(new LoginSecureRiskInfo());
    public LoginHYProxy mLoginHyProxy = null;
    /**
     * One-shot listeners: onLoginSuccess, onLoginFail and cancelLogin each call every entry and
     * then clear the list, so a listener must register again for each attempt.
     */
    public ArrayList<ILoginResultCallback> mLoginResuleCallbacks = new ArrayList<>();
    public boolean mDynamicDialogShown = false;
    /**
     * Set only while startGetInnerAppAuth waits for results, and removed from the activity and
     * reset to null once they arrive.
     */
    public LifeCycleManager.LifeCycleCallback mAuthLifeCycleCallback = null;
    //需要授权的App的信息
    public DependencyProperty<List<IAuthHelper.AuthResult>> mInnerAppAuthInfos = new DependencyProperty<>(new ArrayList<>());
    /**
     * Zero means not fetched yet, so getLocalAnonayUid keeps asking the proxy until it gets a
     * non-zero value.
     */
    public long mLocalAnonayUid = 0;

    /**
     * Replaced by updateReportParam and reset to null in logOut.
     */
    public Map<String, String> mReportParam = null;

    /**
     * The order matters: the writer needs the properties object, and the proxy receives this
     * module as its callback target.
     */
    private void init() {
        mLoginProperties = new LoginProperties();
        mProxy = new HuyaLoginProxy(this);
        mLoginDataWriter = new LoginDataWriter(mLoginProperties);
    }

    /**
     * Goes through onLoginFail with error code 0, so the failure state, UI notice and registered
     * result callbacks all run as for any other failed login.
     */
    private void onQuickLoginFail() {
        KLog.error(TAG, "onQuickLoginFail");
        onLoginFail(EventLogin.LoginFail.Reason.ThirdAuthFail,
                "一键登录失败，请重新登录", 0);
    }

    /**
     * Clears the stored auto-login info, then broadcasts AbandonLoginEvent with ArkUtils.send.
     */
    @Override
    public void abandonLogin() {
        KLog.info(TAG, "[abandonLogin],this will reset auto login info");
        mLoginDataWriter.abandonAutoLogin();
        ArkUtils.send(new AbandonLoginEvent());
    }

    @Override
    public void anonymousLoginVerify(final String ticket) {
        // The ticket login is deferred until the protocol layer has been set up; the posted
        // runnable runs only after that.
        ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                mProxy.loginWithTicket(ticket);
            }
        });
    }

    /**
     * Records a third-party-auth login start with an empty account and the given uid, then posts
     * the credential login with an empty fourth argument.
     */
    @Override
    public void authLogin(final long uid, final String openId, final String accessToken) {
            LoginInfo loginInfo = new LoginInfo();
            loginInfo.account = "";
            loginInfo.uid = uid;
            loginInfo.loginType = LoginInfo.LoginType.TYPE_THIRD_AUTH.value;
            mLoginDataWriter.onLoginStart(loginInfo);
            ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
                @Override
                public void run() {
                    LoginProxy.getInstance().credAuthLogin(uid, openId, accessToken, "");
                }
            });
            // Dispatched right away, not when the posted credential login finishes, so listeners
            // see the start before any result.
            dispatchEvent(new LoginStartEvent(loginInfo.account));
    }

    @Override
    public <V> void bindLoginState(V obj, ViewBinder<V, EventLogin.LoginState> viewBinder) {
        mLoginProperties.bindLoginState(obj, viewBinder);
    }

    /**
     * Two proxy calls: the business URL built from url and the app version becomes the referrer,
     * which is then wrapped into a jump URL that takes sAppId twice.
     */
    @Override
    public String buildBusiUrl(String sAppId, String url) {
        String refer = LoginProxy.getInstance().getBusinessUrl(url, "5480", ArkValue.versionName(), "");
        String url1 = LoginProxy.getInstance().getLgnJumpUrl(sAppId, "5480", refer, sAppId);
        return url1;
    }

    /**
     * A cancel while logged in leaves the session alone; only a not-yet-finished login state is
     * reset through onLogout.
     */
    @Override
    public void cancelLogin() {
        if (!isLogin()) {
            mLoginDataWriter.onLogout();
        }

        if (!ListUtils.empty(mLoginResuleCallbacks)) {
            // Each listener gets onCancel, then the list is emptied, so a later success or failure
            // will not reach the same listeners.
            for (ILoginResultCallback callback : mLoginResuleCallbacks) {
                callback.onCancel();
            }
            ListUtils.clear(mLoginResuleCallbacks);
        }
    }

    @Override
    public void checkHyName(String hyName, final HyNameCheckCallback callback) {
        // The reply is delivered to the HuyaAuthCallBack typed with ResHyName, and this method
        // only adapts it for HyNameCheckCallback.
        LoginProxy.getInstance().checkHyName(hyName, new HuyaAuthCallBack<ResHyName>(ResHyName.class) {
            @Override
            public void hyCallBack(ResHyName response) {
                // A null reply, or one without a description, is replaced by a local ResHyName
                // with return code -999, and -999 is also passed as the status.
                if (response == null || response.getDescription() == null) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "checkHyName() response is " + response);
                    }
                    response = new ResHyName();
                    response.setDescription("modify failed.");
                    response.setReturnCode(-999);

                    callback.onCheck(response.getReturnCode(),
                            response.getDescription(),
                            -999);
                } else {
                    if (callback != null) {
                        // The status stays 0 when the reply has no data block; otherwise it is the
                        // user-id state from the data.
                        int status = 0;
                        if (response.getData() != null) {
                            status = response.getData().getUserIdState();
                        }
                        callback.onCheck(response.getReturnCode(),
                                response.getDescription(),
                                status);
                    }
                }
            }
        });
    }

    @Override
    public void checkRegister(String account) {
        LoginProxy.getInstance().checkUserRegister(account);
    }

    @Override
    public void commitHyName(String hyName, final HyNameCommitCallback callback) {
        // Unlike checkHyName, a null reply or missing description only logs in debug builds, and
        // the callback is never called.
        LoginProxy.getInstance().commitHyName(hyName, new HuyaAuthCallBack<ResHyName>(ResHyName.class) {
            @Override
            public void hyCallBack(ResHyName response) {
                if (response != null && response.getDescription() != null) {
                    if (callback != null) {
                        int status = 0;
                        if (response.getData() != null) {
                            status = response.getData().getUserIdState();
                        }
                        callback.onCommit(response.getReturnCode(),
                                response.getDescription(),
                                status);
                    }
                } else {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "commitHyName() response is null");
                    }
                }
            }
        });
    }

    @Override
    public UserAccount getAccount() {
        return mLoginProperties.getAccount();
    }

    /**
     * Asks for a token for the anonymous uid kept in mLoginProperties, and returns null when the
     * proxy gives back no ticket.
     */
    @Override
    public String getAnonymousToken() {
        ResGetTicket resGetTicket = LoginProxy.getInstance().getToken(getAnonymousUid());
        if (resGetTicket != null) {
            return resGetTicket.getToken();
        }
        return null;
    }

    @Override
    public long getAnonymousUid() {
        return mLoginProperties.getAnonymousLoginUid();
    }

    /**
     * Builds a list of at most five accounts for the auth picker: up to three locally stored
     * accounts first, then inner-app auth results until the list holds five.
     */
    @Override
    public void getAuthAndLocalAccount(final AuthUserAccount.ICallback callback) {

        // force is true, so the stored accounts are read again from the database instead of from
        // the cached list.
        queryAccountListAsync(new EventLogin.QueryAccountListCallBack() {
            @Override
            public void onAccountListLoaded(List<UserAccount> accountList) {
                List<AuthUserAccount> returnList = new ArrayList<>();
                if (accountList != null) {
                    for (UserAccount item : accountList) {
                        AuthUserAccount authUserAccount = new AuthUserAccount(item);
                        // Entries equal to one already in the list are skipped and do not count
                        // toward the cap. Example: local accounts A, A, B, C, D give A, B, C, and
                        // the loop stops at three.
                        if (!ListUtils.contains(returnList, authUserAccount)) {
                            ListUtils.add(returnList, authUserAccount);
                            if (returnList.size() == 3) {
                                break;
                            }
                        }
                    }
                }
                List<IAuthHelper.AuthResult> authAccountList = getInnerAuthList();
                if (authAccountList != null) {
                    for (IAuthHelper.AuthResult authResult : authAccountList) {
                        AuthUserAccount authUserAccount = new AuthUserAccount(authResult);
                        if (!ListUtils.contains(returnList, authUserAccount)) {
                            ListUtils.add(returnList, authUserAccount);
                            // The second cap counts the local entries too. Example: with three
                            // local accounts, at most two new auth results are added; with one
                            // local account, up to four.
                            if (returnList.size() == 5) {
                                break;
                            }
                        }
                    }
                }


                if (callback != null) {
                    callback.callback(returnList);
                }
            }
        }, true);
    }

    @Override
    public DependencyProperty.Entity<EventLogin.AuthState> getAuthStateEntity() {
        return mLoginProperties.getAuthStateEntity();
    }

    @Override
    public String getBindMobileUrl() {
        // The test environment switches to the test host; both paths lead to the same bind-phone
        // page.
        if (ArkValue.isTestEnv()) {
            return "https://account-test.example/m/bind/bind_tel.html";
        }
        return "https://account.example/m/bind/bind_tel.html";
    }

    @Override
    public String getH5UrlFindPassword() {
        return LoginProxy.getInstance().getH5UrlFindPassword();
    }

    @Override
    public String getH5UrlModifyPassword() {
        return LoginProxy.getInstance().getH5UrlModifyPassword();
    }

    @Override
    public String getH5UrlNotReceive() {
        // Test builds use the test host for the appeal page; release builds use the production
        // host.
        if (ArkValue.isTestEnv()) {
            return "http://account-test.example/m/appeal/appeal.html";
        }
        return "https://account.example/m/appeal/appeal.html";
    }

    @Override
    public String getH5UrlRegister() {
        return LoginProxy.getInstance().getH5UrlRegister();
    }

    @Override
    public String getHuyaUserId() {
        return mLoginProperties.getUserId().get();
    }

    @Override
    public int getHuyaUserIdState() {
        return mLoginProperties.getUserIdState().get();
    }

    @Override
    public List<IAuthHelper.AuthResult> getInnerAuthList() {
        return mInnerAppAuthInfos.get();
    }

    @NonNull
    @Override
    public LoginInfo getLastLoginInfo() {
        return mLoginProperties.getLastLoginInfo();
    }

    @Override
    public long getLastUid() {
        return mLoginProperties.getLastUid().get();
    }

    @Override
    public DependencyProperty.Entity<Long> getLastUidEntity() {
        return mLoginProperties.getLastUid().getEntity();
    }

    /**
     * Fetched lazily; when the proxy throws, the error is logged, the cached value stays 0 and 0
     * is returned, so the next call tries again.
     */
    @Override
    public long getLocalAnonayUid() {
        if(mLocalAnonayUid == 0L) {
            try {
                mLocalAnonayUid = LoginProxy.getInstance().getLocalAnonayUid();
            } catch(Exception e) {
                KLog.error(TAG, "getLocalAnonayUid error e = " + e.getMessage());
            }
        }
        return  mLocalAnonayUid;
    }

    @Override
    public LoginInfo getLoginInfo() {
        return mLoginProperties.getLoginInfo();
    }

    @Override
    public EventLogin.LoginState getLoginState() {
        return mLoginProperties.getLoginState();
    }

    @Override
    public DependencyProperty.Entity<EventLogin.LoginState> getLoginStateEntity() {
        return mLoginProperties.getLoginStateEntity();
    }

    @Override
    public Observable<EventLogin.LoginState> getLoginStateObservable() {
        // Each subscription binds its own observer to the login-state entity and unbinds it when
        // the subscriber cancels.
        return Observable.create(emitter -> {
            DependencyProperty.Entity<EventLogin.LoginState> entity = getLoginStateEntity();
            DependencyProperty.Observer<EventLogin.LoginState> observer = new DependencyProperty.Observer<EventLogin.LoginState>() {
                private EventLogin.LoginState oldValue;

                @Override
                public void onPropChange(EventLogin.LoginState state) {
                    // The first value this observer receives is only remembered, and later values
                    // are emitted only when they differ from the one before. Example: LoggedIn,
                    // Logining, Logining emits a single Logining.
                    if (oldValue != null && oldValue != state) {
                        emitter.onNext(state);
                    }
                    oldValue = state;
                }
            };

            entity.bind(observer);
            emitter.setCancellable(() -> entity.unbind(observer));
        });
    }

    @Nullable
    @Override
    public Runnable getLoginSuccessCallback() {
        return mLoginSuccessCallBack;
    }

    @Override
    public int getLoginType() {
        // The type from the stored login info counts only while the state is LoggedIn; any other
        // state reports the NO_LOGIN value.
        return isLogin() ? mLoginProperties.getLoginInfo().loginType : LoginInfo.LoginType.NO_LOGIN.value;
    }

    @Override
    public long getNoEmptyUid() {
        // Falls back to the last logged-in uid when there is no current uid, so callers get 0 only
        // when both are 0.
        if (getUid() != 0) {
            return getUid();
        } else {
            return getLastUid();
        }
    }

    @Override
    public String getPassport() {
        return mLoginProperties.getPassport();
    }

    @Override
    public Map<String, String> getReportParam() {
        return mReportParam;
    }

    @Override
    public DependencyProperty.Entity<LoginSecureRiskInfo> getSecureRiskInfo() {
        return mSecureRiskInfo.getEntity();
    }

    @Override
    public ILoginModel.UdbToken getToken(String appId) {
        // Uses the logged-in uid when there is one, otherwise the anonymous uid; appId does not
        // take part in the request.
        long uid = getUserId();
        ResGetTicket resGetTicket = LoginProxy.getInstance().getToken(uid);

        // A null ticket gets exactly one more attempt with the same uid before the method gives
        // up.
        if (resGetTicket == null) {
            resGetTicket = LoginProxy.getInstance().getToken(uid);
        }

        if (resGetTicket == null) {
            KLog.error(TAG, "getToken error ,return empty token");
            // When both attempts fail, callers get a token with type 0, uid 0 and an empty string
            // rather than null.
            return new ILoginModel.UdbToken(0, 0, "");
        }

        return new ILoginModel.UdbToken(resGetTicket.getTokenType(), resGetTicket.getUid(), resGetTicket.getToken());
    }

    @Override
    public String getUdbToken() {
        ResGetTicket resGetTicket = LoginProxy.getInstance().getHyOtp();
        // Returns an empty string, never null, when there is no ticket or its token is empty.
        if (resGetTicket != null && !TextUtils.isEmpty(resGetTicket.getToken())) {
            return resGetTicket.getToken();
        }

        return "";
    }

    @Override
    public long getUid() {
        return mLoginProperties.getUid().get();
    }

    @Override
    public DependencyProperty.Entity<Long> getUidEntity() {
        return mLoginProperties.getUid().getEntity();
    }

    @Override
    public String getUpgradeUrl() {
        return LoginProxy.getInstance().getUpgradeUrl();
    }

    @Override
    public long getUserId() {
        long uid;
        // Example: not logged in, so getUid returns 0, and the anonymous uid from mLoginProperties
        // is returned instead.
        if ((uid = getUid()) == 0) {
            uid = getAnonymousUid();
        }

        return uid;
    }

    @Override
    public DependencyProperty.Entity<String> getUserIdEntity() {
        return mLoginProperties.getUserId().getEntity();
    }

    @Override
    public void h5Login(final String ticket) {
        KLog.info(TAG, "[h5Login] start");
        // Records an H5 login start with uid 0, empty account and password, so listeners see a
        // login in progress before the cookie login runs.
        mLoginDataWriter.onLoginStart(0, "", "", LoginInfo.LoginType.TYPE_H5.value);
        ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                mProxy.loginWithCookie(ticket);
            }
        });
        dispatchEvent(new LoginStartEvent("empty_h5"));
    }

    @Override
    public void hwVerify(final long uid, final String verifyCode) {
        ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                // Account and password are read when the posted runnable runs, from the login info
                // of the attempt that asked for verification, together with the hardware verify
                // code.
                mProxy.loginByUid(uid, getLoginInfo().account, getLoginInfo().password, verifyCode);
            }
        });
    }

    @Override
    public boolean is3rdLogin() {
        return mLoginProperties.getLoginInfo() != null && LoginInfo.LoginType.isThirdType(mLoginProperties.getLoginInfo().loginType);
    }

    @Override
    public boolean isAutoLogging() {
        // Both the first attempt (Trying) and the password retry (RETRY) count as auto-login in
        // progress.
        return mLoginProperties.getAutoLoginState() == EventLogin.AutoLoginState.Trying
                || mLoginProperties.getAutoLoginState() == EventLogin.AutoLoginState.RETRY;
    }

    @Override
    public boolean isAutoLoginDone() {
        return mLoginProperties.getAutoLoginState() == EventLogin.AutoLoginState.Done;
    }

    @Override
    public boolean isAutoLoginNotStart() {
        return mLoginProperties.getAutoLoginState() == EventLogin.AutoLoginState.NotStarted;
    }

    @Override
    public boolean isDynamicDialogShown() {
        return mDynamicDialogShown;
    }

    @Override
    public boolean isHuyaAccount() {
        return LoginProxy.getInstance().isHuyaAccount();
    }

    @Override
    public boolean isLocalLogin() {
        // Also true when a uid is stored and auto-login has moved past NotStarted, including Done,
        // so a finished but unsuccessful auto-login with a kept uid still counts.
        return isLogin() ||(getUid() != 0 && mLoginProperties.getAutoLoginState() != EventLogin.AutoLoginState.NotStarted);
    }

    @Override
    public boolean isLogin() {
        return mLoginProperties.getLoginState() == EventLogin.LoginState.LoggedIn;
    }

    @Override
    public boolean isPassportLogin() {
        // True only while logged in with the TYPE_YY login type.
        return mLoginProperties.getLoginInfo() != null && isLogin() && mLoginProperties.getLoginInfo().loginType == LoginInfo.LoginType.TYPE_YY.value;
    }

    @Override
    public boolean isShowHuya() {
        return LoginProxy.getInstance().isShowHuya();
    }

    @Override
    public boolean isSupportYyPay() {
        return LoginProxy.getInstance().isSupportYYPay();
    }

    @Override
    public void logOut() {
        // The order matters: the state is reset before the anonymous login is posted, so the
        // anonymous result does not land in the state of the old session.
        KLog.info(TAG, "logout");
        mLoginDataWriter.onLogout();
        ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                mProxy.anonymousLogin();
            }
        });
        // A fresh empty risk info replaces any pushed warning, so observers stop showing the old
        // account's notice.
        mSecureRiskInfo.set(new LoginSecureRiskInfo());
        // The reason is Normal and there is no description, which tells listeners the user chose
        // to log out rather than being kicked off.
        EventLogin.LoginOut loginOut = new EventLogin.LoginOut(EventLogin.LoginOut.Reason.Normal, null);
        dispatchEvent(loginOut);
        mCallUICenter.onLogout(loginOut);

        // The server is told about the logout without waiting; errors only show up in the log.
        loginOutNotifyServer();

        // A second anonymous login is started straight through the LoginProxy singleton, next to
        // the one posted through mProxy above.
        LoginProxy.getInstance().loginHyAnonymouse();

        mReportParam = null;
    }

    @Override
    public void login(LoginInfo loginInfo) {
        // A plain login uses auth status 1, which records a login start and not an auth start.
        login(loginInfo, 1);
    }

    @Override
    public void loginNotifyServer() {
        // Sends the current WUP user id to the server once a login completes; the response is only
        // passed to the base handler and errors are only logged.
        UserId userId = WupHelper.getUserId();
        DoLoginReq request = new DoLoginReq();
        request.tId = userId;

        new WupFunction.MobileUiWupFunction.DoLogin(request) {
            @Override
            public void onResponse(DoLoginRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
            }

            @Override
            public void onError(DataException e) {
                super.onError(e);
                KLog.error("onLoginNotifyServer", e);
            }
        }.execute();
    }

    public void loginOutNotifyServer() {
        // Same pattern as loginNotifyServer, using the DoLoginOut request and called from logOut
        // after local state is reset.
        UserId userId = WupHelper.getUserId();
        DoLogoutReq request = new DoLogoutReq();
        request.tId = userId;

        new WupFunction.MobileUiWupFunction.DoLoginOut(request) {
            @Override
            public void onResponse(DoLogoutRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
            }

            @Override
            public void onError(DataException e) {
                super.onError(e);
                KLog.error("onLoginNotifyServer", e);
            }
        }.execute();
    }

    @Override
    public void markUdbSecureRiskClicked() {
        mSecureRiskInfo.set(new LoginSecureRiskInfo());
    }

    @Override
    public void mobileCodeVerify(final long uid, final String verifyCode) {
        ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                // Sends the mobile verify code as a bind-account call with the account and
                // password of the pending login info.
                mProxy.bindAccount(uid, getLoginInfo().account, getLoginInfo().password, verifyCode);
            }
        });
    }

    @Override
    public void mobileLogin(Activity activity, final String phone, final String verifyCode, int authType) {

        KLog.info(TAG, "mobileLogin start ");
        // authType 3 is auth only, so no login start is recorded. Example: 1 gives a login start,
        // 2 gives both a login start and an auth start, 3 gives only an auth start.
        if (authType != 3) {
            mLoginDataWriter.onLoginStart(0, "", "", LoginInfo.LoginType.TYPE_MOBILE.value);
        }
        if (authType == 3 || authType == 2) {
            mLoginDataWriter.onAuthStart();
        }
        // The auth flag is true for types 2 and 3, and getAuthAction turns the type into the
        // action the proxy expects; the result comes back through the Callback methods.
        LoginProxy.getInstance().loginPhoneSms(phone, verifyCode, 0, (authType == 2 || authType == 3), LoginInfo.getAuthAction(authType));
    }

    @Override
    public void onAnonymousLoginFail(EventLogin.AnonymousLoginFail.Reason reason, int err) {
        KLog.info(TAG, "[onAnonymousLoginFail]");
        mLoginDataWriter.onAnonymousLoginFail();
        dispatchEvent(new EventLogin.AnonymousLoginFail(reason, err));
    }

    @Override
    public void onAnonymousLoginSuccess(final String uid) {
        KLog.info(TAG, "[onAnonymousLoginSuccess]");
        // A uid string that cannot be parsed is stored as 0.
        mLoginDataWriter.onAnonymousLoginSuccess(DecimalUtils.safelyParseLong(uid, 0));
        dispatchEvent(new AnonymousLoginSuccessEvent());
    }

    @Override
    public void onApLoginFail(int uSrvResCode) {
        KLog.error(TAG, "[onApLoginFail] uSrvResCode：" + uSrvResCode);
        // Accounts of the proxy's own kind ignore access-point failures, and a result code of 0 is
        // not treated as a failure.
        if (LoginProxy.getInstance().isHuyaAccount()) {
            KLog.error(TAG, "[onApLoginFail],is acme login,not care ap event");
            return;
        }
        if (0 == uSrvResCode) {
            return;
        }
        // If the proxy holds a login, a failure during Logining fails that attempt, while a
        // failure after login logs the user out; without a login it counts as an anonymous login
        // failure.
        if (LoginProxy.getInstance().isLogin()) {
            if (mLoginProperties.getLoginState() == EventLogin.LoginState.Logining) {
                onLoginFail(EventLogin.LoginFail.Reason.LoginApFail, "", -1);
            } else {
                logOut();
            }
        } else {
            onAnonymousLoginFail(EventLogin.AnonymousLoginFail.Reason.LoginApFail, -1);
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        // Auto-login is tried again only when the app returns to the foreground, nobody is logged
        // in and a uid is still stored; tryAutoLogin still returns early unless the auto-login
        // state is NotStarted.
        if (event.foreground && !isLogin() && 0 != getUid()) {
            KLog.info(TAG, "onAppGround try auto login");
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    tryAutoLogin();
                }
            });
        }
    }

    @Override
    public void onAuthFail(String description) {
        // Ends the auth state before AuthFailEvent goes out, so listeners already see auth as
        // finished.
        mLoginDataWriter.onAuthFinish();
        dispatchEvent(new AuthFailEvent(description));
    }

    @Override
    public void onAuthFinish() {
        mLoginDataWriter.onAuthFinish();
    }

    @Override
    public void onAuthSuccess(final long uid, String description) {
        // Auth state ends at once, but AuthSuccessEvent is sent only after the user's profile is
        // fetched, because the event carries the huya id, avatar and nickname.
        mLoginDataWriter.onAuthFinish();
        // 获取到用户信息后再通知授权结果
        ServiceCenter2.getService(IUserInfoModule.class).getOhterUserInfo(uid, new IUserInfoModule.Callback<UserBase>() {
            @Override
            public void onRespon(UserBase userBase) {
                if (userBase == null) {
                    // A null profile turns a successful auth into AuthFailEvent.
                    ArkUtils.send(new AuthFailEvent("get userinfo Error"));
                } else {
                    ArkUtils.send(new AuthSuccessEvent(uid, userBase.sHuyaId, userBase.sAvatarUrl, userBase.sNickName));
                }
            }
        });
    }

    @Override
    public void onCastPush(int protocolId, Object msg) {
        // Only protocol 10220055 with a SecureRiskInfo payload is handled, and only when the
        // payload's app id equals the HY_APPID manifest meta value.
        if (protocolId == 10220055) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onCastPush,msg type:$msgType,protocol:$protocol");
            }
            if (msg instanceof SecureRiskInfo) {
                SecureRiskInfo msgBody2WupStruct = (SecureRiskInfo) msg;
                if (FP.eq(ResourceUtils.getMetaValue(BaseApp.gContext, "HY_APPID", ""), msgBody2WupStruct.sAppId)) {
                    // Copies the four display fields into a new object, so observers of
                    // mSecureRiskInfo never hold the push payload itself.
                    LoginSecureRiskInfo loginSecureRiskInfo = new LoginSecureRiskInfo();
                    loginSecureRiskInfo.sAppId = msgBody2WupStruct.sAppId;
                    loginSecureRiskInfo.sContent = msgBody2WupStruct.sContent;
                    loginSecureRiskInfo.sJumpUrl = msgBody2WupStruct.sJumpUrl;
                    loginSecureRiskInfo.vHighText = msgBody2WupStruct.vHighText;

                    mSecureRiskInfo.set(loginSecureRiskInfo);
                }
            }
        }
    }

    @Override
    public void onKickOff(EventLogin.LoginOut.Reason reason, String des) {
        KLog.info(TAG, "[onKickOff], reason=%s, des=%s",
                reason.name(), des);
        // A kick-off when not logged in is ignored, so no toast or LoginOut event appears.
        if (!isLogin()) {
            KLog.info(TAG, "[onKickOff], no login, return");
            return;
        }
        // The login type is read before mLoginDataWriter.onKickOff runs, so the LoginOut event
        // carries the type of the session that ended.
        int type = mLoginProperties.getLoginInfo().loginType;
        mLoginDataWriter.onKickOff();
        ToastUtil.showToast(des);
        dispatchEvent(new EventLogin.LoginOut(reason, des, type));
    }

    @Override
    public void onLoginFail(EventLogin.LoginFail.Reason reason, String description, int errCode) {
        // Runs the shared failure path with the flag set, then tells each registered result
        // callback the reason's string form and empties the list.
        onLoginFailInner(reason, description, errCode, true);

        if (!ListUtils.empty(mLoginResuleCallbacks)) {
            for (ILoginResultCallback callback : mLoginResuleCallbacks) {
                callback.onFail(reason.toString());
            }
            ListUtils.clear(mLoginResuleCallbacks);
        }
    }

    /**
     * showToast does not show a toast here: it decides whether mLoginDataWriter.onLoginFail runs
     * at the end of the normal path. The auto-login branches ignore it and call the writer, or
     * skip it, themselves.
     */
    public void onLoginFailInner(EventLogin.LoginFail.Reason reason, String description, int errCode, boolean showToast) {
        KLog.info(TAG, "[onLoginFail], errCode:%d, reason:%s, des:%s, isAuto:%s",
                errCode, reason.toString(), description, mLoginProperties.getAutoLoginState().name());

        LoginInfo loginInfo = getLoginInfo();

        EventLogin.LoginFail eventLoginFail = new EventLogin.LoginFail(loginInfo, reason, description, errCode);

        // Error code 60043 asks the UI to bind a phone for a third-party login, then still goes on
        // to the common event, UI and writer steps below.
        if (errCode == 60043){
            mCallUICenter.onThirdLoginBindPhone(description);

        } else if (mLoginProperties.getAutoLoginState() == EventLogin.AutoLoginState.Trying) {
            // During a first auto-login attempt the description is blanked, so any failure message
            // reaches the UI without the server text.
            eventLoginFail.description = "";
            KLog.info(TAG, "[onLoginFail],but we are doing auto login,error code is %s,reason is %s", errCode, reason);

            // 如果是Reason为无网络，直接通知到页面上去，而不进行重试登录
            if (reason == EventLogin.LoginFail.Reason.NoNetwork) {
                // No network ends auto-login at once without a retry, and the writer's failure
                // step is skipped; the next network or foreground event can start auto-login
                // again.
                mLoginDataWriter.resetAutoLoginState();
                dispatchEvent(eventLoginFail);
                mCallUICenter.onLoginFail(eventLoginFail);
                return;
            }
            // With a saved account and password the state moves to RETRY and the proxy logs in
            // again; no failure event is sent, and the outcome arrives through these callbacks
            // again.
            if (!FP.empty(loginInfo.account) && !FP.empty(loginInfo.password)) {
                KLog.info(TAG, "[onLoginFail],do password login,account:%s", loginInfo.account);
                mLoginDataWriter.onAutoLoginRetry();
                mProxy.refreshLogin(loginInfo);
            } else {
                KLog.info(TAG, "[onLoginFail],cause third anth fail,so set login info as null");
                mLoginDataWriter.onAutoLoginDone();
                dispatchEvent(eventLoginFail);
                mCallUICenter.onLoginFail(eventLoginFail);
                mLoginDataWriter.onLoginFail();
            }
            return;
        } else {
            // A failed RETRY attempt ends auto-login here, so a third attempt is never made.
            if (mLoginProperties.getAutoLoginState() == EventLogin.AutoLoginState.RETRY) {
                mLoginDataWriter.onAutoLoginDone();
            }
            // An invalid token removes the matching stored account; removeAccountAsync also
            // abandons auto-login when that account is the auto-login one.
            if (reason == EventLogin.LoginFail.Reason.TokenInvalid) {
                KLog.info(TAG, "TokenInvalid");
                UserAccount account = new UserAccount();
                account.uid = loginInfo.uid;
                account.username = loginInfo.account;
                account.password = loginInfo.password;
                removeAccountAsync(account);
            }
        }
        dispatchEvent(eventLoginFail);

        mCallUICenter.onLoginFail(eventLoginFail);
        if (showToast) {
            mLoginDataWriter.onLoginFail();
        }
    }

    @Override
    public void onLoginSuccess(long uid, String passport, boolean isSetPasswdSuc, String description, String userId, int userIdState) {
        KLog.info(TAG, "[onLoginSuccess], uid:%d, passport:%s, isNew:%b, des:%s, userId:%s, userIdState:%d",
                uid, passport, isSetPasswdSuc, description, userId, userIdState);

        // A uid of 0 cannot be a valid session, so it is handled as a logout instead of a success.
        if (0 == uid) {
            KLog.info(TAG, "[onLoginSuccess],go log out cause uid is %s", uid);
            logOut();
            return;
        }
        mLoginDataWriter.onLoginSuccess(uid, passport, userId, userIdState);

        // In protocol-SDK bypass mode (bypass value 1) only the stored state is written here, and
        // success events, reporting and the server notice are left out; registered result
        // callbacks still fire below.
        if (LoginProxy.getInstance().isUserProtosdk() && LoginProxy.getInstance().getHyUdbByPass() == 1) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[onLoginSuccess],but still need care about my info event");
            }
        } else {
            KLog.info(TAG, "[onLoginSuccess] login success");
            // Read before onAutoLoginDone changes the state, so LoginResult records whether this
            // success came from auto-login.
            boolean isAutoLogin = isAutoLogging();
            mLoginDataWriter.onApLoginSuccess(false);
            mLoginDataWriter.onAutoLoginDone();
            LoginResult loginResult = new LoginResult(isAutoLogin, getLoginInfo(), description);
            LoginReporter.INSTANCE.onLoginSuccess(loginResult);
            dispatchEvent(loginResult);
            mCallUICenter.onLoginSuccess(description);
            dispatchEvent(new LoginFinishedEvent());
            loginNotifyServer();
        }
        // Registered listeners are told on both paths, then removed.
        if (!ListUtils.empty(mLoginResuleCallbacks)) {
            for (ILoginResultCallback callback : mLoginResuleCallbacks) {
                callback.onSuccess();
            }
            ListUtils.clear(mLoginResuleCallbacks);
        }
    }

    /**
     * 只保留当前版本支持的验证策略
     */
    private ILoginModel.LoginVerify filterVerify(ILoginModel.LoginVerify loginVerify) {
        // Keeps only the five verification kinds this version handles, in their incoming order;
        // the result copies mUid and sets the other two constructor arguments to 0 and an empty
        // string.
        List<VerifyStrategy> verifyStrategyList = new ArrayList<>();
        for (VerifyStrategy strategy : loginVerify.mStrategies) {
            if (strategy instanceof VerifyStrategy.PicCode
                    || strategy instanceof VerifyStrategy.SmsDown
                    || strategy instanceof VerifyStrategy.HwCode
                    || strategy instanceof VerifyStrategy.MobileCode
                    || strategy instanceof VerifyStrategy.JumpUrl
                    ) {
                ListUtils.add(verifyStrategyList, strategy);
            }
        }
        return new ILoginModel.LoginVerify(loginVerify.mUid, 0, "", verifyStrategyList);
    }

    @Override
    public void onLoginVerify(ILoginModel.LoginVerify loginVerify) {
        // An auto-login cannot answer a verification prompt, so it fails as AutoLoginFail instead.
        if (isAutoLogging()) {
            onLoginFail(EventLogin.LoginFail.Reason.AutoLoginFail, "", -1);
            return;
        }
        KLog.info(TAG, "[onLoginVerify], verify:%s", loginVerify.toString());

        // Sorts the caller's list in place before filtering, so the filtered list that is
        // dispatched keeps the sorted order.
        Collections.sort(loginVerify.mStrategies);
        ILoginModel.LoginVerify debugVerify = filterVerify(loginVerify);
        //验证策略中全部为版本不支持的验证策略
        if (FP.empty(debugVerify.mStrategies)) {
            // With no supported strategy, error code 60043 fails with the server's own description
            // and code, and any other case fails with the localized unsupported-mobile text and
            // code -1.
            if (loginVerify.errorCode == 60043) {
                onLoginFail(EventLogin.LoginFail.Reason.VerifyError,
                        loginVerify.errorDes,
                        loginVerify.errorCode);
                return;
            }

            KLog.error(TAG, "unsupported verify : " + loginVerify);
            String unSupportedMobile = BaseApp.gContext.getString(R.string.unsupported_mobile);
            onLoginFail(EventLogin.LoginFail.Reason.VerifyError,
                    unSupportedMobile, -1);
        } else {
            dispatchEvent(debugVerify);
        }
    }

    @Override
    public void onMyInfoAnonymSuccess() {
        KLog.info(TAG, "[onMyInfoAnonymSuccess] anonymous login success");
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> event) {
        KLog.info(TAG, "on network available change, current %b", event.newValue);
        // Only the change to available acts: auto-login is posted after protocol setup, and an
        // anonymous login starts right away unless a login is running or a session, real or local,
        // exists.
        if (event.newValue) {
            ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
                @Override
                public void run() {
                    tryAutoLogin();
                }
            });
            if (ArkUtils.networkAvailable() && mLoginProperties.getLoginState() != EventLogin.LoginState.Logining && !isLocalLogin() && !isLogin()) {
                KLog.info(TAG, "loginHyAnonymouse");
                LoginProxy.getInstance().loginHyAnonymouse();
            }
        }
    }

    @Override
    public void onRefreshPic(Bitmap bitmap) {
        // Dispatched as an event and also pushed to the dialog, so both listeners and the open
        // picture-code dialog get the new image.
        dispatchEvent(new ILoginModel.LoginPicCode(bitmap));
        mCallUICenter.onRefreshDialogPicCode(bitmap);
    }

    @Override
    public void onRegisterResult(boolean registered) {
        dispatchEvent(new ILoginModel.CheckRegisterEvent(registered));
    }

    @Override
    public void onRequestSmsFail(final int resultCode, final String description, boolean isThird) {
        KLog.error(TAG, "[onRequestSmsFail], description:%s", description);
        // The StatusResult is always dispatched; code 10030 stops there without a login failure.
        StatusResult result = new StatusResult(resultCode, description);
        dispatchEvent(result);
        if (resultCode != 10030) {
            // For third-party flows the writer's failure step is skipped, so the login state is
            // left as it is.
            onLoginFailInner(EventLogin.LoginFail.Reason.VerifyError, description, -1, !isThird);
        }
    }

    @Override
    public void onRequestSmsNeedVerify(VerifyStrategy verifyStrategy) {
        KLog.info(TAG, "onRequestSmsNeedVerify");
        // Only jump-URL strategies are passed on; any other strategy is dropped.
        if (verifyStrategy instanceof VerifyStrategy.JumpUrl) {
            dispatchEvent(new VerifyStrategyHolder(verifyStrategy));
        }
    }

    @Override
    public void onRequestSmsSuccess() {
        KLog.info(TAG, "[onRequestSmsSuccess]");
        dispatchEvent(new RequestSmsSuccessEvent());
    }

    @Override
    public void onStart() {
        super.onStart();
        // init must run first, because the push registration and tryAutoLogin below both use the
        // objects it creates.
        init();
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this, 10220055, SecureRiskInfo.class);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The LoginHYProxy singleton is created on the main thread before auto-login is
                // moved to a background thread.
                LoginHYProxy.getInstance();
                ThreadUtils.runAsync(new Runnable() { //NOSHERPA:AvoidStartThreadOrTimer
                    @Override
                    public void run() {
                        tryAutoLogin();
                    }
                });
            }
        });
    }

    @Override
    public void onThirdLoginActivityResult(int requestCode, int resultCode, Intent data) {
        KLog.info(TAG, "onThirdLoginActivityResult,requestCode:%s,resultCode:%s", requestCode, resultCode);
        //转发到第三方登录
        SocialLoginHelper.onLoginActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTimeOut() {
        KLog.error(TAG, "[onTimeOut]");
        // Auto-login ends as timed out, while a manual login is marked failed; in both cases a
        // TimeOut LoginFail event is sent, but registered result callbacks and mCallUICenter are
        // not called.
        if (isAutoLogging()) {
            mLoginDataWriter.onAutoLoginDone();
            mLoginDataWriter.onAutoLoginTimeOut();
        } else {
            mLoginDataWriter.onLoginFail();
        }
        dispatchEvent(new EventLogin.LoginFail(getLoginInfo(), EventLogin.LoginFail.Reason.TimeOut, "", -1));
    }

    @Override
    public void onVerifyFail(ILoginModel.LoginVerifyFail loginVerifyFail) {
        // During auto-login a verify failure becomes an AutoLoginFail login failure; otherwise the
        // failure event is passed on for the UI to handle.
        if (isAutoLogging()) {
            onLoginFail(EventLogin.LoginFail.Reason.AutoLoginFail, "", -1);
            return;
        }
        dispatchEvent(loginVerifyFail);
    }

    @Override
    public void picCodeVerify(final long uid, final String verifyCode) {
        ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                // Sends the picture code as an account verification with the account and password
                // of the pending login info.
                mProxy.verifyAccount(uid, getLoginInfo().account, getLoginInfo().password, verifyCode);
            }
        });
    }

    @Override
    public void queryAccountListAsync(final EventLogin.QueryAccountListCallBack callBack, final boolean force) {

        Handler handler = BaseApp.gStartupHandler;
        // Before the startup handler exists, callers get an empty list at once, on their own
        // thread.
        if (handler == null) {
            if (callBack != null) {
                callBack.onAccountListLoaded(Collections.<UserAccount>emptyList());
            }
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {

                List<UserAccount> result = mLoginProperties.getAccountList();

                // The database is read when the cache is empty or force is set; results are sorted
                // and stored in the cache.
                if (FP.empty(result) || force) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[queryAccountListAsync] cache is empty");
                    }
                    result = SqlHelper.syncQueryForAll(BaseApp.gContext, UserAccount.class);
                    Collections.sort(result);
                    mLoginDataWriter.setAccountList(result);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[queryAccountListAsync] result=" + mLoginProperties.getAccountList());
                    }

                    if (callBack != null) {
                        BaseApp.gMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The callback runs on the main thread and reads the cached list
                                // when it runs, not the local result variable.
                                callBack.onAccountListLoaded(mLoginProperties.getAccountList());
                            }
                        });
                    }
                } else {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[queryAccountListAsync] cache=" + result);
                    }
                    if (callBack != null) {
                        BaseApp.gMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onAccountListLoaded(mLoginProperties.getAccountList());
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void queryPhoneDirectAccountListAsync(final EventLogin.QueryPhoneDirectAccountListCallBack callBack) {
        // Same cache-then-database pattern as queryAccountListAsync but for phone-direct accounts,
        // with no force flag and no check for a missing startup handler.
        BaseApp.gStartupHandler.post(new Runnable() {
            @Override
            public void run() {

                List<PhoneDirectAccount> result = mLoginProperties.getPhoneDirectAccountList();

                if (FP.empty(result)) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[queryAccountListAsync] cache is empty");
                    }
                    result = SqlHelper.syncQueryForAll(BaseApp.gContext, PhoneDirectAccount.class);
                    Collections.sort(result);
                    mLoginDataWriter.setPhoneDirectAccountList(result);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[queryAccountListAsync] result=" + mLoginProperties.getAccountList());
                    }

                    if (callBack != null) {
                        BaseApp.gMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onPhoneDirectAccountListLoaded(mLoginProperties.getPhoneDirectAccountList());
                            }
                        });
                    }
                } else {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[queryAccountListAsync] cache=" + result);
                    }
                    if (callBack != null) {
                        BaseApp.gMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onPhoneDirectAccountListLoaded(mLoginProperties.getPhoneDirectAccountList());
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void quickLogin(Activity activity, String oprName) {
        KLog.info(TAG, "[quickLogin] start");
        // Records a quick-mobile login start before asking IQuickLoginModule; oprName is not
        // passed on.
        mLoginDataWriter.onLoginStart(0, "", "", LoginInfo.LoginType.TYPE_MOBILE_QUICK.value);
        ServiceCenter2.getService(IQuickLoginModule.class).quickLogin(new IQuickLoginModule.GetPhoneDirectResultListener() {
            @Override
            public void onSuccess() {
                // Success is only logged here; failure goes to onQuickLoginFail, which fails the
                // login with error code 0.
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "quickLogin success");
                }
            }

            @Override
            public void onFail() {
                onQuickLoginFail();
            }
        });
    }

    @Override
    public void registLoginCallback(ILoginResultCallback callback) {
        // Null is ignored; the list is not checked for duplicates here, so registering the same
        // listener twice makes it run twice.
        if (callback == null) {
            return;
        }
        ListUtils.add(mLoginResuleCallbacks, callback);
    }

    @Override
    public void removeAccountAsync(final UserAccount account) {
        LoginInfo autoLoginInfo = mLoginProperties.getAutoLoginInfo();
        //如果要删除的用户和自动登录用户一致，则停止自动登录
        if (autoLoginInfo != null && autoLoginInfo.account.equals(account.username)) {
            KLog.info(TAG, "[abandon] removeAccountAsync,this will reset auto login info ,account:" + account);
            mLoginDataWriter.abandonAutoLogin();
        }
        BaseApp.gStartupHandler.post(new Runnable() {
            @Override
            public void run() {
                // After the row is deleted, the cache is cleared and queried again with force off,
                // so the reload goes to the database instead of returning the stale list.
                SqlHelper.syncDelete(BaseApp.gContext, account);
                mLoginDataWriter.setAccountList(null);
                queryAccountListAsync(null, false);
            }
        });
    }

    @Override
    public void reportLoginStart(double lsgTime, double udbTime, String desc) {
        mProxy.reportLoginStart(lsgTime, udbTime, desc);
    }

    @Override
    public void reportLoginUserAction(String desc, int userAction, int lsgResult) {
        mProxy.reportLoginUserAction(desc, userAction, lsgResult);
    }

    @Override
    public void reqPicLogin(long session) {
        // Starts a new picture-code request for the given session with an empty second argument;
        // the image comes back through onRefreshPic.
        new RefreshPicAction(session, "").execute();
    }

    @Override
    public void requestSmsVerify(final long uid, final int verifyCode) {
        ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                // Unlike the other verify methods, it sends only the account and an int code, with
                // no password.
                mProxy.submitVerifyCode(uid, getLoginInfo().account, verifyCode);
            }
        });
    }

    @Override
    public void saveAccount(final UserAccount account) {
        // Writes the account row on the startup handler without touching the cached account list,
        // so queryAccountListAsync shows it only after a forced or empty-cache reload.
        BaseApp.gStartupHandler.post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "saveAccount:" + account);
                SqlHelper.syncCreateOrUpdate(BaseApp.gContext, account);
            }
        });
    }

    @Override
    public void setAuthFinish() {
        mLoginDataWriter.onAuthFinish();
    }

    @Override
    public void setDynamicDialogShown(boolean show) {
        mDynamicDialogShown = show;
    }

    @Override
    public void setHuyaUserId(String huyaId) {
        mLoginProperties.getUserId().set(huyaId);
    }

    @Override
    public void setHuyaUserIdState(int state) {
        mLoginProperties.getUserIdState().set(state);
    }

    @Override
    public void setLoginSuccessCallback(Runnable callback) {
        this.mLoginSuccessCallBack = callback;
    }

    @Override
    public void setMobileMask(String mobile) {
        HuyaAccountSaveUtils.getInstance().setMobileMask(mobile);
    }

    @Override
    public void smsDownVerify(final long uid, final String verifyCode) {
        ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                // The SMS-down code goes to the proxy's modifyPassword together with the pending
                // account and password.
                mProxy.modifyPassword(uid, getLoginInfo().account, getLoginInfo().password, verifyCode);
            }
        });
    }

    @Override
    public void startGetInnerAppAuth(final BaseActivity baseActivity) {
        // When results arrive they replace mInnerAppAuthInfos, which notifies subscribers, and the
        // lifecycle hook is removed.
        final AuthHelper authHelper = new AuthHelper(new IAuthHelper.IAuthCallback() {

            @Override
            public void onAuthResult(List<IAuthHelper.AuthResult> authResults) {
                mInnerAppAuthInfos.set(authResults);
                if (mAuthLifeCycleCallback != null) {
                    if (baseActivity != null) {
                        baseActivity.getLifeCycleManager().removeCallback(mAuthLifeCycleCallback);
                    }
                    mAuthLifeCycleCallback = null;
                }
            }
        });

        // Only onActivityResult does work: the other app returns its answer as an activity result,
        // which must reach authHelper.
        mAuthLifeCycleCallback = new LifeCycleManager.LifeCycleCallback() {

            @Override
            public void onCreate(Bundle savedInstanceState) {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onSaveInstanceState(@Nullable @org.jetbrains.annotations.Nullable Bundle outState) {

            }

            @Override
            public void onVisibleToUser() {

            }

            @Override
            public void onInVisibleToUser() {

            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                authHelper.forwardActivityResult(requestCode, resultCode, data);
            }
        };
        // The hook is added before the request is sent, so a result that comes back quickly is not
        // missed; baseActivity must not be null here.
        baseActivity.getLifeCycleManager().addCallback(mAuthLifeCycleCallback);
        authHelper.requestAuthInfo(baseActivity);
    }

    @Override
    public void subscribeInnerAuthState(DependencyProperty.Observer<List<IAuthHelper.AuthResult>> observer) {
        mInnerAppAuthInfos.subscribe(observer);
    }

    @Override
    public void thirdAuthorize(Activity activity, LoginInfo.LoginType type, final OnThirdAuthCallback authCallback) {
        KLog.info(TAG, "[thirdAuthorize] start");
        //转发到第三方授权
        SocialLoginHelper.login(activity, LoginInfo.toPlatformType(type), new OnLoginListener() {
            @Override
            public void onAuthSuccess(String token, String openId, String unionId, String nickName, String headImgUrl) {
                KLog.error(TAG, "third auth success!!");
                if (authCallback != null) {
                    authCallback.onAuthSuccess(token, openId, unionId, nickName, headImgUrl);
                }
            }

            @Override
            public void onAuthFail(OnLoginListener.LoginErrorType errorType, String detail) {
                KLog.error(TAG, "third auth fail!!");
                if (authCallback != null) {
                    authCallback.onAuthFailed();
                }
            }
        });
    }

    @Override
    public void thirdLogin(final Activity activity, final LoginInfo.LoginType type) {
        // A plain third-party login uses auth status 1, which records a login start.
        thirdLogin(activity, type, 1);
    }

    @Override
    public void tryAutoLogin() {
        KLog.info(TAG, "tryAutoLogin...");
        // Only the main process may log in; other processes return before touching any state.
        if (!ProcessConstant.curIsMainProcess()) {//子进程不可登录
            KLog.info(TAG, "tryAutoLogin fail not in Main process");
            return;
        }
        // Runs at most once per NotStarted period, so repeated foreground or network events cannot
        // start two auto-logins at once.
        if (mLoginProperties.getAutoLoginState() != EventLogin.AutoLoginState.NotStarted) {
            KLog.info(TAG, "tryAutoLogin not work cause auto login state is not right,state:" + mLoginProperties.getAutoLoginState().name() + ",info is null?" + (mLoginProperties.getAutoLoginInfo() == null));
            return;
        }

        LoginInfo autoLoginInfo = mLoginProperties.getAutoLoginInfo();

        // With no saved record it falls back to anonymous login and leaves the state at
        // NotStarted.
        if (autoLoginInfo == null) {
            LoginProxy.getInstance().loginHyAnonymouse();
            KLog.info(TAG, "[tryAutoLogin] false, login record is null");
        } else if (autoLoginInfo.uid > 0 || (!FP.empty(autoLoginInfo.account) && !FP.empty(autoLoginInfo.password))) {
            autoLoginInfo.lastLoginIsCredit = true;
            autoLoginInfo.pendingFlag = true;
            if (NetworkUtils.isNetworkAvailable()) {
                KLog.info(TAG, "[tryAutoLogin] start auto login");
                mLoginDataWriter.onAutoLoginStart();
                login(autoLoginInfo, 1);
            } else {
                KLog.info(TAG, "[tryAutoLogin] network is not available");
            }
        } else {
            // The anonymous login is held back while 32-bit dynamic resources are awaited; either
            // way auto-login is marked Done.
            if(!isNeed2WaitDynamic32Bit()) {
                LoginProxy.getInstance().loginHyAnonymouse();
            }
            KLog.info(TAG, "[tryAutoLogin] false, login uid:%s, account: %s, password is empty?%b", autoLoginInfo.uid, autoLoginInfo.account, FP.empty(autoLoginInfo.password));
            mLoginDataWriter.onAutoLoginDone();
        }
    }

    /**
     * True only on a 32-bit runtime with DYNAMIC_RES_All32BITSO set and at least one of
     * DYNAMIC_RES_SO or DYNAMIC_RES_ASSETS set. Example: 32-bit, all true, SO false, ASSETS true
     * gives true; any 64-bit runtime gives false.
     */
    public static boolean isNeed2WaitDynamic32Bit() {
        boolean is2Wait = false;
        boolean configAll = ResourceUtils.getBoolMetaValue(BaseApp.gContext, "DYNAMIC_RES_All32BITSO", false);
        boolean configSo = ResourceUtils.getBoolMetaValue(BaseApp.gContext, "DYNAMIC_RES_SO", false);
        boolean configAssets = ResourceUtils.getBoolMetaValue(BaseApp.gContext, "DYNAMIC_RES_ASSETS", false);
        if (!Is64BitRuntime.isRuntime64Bit(BaseApp.gContext) && configAll) {
            if (configSo || configAssets) {
                is2Wait = true;
            }
        }
        KLog.info("SoIntercept", "HuyaLoginModule isNeed2WaitDynamic32Bit: " + is2Wait);
        return is2Wait;
    }

    @Override
    public void unBindLoginState(Object view) {
        mLoginProperties.unBindLoginState(view);
    }

    @Override
    public void unSubscribeInnerAuthState(DependencyProperty.Observer<List<IAuthHelper.AuthResult>> observer) {
        mInnerAppAuthInfos.unsubscribe(observer);
    }

    @Override
    public void unregistLoginCallback(ILoginResultCallback callback) {
        ListUtils.remove(mLoginResuleCallbacks, callback);
    }

    @Override
    public void updateReportParam(Map<String, String> param) {
        mReportParam = param;
    }

    @Override
    public void login(final LoginInfo info, final int authStatus) {
        // Status 1 or 2 records a login start and 3 records an auth start; any other value records
        // neither, yet the protocol call and start event still happen.
        if (authStatus == 1 || authStatus == 2) {
            mLoginDataWriter.onLoginStart(info);
        }
        if (authStatus == 3) {
            mLoginDataWriter.onAuthStart();
        }
        ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                mProxy.loginWithInfo(info, authStatus);
            }
        });
        // Reads info.account, so info must not be null; the event fires before the posted login
        // runs.
        dispatchEvent(new LoginStartEvent(info.account));
    }

    @Override
    public void saveAccount(final PhoneDirectAccount account) {
        // Same create-or-update as the UserAccount overload, but for the phone-direct table.
        BaseApp.gStartupHandler.post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "saveAccount:" + account);
                SqlHelper.syncCreateOrUpdate(BaseApp.gContext, account);
            }
        });
    }

    @Override
    public void thirdLogin(final Activity activity, final LoginInfo.LoginType type, final int authStatus) {
        KLog.info(TAG, "[thirdLogin] type: %s, authStatus: %s, activity: %s.", type, authStatus, activity);
        // Status 3 is auth only, so just the auth state starts; other values record a login start
        // with the platform's type.
        if (authStatus != 3) {
            mLoginDataWriter.onLoginStart(0, "", "", type.value);
        } else {
            mLoginDataWriter.onAuthStart();
        }
        SocialLoginHelper.login(activity, LoginInfo.toPlatformType(type), new OnLoginListener() {
            @Override
            public void onAuthSuccess(final String token, final String openId, String unionId, String nickName, String headImgUrl) {
                KLog.error("devtester", "" + "token is empty:" + FP.empty(token) + "|openId: " + openId + "|unionID:" + unionId);
                // An empty token cannot log in, so it fails with the permission text through
                // onLoginFail, which also notifies registered callbacks.
                if (FP.empty(token)) {
                    onLoginFail(EventLogin.LoginFail.Reason.Unknown, BaseApp.gContext.getString(R.string.ttv_fail_permission), -1);
                    return;
                }
                LoginInfo loginInfo = new LoginInfoBuilder().
                        setAccount("").
                        setPassword("").
                        setLoginType(type.value).
                        setOpenId(openId).
                        createLoginInfo();
                // The login info with the open id is stored before the protocol login, and the
                // open id is also saved in Config under AmsAdNeedOpenId.
                mLoginDataWriter.setLoginInfo(loginInfo);
                Config.getInstance(BaseApp.gContext).setString("AmsAdNeedOpenId", openId);
                dispatchEvent(new ThirdAuthSuccessEvent());
                ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
                    @Override
                    public void run() {
                        mProxy.loginByType(type, token, openId, authStatus);
                    }
                });
            }

            @Override
            public void onAuthFail(OnLoginListener.LoginErrorType errorType, String detail) {
                KLog.error(TAG, "errorType:" + errorType.getCode() + "|message:" + errorType.getMessage() + "|detail:" + detail);
                KLog.error(TAG, "third auth fail!!");
                // A failed login goes through onLoginFailInner only, so registered result
                // callbacks are not told; a failed auth-only flow shows the detail text, if any,
                // and ends the auth state.
                if (authStatus != 3) {
                    onLoginFailInner(EventLogin.LoginFail.Reason.ThirdAuthFail, BaseApp.gContext.getString(R.string.ttv_fail_permission), -1, true);
                } else {
                    if (!StringUtils.isNullOrEmpty(detail)) {
                        ToastUtil.showToast(detail);
                    }
                    onAuthFinish();
                }
            }
        });
    }

    @Override
    public void quickLogin(Activity activity) {
        KLog.info(TAG, "[quickLogin] start");
        // Behaves like the two-argument quickLogin: a quick-mobile start is recorded, success is
        // only logged, and failure goes to onQuickLoginFail.
        mLoginDataWriter.onLoginStart(0, "", "", LoginInfo.LoginType.TYPE_MOBILE_QUICK.value);
        ServiceCenter2.getService(IQuickLoginModule.class).quickLogin(new IQuickLoginModule.GetPhoneDirectResultListener() {
            @Override
            public void onSuccess() {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "quickLogin success");
                }
            }

            @Override
            public void onFail() {
                onQuickLoginFail();
            }
        });
    }
}
