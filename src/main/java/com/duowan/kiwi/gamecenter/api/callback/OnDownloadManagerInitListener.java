/*
 * Single callback invoked when the download manager reports its initialisation.
 */
package com.duowan.kiwi.gamecenter.api.callback;

public interface OnDownloadManagerInitListener {

    void onDownloadManagerInit();
}
