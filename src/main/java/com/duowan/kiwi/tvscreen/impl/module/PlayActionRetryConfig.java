/*
 * Holds play-action retry and redirect settings that DynamicHelper.getPlayActionRetryConfig parses
 * from a JSON config string, with plain getters and setters over public fields. Two sets of flag,
 * error-code list, count and delay cover uri retries and play retries, and a third flag pairs with
 * redirectCode.
 */
package com.duowan.kiwi.tvscreen.impl.module;

import com.duowan.auk.NoProguard;

import java.util.List;

public class PlayActionRetryConfig implements NoProguard {

    public boolean useUriRetryFeature;
    public boolean usePlayRetryFeature;
    /**
     * Starts true, unlike the other two flags, which start false; it keeps that value unless set
     * otherwise.
     */
    public boolean useRedirectFeature = true;
    public List<Integer> uriErrorCode;
    public List<Integer> playErrorCode;
    /**
     * Held as strings, while both error-code lists hold integers.
     */
    public List<String> redirectCode;
    /**
     * Counts and delays start at 0; no unit is fixed by this class.
     */
    public int uriRetryCount;
    public int playRetryCount;
    public int uriRetryDelayTime;
    public int playRetryDelayTime;

    public List<Integer> getPlayErrorCode() {
        return playErrorCode;
    }

    public int getPlayRetryCount() {
        return playRetryCount;
    }

    public int getPlayRetryDelayTime() {
        return playRetryDelayTime;
    }

    public List<String> getRedirectCode() {
        return redirectCode;
    }

    public List<Integer> getUriErrorCode() {
        return uriErrorCode;
    }

    public int getUriRetryCount() {
        return uriRetryCount;
    }

    public int getUriRetryDelayTime() {
        return uriRetryDelayTime;
    }

    public boolean isUsePlayRetryFeature() {
        return usePlayRetryFeature;
    }

    public boolean isUseRedirectFeature() {
        return useRedirectFeature;
    }

    public boolean isUseUriRetryFeature() {
        return useUriRetryFeature;
    }

    public void setPlayErrorCode(List<Integer> playErrorCode) {
        this.playErrorCode = playErrorCode;
    }

    public void setPlayRetryCount(int playRetryCount) {
        this.playRetryCount = playRetryCount;
    }

    public void setPlayRetryDelayTime(int playRetryDelayTime) {
        this.playRetryDelayTime = playRetryDelayTime;
    }

    public void setRedirectCode(List<String> redirectCode) {
        this.redirectCode = redirectCode;
    }

    public void setUriErrorCode(List<Integer> uriErrorCode) {
        this.uriErrorCode = uriErrorCode;
    }

    public void setUriRetryCount(int uriRetryCount) {
        this.uriRetryCount = uriRetryCount;
    }

    public void setUriRetryDelayTime(int uriRetryDelayTime) {
        this.uriRetryDelayTime = uriRetryDelayTime;
    }

    public void setUsePlayRetryFeature(boolean usePlayRetryFeature) {
        this.usePlayRetryFeature = usePlayRetryFeature;
    }

    public void setUseRedirectFeature(boolean useRedirectFeature) {
        this.useRedirectFeature = useRedirectFeature;
    }

    public void setUseUriRetryFeature(boolean useUriRetryFeature) {
        this.useUriRetryFeature = useUriRetryFeature;
    }

    /**
     * Lists every field; DynamicHelper logs this text after a successful parse.
     */
    @Override
    public String toString() {
        return "PlayActionRetryConfig{" +
                "useUriRetryFeature=" + useUriRetryFeature +
                ", usePlayRetryFeature=" + usePlayRetryFeature +
                ", useRedirectFeature=" + useRedirectFeature +
                ", uriErrorCode=" + uriErrorCode +
                ", playErrorCode=" + playErrorCode +
                ", redirectCode=" + redirectCode +
                ", uriRetryCount=" + uriRetryCount +
                ", playRetryCount=" + playRetryCount +
                ", uriRetryDelayTime=" + uriRetryDelayTime +
                ", playRetryDelayTime=" + playRetryDelayTime +
                '}';
    }
}
