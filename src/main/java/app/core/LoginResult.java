/*
 * Immutable login outcome holding a success flag, the login info and a message, all set at
 * construction.
 */
package app.core;

import com.brisaria.login.LoginInfo;

public class LoginResult {
    public final boolean success;
    public final LoginInfo info;
    public final String message;

    public LoginResult(boolean success, LoginInfo info, String message) {
        this.success = success;
        this.info = info;
        this.message = message;
    }
}
