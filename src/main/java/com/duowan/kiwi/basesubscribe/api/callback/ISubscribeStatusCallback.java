/*
 * Callback that reports a user's relation value and fan count, keyed by uid.
 */
package com.duowan.kiwi.basesubscribe.api.callback;

public interface ISubscribeStatusCallback {
    public void onSubscribeStatus(long uid, int relation, int fans);
}
