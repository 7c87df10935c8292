/*
 * Keeps share-assist entries as a JSON list in Config under "GameShareAssistInfo" and shows a
 * dialog for them. handleShareAssistEvent adds an entry from a download's extra info.
 * tryShowShareAssistDialog shows the first entry of the current user that has not expired, and
 * onShareAssistFinished removes a finished entry. Each method reloads the list from Config,
 * changes it and writes it back, so no list is kept in memory between calls. showAssistInfoDialog
 * runs its checks later on the main thread. When the app is in the background or dialogs can't be
 * shown, it parks the entry in pendingInfo for showPendingAssistInfo.
 */
package com.duowan.kiwi.gamecenter.impl.gamedownload;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil;
import com.duowan.kiwi.gamecenter.api.LocalGameShareAssistInfo;
import com.duowan.kiwi.gamecenter.impl.view.DownloadTipDialog;
import com.duowan.kiwi.gamecenter.impl.view.GameShareAssistDialog;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.duowan.biz.util.PermissionUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.Config;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import app.core.GameDownloadExtraInfo;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 游戏分享助力存储处理
 */
public class ShareAssistManager {

    public static String logTag = "\u3010Download\u3011_ShareAssistManager";

    /**
     * The dialog runnable sets this when it could not show the entry, and clears it once dialogs
     * are showable.
     */
    public LocalGameShareAssistInfo pendingInfo;

    /**
     * 记录当前活动是否在前台
     */
    public boolean isForeground = true;


    public ShareAssistManager() {

    }

    /**
     * 处理游戏分享助力数据流程
     */
    public void handleShareAssistEvent(AppDownloadInfo appDownloadInfo) {

        // Entries store the uid of whoever is logged in, so nothing is recorded without a login.
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();

        KLog.info(logTag, "handleShareAssistEvent is logined " + isLogin);
        if (!isLogin) {
            return;
        }
        if (appDownloadInfo == null) {
            return;
        }
        KLog.info(logTag, "handleShareAssistEvent AppDownloadInfo " + " " + appDownloadInfo.toString());
        String gameDownloadExtra = appDownloadInfo.getGameDownloadExtra();

        if (TextUtils.isEmpty(gameDownloadExtra)) {
            return;
        }

        GameDownloadExtraInfo gameDownloadExtraInfo = GameDownloadObjectUtil.getGameDownloadExtraInfo(gameDownloadExtra);

        if (gameDownloadExtraInfo ==null) {
            return;
        }

        String shareAssistUrl = gameDownloadExtraInfo.shareAssistUrl;
        String gameName = appDownloadInfo.getName();

        if (TextUtils.isEmpty(shareAssistUrl)) {
            return;
        }

        if (TextUtils.isEmpty(gameName)) {
            return;
        }

        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();

        List<LocalGameShareAssistInfo> gameShareAssistInfoList = getGameShareAssistInfoFromConfig();

        // The entry uses the current uid and the current time as its start, and that start time is
        // what the five-day limit in tryShowShareAssistDialog counts from.
        LocalGameShareAssistInfo shareInfo = new LocalGameShareAssistInfo(uid,
                shareAssistUrl,
                gameName,
                appDownloadInfo.getPackageName(),
                System.currentTimeMillis(),
                1,
                gameDownloadExtraInfo.shareAssistDesc,
                gameDownloadExtraInfo.shareAssistBtnDesc);

        // Nothing checks for an earlier entry with the same URL, so repeated events append
        // duplicates. incrementShowedTimes and onShareAssistFinished act only on the first match.
        ListUtils.add(gameShareAssistInfoList, shareInfo);

        saveShareAssistListToConfig(gameShareAssistInfoList);

        // The 3000 ms delay applies to the posted dialog runnable, which checks foreground and
        // showability only when it runs.
        showAssistInfoDialog(shareInfo, 3000);
    }

