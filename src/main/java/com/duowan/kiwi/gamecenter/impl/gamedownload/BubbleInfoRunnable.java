/*
 * Runs on the main thread one second after UpdateRspRunnable accepts a response, passing the first
 * update entry with the response's total and maxVerUpdTime to the module's bubble event.
 */
package com.duowan.kiwi.gamecenter.impl.gamedownload;

import com.duowan.GameCenter.GameUpdatePushInfo;

class BubbleInfoRunnable implements Runnable {
    private final UpdateRspRunnable parent;

    private final GameUpdatePushInfo info;

    BubbleInfoRunnable(UpdateRspRunnable parent, GameUpdatePushInfo info) {
        this.parent = parent;

        this.info = info;
    }

    @Override
    public void run() {
        GameDownloadModule module = parent.callback.installCheck.module;
        module.doSendShowGameUpdateBubbleEvent(this.info, parent.rsp.total, parent.rsp.maxVerUpdTime);
    }
}
