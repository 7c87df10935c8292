package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.duowan.GameCenter.MyGameReserveListGuessResp;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.listframe.RefreshListener;

/**
 * @see DownloadManagerUpgradeTabPresenter#requestGuessYouLike(RefreshListener.RefreshMode)
 */
public class GuessYouLikeCallback extends DataCallback<MyGameReserveListGuessResp> {

    public final DownloadManagerUpgradeTabPresenter presenter;
    public final RefreshListener.RefreshMode refreshMode;

    /**
     * Carries the refresh mode so the later empty, error or filled refresh matches the request.
     */
    public GuessYouLikeCallback(DownloadManagerUpgradeTabPresenter presenter, RefreshListener.RefreshMode refreshMode) {
        this.presenter = presenter;
        this.refreshMode = refreshMode;
    }

    @Override
    public void onError(@NonNull CallbackError error) {
        ThreadUtils.runOnMainThread(()->{
            //猜您喜欢获取失败
            ((IDownloadMgrListView) DownloadManagerUpgradeTabPresenter.getListViewForGuessError(presenter)).errorRefresh("数据获取异常，请稍后重试", refreshMode);
        });
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onResponse(MyGameReserveListGuessResp guessResp, Object extra) {
        ThreadUtils.runOnMainThread(new GuessResultRunnable(this, guessResp));
    }
}
