/*
 * Decides when and whether to show game download tip dialogs, and holds on to tips that cannot be
 * shown yet. Download progress, completion and install events arrive here and are turned into
 * GameDownloadEvent objects, some only after a network request for welfare content. Each built
 * event ends in showDownloadTipDialog, which runs it on the main thread and then shows it, parks
 * it in pendingEvent or startNotShowEvent, or drops it. Parked events compete by the weight from
 * getTypeRand, where the smaller number wins. Records of downloaded but not installed games, and
 * of the last installed game, are stored as JSON in Config so reminders survive restarts, and each
 * change to the in-memory copies must be saved.
 */
package com.duowan.kiwi.gamecenter.impl.gamedownload;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.duowan.GameCenter.GameCeterResponse;
import com.duowan.GameCenter.GetDlWndContentResp;
import com.duowan.HUYA.GetActiveAdLuckyUserLevelTaskRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.biz.videoad.api.IHyVideoAdModule;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.gamecenter.api.DownloadTipsDialogShowInfo;
import com.duowan.kiwi.gamecenter.impl.view.DownloadTipDialog;
import com.duowan.kiwi.gamecenter.impl.view.GameShareAssistDialog;
import com.duowan.kiwi.gamecenter.impl.wupfunction.WupFunction;
import com.duowan.kiwi.gamedownload.GameDownloadConstants;
import com.duowan.kiwi.gamedownload.GameDownloadEvent;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.duowan.biz.util.PermissionUtils;
import app.core.DownloadUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.Config;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.core.CollectionUtils;
import app.core.DateUtil;
import app.core.GameInfoUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class GameDownloadTipsManager {
    private static final String TAG = "【Download】_DownTips";

    /**
     * Event held back while the app was in the background or no dialog could be shown;
     * tryShowPendingEvent replays it, and a foreground pass that can show dialogs clears it.
     */
    public GameDownloadEvent pendingEvent = null;
    /**
     * Event that arrived while showing was disallowed or blocked; tryShowDownloadTipDialog replays
     * it and nulls it, and a replay that is still blocked parks it here again.
     */
    public GameDownloadEvent startNotShowEvent = null;
    /**
     * Lazily loaded cache of the Config list; null only means not loaded yet, because
     * getNotInstallGamesShowInfo replaces it with the stored list or an empty one.
     */
    public List<DownloadTipsDialogShowInfo> notInstallGamesShowInfo = null;
    /**
     * Record of the most recently installed game, used for the install welfare tip; it is cleared
     * in memory and in Config once an event 6 or 9 reaches the display step.
     */
    public DownloadTipsDialogShowInfo installedWelfareShowInfo = null;
    public boolean foreground = true;
    /**
     * Starts false, so until setShowAllowed(true) every event is parked in startNotShowEvent and
     * retried every 2 seconds.
     */
    public boolean showAllowed = false;
    /**
     * Game ids that already got the nearly finished tip (event 7), which limits it to one per
     * download; showDownloadCompleteDialog removes the id again.
     */
    public final Set<Integer> shownGameIds = new HashSet<>();
    /**
     * Formats the update package size with one decimal for the event 12 text, e.g. 50.0.
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("0.0");

    /**
     * 不能显示时，存储，再次显示
     *
     * @param gameDownloadEvent
     */
    public void setStartNotShowEvent(GameDownloadEvent gameDownloadEvent) {
        // Null input is ignored. The new event replaces the parked one when the parked weight is
        // greater than or equal to the new weight, so in a downloadable area a new event 7 (weight
        // 20) replaces a parked event 9 (weight 40), but not the reverse.
        if (gameDownloadEvent != null) {
            KLog.info(TAG, "setStartNotShowDownloadEvent GameDownloadEvent %s ", gameDownloadEvent.toString());
            // 按优先级权重决定是否替换
            if (startNotShowEvent == null || isRandAtLeast(startNotShowEvent, gameDownloadEvent)) {
                startNotShowEvent = gameDownloadEvent;
            }
        }
    }

    /**
     * 设置是否在前台
     *
     * @param foreground
     */
    public void setForeground(Boolean foreground) {
        // The Boolean is unboxed, so it must not be null; the flag decides both the 3-second delay
        // and whether a ready event is shown or parked as pendingEvent.
        this.foreground = foreground;
    }

    /**
     * 前台时部分下载事件延时3秒弹出
     *
     * @param gameDownloadEvent
     */
    public void showDownloadTipDialog(final GameDownloadEvent gameDownloadEvent) {
        KLog.info(TAG, "showDownloadTipDialog");
        if (gameDownloadEvent != null) {
            KLog.info(TAG, "showDownloadTipDialog GameDownloadEvent %s ", gameDownloadEvent.toString());
            // Events 3, 5, 6, 8, 9 and 11 wait 3 seconds in the foreground; all other events, and
            // every event in the background, run at once but are still posted to the main thread.
            int delayTime = 0;
            // 在前台内才延时
            if (foreground && isShowableEvent(gameDownloadEvent)) {
                delayTime = 3000;
            }
            ThreadUtils.runOnMainThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Checked when the runnable fires, not when it is posted, so a flag
                            // change during the delay counts. A blocked event goes to
                            // startNotShowEvent with a retry in 2 seconds; retries repeat while
                            // the block lasts, and each one pays the event delay again.
                            if (!showAllowed || GameDownloadUtils.isDialogBlocked()) {
                                setStartNotShowEvent(gameDownloadEvent);
                                KLog.info(TAG, "showDownloadTipDialog Not Allowed!");
                                ThreadUtils.runOnMainThread(
                                        () -> {
                                            tryShowDownloadTipDialog();
                                        }, 2000);
                            } else {
                                if (foreground) {
                                    // When the foreground cannot show a dialog right now, the
                                    // event overwrites pendingEvent without the weight check used
                                    // in the background branch.
                                    if (GameDownloadUtils.isDialogShowable()) {
                                        // Display also needs a FragmentActivity on top and no open
                                        // share-assist dialog; otherwise the event is dropped, yet
                                        // pendingEvent is still cleared below.
                                        if (PermissionUtils.getTopActivity() instanceof FragmentActivity && !GameShareAssistDialog.isDialogShowing()) {
                                            //show DownLoadTipDialog
                                            DownloadTipDialog.showDownloadTipDialog((FragmentActivity) PermissionUtils.getTopActivity(), gameDownloadEvent);
                                        }
                                        // 置空 pendingEvent
                                        pendingEvent = null;
                                        // Events 9 and 6 are the install welfare tips; once one
                                        // gets here the installed-game record is cleared and saved
                                        // empty, so tryShowInstalledWelfareTipDialog stops
                                        // offering it.
                                        int eventStatus = gameDownloadEvent.downloadEvent;
                                        if (eventStatus == 9
                                                || eventStatus == 6
                                        ) {
                                            installedWelfareShowInfo = null;
                                            saveInstalledWelfareShowInfo();
                                        }
                                    } else {
                                        pendingEvent = gameDownloadEvent;
                                    }
                                } else {
                                    // In the background only the stronger event is kept, as
                                    // decided by shouldReplaceEvent.
                                    if (pendingEvent == null || shouldReplaceEvent(pendingEvent, gameDownloadEvent)) {
                                        pendingEvent = gameDownloadEvent;
                                    }
                                }
                            }
                        }
                    }
                    , delayTime);
        }
    }

    public void tryShowPendingEvent() {
        // Replays pendingEvent through the full path, including its delay and checks; the field is
        // cleared only when that path runs in the foreground and dialogs are showable.
        if (hasPendingEvent()) {
            showDownloadTipDialog(pendingEvent);
        }
    }

    public void showLuckyCompleteTip(AppDownloadInfo appDownloadInfo) {
        // Event 19 is sent only when the ad module asks for it for this package and the area is
        // special; appDownloadInfo must not be null, since its package name is read first.
        if (ServiceCenter2.getService(IHyVideoAdModule.class).shouldShowLuckyAboutCompleteTip(appDownloadInfo.getPackageName()) && GameDownloadConstants.isSpecialStatus(appDownloadInfo.getDownloadArea())) {
            showLuckyAwardTip(19, appDownloadInfo);
        }
    }

    public void tryShowLuckyFinishedTip(AppDownloadInfo appDownloadInfo) {
        // Event 20 is sent only in the foreground and only for special areas.
        if (foreground && appDownloadInfo != null && GameDownloadConstants.isSpecialStatus(appDownloadInfo.getDownloadArea())) {
            showLuckyAwardTip(20, appDownloadInfo);
        }
    }

    public void tryShowDownloadCompleteTipDialog(boolean isInstantly) {
        KLog.info(TAG, "tryShowDownloadCompleteTipDialog mIsForeground " + foreground);
        // isInstantly picks a 0 or 3000 ms delay; foreground is read when the runnable runs, after
        // that delay.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!foreground) {
                    return;
                }
                List<DownloadTipsDialogShowInfo> showInfos = getNotInstallGamesShowInfo();
                if (showInfos == null) {
                    return;
                }
                // Walks the newest-first list. Null and same-day entries are skipped, and the
                // first other entry is processed, saved and ends the loop, so each call changes at
                // most one record.
                Iterator<DownloadTipsDialogShowInfo> iterator = ListUtils.listIterator(showInfos);
                while (iterator.hasNext()) {
                    DownloadTipsDialogShowInfo showInfo = iterator.next();
                    if (showInfo == null) {
                        continue;
                    }
                    KLog.info(TAG, "tryShowDownloadCompleteTipDialog showInfo " + showInfo.toString());
                    long lastShowTime = showInfo.lastShowTime;
                    long currentTime = System.currentTimeMillis();
                    long deltaTime = currentTime - lastShowTime;

                    //超过15天,需要空出来坑位
                    if (lastShowTime > 0 && (deltaTime / 24 / 60 / 60 / 1000) > 15) {
                        KLog.info(TAG, "tryShowDownloadCompleteTipDialog overide 15 day");
                        iterator.remove();
                    } else {
                        //若是同一天内，不再展现
                        if (lastShowTime > 0 && DateUtil.isSameDay(lastShowTime, currentTime)) {
                            KLog.info(TAG, "tryShowDownloadCompleteTipDialog isTheSameDay");
                            continue;
                        }

                        AppDownloadInfo gameInfo = showInfo.gameInfo;
                        // An entry without gameInfo or a download name still reaches the save and
                        // break below unchanged, so it stops older entries from being handled in
                        // that call.
                        if (gameInfo != null && !TextUtils.isEmpty(gameInfo.getDownloadName())) {
                            //若是本地文件都没有，直接删除
                            if (!DownloadUtils.isDownloadFinished(BaseApp.gContext, GameDownloadUtils.getDownloadDir(), showInfo.gameInfo.getDownloadName())) {
                                KLog.info(TAG, "local game file is Deleted!");
                                iterator.remove();
                            } else {
                                // Status 5 is routed by area: installing areas get the complete
                                // dialog (event 5), special areas get the lucky tip (event 20) if
                                // the ad module agrees, and other areas get the welfare tip (event
                                // 8). Status 22 gets the update tip (event 12), and other statuses
                                // only count as a showing.
                                if (showInfo.downloadStatus == 5) {
                                    if(GameDownloadConstants.isInstallingStatus(gameInfo.getDownloadArea())) {
                                        showDownloadCompleteDialog(gameInfo);
                                    } else if(GameDownloadConstants.isSpecialStatus(gameInfo.getDownloadArea())){
                                        if(ServiceCenter2.getService(IHyVideoAdModule.class).shouldShowLuckyCompleteTip(gameInfo.getPackageName())) {
                                            showLuckyAwardTip(20, gameInfo);
                                        }
                                    } else {
                                        tryShowWelfareDownloadTipDialog(showInfo.gameInfo, 8);
                                    }
                                } else if (showInfo.downloadStatus == 22) {
                                    tryShowWelfareDownloadTipDialog(showInfo.gameInfo, 12);
                                }
                                // Counted even if the request or dialog later shows nothing; the
                                // third counted showing removes the entry, e.g. showedTimes 2
                                // becomes 3 and the entry is dropped.
                                showInfo.showedTimes += 1;
                                showInfo.lastShowTime = System.currentTimeMillis();
                                if (showInfo.showedTimes >= 3) {
                                    KLog.info(TAG, "tryShowInstallWelfareTipDialog showed 3 Times");
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    saveNotInstallGamesShowInfo(); // 保存新的ShowInfo到Config
                    break; // 每次只处理一条记录
                }
            }
        }, isInstantly ? 0 : 3000);
    }

    public void tryShowDownloadTipDialog() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "tryShowDownloadTipDialog");
        }
        if (startNotShowEvent != null) {
            // Nulled right after posting; if the replay is still blocked, setStartNotShowEvent
            // stores it again because the field is null by then.
            showDownloadTipDialog(startNotShowEvent);
            startNotShowEvent = null;
        }
    }

    public final void showLuckyAwardTip(int downloadEvent, AppDownloadInfo appDownloadInfo) {
        IHyVideoAdModule lFModule = ServiceCenter2.getService(IHyVideoAdModule.class);
        // Without an active lucky task nothing is shown; the task supplies the fallback icon and
        // the award list for the dialog.
        GetActiveAdLuckyUserLevelTaskRsp activeTask = lFModule.getActiveAdLuckyTask();
        if (activeTask == null) {
            return;
        }
        GameDownloadEvent gameDownloadEvent = new GameDownloadEvent();
        gameDownloadEvent.mAppDownloadInfo = appDownloadInfo;
        gameDownloadEvent.gameId = appDownloadInfo.getGameId();
        gameDownloadEvent.packageName = appDownloadInfo.getPackageName();
        gameDownloadEvent.downloadEvent = downloadEvent;
        gameDownloadEvent.gameName = appDownloadInfo.getName();
        gameDownloadEvent.gameIcon = TextUtils.isEmpty(appDownloadInfo.getIconUrl()) ? activeTask.sIcon : appDownloadInfo.getIconUrl();
        gameDownloadEvent.url = appDownloadInfo.getUrl();
        gameDownloadEvent.fileSuffix = appDownloadInfo.getFileSuffix();
        gameDownloadEvent.downloadFolderDir = appDownloadInfo.getDownloadFolderDir();
        gameDownloadEvent.area = appDownloadInfo.getDownloadArea();
        gameDownloadEvent.dlWndContent = "安装奖励";
        gameDownloadEvent.luckyAdAwardList = activeTask.vAward;
        showDownloadTipDialog(gameDownloadEvent);
    }

    public void showDownloadCompleteDialog(AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo == null) {
            return;
        }
        KLog.info(TAG, "showDownloadCompleteDialog " + appDownloadInfo.toString());
        // Removing the id lets onDownloadNearlyFinished send event 7 again for this game. The
        // removal happens for every area, while the dialog below is built only for installing
        // areas.
        CollectionUtils.remove(shownGameIds, appDownloadInfo.getGameId()); //完成下载后再次弹出下载福利提示
        if(GameDownloadConstants.isInstallingStatus(appDownloadInfo.getDownloadArea())) {
            GameDownloadEvent gameDownloadEvent = new GameDownloadEvent();
            gameDownloadEvent.mAppDownloadInfo = appDownloadInfo;
            gameDownloadEvent.gameId = appDownloadInfo.getGameId();
            gameDownloadEvent.packageName = appDownloadInfo.getPackageName();
            gameDownloadEvent.downloadEvent = 5;
            gameDownloadEvent.gameName = appDownloadInfo.getName();
            gameDownloadEvent.gameIcon = appDownloadInfo.getIconUrl();
            gameDownloadEvent.url = appDownloadInfo.getUrl();
            gameDownloadEvent.fileSuffix = appDownloadInfo.getFileSuffix();
            gameDownloadEvent.downloadFolderDir = appDownloadInfo.getDownloadFolderDir();
            gameDownloadEvent.area = appDownloadInfo.getDownloadArea();
            gameDownloadEvent.needReportStatics = false; // 不进行数据上报
            gameDownloadEvent.setTraceId(appDownloadInfo.getTraceId());
            showDownloadTipDialog(gameDownloadEvent);
        }
    }

    public void onDownloadNearlyFinished(AppDownloadInfo appDownloadInfo) {
        // Remaining size is counted in whole MB: a total of 100 MB with 89.5 MB done leaves 10.5
        // MB, which becomes 10 and qualifies, so anything below 11 MB passes, including zero or
        // negative.
        long downloadLength = appDownloadInfo.getFinished();
        long totalLength = appDownloadInfo.getTotal();
        long remainLength = totalLength - downloadLength;
        long templimitRemainMB = 10;
        if (remainLength / 1024 / 1024 <= templimitRemainMB) {
            // Only the first qualifying update per game id shows the tip. The id is recorded only
            // for downloadable or unknown areas, so other areas are checked again on each update
            // without effect.
            if (shownGameIds != null && !CollectionUtils.contains(shownGameIds, appDownloadInfo.getGameId(), false)) {
                if(GameDownloadConstants.isDownloadableStatus(appDownloadInfo.getDownloadArea())
                        || GameDownloadConstants.isUnknownStatus(appDownloadInfo.getDownloadArea())) {
                    tryShowWelfareDownloadTipDialog(appDownloadInfo, 7);
                    CollectionUtils.add(shownGameIds, appDownloadInfo.getGameId());
                }
            }
        }
    }

    public void tryShowInstalledWelfareTipDialog() {
        // Shows the welfare tip for the last installed game, loaded lazily from Config, while
        // fewer than 3 whole days have passed since finishTime: status 22 gives the update tip
        // (12), any other status the installed tip (9). An open share-assist dialog cancels the
        // attempt without changing state.
        KLog.info(TAG, " tryShowInstalledWelfareTipDialog ");
        if (GameShareAssistDialog.isDialogShowing()) {
            KLog.info(TAG, " GameShareAssistDialog is showing ");
            return;
        }
        if (installedWelfareShowInfo == null) {
            installedWelfareShowInfo = getInstalledWelfareShowInfoFromConfig();
        }
        if (installedWelfareShowInfo != null) {
            KLog.info(TAG, " mInstalledWelfareDialogShowInfo " + installedWelfareShowInfo.toString());
            long deltaTime = System.currentTimeMillis() - installedWelfareShowInfo.finishTime;
            // Integer days: 2.9 days gives 2 and shows, 3.0 gives 3 and does not. An expired
            // record is not removed; it stays until it is replaced or cleared by an event 6 or 9
            // display.
            if ((deltaTime / 24 / 60 / 60 / 1000) < 3) {
                if (installedWelfareShowInfo.gameInfo != null) {
                    if (installedWelfareShowInfo.gameInfo.getStatus() == 22) {
                        KLog.info(TAG, "tryShowInstalledWelfareTipDialog UPDATE_FINISHED ");
                        tryShowWelfareDownloadTipDialog(installedWelfareShowInfo.gameInfo, 12);
                    } else {
                        KLog.info(TAG, "tryShowInstalledWelfareTipDialog WELFARE_INSTALLED");
                        tryShowWelfareDownloadTipDialog(installedWelfareShowInfo.gameInfo, 9);
                    }
                }
            }
        }
    }

    // addDownloadCompleteDialogShowInfo, showedTimes = 0, finishedTime = now, lastshowTime = 0;
    public void updateNotInstallGamesShowInfo(AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo == null) {
            return;
        }
        KLog.info(TAG, "updateNotInstallGamesShowInfo " + appDownloadInfo.toString());
        // Never null here, because the getter falls back to an empty list.
        List<DownloadTipsDialogShowInfo> showInfos = getNotInstallGamesShowInfo();
        // A matching app keeps its position and its stored downloadStatus; its counters restart
        // only when that stored status is 5 or 22, which starts the reminder cycle again.
        for (DownloadTipsDialogShowInfo showInfo : showInfos) {
            if (showInfo != null && GameInfoUtils.isSameApp( appDownloadInfo, showInfo.gameInfo)) {
                KLog.info(TAG, "updateNotInstallGamesShowInfo update game");
                if ((showInfo.downloadStatus == 5) || (showInfo.downloadStatus == 22)) {
                    showInfo.showedTimes = 0;
                    showInfo.finishTime = System.currentTimeMillis();
                    showInfo.lastShowTime = 0;
                }

                saveNotInstallGamesShowInfo();//消息内容保存
                return;
            }
        }

        // A new record keeps the app's current status with now as finishTime and goes to the
        // front, so the newest-first order set when loading still holds.
        DownloadTipsDialogShowInfo showInfo = new DownloadTipsDialogShowInfo(appDownloadInfo, appDownloadInfo.getStatus(), System.currentTimeMillis(), 0, 0);
        ListUtils.add(showInfos, 0, showInfo);//将新的下载对象更新到顶部
        saveNotInstallGamesShowInfo();//消息内容保存
    }

    public void updateInstalledGamesShowInfo(AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo == null) {
            return;
        }
        KLog.info(TAG, "updateInstalledGamesShowInfo gameinfo " + appDownloadInfo.toString());
        // Status 6 is stored, but tryShowInstalledWelfareTipDialog branches on the status of
        // gameInfo instead.
        installedWelfareShowInfo= new DownloadTipsDialogShowInfo(appDownloadInfo, 6, System.currentTimeMillis(), 0, 0);
        saveInstalledWelfareShowInfo();

        //安装完成后再删除NotInstallGames中的对象
        List<DownloadTipsDialogShowInfo> showInfos = getNotInstallGamesShowInfo();
        if (showInfos == null) {
            return;
        }
        // Only the first matching record is removed and saved.
        Iterator<DownloadTipsDialogShowInfo> iterator = ListUtils.listIterator(showInfos);
        while (iterator.hasNext()) {
            DownloadTipsDialogShowInfo showInfo = iterator.next();
            if (showInfo != null && GameInfoUtils.isSameApp( appDownloadInfo, showInfo.gameInfo)) {
                KLog.info(TAG, "updateInstalledGamesShowInfo remove gameInfo " + appDownloadInfo.toString());
                iterator.remove();
                saveNotInstallGamesShowInfo();
                break;
            }
        }
    }

    private List<DownloadTipsDialogShowInfo> getNotInstallGamesShowInfoFromConfig() {
        try {
            // Returns null for missing, empty or unparsable JSON, so the caller can fall back to a
            // new list.
            String jsonStr = Config.getInstance(BaseApp.gContext).getString("NotInstallGamesShowInfo", "");
            KLog.info(TAG, "getNotInstallGamesShowInfoFromConfig jsonStr " + jsonStr);
            if (TextUtils.isEmpty(jsonStr)) {
                return null;
            } else {
                return (List<DownloadTipsDialogShowInfo>) JsonUtils.parseJson(jsonStr, new TypeToken<List<DownloadTipsDialogShowInfo>>() {
                }.getType());
            }
        } catch (Exception e) {
            return null;
        }
    }

    // 获取 @Nullable List<DownloadTipsDialogShowInfo> notInstallGamesShowInfo
    // 如果为null：
    // 1. 试着从Config读取，key =NotInstallGamesShowInfo, 保存的内容为List的Json字符串
    // 2. 将从Config读取的List进行排序，按finishedTime从大到小进行排序
    // 3. 又读不到就new ArrayList<>();
    public List<DownloadTipsDialogShowInfo> getNotInstallGamesShowInfo() {
        if (notInstallGamesShowInfo == null) {
            notInstallGamesShowInfo = getNotInstallGamesShowInfoFromConfig();
            if (notInstallGamesShowInfo != null) {
                Collections.sort(notInstallGamesShowInfo, new Comparator<DownloadTipsDialogShowInfo>() {
                    @Override
                    public int compare(DownloadTipsDialogShowInfo o1, DownloadTipsDialogShowInfo o2) {
                        // Sorts newest first by finishTime, which matches
                        // updateNotInstallGamesShowInfo inserting new records at index 0. Equal
                        // finishTime values return 0.
                        return o1.finishTime < o2.finishTime ? 1 : (o1.finishTime > o2.finishTime ? -1 : 0);
                    }
                });
            } else {
                notInstallGamesShowInfo = new ArrayList();
            }
        }
        KLog.info(TAG, "getNotInstallGamesShowInfo mNotInstallGamesShowInfo " + notInstallGamesShowInfo);
        return notInstallGamesShowInfo;
    }

    /**
     * Writes the whole cached list, so it has to be called after every change to it; a null cache
     * is stored as an empty string, which loads back as no list.
     */
    public final void saveNotInstallGamesShowInfo() {
        KLog.info(TAG, "saveNotInstallGamesShowInfoToConfig ");
        try {
            if (notInstallGamesShowInfo == null) {
                Config.getInstance(BaseApp.gContext).setString("NotInstallGamesShowInfo", "");
            } else {
                Config.getInstance(BaseApp.gContext).setString("NotInstallGamesShowInfo", JsonUtils.toJson(notInstallGamesShowInfo));
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * Returns null for missing, empty or unparsable JSON; tryShowInstalledWelfareTipDialog uses it
     * only when the in-memory record is null.
     */
    public final DownloadTipsDialogShowInfo getInstalledWelfareShowInfoFromConfig() {
        try {
            String jsonStr = Config.getInstance(BaseApp.gContext).getString("LastInstalledGameWelfareDialogShowInfo", "");
            KLog.info(TAG, "getInstalledWelfareDialogShowInfoFromConfig jsonStr " + jsonStr);
            if (TextUtils.isEmpty(jsonStr)) {
                return null;
            } else {
                return (DownloadTipsDialogShowInfo) JsonUtils.parseJson(jsonStr, new TypeToken<DownloadTipsDialogShowInfo>() {
                }.getType());
            }
        } catch (Exception e) {
            return null;
        }
    }

    public final void saveInstalledWelfareShowInfo() {
        // Reads the field once; a null record is written as an empty string, which clears the
        // stored tip.
        final DownloadTipsDialogShowInfo showInfo = installedWelfareShowInfo;
        KLog.info(TAG, "saveInstalledWelfareDialogShowInfoToConfig");
        try {

            if (showInfo == null) {
                Config.getInstance(BaseApp.gContext).setString("LastInstalledGameWelfareDialogShowInfo", "");
            } else {
                Config.getInstance(BaseApp.gContext).setString("LastInstalledGameWelfareDialogShowInfo", JsonUtils.toJson(showInfo));
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    public final void tryShowWelfareDownloadTipDialog(final AppDownloadInfo gameInfo, final int downloadEvent) {
        KLog.info(TAG, "tryShowWelfarefareDowloadTipDialog");
        // gameInfo must not be null, because these reads run before the try block. The area flags
        // let third-party, failed and unknown downloads through even when the server result is not
        // 0.
        final boolean isThirdArea = GameDownloadConstants.isThirdAreaDownload(gameInfo.getDownloadArea());
        final boolean isFailed = GameDownloadConstants.isFailedStatus(gameInfo.getDownloadArea());
        final boolean isUnknown = GameDownloadConstants.isUnknownStatus(gameInfo.getDownloadArea());
        // Uses gameId, and falls back to the base id when gameId is 0 or less, e.g. gameId 0 with
        // base id 123 requests 123.
        final int baseGameId = gameInfo.getGameId() > 0 ? gameInfo.getGameId() : gameInfo.getBaseGameId();
        try {
            new WupFunction.GameCenterUiWupFunction.getDlWndContent(baseGameId) {
                @Override
                public void onResponse(final GetDlWndContentResp response, final boolean fromCache) {
                    if (response == null) {
                        return;
                    }
                    KLog.info(TAG, "getDlWndContent downloadEvent " + downloadEvent + " response " + response.toString());
                        GameCeterResponse gameCeterResponse = response.response;
                        if ((gameCeterResponse != null && gameCeterResponse.res == 0)
                                || isThirdArea
                                || isFailed
                                || isUnknown) {
                            // Event 7 needs non-empty welfare contents, while 8, 9 and 12 are
                            // built even with no contents, subject to the swaps below.
                            if ((response.contents != null && response.contents.size() > 0) || downloadEvent == 8 || downloadEvent == 9 || downloadEvent == 12) {
                                GameDownloadEvent gameDownloadEvent = new GameDownloadEvent();
                                gameDownloadEvent.mAppDownloadInfo = gameInfo;
                                gameDownloadEvent.gameId = gameInfo.getGameId();
                                gameDownloadEvent.gameBaseId = gameInfo.getBaseGameId();
                                gameDownloadEvent.packageName = gameInfo.getPackageName();
                                gameDownloadEvent.downloadEvent = downloadEvent;
                                gameDownloadEvent.gameName = gameInfo.getName();
                                gameDownloadEvent.gameIcon = gameInfo.getIconUrl();
                                gameDownloadEvent.url = gameInfo.getUrl();
                                gameDownloadEvent.fileSuffix = gameInfo.getFileSuffix();
                                gameDownloadEvent.downloadFolderDir = gameInfo.getDownloadFolderDir();
                                gameDownloadEvent.gameBrief = response.gameBrief;
                                gameDownloadEvent.area = gameInfo.getDownloadArea();
                                gameDownloadEvent.setTraceId(gameInfo.getTraceId());
                                if(downloadEvent == 8) {
                                    if (response.contents != null && response.contents.size() > 0) {
                                        gameDownloadEvent.dlWndContent = "完成安装可领取:";
                                    } else {
                                        // 福利被领完了
                                        gameDownloadEvent.downloadEvent = 17;
                                        gameDownloadEvent.dlWndContent = "";
                                    }
                                } else if(downloadEvent == 9) {
                                    if(response.contents != null && response.contents.size() > 0) {
                                        gameDownloadEvent.dlWndContent = "可领取:";
                                    } else {
                                        // 福利被领完了
                                        gameDownloadEvent.downloadEvent = 6;
                                    }
                                } else if(downloadEvent == 7) {
                                    gameDownloadEvent.dlWndContent = "完成安装可领取:";
                                } else if(downloadEvent == 12) {
                                    // Total bytes divided by 1048576 with one decimal: 52428800
                                    // bytes gives "更新包大小:50.0M".
                                    gameDownloadEvent.dlWndContent = "更新包大小:" + decimalFormat.format(gameInfo.getTotal() / (1024 * 1024f)) + "M";
                                }
                                gameDownloadEvent.welfareInfoContents = response.contents;
                                // A 9 turned into 6 is not shown, so installedWelfareShowInfo is
                                // not cleared and the tip can be tried again within its 3-day
                                // window.
                                if (gameDownloadEvent.downloadEvent != 6) {
                                    showDownloadTipDialog(gameDownloadEvent);
                                }
                            }
                        }
                    // Base handling runs after the dialog decision, including responses that
                    // showed nothing; only the early null return skips it.
                    super.onResponse(response, fromCache);
                }

                @Override
                public void onError(DataException e, Transporter<?, ?> transporter)
                {
                    if(e != null) {
                        KLog.error(TAG, "getWelfareInfoNewest error " + e.getMessage());
                    } else {
                        KLog.error(TAG, "getWelfareInfoNewest error ");
                    }
                    super.onError(e, transporter);
                }
            }.execute(CacheType.NetOnly);
        } catch (Exception e) {
            // Only failures while building or starting the request land here; request errors
            // arrive in onError.
            KLog.error(TAG, "tryShowWelfarefareDowloadTipDialog exception" + e.getMessage());
        }
    }

    public boolean hasPendingEvent() {
        return pendingEvent != null;
    }

    /**
     * 前台时需要延时弹出的下载事件
     */
    public final boolean isShowableEvent(GameDownloadEvent gameDownloadEvent) {
        // Only decides the 3-second foreground delay in showDownloadTipDialog; it does not decide
        // whether an event is displayed.
        int param = gameDownloadEvent.downloadEvent;
        if (param == 6
                || param == 5
                || param == 8
                || param == 9
                || param == 3
                || param == 11) {
            return true;
        }
        return false;
    }

    /**
     * 是否为同类型下载事件
     *
     * @param eventN
     * @param eventN1
     * @return
     */
    public static boolean isSameDownloadEventAndType(GameDownloadEvent eventN, GameDownloadEvent eventN1) {
        // True when both the event code and the download type are equal.
        return eventN.downloadEvent == eventN1.downloadEvent && eventN.downloadType == eventN1.downloadType;
    }

    /**
     * 是否同为13号下载事件
     *
     * @param eventN
     * @param eventN1
     * @return
     */
    public static boolean isBothDownloadEvent13(GameDownloadEvent eventN, GameDownloadEvent eventN1) {
        // Event 13 has weight 0, the strongest, so two of them keep the first one.
        return eventN.downloadEvent == 13 && eventN1.downloadEvent == 13;
    }

    /**
     * 判断是否替换pendingEvent 的逻辑
     *
     * @param pendingEvent
     * @param gameDownloadEvent
     * @return
     */
    public static boolean shouldReplaceEvent(GameDownloadEvent pendingEvent, GameDownloadEvent gameDownloadEvent) {
        // Missing or equal events never replace. With the same code and type the newer one
        // replaces, except for two 13s. Otherwise the new event replaces when the pending weight
        // is at least the new weight, e.g. a pending 11 (60) is replaced by an 8 (30).
        if (pendingEvent == null || gameDownloadEvent == null || pendingEvent.equals(gameDownloadEvent)) {
            return false;
        } else if (isSameDownloadEventAndType(pendingEvent, gameDownloadEvent)) {
            if (isBothDownloadEvent13(pendingEvent, gameDownloadEvent)) {
                return false;
            } else {
                return true;
            }
        } else {
            return isRandAtLeast(pendingEvent, gameDownloadEvent);
        }
    }

    /**
     * eventN 的权重是否不小于 eventN1
     *
     * @param eventN
     * @param eventN1
     * @return
     */
    public static boolean isRandAtLeast(GameDownloadEvent eventN, GameDownloadEvent eventN1) {
        // Smaller weight means stronger, so true here lets eventN1 replace eventN in the callers;
        // a tie also counts as true.
        int randN = getTypeRand(eventN.downloadEvent, eventN.downloadType, eventN.area);
        int rand1 = getTypeRand(eventN1.downloadEvent, eventN1.downloadType, eventN1.area);
        return randN >= rand1;
    }

    /**
     * 事件优先级权重
     *
     * @param downloadEvent
     * @param downloadType
     * @return
     */
    public static int getTypeRand(int downloadEvent, int downloadType, int area) {
        // Defaults to 100 for unlisted events and for event 1 with a type other than 2 or 3. Any
        // area that is not downloadable gets 200 whatever the event, so such events lose to every
        // downloadable-area event and tie with each other, and a tie lets the newer event replace.
        int rand = 100;
        if (GameDownloadConstants.isDownloadableStatus(area)) {
            switch (downloadEvent) {
                case 1:
                    if (downloadType == 3) {
                        rand = 10;
                    } else if (downloadType == 2) {
                        rand = 11;
                    }
                    break;
                case 10:
                    rand = 10;
                    break;
                case 7:
                    rand = 20;
                    break;
                case 8:
                case 12:
                    rand = 30;
                    break;
                case 9:
                    rand = 40;
                    break;
                case 6:
                    rand = 50;
                    break;
                case 11:
                    rand = 60;
                    break;
                case 19:
                case 20:
                    rand = 41;
                    break;
                case 13:
                    rand = 0;
                    break;
                default:
                    break;
            }
        } else {
            rand = 200;
        }
        KLog.info(TAG, "getTypeRand downloadEvent " + downloadEvent + " downloadType " + downloadType + " rand " + rand);
        return rand;
    }

    public void setShowAllowed(boolean showAllowed) {
        // Gates showDownloadTipDialog when its runnable runs; while false, events are parked in
        // startNotShowEvent and retried.
        this.showAllowed = showAllowed;
    }
}
