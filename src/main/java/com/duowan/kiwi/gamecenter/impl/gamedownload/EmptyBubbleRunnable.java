/*
 * Posted to the main thread when the update-push request fails, and reports only the current
 * download-list size to the module's RN bubble callback.
 */
package com.duowan.kiwi.gamecenter.impl.gamedownload;

import app.core.ListUtils;

class EmptyBubbleRunnable implements Runnable{
    private final UpgradeBubbleCallback callback;

    EmptyBubbleRunnable(UpgradeBubbleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        GameDownloadModule module = callback.installCheck.module;
        module.callBackRNGameBubbleInfo(ListUtils.size(module.getDownloadList()));
    }
}
