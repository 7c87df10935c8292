/*
 * Implements login steps as a template: execute() logs the action through its toString and then
 * calls the subclass's doLogin(), which forwards stored fields to the LoginProxy singleton. The
 * base class keeps an immutable account and password, and subclasses add a uid, verification code,
 * third-party token or H5 data. Several subclasses derive a headless flag and an auth action from
 * authStatus, which defaults to 1 when no value is given. In release builds, third-party tokens
 * and H5 data are partly masked before they are logged.
 */
package com.duowan.kiwi.base.login.udb.request.impl;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.udb.request.IUdbAction;
import com.sydarel.bean.ThirdLoginOption;
import com.brisaria.login.LoginInfo;
import com.hysdkproxy.LoginProxy;

public abstract class LoginAction implements IUdbAction {

    public static final String TAG = "LoginAction";
    public final String mAccount;
    public final String mPassword;

    /**
     * Relies on toString, so whatever each subclass prints goes to the info log. The overrides
     * print uid, account, code or open id, never the password or access token.
     */
    private void printLoginInfo() {
        KLog.info(TAG, "[printLoginInfo] action info: " + this.toString());
    }

    @Override
    public boolean continueNetBroken() {
        return false;
    }

    /**
     * The action is logged before doLogin, so the log entry exists even if the proxy call throws.
     */
    @Override
    public void execute() {
        printLoginInfo();
        doLogin();
    }

    public String getAccount() {
        return mAccount;
    }

    /**
     * Serves as the display content; for ThirdLogin and H5Login it is the empty string passed to
     * super.
     */
    public String getContent() {
        return mAccount;
    }

    public String getPassword() {
        return mPassword;
    }

    public abstract void doLogin();

    public LoginAction(String account, String password) {
        mAccount = account;
        mPassword = password;
    }

    public static class PasswordLogin extends LoginAction {

        /**
         * An authStatus of 2 or 3 turns on headless login in doLogin; the two-argument constructor
         * fixes it at 1, which does not.
         */
        public final int authStatus;

        public PasswordLogin(String account, String password) {
            super(account, password);
            authStatus = 1;
        }

        public PasswordLogin(String account, String password, int authStatus) {
            super(account, password);
            this.authStatus = authStatus;
        }

        @Override
        public void doLogin() {
            // The check does not return early, so whether the proxy call below is reached depends
            // only on what crashIfDebug does.
            if (TextUtils.isEmpty(getAccount()) || TextUtils.isEmpty(getPassword())) {
                ArkUtils.crashIfDebug("account && password can't be null");
            }
            // Example: authStatus 3 gives isHeadless true and authStatus 1 gives false. ThirdLogin
            // and CreditLogin repeat the same rule.
            boolean isHeadless = authStatus == 2 || authStatus == 3;
            LoginProxy.getInstance().loginPassport(getAccount(), getPassword(), isHeadless, LoginInfo.getAuthAction(authStatus));
        }

        @Override
        public String toString() {
            return "Password{" +
                    "mAccount='" + getAccount() + '\'' +
                    '}';
        }
    }

    /**
     * Only uid and code are sent; the account and password held by the base class are not used by
     * doLogin.
     */
    public static class MobileTokenVerify extends LoginAction {

        public final long uid;
        public final String code;

        public MobileTokenVerify(long uid, String account, String password, String code) {
            super(account, password);
            this.uid = uid;
            this.code = code;
        }

        @Override
        public void doLogin() {
            LoginProxy.getInstance().mobileTokenLogin(uid, code);
        }

        @Override
        public String toString() {
            return "MobileTokenVerify{" +
                    "uid=" + uid +
                    '}';
        }
    }

    @Deprecated
    public static class HwDownVerify extends LoginAction {
        public final long uid;

        public final String code;

        public HwDownVerify(long uid, String account, String password, String code) {
            super(account, password);
            this.uid = uid;
            this.code = code;
        }

        @Override
        public String toString() {
            return "HwDownVerify{" +
                    "uid=" + uid +
                    '}';
        }

        @Override
        public void doLogin() {
        }
    }

    public static class SmsDownVerify extends LoginAction {
        public final long uid;

        public final String code;

        public SmsDownVerify(long uid, String account, String password, String code) {
            super(account, password);
            this.uid = uid;
            this.code = code;
        }

        @Override
        public String toString() {
            return "SmsDownVerify{" +
                    "uid=" + uid +
                    '}';
        }

        @Override
        public void doLogin() {
            // Second-step verification: the uid and the user's code go to the SMS variant of the
            // proxy's second auth, while PicCodeVerify uses the picture variant.
            LoginProxy.getInstance().loginSecondAuth_sms(uid, code);
        }
    }

    public static class PicCodeVerify extends LoginAction {
        public final long uid;

        public final String code;

        public PicCodeVerify(long uid, String account, String password, String code) {
            super(account, password);
            this.uid = uid;
            this.code = code;
        }

        @Override
        public String toString() {
            return "PicCode{" +
                    "mUid=" + uid +
                    ", mCode='" + code + '\'' +
                    '}';
        }

