/*
 * Holds one download record together with its download status, a finish time, how many times it
 * has been shown and when it was last shown.
 */
package com.duowan.kiwi.gamecenter.api;

import com.duowan.kiwi.AppDownloadInfo;

public class DownloadTipsDialogShowInfo {

    public AppDownloadInfo gameInfo;
    public int downloadStatus;
    public long finishTime;
    public long showedTimes;
    public long lastShowTime;

    public DownloadTipsDialogShowInfo(AppDownloadInfo gameInfo, int downloadStatus, long finishTime, long showedTime, long lastShowTime) {
        this.gameInfo = gameInfo;
        this.downloadStatus = downloadStatus;
        this.finishTime = finishTime;
        // The constructor's showedTime argument fills the showedTimes count.
        this.showedTimes = showedTime;
        this.lastShowTime = lastShowTime;
    }

    @Override
    public String toString() {
        // Lists every field for logging; gameInfo prints through its own toString, or as null.
        return "DownloadTipsDialogShowInfo{" +
                "gameInfo=" + gameInfo +
                ", downloadStatus=" + downloadStatus +
                ", finishTime=" + finishTime +
                ", showedTimes=" + showedTimes +
                ", lastShowTime=" + lastShowTime +
                '}';
    }
}
