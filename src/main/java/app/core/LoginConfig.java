package app.core;

import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;

import app.core.ServiceCenter2;

/**
 * Login settings that come from the dynamic config.
 */
public class LoginConfig {
    // Guess: the tree names no key for the React login page's address.
    public static final String KEY_REACT_LOGIN_URL = "react_login_url";

    /**
     * The address of the React login page, or an empty string when none is configured.
     */
    public static String getReactLoginUrl() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getString(KEY_REACT_LOGIN_URL, "");
    }
}
