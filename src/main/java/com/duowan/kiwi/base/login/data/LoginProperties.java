/*
 * Holds the login module's shared state: uid, user id, passport, the login, auth and auto-login
 * states, and the current account and login info. Each of these sits in a DependencyProperty,
 * alongside two CopyOnWriteArrayList account lists and a JSON preference for the last login info.
 * Setters write straight into these properties, and some also log. setUid also copies the uid into
 * mLastUid, and setAutoLoginInfo also records the info as the last login info. resetStates clears
 * the session fields and leaves the account, auth state, auto-login state, anonymous uid and last
 * login info as they are.
 */
package com.duowan.kiwi.base.login.data;

import androidx.annotation.NonNull;

import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.preference.JsonPreference;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.brisaria.login.LoginInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.BindingHelper;
import app.core.ListUtils;

public class LoginProperties {
    public final DependencyProperty<Long> mUid;
    public final DependencyProperty<String> mUserId;
    public final DependencyProperty<Integer> mUserIdState;
    public final DependencyProperty<EventLogin.AutoLoginState> autoLoginState;
    public final DependencyProperty<Long> anonymousLoginUid;
    public final DependencyProperty<UserAccount> account;
    /**
     * Initialized at its declaration rather than in the constructor, so it already holds an empty
     * string when the constructor body runs.
     */
    @NonNull
    public final DependencyProperty<String> mPassport = new DependencyProperty<>("");
    public final DependencyProperty<EventLogin.LoginState> loginState;
    public final DependencyProperty<EventLogin.AuthState> authState;
    public final DependencyProperty<LoginInfo> loginInfo;
    public final LoginInfoCompact mAutoLoginInfoCompat;
    public final JsonPreference<LoginInfo> mLastLoginInfo;
    public final DependencyProperty<Long> mLastUid;
    /**
     * Public and non-final, so it can be replaced from outside; resetStates null-checks this list
     * before clearing it, but not the phone list below.
     */
    public List<UserAccount> mAccountList;
    public List<PhoneDirectAccount> mPhoneDirectAccountList;

    public LoginProperties() {
        mUid = new DependencyProperty<>(0L);
        mUserId = new DependencyProperty<>("");
        mUserIdState = new DependencyProperty<>(0);
        autoLoginState = new DependencyProperty<>(EventLogin.AutoLoginState.NotStarted);
        anonymousLoginUid = new DependencyProperty<>(0L);
        account = new DependencyProperty<>(new UserAccount());
        loginState = new DependencyProperty<>(EventLogin.LoginState.NoLogin);
        authState = new DependencyProperty<>(EventLogin.AuthState.NoAuth);
        loginInfo = new DependencyProperty<>(new LoginInfo());
        mAutoLoginInfoCompat = new LoginInfoCompact();
        // The empty braces create an anonymous subclass, so the generic argument LoginInfo is kept
        // in that class's superclass signature and can be read at runtime.
        mLastLoginInfo = new JsonPreference<LoginInfo>(new LoginInfo(), "lastLoginInfo") {
        };
        // Copy-on-write lists let readers iterate over a snapshot while the setters clear and
        // refill them.
        mAccountList = (new CopyOnWriteArrayList());
        mPhoneDirectAccountList = (new CopyOnWriteArrayList());
        mLastUid = new DependencyProperty<>(0L);
        // Seeds mUid, and through setUid also mLastUid, from the stored auto-login info. Any
        // exception, such as a null info whose uid cannot be read, is swallowed so construction
        // still succeeds with the initial zero values.
        try {
            setUid(getAutoLoginInfo().uid);
        } catch (Exception e) {

        }
    }

    private void setLastUid(long lastUid) {
        mLastUid.set(lastUid);
    }


    /**
     * Pairs with unBindLoginState, which must be called with the same view to drop the binding.
     */
    public <V> void bindLoginState(V v, ViewBinder<V, EventLogin.LoginState> binder) {
        BindingHelper.bindingView(v, loginState, binder);
    }

    public UserAccount getAccount() {
        return account.get();
    }

    public List<UserAccount> getAccountList() {
        return mAccountList;
    }

    public long getAnonymousLoginUid() {
        return anonymousLoginUid.get();
    }

    public EventLogin.AuthState getAuthState() {
        return authState.get();
    }

    public DependencyProperty.Entity<EventLogin.AuthState> getAuthStateEntity() {
        return authState.getEntity();
    }

    /**
     * Calls get() once for the log line and again for the result, so the stored value is read
     * twice.
     */
    public LoginInfo getAutoLoginInfo() {
        KLog.info("autoLoginInfo", "getAutoLoginInfo:" + mAutoLoginInfoCompat.get());
        return mAutoLoginInfoCompat.get();
    }

    public EventLogin.AutoLoginState getAutoLoginState() {
        return autoLoginState.get();
    }

    /**
     * Never returns null; when nothing is stored, callers get a fresh empty LoginInfo.
     */
    @NonNull
    public LoginInfo getLastLoginInfo() {
        LoginInfo lastLoginInfo = mLastLoginInfo.get();
        //不能保存null
        if (null == lastLoginInfo) {
            return new LoginInfo();
        }
        return lastLoginInfo;
    }

