/*
 * Receives the result of the level-progress request started in MasterLevelDialogFragment.bindData
 * and moves rendering to the main thread: a reply is drawn through RenderProgressTask, an error
 * redraws the stored placeholder through RenderMockTask.
 */
package com.duowan.kiwi.accompany.ui.widget;

import androidx.annotation.NonNull;

import com.duowan.HUYA.MasterLevelProgressRsp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;

public class MasterLevelProgressCallback extends DataCallback<MasterLevelProgressRsp> {
    public final MasterLevelDialogFragment fragment;
    /**
     * The placeholder already drawn before the request, kept so onError can draw it again.
     */
    public final MasterLevelProgressRsp mock;

    public MasterLevelProgressCallback(MasterLevelDialogFragment fragment, MasterLevelProgressRsp mock) {
        this.fragment = fragment;
        this.mock = mock;
    }

    @Override
    public void onError(@NonNull CallbackError error) {
        KLog.verbose("getMasterLevelProgress2");
        ThreadUtils.runOnMainThread(new RenderMockTask(this));
    }

    @Override
    public void onResponse(MasterLevelProgressRsp response, Object extra) {
        KLog.verbose("getMasterLevelProgress1");
        ThreadUtils.runOnMainThread(new RenderProgressTask(this, response));
    }
}
