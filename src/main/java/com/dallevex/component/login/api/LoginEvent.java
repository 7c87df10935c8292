package com.dallevex.component.login.api;

import com.dallevex.component.login.LoginInfo;

/**
 * Events the login component sends through ArkUtils.
 */
public class LoginEvent {

    public static class LoginSuccess {
        public final LoginInfo loginInfo;
        public final long uid;

        public LoginSuccess(LoginInfo loginInfo, long uid) {
            this.loginInfo = loginInfo;
            this.uid = uid;
        }
    }

    public static class LoginFail {
    }

    public static class LogOutFinished {
        public enum Reason {
            Normal,
            KickOff,
            Ban,
            VerifyFail
        }

        public final Reason reason;
        public final String msg;

        public LogOutFinished(Reason reason, String msg) {
            this.reason = reason;
            this.msg = msg;
        }
    }

    /**
     * Sent after a logout, once the login state is back to its defaults.
     */
    public static class LogoutRest {
    }

    public static class UidChanged {
        public final long oldUid;
        public final long newUid;

        public UidChanged(long oldUid, long newUid) {
            this.oldUid = oldUid;
            this.newUid = newUid;
        }
    }

    /**
     * An H5 page asks to send a login sms; param is the page's request as JSON.
     */
    public static class H5SendSms {
        public final String param;

        public H5SendSms(String param) {
            this.param = param;
        }
    }
}
