package com.dallevex.component.login;

import com.duowan.auk.asignal.Property;

/**
 * Observable login state of the current account; reset() returns a property to its default.
 */
public class LoginProperties {

    public enum LoginState {
        NoLogin,
        Logining,
        LoggedIn
    }

    public static final Property<Long> uid = new Property<>(0L);

    public static final Property<Long> lastLoginUid = new Property<>(0L);

    public static final Property<LoginState> loginState = new Property<>(LoginState.NoLogin);

    public static final Property<LoginInfo> loginInfo = new Property<>(new LoginInfo());

    public static final Property<String> passport = new Property<>("");

    /** YY number of the account, 0 while unknown. */
    public static final Property<Long> yy = new Property<>(0L);

    public static final Property<Boolean> uidPhoneBind = new Property<>(false);

    /** LoginInfo.LoginType value of the current login, -1 when none. */
    public static final Property<Integer> loginType = new Property<>(LoginInfo.LoginType.NO_LOGIN.value);
}
