package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import androidx.annotation.NonNull;

import com.duowan.GameCenter.MyGameReserveListGuessResp;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.listframe.RefreshListener;

/**
 * Callback for guess-you-like suggestions. The result and the error are both handled on the main
 * thread.
 */
class GuessYouLikeCallback extends DataCallback<MyGameReserveListGuessResp> {

    final DownloadManagerAppointmentTabPresenter owner;

    final RefreshListener.RefreshMode refreshMode;

    public GuessYouLikeCallback(DownloadManagerAppointmentTabPresenter owner, RefreshListener.RefreshMode refreshMode) {

        this.owner = owner;

        this.refreshMode = refreshMode;
    }

    @Override
    public void onResponse(MyGameReserveListGuessResp response, Object extra) {

        ThreadUtils.runOnMainThread(new GuessYouLikeResponseRunnable(this, response));

    }

    @Override
    public void onError(@NonNull CallbackError error) {

        ThreadUtils.runOnMainThread(new GuessYouLikeErrorRunnable(this));

    }
}
