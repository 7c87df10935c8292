/*
 * Implements ILoginService so that only getLoginDataCookies does real work. It reads login cookie
 * data for the last logged-in uid from LoginProxy and turns it into "name=value" strings. Every
 * other method has an empty body or returns a fixed false or null, so login, auto-login, account
 * lookup and activity results report nothing as handled.
 */
package com.dallevex.live.sdk.login;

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

import shared.ListHelper;
import shared.Service;

public class LiveSdkLoginService extends Service implements ILoginService {
    @Override
    public void login(Activity activity) {

    }

    @Override
    public boolean onLoginSuccess(Activity activity) {
        return false;
    }

    @Override
    public void onLoginFail(int uType, int code, String msg) {

    }

    @Override
    public boolean needAutoLogin() {
        return false;
    }

    /**
     * Ignores both arguments and always returns null, even when defAccount is given, so callers
     * must handle a null account.
     */
    @Override
    public Account getLastLoginAccount(Account defAccount, List<Account> accountList) {
        return null;
    }

    @Override
    public List<String> getLoginDataCookies() {
        // Initial capacity 8 matches the eight entries added below. The list is returned empty,
        // not null, when no cookie data exists.
        List<String> list = new ArrayList<>(8);
        // Looks up cookie data for the uid that LoginApi reports as the last login. A null result
        // skips every add and leaves the list empty.
        ResHuyaLoginDataCookiesInfo loginDataCookiesInfo = LoginProxy.getInstance().getLoginDataCookies(LoginApi.getLastLoginUid());
        if (loginDataCookiesInfo != null) {
            // Each entry uses String.format with %s. For example, a biztoken of abc gives
            // udb_biztoken=abc, and a null field renders as the text null after the equals sign.
            ListHelper.add(list, String.format("%s=%s", "udb_biztoken", loginDataCookiesInfo.getBiztoken()));
            ListHelper.add(list, String.format("%s=%s", "udb_passport", loginDataCookiesInfo.getPassport()));
            // The same uid value is written twice, under udb_uid and under yyuid.
            ListHelper.add(list, String.format("%s=%s", "udb_uid", loginDataCookiesInfo.getUid()));
            ListHelper.add(list, String.format("%s=%s", "yyuid", loginDataCookiesInfo.getUid()));
            ListHelper.add(list, String.format("%s=%s", "udb_origin", loginDataCookiesInfo.getOrigin()));
            ListHelper.add(list, String.format("%s=%s", "udb_status", loginDataCookiesInfo.getStatus()));
            ListHelper.add(list, String.format("%s=%s", "udb_version", loginDataCookiesInfo.getVersion()));
            // The passport value is reused here under username, so it appears twice, once as
            // udb_passport and once as username.
            ListHelper.add(list, String.format("%s=%s", "username", loginDataCookiesInfo.getPassport()));
        }
        return list;
    }

    @Override
    public void logout() {

    }

    @Override
    public void onChangeNeedAutoLogin() {

    }

    @Override
    public Account getAccountByUid(List<Account> list, long l) {
        // Ignores both the list and the uid and always returns null, so no account is ever found
        // by uid.
        return null;
    }

    @Override
    public void autoLogin() {

    }

    @Override
    public boolean autoLogin(List<Account> list, Account account) {
        // Always returns false, ignoring both arguments, so no auto-login is ever reported as
        // done.
        return false;
    }

    @Override
    public void showSecureAlert(Context context) {

    }

    @Override
    public void login(String s, String s1) {

    }

    @Override
    public boolean onActivityResult(int i, int i1, Intent intent) {
        return false;
    }
}
