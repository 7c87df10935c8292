/*
 * Receives a login's outcome: success, failure with an error string, or cancellation.
 */
package com.duowan.kiwi.base.login.api;

public interface ILoginResultCallback {
    void onSuccess();

    void onFail(String error);

    void onCancel();
}
