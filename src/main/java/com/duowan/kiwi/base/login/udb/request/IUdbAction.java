/*
 * Defines the contract for one login or verification step and a static factory that picks the
 * concrete step for each kind of request. Callers get an IUdbAction from UdbActionFactory and then
 * call execute(). Most factory methods wrap their arguments in a LoginAction subclass, while the
 * normal and password logins inspect a LoginInfo to choose a credential, password or tag action.
 * In debug builds, logging under the authLogin tag records which branch was taken and the
 * authStatus passed through.
 */
package com.duowan.kiwi.base.login.udb.request;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.udb.request.impl.AnonymousLoginVerifyAction;
import com.duowan.kiwi.base.login.udb.request.impl.LoginAction;
import com.dallevex.mtp.utils.FP;
import com.brisaria.login.LoginInfo;

import app.core.NoopUdbAction;
import app.core.SmsAuthAction;
import app.core.UdbTagAction;

public interface IUdbAction {
    /**
     * LoginAction and AnonymousLoginVerifyAction both answer false here.
     */
    boolean continueNetBroken();
    /**
     * Starts the step; for LoginAction subclasses this logs the action's toString first and then
     * hands its fields to LoginProxy.
     */
    void execute();

    /**
     * Stateless static factory: each call builds a new action, so no action object is shared
     * between requests.
     */
    class UdbActionFactory {

        public static IUdbAction createAnonymousLoginVerify(String code){
            return new AnonymousLoginVerifyAction(code);
        }


        public static IUdbAction createHwDownVerify(long uid,String account,String password,String code){
            return new LoginAction.HwDownVerify(uid, account, password, code);
        }

        public static IUdbAction createSmsDownVerify(long uid,String account,String password,String code){
            return new LoginAction.SmsDownVerify(uid, account, password, code);
        }

        public static IUdbAction createUidCodeVerify(long uid, String code, int isFromYY) {
            return new SmsAuthAction(uid, code, isFromYY);
        }

        public static IUdbAction createPicCodeVerify(long uid,String account,String password,String code){
            return new LoginAction.PicCodeVerify(uid,account,password,code);
        }

        public static IUdbAction createMobileTokenVerify(long uid, String account, String password, String code) {
            return new LoginAction.MobileTokenVerify(uid, account, password, code);
        }

        public static IUdbAction createNoopAction() {
            return new NoopUdbAction();
        }

        public static IUdbAction createH5Login(String data) {
            return new LoginAction.H5Login(data);
        }

        /**
         * Tries the login paths in priority order. A positive uid wins even when a password is
         * present; next comes a YY-type login with non-empty account and password; anything else
         * gets a tag action. Example: uid 0 with account and password set and loginType equal to
         * the TYPE_YY value gives PasswordLogin, and the same input with uid 42 gives CreditLogin.
         * A null loginInfo throws NullPointerException at the uid read.
         */
        public static IUdbAction createNormalLogin(LoginInfo loginInfo, int authStatus) {
            if (loginInfo.uid > 0) {
                if (ArkValue.debuggable()) {
                    KLog.debug("authLogin", "normalLogin(credit) authStatus:"+authStatus);
                }
                return new LoginAction.CreditLogin(loginInfo.uid, loginInfo.account, loginInfo.password, authStatus);
            } else if (!FP.empty(loginInfo.password) && !FP.empty(loginInfo.account) && loginInfo.loginType == LoginInfo.LoginType.TYPE_YY.value) {
                if (ArkValue.debuggable()) {
                    KLog.debug("authLogin", "normalLogin(Password) authStatus:"+authStatus);
                }
                return new LoginAction.PasswordLogin(loginInfo.account, loginInfo.password, authStatus);
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug("IUdbAction_Creator", "[login] unsupported login: " + loginInfo);
                }
                // Fallback for any other input, such as a non-YY loginType with uid 0. The text
                // comes from the app's string resources through BaseApp.gContext, so that context
                // must be set before this runs.
                return new UdbTagAction(BaseApp.gContext.getString(2131824283));
            }
        }

        /**
         * Uses the same password check as createNormalLogin but has no uid branch, so a stored uid
         * is ignored and only account, password and YY type decide the result.
         */
        public static IUdbAction createPasswordLogin(LoginInfo loginInfo, int authStatus) {
            if (!FP.empty(loginInfo.password) && !FP.empty(loginInfo.account) && loginInfo.loginType == LoginInfo.LoginType.TYPE_YY.value) {
                if (ArkValue.debuggable()) {
                    KLog.debug("authLogin", "passwordLogin authStatus:"+authStatus);
                }
                return new LoginAction.PasswordLogin(loginInfo.account, loginInfo.password, authStatus);
            } else {
                return new UdbTagAction(BaseApp.gContext.getString(2131824283));
            }
        }

        /**
         * Passes type, token and openId through unchecked; an unmapped loginType only shows up
         * later, when ThirdLogin.doLogin converts it to a type code.
         */
        public static IUdbAction createThirdLogin(LoginInfo.LoginType loginType, String accessToken, String openId, int authStatus) {
            if (ArkValue.debuggable()) {
                KLog.debug("authLogin", "thirdLogin authStatus:"+authStatus);
            }
            return new LoginAction.ThirdLogin(loginType, accessToken, openId, authStatus);
        }
    }
}