    public DependencyProperty<Long> getLastUid() {
        return mLastUid;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo.get();
    }

    public EventLogin.LoginState getLoginState() {
        return loginState.get();
    }

    public DependencyProperty.Entity<EventLogin.LoginState> getLoginStateEntity() {
        return loginState.getEntity();
    }

    public String getPassport() {
        return mPassport.get();
    }

    public List<PhoneDirectAccount> getPhoneDirectAccountList() {
        return mPhoneDirectAccountList;
    }

    /**
     * Returns the property itself, so a set through it skips the log in setUid and leaves mLastUid
     * unchanged.
     */
    public DependencyProperty<Long> getUid() {
        return mUid;
    }

    public DependencyProperty<String> getUserId() {
        return mUserId;
    }

    public DependencyProperty<Integer> getUserIdState() {
        return mUserIdState;
    }

    public void resetAnonymousLoginUid() {
        anonymousLoginUid.reset();
    }

    public void resetAutoLoginInfo() {
        KLog.info("autoLoginInfo", "resetAutoLoginInfo");
        mAutoLoginInfoCompat.reset();
    }

    /**
     * Clears the per-session fields, and the auto-login info only when clearAutoLoginInfo is true;
     * mLastLoginInfo is left untouched either way.
     */
    public void resetStates(boolean clearAutoLoginInfo) {
        KLog.info("loginmodule", "reset loginState");
        loginState.reset();
        mUid.reset();
        mLastUid.reset();
        mUserId.reset();
        mUserIdState.reset();
        mPassport.reset();
        loginInfo.reset();
        if (mAccountList != null) {
            ListUtils.clear(mAccountList);
        }
        ListUtils.clear(mPhoneDirectAccountList);
        if (clearAutoLoginInfo) {
            //退出登录时不清除上次的登录信息，用于记录上次登录信息
           KLog.info("autoLoginInfo","resetStates");
            mAutoLoginInfoCompat.reset();
        }
    }

    public void setAccount(UserAccount account) {
        this.account.set(account);
    }

    /**
     * Clears first and then copies, so a reader can briefly see an empty list, and a null argument
     * simply leaves the list empty.
     */
    public void setAccountList(List<UserAccount> accountList) {
        ListUtils.clear(mAccountList);
        if (accountList != null) {
            ListUtils.addAll(mAccountList, accountList, false);
        }
    }

    public void setAnonymousLoginUid(long anonymousLoginUid) {
        this.anonymousLoginUid.set(anonymousLoginUid);
    }

    public void setAuthState(EventLogin.AuthState authState) {
        this.authState.set(authState);
    }

    /**
     * Writes the same object to both stores; a null argument is still set on the compat holder,
     * but setLastLoginInfo ignores it, so the last login info keeps its old value.
     */
    public void setAutoLoginInfo(LoginInfo autoLoginInfo) {
        KLog.info("autoLoginInfo", "setAutoLoginInfo:" + autoLoginInfo);
        mAutoLoginInfoCompat.set(autoLoginInfo);
        setLastLoginInfo(autoLoginInfo);
    }

    public void setAutoLoginState(EventLogin.AutoLoginState autoLoginState) {
        // The null check only guards the log call; a null state is still stored.
        if (autoLoginState != null) {
            KLog.info("loginmodule", "setAutoLoginState:" + autoLoginState.name());
        }
        this.autoLoginState.set(autoLoginState);
    }

    /**
     * Null is dropped here, so the preference keeps its previous value.
     */
    public void setLastLoginInfo(LoginInfo loginInfo) {
        if (loginInfo == null) {
            return;
        }
        mLastLoginInfo.set(loginInfo);
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo.set(loginInfo);
    }

    public void setLoginState(EventLogin.LoginState loginState) {
        // Logs only whether the new state is Logining, not the state's name.
        KLog.info("loginmodule", "set loginState logining:" + (loginState == EventLogin.LoginState.Logining));
        this.loginState.set(loginState);
    }

    public void setPassport(String passport) {
        this.mPassport.set(passport);
    }

    public void setPhoneDirectAccountList(List<PhoneDirectAccount> phoneDirectAccountList) {
        ListUtils.clear(mPhoneDirectAccountList);
        if (phoneDirectAccountList != null) {
            ListUtils.addAll(mPhoneDirectAccountList, phoneDirectAccountList, false);
        }
    }

    /**
     * Keeps mUid and mLastUid equal after every call.
     */
    public void setUid(long uid) {
        KLog.info("TestUid", "LoginProperties setUid:%d", uid);
        mUid.set(uid);
        setLastUid(uid);
    }

    public void setUserId(String userId) {
        KLog.info("accountId", "LoginProperties setUserId:%s", userId);
        mUserId.set(userId);
    }

    public void setUserIdState(int userIdState) {
        KLog.info("accountId", "LoginProperties setUserIdState:%s", userIdState);
        mUserIdState.set(userIdState);
    }

    public void unBindLoginState(Object v) {
        BindingHelper.unbinding(v, loginState);
    }
}
