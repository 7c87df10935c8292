/*
 * Declares operations on two lists of games, a reserve list and a WiFi auto-download list of
 * LocalGameInfo entries, plus checks on whether a game is reserved or may download now.
 */
package com.duowan.kiwi.gamedownload;

import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.AppDownloadInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface IWifiAutoDownloadHelper {

    /**
     * add reserve game
     */
    void addReserveDownload(AppDownloadInfo download);

    /**
     * cancel reserve game
     */
    void removeReserveDownload(AppDownloadInfo download);


    /**
     * get wifi auto download list
     */
    CopyOnWriteArrayList<LocalGameInfo> getWifiAutoDownloadList();

    void addWifiAutoDownload(LocalGameInfo download);

    void removeWifiAutoDownload(LocalGameInfo download);


    boolean canAutoDownload(AppDownloadInfo info, int downloadArea);

    void removeWifiAutoDownloadByPackage(String packageName);

    /**
     * Delivers its result through the callback rather than a return value.
     */
    void getReserveOnlineDownloadList(DataCallback<List<LocalGameInfo>> callback);

    boolean isReservedGame(int baseGameId, int downloadType);

    void clearWifiAutoDownloadList();

    boolean canDownloadNow(String url, String packageName, String gameName, int reserveStatus, int gameId, int downloadType);
    
    /**
     * GameDownloadConstants.getDownloadActionType calls this with a game id and base game id, and
     * treats a null result as no entry, which leaves its type unset.
     */
    LocalGameInfo findWifiAutoDownloadInfo(int gameId, int baseGameId);
    
    /**
     * 保存WiFi自动下载列表
     */
    void saveWifiAutoDownloadList(CopyOnWriteArrayList<LocalGameInfo> list);

}
