/*
 * Base class for download callbacks whose three hook methods have empty bodies, so a subclass
 * overrides only the events it handles. It also carries a game id, base game id and download URL
 * through plain getters and setters.
 */
package com.duowan.kiwi.gamecenter.api;

import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.gamedownload.LocalGameInfo;

/**
 * game center download listener
 */

public class DownloadListener {

    /**
     * Fields start at 0 and an empty string until their setters run.
     */
    public int mGameId = 0;
    public String mDownloadUrl = "";
    public int mBaseGameId = 0;

    public int getBaseGameId() {
        return mBaseGameId;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public int getGameId() {
        return mGameId;
    }

    public void onDownloadListAdd(LocalGameInfo localGameInfo, AppDownloadInfo info) {

    }

    public void onDownloadListRemove(LocalGameInfo localGameInfo, int notificationId) {
    }

    public void onDownloading(AppDownloadInfo info) {
    }

    public void setBaseGameId(int baseGameId) {
        this.mBaseGameId = baseGameId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.mDownloadUrl = downloadUrl;
    }

    public void setGameId(int gameId) {
        this.mGameId = gameId;
    }
}
