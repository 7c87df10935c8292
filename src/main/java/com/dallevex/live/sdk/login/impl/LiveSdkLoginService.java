/*
 * Implements ILoginService with only getLoginDataCookies doing real work: it asks the LoginProxy
 * singleton for the cookie data of the uid from LoginApi.getLastLoginUid and turns that data into
 * a list of name=value strings. Every other method is empty or returns a fixed result, false for
 * the boolean queries and null for the account lookups. Callers must therefore treat those results
 * as no match or not handled.
 */
package com.dallevex.live.sdk.login.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.duowan.live.login.api.ILoginService;
import com.dallevex.component.login.Account;
import com.dallevex.component.login.api.LoginApi;
import com.sydarel.bean.ResHuyaLoginDataCookiesInfo;
import com.hysdkproxy.LoginProxy;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.ScreenLifecycle;

public class LiveSdkLoginService extends ScreenLifecycle implements ILoginService {
    @Override // com.duowan.live.login.api.ILoginService
    public boolean autoLogin(List<Account> list, Account account) {
        return false;
    }

    @Override // com.duowan.live.login.api.ILoginService
    public void autoLogin() {
    }

    @Override // com.duowan.live.login.api.ILoginService
    public Account getAccountByUid(List<Account> list, long uid) {
        return null;
    }

    @Override // com.duowan.live.login.api.ILoginService
    public Account getLastLoginAccount(Account defAccount, List<Account> accountList) {
        return null;
    }

    @Override // com.duowan.live.login.api.ILoginService
    public List<String> getLoginDataCookies() {
        // Capacity 8 matches the eight entries added below; this list is always the one returned,
        // so the result is never null.
        ArrayList<String> cookies = new ArrayList<>(8);
        ResHuyaLoginDataCookiesInfo loginDataCookies = LoginProxy.getInstance().getLoginDataCookies(LoginApi.getLastLoginUid());
        // When the proxy returns null, the empty list goes back unchanged.
        if (loginDataCookies != null) {
            // String.format with %s writes "null" for a null getter result, so a missing field
            // still yields an entry such as udb_biztoken=null; a biztoken of abc gives
            // udb_biztoken=abc.
            CrashSafeListUtil.add(cookies, String.format("%s=%s", "udb_biztoken", loginDataCookies.getBiztoken()));
            CrashSafeListUtil.add(cookies, String.format("%s=%s", "udb_passport", loginDataCookies.getPassport()));
            // The uid is written under two names, udb_uid here and yyuid on the next line.
            CrashSafeListUtil.add(cookies, String.format("%s=%s", "udb_uid", loginDataCookies.getUid()));
            CrashSafeListUtil.add(cookies, String.format("%s=%s", "yyuid", loginDataCookies.getUid()));
            CrashSafeListUtil.add(cookies, String.format("%s=%s", "udb_origin", loginDataCookies.getOrigin()));
            CrashSafeListUtil.add(cookies, String.format("%s=%s", "udb_status", loginDataCookies.getStatus()));
            CrashSafeListUtil.add(cookies, String.format("%s=%s", "udb_version", loginDataCookies.getVersion()));
            // The passport appears a second time, under the name username.
            CrashSafeListUtil.add(cookies, String.format("%s=%s", "username", loginDataCookies.getPassport()));
        }
        return cookies;
    }

    @Override // com.duowan.live.login.api.ILoginService
    public void login(Activity activity) {
    }

    @Override // com.duowan.live.login.api.ILoginService
    public void login(String userName, String pwd) {
    }

    @Override // com.duowan.live.login.api.ILoginService
    public void logout() {
    }

    @Override // com.duowan.live.login.api.ILoginService
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override // com.duowan.live.login.api.ILoginService
    public void onChangeNeedAutoLogin() {
    }

    @Override // com.duowan.live.login.api.ILoginService
    public void onLoginFail(int type, int result, String msg) {
    }

    @Override // com.duowan.live.login.api.ILoginService
    public boolean onLoginSuccess(Activity activity) {
        return false;
    }

    @Override // com.duowan.live.login.api.ILoginService
    public void showSecureAlert(Context context) {
    }

    @Override // com.duowan.live.login.api.ILoginService
    public boolean needAutoLogin() {
        return false;
    }
}
