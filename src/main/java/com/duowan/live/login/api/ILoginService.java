package com.duowan.live.login.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dallevex.component.login.Account;

import java.util.List;

/**
 * The anchor side's login service, registered with the service center
 * (com.dallevex.live.sdk.login.impl.LiveSdkLoginService answers it).
 */
public interface ILoginService {
    boolean autoLogin(List<Account> list, Account account);

    void autoLogin();

    Account getAccountByUid(List<Account> list, long uid);

    Account getLastLoginAccount(Account defAccount, List<Account> accountList);

    /** The login cookies as name=value strings; never null. */
    List<String> getLoginDataCookies();

    void login(Activity activity);

    void login(String userName, String pwd);

    void logout();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void onChangeNeedAutoLogin();

    void onLoginFail(int type, int result, String msg);

    boolean onLoginSuccess(Activity activity);

    void showSecureAlert(Context context);

    boolean needAutoLogin();
}
