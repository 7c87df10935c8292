package com.hysdkproxy;

/**
 * Stand-in for the sign-in SDK's LoginProxy (com.hysdkproxy), which no registry serves and which is
 * not rebuilt here. Without the SDK there is no sign-in session, so it hands out no verification
 * page address.
 */
public class LoginProxy {

    private static final LoginProxy INSTANCE = new LoginProxy();

    public static LoginProxy getInstance() {
        return INSTANCE;
    }

    /** Address of the account verification page the SDK would hand out; none without the SDK. */
    public String getAuthUrl() {
        return "";
    }
}
