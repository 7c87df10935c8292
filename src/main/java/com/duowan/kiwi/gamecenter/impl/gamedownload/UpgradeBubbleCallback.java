/*
 * Receives the result of the update-bubble request started by InstallCheckRunnable and moves the
 * handling to the main thread. Errors post EmptyBubbleRunnable and responses, which may be null,
 * post UpdateRspRunnable. Both runnables reach the module through installCheck.
 */
package com.duowan.kiwi.gamecenter.impl.gamedownload;

import androidx.annotation.NonNull;

import com.duowan.GameCenter.GetGameUpdatePushRsp;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;

public class UpgradeBubbleCallback extends DataCallback<GetGameUpdatePushRsp> {

    public final InstallCheckRunnable installCheck;

    public UpgradeBubbleCallback(InstallCheckRunnable installCheck) {
        this.installCheck = installCheck;
    }

    @Override
    public void onError(@NonNull CallbackError error) {
        ThreadUtils.runOnMainThread(new EmptyBubbleRunnable(this));
    }

    @Override
    public void onResponse(GetGameUpdatePushRsp rsp, Object cookie) {
        ThreadUtils.runOnMainThread(new UpdateRspRunnable(this, rsp));
    }
}