    public void tryShowShareAssistDialog() {

        KLog.info(logTag, "tryShowShareAssistDialog ");

        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        if (!isLogin) {
            return;
        }

        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();

        List<LocalGameShareAssistInfo> gameShareAssistInfoList = getGameShareAssistInfoFromConfig();

        if (!gameShareAssistInfoList.isEmpty()) {
            ListIterator<LocalGameShareAssistInfo> listIterator = ListUtils.listIterator(gameShareAssistInfoList);
            while (listIterator.hasNext()) {
                LocalGameShareAssistInfo gameShareAssistInfo = listIterator.next();

                if (gameShareAssistInfo == null) {
                    continue;
                }

                KLog.info(logTag, "tryShowShareAssistDialog " + gameShareAssistInfo.toString());

                long startTime = gameShareAssistInfo.startTime;
                long now = System.currentTimeMillis();
                // Integer division floors to whole days. For example, 5 days 23 hours gives 5 and
                // the entry is kept, while 6 days gives 6 and the entry is removed.
                long dayCount = (now - startTime)/24/60/60/1000;

                // Expired or overshown entries are removed from the loaded list and skipped for
                // the rest of this scan.
                if (dayCount > 5 || gameShareAssistInfo.showedTimes >3) {
                    listIterator.remove();
                    continue;
                }

                // Only the first usable entry of the current user is shown, and break keeps one
                // call to one dialog.
                if (gameShareAssistInfo.uid == uid && !TextUtils.isEmpty(gameShareAssistInfo.shareAssistUrl)) {
                    showAssistInfoDialog(gameShareAssistInfo, 0);
                    break;
                }
            }
        }
    }



    /**
     * Finds the first entry matching both url and uid, increments its count and saves the whole
     * list right away. When no entry matches, nothing is written.
     */
    public final void incrementShowedTimes(String url, long uid) {
        KLog.info(logTag, "addShareAssistShowedTime url ");

        if (TextUtils.isEmpty(url)) {
            return;
        }

        List<LocalGameShareAssistInfo> gameShareAssistInfoList = getGameShareAssistInfoFromConfig();

        if (!gameShareAssistInfoList.isEmpty()) {
            ListIterator<LocalGameShareAssistInfo> listIterator = ListUtils.listIterator(gameShareAssistInfoList);
            while (listIterator.hasNext()) {
                LocalGameShareAssistInfo gameShareAssistInfo = listIterator.next();

                if (gameShareAssistInfo == null) {
                    continue;
                }

                if (gameShareAssistInfo.uid == uid && !TextUtils.isEmpty(gameShareAssistInfo.shareAssistUrl) && gameShareAssistInfo.shareAssistUrl.equals(url)) {
                    KLog.info(logTag, "addShareAssistShowedTime url " + url + " uid " + uid);
                    gameShareAssistInfo.showedTimes += 1;
                    saveShareAssistListToConfig(gameShareAssistInfoList);
                    return;
                }
            }
        }
    }

    public void onShareAssistFinished(String assistUrl) {
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        if (!isLogin) {
            return;
        }
        if (!TextUtils.isEmpty(assistUrl)) {
            long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
            List<LocalGameShareAssistInfo> gameShareAssistInfoList = getGameShareAssistInfoFromConfig();

            KLog.info(logTag, "gameShareAssistFinished asssistUrl " + assistUrl + " uid " + uid);
            if (!gameShareAssistInfoList.isEmpty()) {
                ListIterator<LocalGameShareAssistInfo> listIterator = ListUtils.listIterator(gameShareAssistInfoList);
                while (listIterator.hasNext()) {
                    LocalGameShareAssistInfo gameShareAssistInfo = listIterator.next();
                    if (gameShareAssistInfo == null) {
                        continue;
                    }
                    // Calling equals on assistUrl, which is known not to be empty, lets a stored
                    // null URL simply fail to match.
                    if (gameShareAssistInfo.uid == uid && assistUrl.equals(gameShareAssistInfo.shareAssistUrl)) {
                        listIterator.remove();
                        break;
                    }
                }
            }
            // The list is written back even when no entry was removed.
            saveShareAssistListToConfig(gameShareAssistInfoList);
        }
    }




