package com.dallevex.component.login.api;

/**
 * The app id, key and client type the host registers the login component with (LoginApi.init).
 */
public interface ILoginConfig {
    String getHyAppId();

    String getHyAppKey();

    String getHyClientType();
}
