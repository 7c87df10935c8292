/*
 * Groups the payload classes posted on the event bus around login, with the callback interfaces
 * and state enums that go with them. Subscribers pick events by class, so the empty nested classes
 * carry meaning only through their type. LoginDialogFragment subscribes to LoginFail, LoginResult
 * and LoginOut, queries saved accounts through the two callback interfaces, and switches its
 * panels on LoginState values.
 */
package com.duowan.kiwi.base.login.event;

import com.duowan.kiwi.base.login.data.PhoneDirectAccount;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.duowan.kiwi.base.login.data.VerifyStrategy;
import com.brisaria.login.LoginInfo;

import java.util.List;

public class EventLogin {

    public static class AnonymousLoginFail {

        public enum Reason {
            LoginApFail, Unknown
        }

        public final int errorCode;
        public final Reason reason;

        /**
         * The constructor takes reason before errorCode, which is the reverse of the field order,
         * so swapping the arguments at a call site will not compile only because one is an int.
         */
        public AnonymousLoginFail(Reason reason, int errorCode) {
            this.errorCode = errorCode;
            this.reason = reason;
        }

        /**
         * reason must be non-null because name() is called on it; for example LoginApFail with
         * code 5 gives "LoginApFail/5".
         */
        public String toShortString() {
            return reason.name() + "/" + errorCode;
        }

    }


    /**
     * Marker events with no fields: posting one signals by type alone.
     */
    public static class LoginNotice {

    }

    public static class LoginSignal {

    }

    public static class LoginFail {

        public enum Reason {
            Cancel, NoNetwork, NullAccount, NullPassword, TimeOut, AutoLoginFail, Unknown, VerifyError, ThirdAuthFail, LoginApFail, UdbAuthFail, LinkConnErr, TokenInvalid,
        }
        
        /**
         * reason and description are not final, so a receiver can rewrite them after posting;
         * loginInfo and errorCode are fixed at construction.
         */
        public Reason reason;
        /**
         * LoginDialogFragment dereferences this without a null check and reads lastLoginIsCredit,
         * loginType and uid from it, so posters should supply a non-null LoginInfo.
         */
        public final LoginInfo loginInfo;
        public String description;
        public final int errorCode;

        public LoginFail(LoginInfo loginInfo, Reason reason, String description, int errorCode) {
            this.loginInfo = loginInfo;
            this.reason = reason;
            this.description = description;
            this.errorCode = errorCode;
        }

        /**
         * description is wrapped in single quotes so that empty and null descriptions stay
         * distinguishable in logs.
         */
        @Override
        public String toString() {
            return "LoginFail{" +
                    "reason=" + reason +
                    ", loginInfo=" + loginInfo +
                    ", description='" + description + '\'' +
                    ", errorCode=" + errorCode +
                    '}';
        }

        /**
         * Uses the same compact form as AnonymousLoginFail, for example TimeOut with -1 gives
         * "TimeOut/-1".
         */
        public String toShortString() {
            return reason.name() + "/" + errorCode;
        }
    }
    
    public static class LoginUpdate {

    }
    
    public static class LoginError {

        public final int errorCode;
        public final String message;

        public LoginError(int errorCode, String message) {
            this.errorCode = errorCode;
            this.message = message;
        }
    }
    
    public static class LoginTrigger {

    }
    
    public static class LoginResult {
        /**
         * LoginDialogFragment's handler does not read this flag; any LoginResult it receives makes
         * it close the dialog and show the success toast.
         */
        public final boolean succeeded;
        public final LoginInfo loginInfo;
        public final String message;

        public LoginResult(boolean succeeded, LoginInfo loginInfo, String message) {
            this.succeeded = succeeded;
            this.loginInfo = loginInfo;
            this.message = message;
        }
    }

    public static class LoginRefresh {

    }

    public static class LoginOut {

        public enum Reason {
            Normal, NoNetwork, KickOff, PwdChange, Ban, BindSucceed, UnKnow,
        }

        /**
         * Holds NO_LOGIN's numeric value unless the three-argument constructor supplies another
         * type.
         */
        public int loginType = LoginInfo.LoginType.NO_LOGIN.value;

        public Reason reason;
        public String description;

        public LoginOut(Reason reason, String description) {
            this.reason = reason;
            this.description = description;
        }

        public LoginOut(Reason reason, String description, int loginType) {
            this.reason = reason;
            this.description = description;
            this.loginType = loginType;
        }
    }
    
    public static class PhoneAccountHint {
        
        public String phoneNumber;
        
        public PhoneAccountHint(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }
    
    public static class LoginPing {

    }
    
    public static class VerifyStrategyEvent {
        public VerifyStrategy verifyStrategy;

        public VerifyStrategyEvent(VerifyStrategy verifyStrategy) {
            this.verifyStrategy = verifyStrategy;
        }
    }

    public static class LoginMarker {

    }

    /**
     * LoginDialogFragment passes an implementation of this to queryAccountListAsync; the list may
     * arrive on a background thread, so views must only be touched after switching to the main
     * thread.
     */
    public interface QueryAccountListCallBack {

        void onAccountListLoaded(List<UserAccount> accountList);
    }

    public interface QueryPhoneDirectAccountListCallBack {

        void onPhoneDirectAccountListLoaded(List<PhoneDirectAccount> accountList);
    }
    
    /**
     * LoginDialogFragment shows its loading panel only for Logining and restores the previous
     * panel for either other value.
     */
    public static enum LoginState {
        NoLogin,
        Logining,
        LoggedIn,
    }

    public static enum AutoLoginState {
        /** 未开始 */
        NotStarted,
        Trying,
        RETRY,
        /** 登录结束 */
        Done,
    }

    public static enum AuthState {
        NoAuth,
        Authing,
    }
}
