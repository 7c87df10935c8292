/*
 * Receives load progress: loading, loaded content, or an error message.
 */
package com.dallevex.oak.miniapp.container.internal;

public interface ILoadCallback {

    void showLoading();

    void showContent();

    void showError(String errMsg);
}
