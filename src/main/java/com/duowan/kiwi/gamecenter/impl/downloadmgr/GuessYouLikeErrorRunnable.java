/*
 * Shows the appointment tab's error state when its guess-you-like request fails, finishing the
 * refresh in the mode the callback recorded.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

class GuessYouLikeErrorRunnable implements Runnable {

    private final GuessYouLikeCallback callback;

    public GuessYouLikeErrorRunnable(GuessYouLikeCallback callback) {

        this.callback = callback;

    }

    @Override
    public void run() {

        ((IDownloadMgrListView) callback.owner.getBaseListView()).errorRefresh("数据获取异常，请稍后重试", callback.refreshMode);

    }
}