    /**
     * A null list is ignored. If serialization fails, the error is logged and the stored value
     * stays as it was.
     */
    public void saveShareAssistListToConfig(List<LocalGameShareAssistInfo> list) {
        if (list == null) {
            return;
        }

        try {
            String json = JsonUtils.toJson(list);
            KLog.info(logTag, "saveShareAssistListToConfig " + " " + json);
            Config.getInstance(BaseApp.gContext).setString("GameShareAssistInfo", json);
        } catch (Exception e) {
            KLog.error(logTag, e);
        }
    }


    public boolean hasPendingInfo() {
        return pendingInfo != null;
    }

    public void showPendingAssistInfo() {
        if (pendingInfo != null) {
            showAssistInfoDialog(pendingInfo, 3000);
        }
    }

    /**
     * Never returns null. A missing key, a null parse result or any exception all give an empty
     * mutable list, which callers then add to or iterate over.
     */
    public List<LocalGameShareAssistInfo> getGameShareAssistInfoFromConfig() {
        List<LocalGameShareAssistInfo> list = null;
        try {
            String json = Config.getInstance(BaseApp.gContext).getString("GameShareAssistInfo", null);
            if (json == null) {
                list = new ArrayList<>();
            } else {
                KLog.info(logTag, "getGameShareAssistInfoFromConfig " + " " + json);
                list = JsonUtils.parseJson(json,new TypeToken<ArrayList<LocalGameShareAssistInfo>>(){}.getType());
                if (list == null) {
                    list =  new ArrayList<>();
                }
            }
        } catch (Exception e) {
            list =  new ArrayList<>();
        }
        return list;
    }

    /**
     * The value is read inside the posted runnable, so it is the state when the runnable runs that
     * counts, not the state when it was posted.
     */
    public void setIsForeground(Boolean isForeground) {
        this.isForeground = isForeground;
    }

    public void showAssistInfoDialog(final LocalGameShareAssistInfo assistInfo, int delayMillis) {
        KLog.info(logTag, "showAssistInfoDialog");
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        if (!isLogin) {
            return;
        }

        // Returns here also when GameDownloadUtils.isDialogBlocked() is true, before anything is posted.
        if (GameDownloadUtils.isDialogBlocked() || assistInfo == null) {
            return;
        }

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                KLog.info(logTag, "showAssistInfoDialog mIsForeground " + isForeground);
                if (isForeground) {
                    if (GameDownloadUtils.isDialogShowable()) {
                        if (PermissionUtils.getTopActivity() instanceof FragmentActivity) {
                            KLog.info(logTag, "real showAssistInfoDialog");
                            GameShareAssistDialog.showGameShareAssistDialog((FragmentActivity) PermissionUtils.getTopActivity(), assistInfo);
                            // The show count goes up only when the dialog is actually opened on a
                            // FragmentActivity.
                            incrementShowedTimes(assistInfo.shareAssistUrl, assistInfo.uid);
                            DownloadTipDialog.forceDissmiss();
                        }
                        // Runs whenever dialogs are showable, even if the top activity is not a
                        // FragmentActivity, so in that case the entry is dropped without being
                        // shown.
                        pendingInfo = null;
                    } else {
                        KLog.info(logTag, "mBackgroundNotShowShareAssitEvent assist info " + assistInfo.toString());
                        pendingInfo = assistInfo;
                    }
                } else {
                    // In the background the entry is parked whether or not dialogs are showable,
                    // and showPendingAssistInfo schedules it again with the 3000 ms delay.
                    pendingInfo = assistInfo;
                }
            }
        }, delayMillis);
    }
}
