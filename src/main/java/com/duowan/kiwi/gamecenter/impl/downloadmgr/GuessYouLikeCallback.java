/*
 * Receives guess-you-like suggestions for either the appointment tab or the upgrade tab. Which tab
 * depends on the constructor used: each constructor sets exactly one of owner and presenter and
 * leaves the other null, and the handlers branch on presenter.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.duowan.GameCenter.MyGameReserveListGuessResp;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.listframe.RefreshListener;

/**
 * Callback for guess-you-like suggestions. The result and the error are both handled on the main
 * thread.
 *
 * @see DownloadManagerUpgradeTabPresenter#requestGuessYouLike(RefreshListener.RefreshMode)
 */
public class GuessYouLikeCallback extends DataCallback<MyGameReserveListGuessResp> {

    final DownloadManagerAppointmentTabPresenter owner;

    public final DownloadManagerUpgradeTabPresenter presenter;

    public final RefreshListener.RefreshMode refreshMode;

    public GuessYouLikeCallback(DownloadManagerAppointmentTabPresenter owner, RefreshListener.RefreshMode refreshMode) {

        this.owner = owner;

        this.presenter = null;

        this.refreshMode = refreshMode;
    }

    public GuessYouLikeCallback(DownloadManagerUpgradeTabPresenter presenter, RefreshListener.RefreshMode refreshMode) {
        this.owner = null;
        this.presenter = presenter;
        this.refreshMode = refreshMode;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onResponse(MyGameReserveListGuessResp response, Object extra) {

        // A non-null presenter means the upgrade tab, whose results go to GuessResultRunnable.
        // Otherwise the appointment tab's runnable handles them, reading owner.
        if (presenter != null) {
            ThreadUtils.runOnMainThread(new GuessResultRunnable(this, response));
            return;
        }
        ThreadUtils.runOnMainThread(new GuessYouLikeResponseRunnable(this, response));

    }

    @Override
    public void onError(@NonNull CallbackError error) {

        // Errors follow the same split: the upgrade tab shows its error state directly from a
        // lambda, the appointment tab through GuessYouLikeErrorRunnable.
        if (presenter != null) {
            ThreadUtils.runOnMainThread(()->{
                //猜您喜欢获取失败
                ((IDownloadMgrListView) DownloadManagerUpgradeTabPresenter.getListViewForGuessError(presenter)).errorRefresh("数据获取异常，请稍后重试", refreshMode);
            });
            return;
        }
        ThreadUtils.runOnMainThread(new GuessYouLikeErrorRunnable(this));

    }
}
