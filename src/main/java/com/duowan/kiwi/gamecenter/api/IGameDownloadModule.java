/*
 * Declares the game download module: DownloadListener registration in add/remove pairs, the
 * appointment bubble built from GamePushInfo, starting the download manager with an init listener,
 * and callback-based queries for upgrade counts, installed apps and WeChat binding.
 */
package com.duowan.kiwi.gamecenter.api;

import android.app.Activity;

import com.duowan.GameCenter.GetWechatInfoByUidResp;
import com.duowan.GameCenter.UploadUserDownloadThirdGameDetailReq;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.common.util.CallBack;
import com.duowan.kiwi.gamecenter.api.callback.OnDownloadManagerInitListener;
import com.duowan.kiwi.gamedownload.LocalGameInfo;

import java.util.ArrayList;

public interface IGameDownloadModule {

    /**
     * Pair every add with removeDownloadListener.
     */
    void addDownloadListener(DownloadListener listener);

    void removeDownloadListener(DownloadListener listener);

    void tryShowWaitAppointmentGame();

    boolean isShowedAppointmentGame(GamePushInfo data);

    void showBubbleDialog(GamePushInfo data);

    void onSendRemoveEvent(LocalGameInfo localGameInfo);

    void getUpgradeCount(CallBack<RNGameBubbleInfo> callBack);

    void startDownloadManager();

    void gameShareAssistFinished(String url);

    void enterGameCenterDetail(Activity activity, String gameId, int fromId, String beginDate, int type, String extra);

    void dismissBubbleDialog();

    GamePushInfo getAppointmentGameInfo();

    void addDownloadManagerInitListener(OnDownloadManagerInitListener listener);

    void getInstalledAppInfoList(CallBack<ArrayList<UploadUserDownloadThirdGameDetailReq>> callBack);

    /**
     * Returns a boolean at once and delivers the response through the callback.
     */
    boolean queryBindWeChatInfo(DataCallback<GetWechatInfoByUidResp> callback);

}
