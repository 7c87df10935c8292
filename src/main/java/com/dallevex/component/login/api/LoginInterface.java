package com.dallevex.component.login.api;

/**
 * Requests of the login flow handed to ILoginModule.
 */
public class LoginInterface {
    public static class Login {
    }

    public static class LogOut {
    }

    public static class CheckSmsUp {
    }

    public static class VerifySmsCode {
    }

    public static class RefreshPicCode {
    }

    public static class SendLoginPhoneSms {
    }

    public static class LoginMobileQuick {
    }

    public static class LoginPhoneSms {
    }

    public static class RefreshSmsCode {
    }

    public static class LoginSmsCode {
    }
}
