/*
 * Carries the target URL, user id and bizId, all fixed at construction, plus an isTestEnv flag
 * that is public and not final, so it can be changed afterwards.
 */
package com.dallevex.mtp.hyns.api;

public class NSConnectConfig {

    public final String targetUrl;
    public final UserId userId;
    public final String bizId;

    public boolean isTestEnv;

    public NSConnectConfig(String targetUrl, UserId userId, String bizId , boolean isTestEnv) {
        this.isTestEnv = isTestEnv;
        this.targetUrl = targetUrl;
        this.userId = userId;
        this.bizId = bizId;
    }

    public String getBizId() {
        return bizId;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public UserId getUserId() {
        return userId;
    }

    public boolean isTestEnv() {
        return isTestEnv;
    }
}
