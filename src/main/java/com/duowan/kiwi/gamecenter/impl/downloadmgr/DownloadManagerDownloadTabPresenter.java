/*
 * Shows the download tab of the download manager. request reads the local Wi-Fi auto-download
 * records and asks the server about the downloadable ones through queryDownloadInfo.
 * dealResponseDownloadInfo turns those records and the local resource downloads into rows. When
 * that gives no rows, refreshGuessYouLike fetches recommendations and adds a notice row, a title
 * row and up to ten recommendation rows. downloadItems holds only download rows, while the
 * inherited mListDataComponent holds everything shown, and addDownloadListItem, removeDownloadItem
 * and removeGameResItem edit both. Changes to the download rows post a RedDotCountEvent tagged
 * with tab 0, and async replies are handled on the main thread.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.GameCenter.MyGameDownloadGameId;
import com.duowan.GameCenter.MyGameDownloadListResp;
import com.duowan.GameCenter.MyGameReserveListDetail;
import com.duowan.GameCenter.MyGameReserveListGuessResp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil;
import com.duowan.kiwi.gamecenter.api.GameDownloadRedDotHelper;
import com.duowan.kiwi.gamecenter.impl.R;
import com.duowan.kiwi.gamecenter.impl.view.GameCenterNormalDialog;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemComponent;
import com.duowan.kiwi.gamecenter.impl.wupfunction.WupFunction;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.duowan.kiwi.gamedownload.LocalGameInfo;
import com.duowan.kiwi.gamedownload.gameres.GameResInfo;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.component.LineItem;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.ComponentTypeKeys;
import app.core.ItemClickCallback;
import app.core.MapUtils;
import app.core.RedDotCountEvent;
import app.core.ListUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;

public class DownloadManagerDownloadTabPresenter extends DownloadManagerBasePresenter{

    private static final String LOG_TAG = DownloadManagerDownloadTabPresenter.class.getSimpleName();


    /**
     * Built and stored by refreshGuessYouLike when recommendations are shown, so
     * addDownloadListItem can put the same notice and title rows back on a rebuild; they stay null
     * until then.
     */
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> emptyItem;
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> groupItem;

    /**
     * Holds only game and resource download rows, in display order. It is kept apart from
     * mListDataComponent so that rebuilds and red-dot counts leave the recommendation rows out.
     */
    public final List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> downloadItems = new ArrayList<>();//下载列表数据
    /**
     * Holds at most ten rows from the last refreshGuessYouLike reply; addDownloadListItem clears
     * it before querying.
     */
    public final List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> guessItems = new ArrayList<>();//猜喜列表数据

    /**
     * Holds the int tabIndex constructor argument, while the String from argument goes to the base
     * class; getFrom returns this int.
     */
    public final int from;

    public DownloadManagerDownloadTabPresenter(IDownloadMgrListView iBaseListView, int tabIndex, int tabId, String from) {
        super(iBaseListView, from);
        this.from = tabIndex;
    }

    @Override
    public int getTabIndex(){
        // Fixed at 0 whatever tabIndex was passed in, and every RedDotCountEvent sent here carries
        // it.
        return 0;
    }

    @Override
    public int getFrom() {
        return from;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void request(final RefreshListener.RefreshMode refreshMode) {
        super.request(refreshMode);
        // This snapshot only picks the ids to query. dealResponseDownloadInfo reads the service
        // list again when the reply arrives, so the rows follow the list as it is at that time.
        CopyOnWriteArrayList<LocalGameInfo> localGameInfos = ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().getWifiAutoDownloadList();
        // The in-flight set is cleared before the async query, and the shared lists are cleared
        // when the response arrives, so each response replaces the rows instead of stacking on them.
        CollectionUtils.clear(downloadingGames);
        // Only records that pass isDownloadable are sent. The same filter picks the games whose
        // red dots are cleared at once, before any reply arrives.
        ArrayList<MyGameDownloadGameId> downloadGameIds = filterDownloadList(localGameInfos);
        ArrayList<Integer> badgeGameIds = getDownloadListGameIds(localGameInfos);
        GameDownloadRedDotHelper.getInstance().clearGameDotByGameId(badgeGameIds);
        DataCallback<List<LineItem<? extends Parcelable, ? extends ItemClickCallback>>> callback = new DataCallback<List<LineItem<? extends Parcelable, ? extends ItemClickCallback>>>() {
            @Override
            public void onError(@NonNull CallbackError callbackError) {
                // On failure the view shows the error text, and the red-dot event is sent without
                // a count.
                ThreadUtils.runOnMainThread(() -> {
                    mIBaseListView
                            .errorRefresh("数据获取异常，请稍后重试", refreshMode);
                    ArkUtils.send(new RedDotCountEvent(getTabIndex()));
                });
            }

            @Override
            public void onResponse(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> response, Object extra) {
                ThreadUtils.runOnMainThread(() -> {
                    // Both lists are replaced by the same reply rows, so downloadItems matches the
                    // start of mListDataComponent until recommendations are added after it.
                    ListUtils.clear(mListDataComponent);
                    ListUtils.clear(downloadItems);
                    ListUtils.addAll(mListDataComponent, response, false);
                    ListUtils.addAll(downloadItems, response, false);
                    mIBaseListView
                            .setHasMore(false);
                    // An empty download tab falls through to recommendations. refreshGuessYouLike
                    // adds to the just-cleared mListDataComponent and ends the refresh itself, so
                    // endRefresh is not called on this branch.
                    if (mListDataComponent.size() == 0) {
                        ArkUtils.send(new RedDotCountEvent(getTabIndex()));
                        refreshGuessYouLike(refreshMode);
                    } else {
                        mIBaseListView
                                .endRefresh(mListDataComponent, refreshMode);
                        ArkUtils.send(new RedDotCountEvent(getTabIndex(), mListDataComponent.size()));
                    }
                });
            }
        };
        // A null record marks a full request: dealResponseDownloadInfo then re-reads the Wi-Fi
        // list and also adds resource rows.
        queryDownloadInfo(downloadGameIds, null, callback);
    }

    public final void refreshGuessYouLike(final RefreshListener.RefreshMode refreshMode) {
        // Only page 1 is asked for; setHasMore(false) below stops any further paging.
        getGuessYouLikeList(1, new DataCallback<MyGameReserveListGuessResp>() {
            @Override
            public void onError(@NonNull CallbackError callbackError) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        mIBaseListView
                                .errorRefresh("数据获取异常，请稍后重试", refreshMode);
                    }
                });
            }

            @SuppressLint("AvoidExMethodDefaultNull")
            @Override
            public void onResponse(final MyGameReserveListGuessResp rsp, Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty reply ends with the empty-tab message and leaves guessItems and
                        // the list as they were.
                        if (rsp == null || ListUtils.empty(rsp.details) || rsp.details.size() == 0) {
                            KLog.error(LOG_TAG, "[queryGuessYouLikeList]rsp is null or empty");
                            mIBaseListView
                                    .endEmptyRefresh(R.string.download_mgr_tab_empty, refreshMode);
                            return;
                        }
                        ListUtils.clear(guessItems);
                        int count = 0;
                        // A detail needs postStatus 1 and an Android download URL starting with
                        // http; null or failing details are skipped, and the failing ones are
                        // logged.
                        for (MyGameReserveListDetail d : rsp.details) {
                            if (d == null)
                                continue;
                            if (d.postStatus != 1) {
                                KLog.error(LOG_TAG, "[queryGuessYouLikeList]not download:type %s", d);
                                continue;
                            }
                            if (StringUtils.isNullOrEmpty(d.adrDownloadUrl) || !d.adrDownloadUrl.startsWith("http")) {
                                KLog.error(LOG_TAG, "[queryGuessYouLikeList]not download:url %s", d);
                                continue;
                            }
                            Map<String, String> extDataMap = new HashMap<>();
                            // Every recommendation download carries fromid newgames-recommend in
                            // its extra data.
                            MapUtils.put(extDataMap, "fromid", "newgames-recommend");
                            AppDownloadInfo appDownloadInfo = GameDownloadUtils.createAppDownloadInfo(
                                    d.gameId, (int) d.baseGameId,
                                    d.adrPackageName, d.adrVersionCode,
                                    d.adrDownloadUrl, "", d.gameName, d.gameIcon, 8, 3, d.appId,
                                    "","downloadmanagement",0, extDataMap);
                            // The reset to 0 for statuses 7 and 8 happens before transformation,
                            // so the LocalGameInfo built from it also carries 0.
                            if(appDownloadInfo.getStatus() == 8 || appDownloadInfo.getStatus() == 7){
                                appDownloadInfo.setStatus(0);
                            }
                            LocalGameInfo gameInfo = GameDownloadObjectUtil.transformation(appDownloadInfo);
                            // Entries whose status is 6, 2, -1, 20, 21 or 22 get no recommendation
                            // row.
                            if (appDownloadInfo.getStatus() == 6 ||
                                    appDownloadInfo.getStatus() == 2 ||
                                    appDownloadInfo.getStatus() == -1 ||
                                    appDownloadInfo.getStatus() == 20 ||
                                    appDownloadInfo.getStatus() == 21 ||
                                    appDownloadInfo.getStatus() == 22) {
                                continue;
                            } else {
                                // Passes 1 as the fifth argument, where dealResponseDownloadInfo
                                // passes 0, together with the detail's coupon and welfare counts.
                                LineItem<DownloadMgrItemComponent.ViewObject, DownloadMgrItemComponent.ItemParams> item =
                                        getListItem(gameInfo, appDownloadInfo, d.canReceivedCouponCnt, d.welfareCount,
                                                1, d);

                                if (item == null) {
                                    continue;
                                } else {
                                    ListUtils.add(guessItems, item);
                                }
                            }
                            // count grows only after a row is added, because skipped details
                            // continue before this point. With 15 qualifying details, the loop
                            // stops after the tenth row and ignores the rest.
                            if (++count >= 10) {
                                break;
                            }
                        }

                        // The notice row and title row are stored in the fields and go in ahead of
                        // the recommendations. They follow any rows mListDataComponent already
                        // holds, and it holds none when this is reached from request.
                        if (guessItems.size() > 0) {
                            ListUtils.add(mListDataComponent, emptyItem = getListItemEmpty(R.string.download_mgr_list_guess_empty));
                            ListUtils.add(mListDataComponent, groupItem = getListItemGroup(R.string.download_mgr_list_guess_title));
                            ListUtils.addAll(mListDataComponent, guessItems, false);
                        }

                        mIBaseListView
                                .setHasMore(false);

                        // If every detail was filtered out, nothing was added and the empty-tab
                        // message is shown.
                        if (mListDataComponent.size() == 0) {
                            mIBaseListView
                                    .endEmptyRefresh(R.string.download_mgr_tab_empty, refreshMode);
                        } else {
                            mIBaseListView
                                    .endRefresh(mListDataComponent, refreshMode);
                        }
                    }
                });

            }
        });
    }
    //查询游戏下载详情并转换为列表项
    private void queryDownloadInfo(ArrayList<MyGameDownloadGameId> ids, final LocalGameInfo localGameInfo,
                                   final DataCallback<List<LineItem<? extends Parcelable, ? extends ItemClickCallback>>> callback) {
        // All ids go in one request. localGameInfo is only handed on to dealResponseDownloadInfo.
        // Both failure paths report code -1. The callers post their own handling to the main
        // thread.
        new WupFunction.GameDownloadUiWupFunction.myGameDownLoadList(ids) {
            @Override
            public void onResponse(MyGameDownloadListResp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                KLog.info(DownloadManagerDownloadTabPresenter.LOG_TAG, "[queryDownloadInfo]onResponse:" + response);
                // A null response is reported to the callback as an error with code -1.
                if (response == null) {
                    callback.onErrorInner(-1);
                    return;
                }
                List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> lineItems = 
                        dealResponseDownloadInfo(localGameInfo, response.gameDetailList);
                callback.onResponseInner(lineItems, "");
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                callback.onErrorInner(-1);
            }
        }.execute();
    }

    /**
     * Rows come from local download records, not from the reply. The reply's details only supply
     * coupon and welfare counts, matched to each record by getGameInfoByGameId.
     */
    private List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> dealResponseDownloadInfo(LocalGameInfo localGameInfo, ArrayList<MyGameReserveListDetail> gameReserveInfos) {
        ArrayList<LineItem<? extends Parcelable, ? extends ItemClickCallback>> items = new ArrayList<>();
        CopyOnWriteArrayList<LocalGameInfo> infos = new CopyOnWriteArrayList<>();
        // A null record means a full rebuild from the Wi-Fi auto-download list; a non-null one
        // yields at most one row.
        if (localGameInfo == null) {
            //为空时使用wifi自动下载列表
            infos = ServiceCenter2.getService(IGameDownloadHelper.class).
                    getWifiAutoDownloadHelper().getWifiAutoDownloadList();
        } else {
            ListUtils.add(infos, localGameInfo);
        }
        //倒序列表
        CopyOnWriteArrayList<LocalGameInfo> copyInfos = new CopyOnWriteArrayList<>();
        ListUtils.addAll(copyInfos, infos, false);
        // The copy is reversed, so the last record of the source list becomes the first row:
        // records [A, B, C] give rows C, B, A. Reversing the copy leaves the service's list in its
        // own order.
        Collections.reverse(copyInfos);


        for (LocalGameInfo info : copyInfos) {
            // Records with status 1, 5, 6 or 7 get no row, even though isDownloadable still lets 6
            // and 7 into the request.
            if (isStatusFinal(info)) {
                continue;
            }
            MyGameReserveListDetail gameInfo = getGameInfoByGameId(gameReserveInfos, info.gameId, info.baseGameId);
            // With no matching detail, both counts fall back to 0 and the row is still built.
            int canReceivedCoupon = gameInfo != null ? gameInfo.canReceivedCouponCnt : 0;
            int welfareCount = gameInfo != null ? gameInfo.welfareCount : 0;
            LineItem<DownloadMgrItemComponent.ViewObject, DownloadMgrItemComponent.ItemParams> lineItem =
                    getListItem(info, GameDownloadObjectUtil.transformation(info), canReceivedCoupon, welfareCount, 0, gameInfo);
            if (lineItem != null) {
                ListUtils.add(items, lineItem);
            }
        }
        if (localGameInfo == null) {//仅在全量请求时追加资源下载项
            List<GameResInfo> resInfos = ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().getGameResList();
            if (!FP.empty(resInfos)) {
                for (GameResInfo resInfo : resInfos) {
                    if(resInfo == null){
                        continue;
                    }
                    // Resource entries with status 5 are skipped. Resource rows are only ever
                    // added after all game rows, and addDownloadListItem relies on this to find
                    // where the game rows end.
                    if (resInfo.getStatus() == 5) {
                        continue;
                    }
                    LineItem<? extends Parcelable, ? extends ItemClickCallback> item = getResListItem(resInfo, 0);
                    if (item != null) {
                        ListUtils.add(items, item);
                    }
                }
            }
        }
        return items;
    }

    /**
     * Returns the first non-null detail whose gameId equals either the record's gameId or its
     * baseGameId. For example, a record with gameId 0 and baseGameId 42 matches a detail with
     * gameId 42. Null or empty input gives null.
     */
    private MyGameReserveListDetail getGameInfoByGameId(ArrayList<MyGameReserveListDetail> gameInfos,int gameId, int baseGameId){
        if(FP.empty(gameInfos)){
            return null;
        }
        for(MyGameReserveListDetail gameInfoDetail:gameInfos){
            if(gameInfoDetail == null){
                continue;
            }
            if(gameInfoDetail.gameId == gameId || gameInfoDetail.gameId == baseGameId){
                return gameInfoDetail;
            }
        }
        return null;
    }

    /**
     * Keeps the source order; each id is built by toGameDownloadId.
     */
    private ArrayList<MyGameDownloadGameId> filterDownloadList(CopyOnWriteArrayList<LocalGameInfo> originList) {
        ArrayList<MyGameDownloadGameId> gameids = new ArrayList<>();
        for (LocalGameInfo gameinfo : originList) {
            if (isDownloadable(gameinfo)) {
                ListUtils.add(gameids, toGameDownloadId(gameinfo));
            }
        }
        return gameids;
    }

    /**
     * Uses the same filter and id resolution as filterDownloadList, so the red dots cleared belong
     * to the games that were requested.
     */
    private ArrayList<Integer> getDownloadListGameIds(CopyOnWriteArrayList<LocalGameInfo> badgeFilterList) {
        ArrayList<Integer> gameIds = new ArrayList<>();
        for (LocalGameInfo gameinfo : badgeFilterList) {
            if(isDownloadable(gameinfo)){
                ListUtils.add(gameIds,GameDownloadObjectUtil.getGameIdByAppId(gameinfo.gameId, gameinfo.baseGameId, gameinfo.appId));
            }
        }
        return gameIds;
    }

    /**
     * The requested id is resolved from gameId, baseGameId and appId, and appId is sent with it.
     */
    public final MyGameDownloadGameId toGameDownloadId(LocalGameInfo gameinfo) {
        MyGameDownloadGameId gamegameId = new MyGameDownloadGameId();
        gamegameId.gameId = GameDownloadObjectUtil.getGameIdByAppId(gameinfo.gameId, gameinfo.baseGameId, gameinfo.appId);
        gamegameId.appId = gameinfo.appId;
        return gamegameId;
    }

    /**
     * Null gives false; only statuses 1, 5, 6 and 7 count as final.
     */
    public final boolean isStatusFinal(LocalGameInfo info) {
        boolean isFinal = false;
        if (info != null) {
            switch (info.status) {
                case 1:
                case 5:
                case 6:
                case 7:
                    isFinal = true;
                    break;
                default:
                    break;
            }
        }
        return isFinal;
    }

    /**
     * Needs a positive gameId or baseGameId and a status other than 1 or 5. For example, gameId 0,
     * baseGameId 7 and status 3 give true, while any record with status 5 gives false.
     */
    public final boolean isDownloadable(LocalGameInfo info) {
        return info != null && (info.gameId > 0 || info.baseGameId>0) && info.status != 1 && info.status != 5;
    }

    /**
     * Returns the view object of the first DownloadMgrItemComponent row whose bundle holds an
     * AppDownloadInfo for the same game. Rows with no line item or no AppDownloadInfo are passed
     * over, and null means nothing matched.
     */
    public DownloadMgrItemComponent.ViewObject getContainsListItem(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> downloadItems, final LocalGameInfo localGameInfo) {
        for (LineItem<? extends Parcelable, ? extends ItemClickCallback> listItem : downloadItems) {
            if (listItem.getLineItem() == null) {
                continue;
            }
            if (ComponentTypeKeys.isViewTypeOf(DownloadMgrItemComponent.class,listItem)) {
                DownloadMgrItemComponent.ViewObject lineItem = ((DownloadMgrItemComponent.ViewObject) listItem.getLineItem());
                AppDownloadInfo lineItemInfo = getAppDownloadInfo(lineItem.mExtraBundle);
                if(lineItemInfo != null && GameDownloadUtils.isSameGame(localGameInfo, lineItemInfo)) {
                    return lineItem;
                }
            }
        }
        return null;
    }

    /**
     * Holds the games for which addDownloadListItem has started a one-row query. request empties
     * it and removeDownloadItem drops a game when its row goes. Duplicates are caught by the
     * isSameGame loop below, not by set equality.
     */
    public Set<LocalGameInfo> downloadingGames = new HashSet<>();
    @Override
    public void addDownloadListItem(final LocalGameInfo localGameInfo,final AppDownloadInfo appDownloadInfo) {
        // Each queued game is compared with the new one by gameId, baseGameId and url, so a second
        // call for the same game returns before another request is sent.
        for (final LocalGameInfo downloadingGame : downloadingGames) {
            if (GameDownloadUtils.isSameGame(downloadingGame.gameId, localGameInfo.gameId, downloadingGame.baseGameId,
                    localGameInfo.baseGameId, downloadingGame.url, localGameInfo.url)) {
                KLog.error(LOG_TAG, "已经存在了:" + localGameInfo.toString());
                return;
            }
        }

        // The game is recorded before the row check below, so it stays in the set even when that
        // check returns early.
        CollectionUtils.add(downloadingGames, localGameInfo);
        DownloadMgrItemComponent.ViewObject containsListItem = getContainsListItem(downloadItems, localGameInfo);
        if (containsListItem != null) {
            KLog.error(LOG_TAG, "已经存在了:" + localGameInfo.toString());
            return;
        }

        // guessItems is cleared before the query. The rebuild below adds recommendations back only
        // if refreshGuessYouLike has refilled the list in the meantime.
        ListUtils.clear(guessItems);//清空猜你喜欢
        ArrayList<MyGameDownloadGameId> downloadGameIds = new ArrayList<>();
        ListUtils.add(downloadGameIds, toGameDownloadId(localGameInfo));
        DataCallback<List<LineItem<? extends Parcelable, ? extends ItemClickCallback>>> dataCallback = new DataCallback<List<LineItem<? extends Parcelable, ? extends ItemClickCallback>>>() {


            @Override
            public void onResponse(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> response, Object extra) {
                ThreadUtils.runOnMainThread(() -> {
                    // An empty reply leaves both lists as they were. This happens, for example,
                    // when dealResponseDownloadInfo finds the record's status final.
                    if (FP.empty(response)) {
                        return;
                    }
                    // Existing rows take on the view's current visibility before the list is shown
                    // again.
                    for (LineItem<? extends Parcelable, ? extends ItemClickCallback> listItem : downloadItems) {
                        if (listItem.getLineItem() == null) {
                            continue;
                        }
                        if (ComponentTypeKeys.isViewTypeOf(DownloadMgrItemComponent.class,listItem)) {
                            ((DownloadMgrItemComponent.ViewObject)listItem.getLineItem()).setVisibleToUser(mIBaseListView.isVisibleToUser());
                        }
                    }
                    // 寻找第一个资源下载项 的位置 放到这个位置前面

                    int resResInfoIndex = 0;
                    // The new row goes before the first resource row, or at index 0 when there is
                    // none. With [gameA, gameB, res1] it goes in at 2, giving [gameA, gameB, new,
                    // res1]; with [gameA, gameB] it becomes the first row.
                    for (int i = 0; i< ListUtils.size(downloadItems);i++){
                        LineItem item = (LineItem) ListUtils.getOrNull(downloadItems, i);
                        if (item == null) continue;
                        if(item.getLineItem() == null)continue;
                        if (ComponentTypeKeys.isViewTypeOf(DownloadMgrItemComponent.class,item)) {
                            DownloadMgrItemComponent.ViewObject lineItem = (DownloadMgrItemComponent.ViewObject) item.getLineItem();
                            GameResInfo gameResInfo = getGameResInfo(lineItem.mExtraBundle);
                            if (gameResInfo != null) {
                                resResInfoIndex = i;
                                break;
                            }
                        }
                    }
                    // Only the first reply row is used; a one-record query yields at most one game
                    // row and no resource rows.
                    LineItem itemResponse = (LineItem) ListUtils.getOrNull(response, 0);
                    if (itemResponse != null) {
                        ListUtils.add(downloadItems, resResInfoIndex, itemResponse);
                    }
                    // mListDataComponent is rebuilt from scratch: download rows first, then the
                    // title and recommendations if there are any. With no download rows, the
                    // notice row leads the recommendations, and with neither the list stays empty.
                    ListUtils.clear(mListDataComponent);
                    if (downloadItems.size() > 0) {
                        ListUtils.addAll(mListDataComponent,downloadItems,false);
                        if (guessItems.size() > 0) {
                            ListUtils.add(mListDataComponent, groupItem);
                            ListUtils.addAll(mListDataComponent, guessItems, false);
                        }
                    } else { // 区分下是空下载列表

                        if (guessItems.size() > 0) {//下载列表空,猜你喜欢不空保留title
                            ListUtils.add(mListDataComponent, emptyItem);
                            ListUtils.add(mListDataComponent, groupItem);
                            ListUtils.addAll(mListDataComponent, guessItems, false);
                        }
                    }
                    mIBaseListView
                            .endRefresh(mListDataComponent, RefreshListener.RefreshMode.REPLACE_ALL);
                    // The count includes resource rows, since they sit in downloadItems too.
                    ArkUtils.send(new RedDotCountEvent(getTabIndex(), downloadItems.size()));
                });
            }

            @Override
            public void onError(@NonNull CallbackError callbackError) {

            }
        };
        queryDownloadInfo(downloadGameIds, localGameInfo, dataCallback);
    }


    /**
     * Searches the shown list first, where download rows come before recommendation rows, so a
     * game's download row is found before a recommendation for the same game. A second, separate
     * search then removes the matching row from downloadItems. Nothing changes when no shown row
     * matches.
     */
    @Override
    public void removeDownloadItem(LocalGameInfo localGameInfo,int downloadstaus) {
        LineItem<? extends Parcelable, ? extends ItemClickCallback> deleteItem = null;
        for (LineItem<? extends Parcelable, ? extends ItemClickCallback> lineItem : mListDataComponent) {
            if (lineItem.getLineItem() == null) {
                continue;
            }
            if (ComponentTypeKeys.isViewTypeOf(DownloadMgrItemComponent.class,lineItem) ) {
                DownloadMgrItemComponent.ViewObject listItem = ((DownloadMgrItemComponent.ViewObject) lineItem.getLineItem());
                AppDownloadInfo appDownloadInfo = getAppDownloadInfo(listItem.mExtraBundle);
                if(appDownloadInfo != null){
                    if(GameDownloadUtils.isSameGame(localGameInfo,appDownloadInfo)) {
                        deleteItem = lineItem;
                        break;
                    }
                }
            }
        }
        if (deleteItem != null) {
            // Dropping the game from downloadingGames lets a later addDownloadListItem for it
            // query again.
            CollectionUtils.remove(downloadingGames, localGameInfo);
            ListUtils.remove(mListDataComponent, deleteItem);
            mIBaseListView
                    .removeAndNotify(deleteItem);
            deleteItem = null;
            // When downloadItems is empty, the event carries the size of the shown list instead.
            // Otherwise it carries the size of downloadItems after the removal.
            if (downloadItems.size() == 0) {
                ArkUtils.send(new RedDotCountEvent(getTabIndex(), mListDataComponent.size()));
            } else {
                for (LineItem<? extends Parcelable, ? extends ItemClickCallback> lineItem : downloadItems) {
                    if (lineItem.getLineItem() == null) {
                        continue;
                    }
                    if (ComponentTypeKeys.isViewTypeOf(DownloadMgrItemComponent.class,lineItem)) {
                        DownloadMgrItemComponent.ViewObject listItem = ((DownloadMgrItemComponent.ViewObject) lineItem.getLineItem());
                        AppDownloadInfo appDownloadInfo = getAppDownloadInfo(listItem.mExtraBundle);
                        if(appDownloadInfo!=null){
                            if (GameDownloadUtils.isSameGame(localGameInfo, appDownloadInfo)) {
                                deleteItem = lineItem;
                                break;
                            }
                        }
                    }

                }
                if (deleteItem != null) {
                    ListUtils.remove(downloadItems, deleteItem);
                    ArkUtils.send(new RedDotCountEvent(getTabIndex(), downloadItems.size()));
                }
            }
            // An emptied list shows the empty-tab message.
            if (mListDataComponent.size() == 0) {
                mIBaseListView.endEmptyRefresh(R.string.download_mgr_tab_empty);
            }
        }
    }


    /**
     * Removes a resource row in the same two steps as removeDownloadItem, but rows match by file
     * name through Objects.equals, so two null names count as a match; downloadingGames is not
     * touched.
     */
    public  void removeGameResItem(GameResInfo gameResInfo){
        LineItem<? extends Parcelable, ? extends ItemClickCallback> deleteItem = null;
        for (LineItem<? extends Parcelable, ? extends ItemClickCallback> lineItem : mListDataComponent) {
            if (lineItem.getLineItem() == null) {
                continue;
            }
            if (ComponentTypeKeys.isViewTypeOf(DownloadMgrItemComponent.class,lineItem) ) {
                DownloadMgrItemComponent.ViewObject listItem = ((DownloadMgrItemComponent.ViewObject) lineItem.getLineItem());
                GameResInfo resInfo = getGameResInfo(listItem.mExtraBundle);
                if(resInfo != null){
                    if(Objects.equals(resInfo.getFileName(), gameResInfo.getFileName())) {
                        deleteItem = lineItem;
                        break;
                    }
                }
            }
        }
        if (deleteItem != null) {
            ListUtils.remove(mListDataComponent, deleteItem);
            mIBaseListView
                    .removeAndNotify(deleteItem);
            deleteItem = null;
            if (downloadItems.size() == 0) {
                ArkUtils.send(new RedDotCountEvent(getTabIndex(), mListDataComponent.size()));
            } else {
                for (LineItem<? extends Parcelable, ? extends ItemClickCallback> lineItem : downloadItems) {
                    if (lineItem.getLineItem() == null) {
                        continue;
                    }
                    if (ComponentTypeKeys.isViewTypeOf(DownloadMgrItemComponent.class,lineItem)) {
                        DownloadMgrItemComponent.ViewObject listItem = ((DownloadMgrItemComponent.ViewObject) lineItem.getLineItem());
                        GameResInfo resInfo = getGameResInfo(listItem.mExtraBundle);
                        if(resInfo != null){
                            if ((Objects.equals(resInfo.getFileName(), gameResInfo.getFileName()))) {
                                deleteItem = lineItem;
                                break;
                            }
                        }
                    }
                }
                if (deleteItem != null) {
                    ListUtils.remove(downloadItems, deleteItem);
                    ArkUtils.send(new RedDotCountEvent(getTabIndex(), downloadItems.size()));
                }
            }
            if (mListDataComponent.size() == 0) {
                mIBaseListView.endEmptyRefresh(R.string.download_mgr_tab_empty);
            }
        }
    }

    @Override
    public boolean doLongClickCallback(String viewTag, Bundle bundle, int position) {
        // Rows whose bundle has itemType 1 return false and leave the long press unconsumed; every
        // other path returns true.
        int itemType = bundle.getInt("itemType");
        if(itemType == 1){
            return false;
        }
        if (bundle == null || mIBaseListView.getActivity() == null) {
            return true;
        }
        // A game record takes priority over a resource when deleting; with neither, no dialog is
        // shown.
        final LocalGameInfo localGameInfo = getLocalGameInfo(bundle);
        final GameResInfo gameResInfo = getGameResInfo(bundle);
        if (gameResInfo == null && localGameInfo == null) {
            return true;
        }
        GameCenterNormalDialog.Builder builder = new GameCenterNormalDialog.Builder(mIBaseListView.getActivity());
        builder.setMessage(R.string.download_mgr_tab_list_dialog);
        builder.setNegativeText(R.string.download_mgr_tab_list_dialog_cancel);
        builder.setPositiveText(R.string.download_mgr_tab_list_dialog_delete);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button deletes. A resource row is removed from the list here
                // at once, while for a game only realDownloadDelete is called.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (localGameInfo != null) {// 删app
                        realDownloadDelete(localGameInfo);
                    } else if (gameResInfo != null) { // 删资源
                        realReaDownloadDelete(gameResInfo);
                        removeGameResItem(gameResInfo);
                    }
                }
            }
        });
        builder.build().show();
        return true;
    }


}
