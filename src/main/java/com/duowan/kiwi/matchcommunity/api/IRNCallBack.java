/*
 * Generic callback reporting either a typed result or a typed error, each with a string.
 */
package com.duowan.kiwi.matchcommunity.api;

public interface IRNCallBack<SUCCESS, ERROR> {
    void onSuccess(SUCCESS result, String result1);

    void onError(ERROR error, String errorMsg);
}