        @Override
        public void doLogin() {
            LoginProxy.getInstance().loginSecondAuth_pic(uid, code);
        }
    }

    /**
     * Third-party login carries no account or password, so the base fields are empty strings and
     * getContent returns empty.
     */
    public static class ThirdLogin extends LoginAction {

        public final LoginInfo.LoginType loginType;
        public final String accessToken;
        public final String openId;
        public final int authStatus;

        public ThirdLogin(LoginInfo.LoginType loginType, String accessToken, String openId) {
            super("", "");
            this.loginType = loginType;
            this.accessToken = accessToken;
            this.openId = openId;
            authStatus = 1;
        }

        /**
         * Maps the login type to the numeric code passed to LoginProxy.thirdLogin: TYPE_WE_CHAT
         * gives 3, TYPE_QQ gives 4 and TYPE_WEI_BO gives 5. Any other type is reported through
         * crashIfDebug and yields -1, which doLogin still passes on.
         */
        public final int toThirdTypeCode(LoginInfo.LoginType loginType) {
            switch (loginType) {
                case TYPE_WE_CHAT:
                    return 3;
                case TYPE_QQ:
                    return 4;
                case TYPE_WEI_BO:
                    return 5;
                default:
                    ArkUtils.crashIfDebug("type is invalid! " + this.loginType);
                    return -1;
            }
        }

        @Override
        public void doLogin() {
            // The open id and the login type's appKey describe the partner app to the proxy;
            // oauthType is sent as the fixed string shown.
            ThirdLoginOption thirdLoginOption = new ThirdLoginOption();
            thirdLoginOption.partnerUid = openId;
            thirdLoginOption.thirdAppkey = loginType.appKey;
            thirdLoginOption.oauthType = "1";
            // Only this copy is masked for release logs; the unmasked accessToken is what goes to
            // the proxy. Example: for a 10-character token, 10/3 is 3 and 3*2 is 6, so positions 3
            // to 5 are replaced. The log then shows the first 3 characters, six asterisks and the
            // last 4.
            StringBuilder logAccessToken = new StringBuilder(accessToken);
            if (!ArkValue.debuggable()) {
                logAccessToken.replace(logAccessToken.length() / 3, logAccessToken.length() / 3 * 2, "******");
            }
            KLog.info(TAG, "[doLogin] thirdLogin type = %s, accessToken = %s, openid = %s",
                    loginType.toString(), logAccessToken.toString(), openId);
            // The headless flag and auth action follow the same authStatus rule as PasswordLogin.
            LoginProxy.getInstance().thirdLogin(toThirdTypeCode(loginType), accessToken, thirdLoginOption, "",
                    authStatus == 2||authStatus == 3,
                    LoginInfo.getAuthAction(authStatus)
                    );
        }

        @Override
        public String toString() {
            return "Third{" +
                    "mThirdType=" + loginType +
                    ", mOpenId='" + openId + '\'' +
                    '}';
        }

        /**
         * This is the constructor the factory calls; the three-argument form above fixes
         * authStatus at 1.
         */
        public ThirdLogin(LoginInfo.LoginType loginType, String accessToken, String openId, int authStatus) {
            super("", "");
            this.loginType = loginType;
            this.accessToken = accessToken;
            this.openId = openId;
            this.authStatus = authStatus;
        }
    }

    /**
     * The data string goes whole to the proxy. There is no toString override, so execute logs the
     * default object description.
     */
    public static class H5Login extends LoginAction {
        public final String data;

        public H5Login(String data) {
            super("", "");
            this.data = data;
        }

        @Override
        public void doLogin() {
            // Masked the same way as the third-party token, for the log only. Example: with 12
            // characters, 12/3 is 4 and 4*2 is 8, so positions 4 to 7 become six asterisks.
            StringBuilder logData = new StringBuilder(data);
            if (!ArkValue.debuggable()) {
                logData.replace(logData.length() / 3, logData.length() / 3 * 2, "******");
            }
            KLog.info(TAG, "[doLogin] H5 login, " + logData.toString());
            LoginProxy.getInstance().loginH5Data(data);
        }
    }

    /**
     * Logs in with a known uid; the stored account and password are not sent, and the proxy gets
     * empty strings for its two string arguments.
     */
    public static class CreditLogin extends LoginAction {
        public final int authStatus;
        /**
         * Unlike the other fields here, uid is not final, so a change made before execute alters
         * the uid that is sent.
         */
        public long uid;

        public CreditLogin(long uid, String account, String password) {
            super(account, password);
            this.uid = uid;
            authStatus = 1;
        }

        public CreditLogin(long uid, String account, String password, int authStatus) {
            super(account, password);
            this.uid = uid;
            this.authStatus = authStatus;
        }

        @Override
        public void doLogin() {
            LoginProxy.getInstance().credLogin(uid, "", "", authStatus == 2 || authStatus == 3, LoginInfo.getAuthAction(authStatus));
        }

        @Override
        public String toString() {
            return "Credit{" +
                    "uid=" + uid +
                    '}';
        }
    }
}
