/*
 * Main-thread task that tells the view that a records request failed, for both refresh and
 * load-more requests.
 */
package com.dallevex.giftlist.giftstream;

public class RefreshFailTask implements Runnable {
    public final RecordInfoCallback callback;

    public RefreshFailTask(RecordInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.presenter.view.refreshFail();
    }
}
