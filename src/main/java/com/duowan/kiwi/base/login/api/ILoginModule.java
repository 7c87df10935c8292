/*
 * Declares the central login contract. Logins start by several routes (LoginInfo, quick,
 * third-party, H5, mobile, auth code) and end by cancel, abandon or logout. Callers read account,
 * uid, token and login-state values. Results come back through registered ILoginResultCallback
 * instances, an optional success Runnable, several DependencyProperty entities and an Rx
 * Observable. It also stores and lists accounts, runs uid-keyed verification steps (SMS, picture
 * code, mobile code), checks and commits names, and keeps report parameters.
 */
package com.duowan.kiwi.base.login.api;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.kiwi.base.login.data.AuthUserAccount;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.base.login.data.LoginSecureRiskInfo;
import com.duowan.kiwi.base.login.data.PhoneDirectAccount;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.util.IAuthHelper;
import com.brisaria.login.LoginInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ILoginModule {
    /**
     * Kept as a String, so compare it with equals rather than numerically.
     */
    String UDB_APP_ID = "5060";
    /**
     * The four id states span 0 to 3 but are declared out of numeric order; match them by value,
     * not position.
     */
    int HUYA_ID_STATE_UPGRADE_REQUIRED = 1;
    int HUYA_ID_STATE_ENTRY_AVAILABLE = 3;
    int HUYA_ID_STATE_ENTRY_DISABLED = 0;
    int HUYA_ID_STATE_MODIFICATION_AVAILABLE = 2;


    /**
     * Server error codes for callers to compare against; two distinct codes, 210009 and 210008,
     * both name SMS verification errors.
     */
    int HY_BIND_PHONE_ERROR_CODE = 60043;
    int HY_PHONE_MESSAGE_VERIFICATION_ERROR_CODE = 210009;
    int HY_PHONE_MESSAGE_VERIFICATION_ERROR_CODE_2 = 210008;
    int ERROR_CODE_NEED_SAFE_AUTH = 10030;

    /**
     * Pair each subscribe with unSubscribeInnerAuthState on the same observer instance to stop
     * updates; getInnerAuthList returns the same AuthResult list type directly.
     */
    void subscribeInnerAuthState(DependencyProperty.Observer<List<IAuthHelper.AuthResult>> observer);
    void unSubscribeInnerAuthState(DependencyProperty.Observer<List<IAuthHelper.AuthResult>> observer);

    void startGetInnerAppAuth(BaseActivity activity);
    void markUdbSecureRiskClicked();

    String getBindMobileUrl();

    String getUpgradeUrl();

    String getH5UrlRegister();

    /**
     * 修改密码
     */
    String getH5UrlModifyPassword();

    String getH5UrlNotReceive();

    String getH5UrlFindPassword();

    String buildBusiUrl(String url, String uid);

    /**
     * State such as user id, login state, uid, secure-risk info, last uid and auth state is
     * exposed as DependencyProperty.Entity so callers can read or observe it, while getters like
     * getUid return plain values.
     */
    DependencyProperty.Entity<String> getUserIdEntity();

    UserAccount getAccount();

    int getLoginType();

    /**
     * 是否为第三方登录
     */
    boolean is3rdLogin();

    /**
     * 是否为账号密码登录
     */
    boolean isPassportLogin();

    boolean isLocalLogin();

    String getPassport();

    boolean isHuyaAccount();

    void queryAccountListAsync(EventLogin.QueryAccountListCallBack callback, boolean forceRefresh);

    void removeAccountAsync(UserAccount user);

    void saveAccount(UserAccount user);

    void saveAccount(PhoneDirectAccount account);

    void queryPhoneDirectAccountListAsync(EventLogin.QueryPhoneDirectAccountListCallBack callback);

    void authLogin(long authUid, String loginCode, String appId);

    void cancelLogin();

    void abandonLogin();

    void login(LoginInfo loginInfo);

    /**
     * 使用指定方式登陆
     */
    void login(LoginInfo loginInfo, int loginType);

    /**
     * Registered callbacks receive onSuccess, onFail or onCancel; unregister with the same
     * instance.
     */
    void registLoginCallback(ILoginResultCallback callback);

    void unregistLoginCallback(ILoginResultCallback callback);

    /**
     * Both login-info getters are NonNull, so implementations return an object in every state and
     * callers need no null check.
     */
    @NonNull
    LoginInfo getLoginInfo();
    @NonNull
    LoginInfo getLastLoginInfo();

    /**
     * getLoginStateEntity, getLoginStateObservable and getLoginState offer the same
     * EventLogin.LoginState without a view binder.
     */
    @Deprecated
    <V> void bindLoginState(V view, ViewBinder<V, EventLogin.LoginState> binder);
    @Deprecated void unBindLoginState(Object view);


    DependencyProperty.Entity<EventLogin.LoginState> getLoginStateEntity();

    DependencyProperty.Entity<Long> getUidEntity();

    DependencyProperty.Entity<LoginSecureRiskInfo> getSecureRiskInfo();

    /**
     * 便捷方式直接登录
     */
    void quickLogin(Activity activity);
    void quickLogin(Activity activity, String codeName);

    /**
     * 第三方登录
     */
    void thirdLogin(Activity activity, LoginInfo.LoginType loginType);
    /**
     * Adds loginTriggerPosition, the same int that ILoginHelper.reportThirdLoginClicked takes for
     * the clicked slot.
     */
    void thirdLogin(Activity activity, LoginInfo.LoginType loginType, int loginTriggerPosition);

    void h5Login(String test);

    /**
     * 设置登录成功后的回调事件
     */
    void setLoginSuccessCallback(Runnable callback);
    Runnable getLoginSuccessCallback();

    /**
     * 第三方登录，仅验证返回相关内容。不做登录用，用来做别的业务
     */
    void thirdAuthorize(Activity activity, LoginInfo.LoginType loginType, final OnThirdAuthCallback cbk);

    /**
     * 退出登录
     */
    void logOut();

    /**
     * @return true : 当前正在自动登录，false : 当前没有在自动登录
     */
    boolean isAutoLogging();

    /**
     * 开启自动登录
     *
     */
    void tryAutoLogin();

    /**
     * Auto-login has three queries (not started, isAutoLogging while running, done), and
     * tryAutoLogin starts it.
     */
    boolean isAutoLoginNotStart();

    boolean isLogin();

    boolean isAutoLoginDone();

    /**
     * 第三方登录的 Activity 结果回调
     */
    void onThirdLoginActivityResult(int requestCode, int resultCode, Intent data);

    long getAnonymousUid();

    long getNoEmptyUid();

    /**
     * @return token of anonymous uid
     */
    String getAnonymousToken();

    DependencyProperty.Entity<Long> getLastUidEntity();

    DependencyProperty.Entity<EventLogin.AuthState> getAuthStateEntity();

    boolean isShowHuya();

    void setAuthFinish();

    /**
     * Rx stream of the same state type as getLoginStateEntity and getLoginState.
     */
    Observable<EventLogin.LoginState> getLoginStateObservable();

    /**
     * 修改虎牙 id
     */
    void setHuyaUserId(String uid);

    /**
     * 获取虎牙 id 状态
     */
    int getHuyaUserIdState();

    /**
     * 设置虎牙 id 状态
     */
    void setHuyaUserIdState(int state);

    /**
     * 获取虎牙 id
     */
    String getHuyaUserId();

    boolean isDynamicDialogShown();

    void setDynamicDialogShown(boolean show);

    long getLastUid();

    long getLocalAnonayUid();

    long getUid();

    long getUserId();

    void smsDownVerify(long uid, String action);

    /**
     * 图形验证码校验
     */
    void picCodeVerify(long uid, String action);

    /**
     * 提交手机验证码
     *
     * @param authPhoneCode
     */
    void mobileCodeVerify(long uid, String authPhoneCode);

    void hwVerify(long uid, String authPhone);

    /**
     * 请求发送验证码
     */
    void requestSmsVerify(long uid, int step);

    void reqPicLogin(long uid);

    void setMobileMask(String mask);

    boolean isSupportYyPay();

    /**
     * 检测昵称信息
     */
    void checkHyName(String name, HyNameCheckCallback checkCallback);

    void checkRegister(String account);

    /**
     * 提交昵称
     */
    void commitHyName(String name, HyNameCommitCallback commitCallback);

    EventLogin.LoginState getLoginState();

    @Deprecated
    void anonymousLoginVerify(String action);

    String getUdbToken();
    void reportLoginStart(double latitude, double longitude, String addr);

    void reportLoginUserAction(String action, int pageId, int position);

    /**
     * Result of checkHyName: a match status, a reason string and a commit status.
     */
    interface HyNameCheckCallback {
        void onCheck(int matchStatus, String reason, int commitStatus);
    }
    /**
     * Result of thirdAuthorize; success delivers five strings, while failure carries no detail.
     */
    interface OnThirdAuthCallback {
        void onAuthSuccess(String token, String openId, String unionId, String type, String accessToken);
        void onAuthFailed();
    }
    /**
     * Result of commitHyName: the commit status, the nickname and an int uid.
     */
    interface HyNameCommitCallback {
        void onCommit(int commitStatus, String nick, int commitHyUid);
    }

    ILoginModel.UdbToken getToken(String type);

    /**
     * Pairs with getReportParam, which returns the string map of report parameters.
     */
    void updateReportParam(Map<String, String> param);

    Map<String, String> getReportParam();

    void getAuthAndLocalAccount(AuthUserAccount.ICallback callback);

    List<IAuthHelper.AuthResult> getInnerAuthList();

    void loginNotifyServer();

    void mobileLogin(final Activity activity, String mobileInfo, String phoneNumber, int serverCheckClusterName) ;
}
