/*
 * Turns login lifecycle events into state changes on one LoginProperties, which it keeps for its
 * lifetime and is the only state it touches. The constructor marks auto-login Done right away when
 * no auto-login info is stored. Auto-login moves from NotStarted to Trying to RETRY only through
 * guarded checks, while Done, NotStarted and the resets are applied unconditionally.
 * onLoginSuccess reads and updates the LoginInfo that onLoginStart or setLoginInfo stored earlier,
 * so one of those must run first.
 */
package com.duowan.kiwi.base.login.data;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.dallevex.mtp.utils.FP;
import com.brisaria.login.LoginInfo;

import java.util.List;

/**
 * Login Data Writer
 */
public class LoginDataWriter {
    public final LoginProperties mLoginProperties;

    public LoginDataWriter(LoginProperties loginProperties) {
        mLoginProperties = loginProperties;
        init();
    }

    /**
     * With no saved info to log in with, auto-login starts out already finished.
     */
    private void init() {
        if (mLoginProperties.getAutoLoginInfo() == null) {
            mLoginProperties.setAutoLoginState(EventLogin.AutoLoginState.Done);
        }
    }

    @NonNull
    private UserAccount createUserAccount(long uid, String account, String password, int loginType) {
        UserAccount userAccount = new UserAccount();
        userAccount.uid = uid;
        userAccount.username = account;
        userAccount.password = password;
        userAccount.login_type = loginType;
        userAccount.lastLoginTime = System.currentTimeMillis();
        return userAccount;
    }

    public void abandonAutoLogin() {
        mLoginProperties.resetAutoLoginInfo();
    }

    public void onAnonymousLoginFail() {
        mLoginProperties.resetAnonymousLoginUid();
    }

    public void onAnonymousLoginSuccess(long uid) {
        mLoginProperties.setAnonymousLoginUid(uid);
    }

    /**
     * Returns unchanged when fail is true; only fail == false marks the state LoggedIn.
     */
    public void onApLoginSuccess(boolean fail) {
        if (fail) {
            return;
        }

        mLoginProperties.setLoginState(EventLogin.LoginState.LoggedIn);
    }

    public void onAuthFinish() {
        mLoginProperties.setAuthState(EventLogin.AuthState.NoAuth);
    }

    public void onAuthStart() {
        mLoginProperties.setAuthState(EventLogin.AuthState.Authing);
    }

    public void onAutoLoginDone() {
        mLoginProperties.setAutoLoginState(EventLogin.AutoLoginState.Done);
    }

    /**
     * 标记：自动登录失败并且正在重试中
     */
    public void onAutoLoginRetry() {
        // Only a Trying state moves to RETRY; a call in any other state, including Done, changes
        // nothing.
        if (mLoginProperties.getAutoLoginState() == EventLogin.AutoLoginState.Trying) {
            mLoginProperties.setAutoLoginState(EventLogin.AutoLoginState.RETRY);
        }
    }

    public void onAutoLoginStart() {
        // Only NotStarted moves to Trying, so a second start while Trying or RETRY leaves the
        // state as it is.
        if (mLoginProperties.getAutoLoginState() == EventLogin.AutoLoginState.NotStarted) {
            mLoginProperties.setAutoLoginState(EventLogin.AutoLoginState.Trying);
        }
    }

    /**
     * Passes false to resetStates, whereas kick-off, login failure and logout pass true.
     */
    public void onAutoLoginTimeOut() {
        mLoginProperties.resetStates(false);
    }

    public void onKickOff() {
        mLoginProperties.resetStates(true);
    }


    public void onLoginFail() {
        KLog.info("logindataWriter", "onLoginFail");
        mLoginProperties.resetStates(true);
    }

    public void onLoginStart(long uid, String account, String password, int loginType) {
        // LoginInfoBuilder hashes the password if it is plain text before the LoginInfo is stored.
        onLoginStart(new LoginInfoBuilder()
                .setUid(uid)
                .setAccount(account)
                .setPassword(password)
                .setLoginType(loginType)
                .createLoginInfo());
    }

    public void onLoginStart(LoginInfo loginInfo) {
        mLoginProperties.setLoginInfo(loginInfo);
        mLoginProperties.setLoginState(EventLogin.LoginState.Logining);
    }

    public void onLoginSuccess(long uid, String userName, String userToken, int tokenStatus) {
        // Updates the stored LoginInfo object in place, then saves it again below.
        LoginInfo loginInfo = mLoginProperties.getLoginInfo();
        loginInfo.uid = uid;
        loginInfo.loginSucceeded = true;
        mLoginProperties.setUid(uid);
        mLoginProperties.setPassport(userName);
        mLoginProperties.setUserId(userToken);
        mLoginProperties.setUserIdState(tokenStatus);
        UserAccount userAccount = createUserAccount(uid, loginInfo.account, loginInfo.password, loginInfo.loginType);
        // For a third-party login type with an empty account, the saved username becomes the
        // userName from this call instead of the empty account.
        if (LoginInfo.LoginType.isThirdType(loginInfo.loginType) && FP.empty(loginInfo.account)) {
            userAccount.username = userName;
        }
        mLoginProperties.setAccount(userAccount);
        mLoginProperties.setLoginInfo(loginInfo);

        //自动登录信息
        mLoginProperties.resetAutoLoginInfo();
        // Stores this login's info, now with its uid and loginSucceeded true, as the new
        // auto-login record in place of the one just cleared.
        mLoginProperties.setAutoLoginInfo(loginInfo);

        // 在发生登录后，更新匿名登录YYUID为null
        mLoginProperties.resetAnonymousLoginUid();
    }

    /**
     * Clears the auto-login record as well as resetting states, unlike onKickOff and onLoginFail,
     * which only call resetStates(true).
     */
    public void onLogout() {
        mLoginProperties.resetAutoLoginInfo();
        mLoginProperties.resetStates(true);
    }

    /**
     * 重置自动登录是否进行中的状态
     */
    public void resetAutoLoginState() {
        // Sets NotStarted unconditionally, which is the only state from which onAutoLoginStart
        // will begin again.
        mLoginProperties.setAutoLoginState(EventLogin.AutoLoginState.NotStarted);
    }
    public void setAccountList(List<UserAccount> userAccounts) {
        mLoginProperties.setAccountList(userAccounts);
    }

    public void setLoginInfo(LoginInfo info) {
        mLoginProperties.setLoginInfo(info);
    }

    public void setPhoneDirectAccountList(List<PhoneDirectAccount> accountList) {
        mLoginProperties.setPhoneDirectAccountList(accountList);
    }
}
