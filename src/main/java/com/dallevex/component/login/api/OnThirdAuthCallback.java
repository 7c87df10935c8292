package com.dallevex.component.login.api;

/**
 * Result of a third-party (QQ, WeChat, Weibo) authorization.
 */
public interface OnThirdAuthCallback {
    void onAuthSuccess(String accessToken, String openId, String unionId, String refreshToken, String expiration);

    void onAuthFailed();
}
