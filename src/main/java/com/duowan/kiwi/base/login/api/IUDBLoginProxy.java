/*
 * Declares sending login SMS codes and authenticating a third-party access token.
 */
package com.duowan.kiwi.base.login.api;

public interface IUDBLoginProxy {
    void sendLoginPhoneSms(final String phone, int smsScene, int method, final String countryCode);

    /**
     * 第三方登录鉴权
     */
    void thirdLoginAuth(String accessToken, boolean isOpenID);
}
