/*
 * Callback that receives the KiwiShareParams of a share at its start and on success, failure (with
 * an OnShareListener.ShareErrorType) or cancellation.
 */
package com.duowan.kiwi.base.share.api2.listener;

import com.brisaria.social.share.listener.OnShareListener;

import app.core.KiwiShareParams;

public interface KiwiShareListener {

    void onStart(KiwiShareParams params);

    void onSuccess(KiwiShareParams params);

    void onFailed(KiwiShareParams params, OnShareListener.ShareErrorType errorType);

    void onCancel(KiwiShareParams params);
}
