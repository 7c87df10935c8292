/*
 * Builds and maintains the update tab of the download manager. request starts a callback chain
 * that ends in refreshUpgradeList on the UI thread. That method resets all shared state (rows,
 * infos, package sets, total size, count) and splits each pushed update into either a normal row
 * or an ignored-game layout, using the saved ignore set. It then rebuilds mListDataComponent in
 * this order: an update-all header, the update rows, and one ignored-games row. When nothing would
 * be shown, it falls back to a guess-you-like list. Bus events arrive only between onViewCreated
 * and onDestroyView; they drive update-all, pause and ignore toggling, and go through
 * refreshIgnoredGame, which adjusts the same state in place instead of fetching again.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.GameCenter.GameUpdatePushInfo;
import com.duowan.GameCenter.GetGameUpdateAllRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.IDownloadComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil;
import com.duowan.kiwi.gamecenter.api.GameDownloadRedDotHelper;
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule;
import com.duowan.kiwi.gamecenter.api.event.OnClickIgnoreGameUpgrade;
import com.duowan.kiwi.gamecenter.api.event.OnIgnoreGameStart;
import com.duowan.kiwi.gamecenter.impl.view.GameDownloadUpgradeLayout;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemComponent;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemUpgradeAllComponent;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemUpgradeComponent;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemUpgradeIgnoreComponent;
import com.duowan.kiwi.gamedownload.GameDownloadConstants;
import com.duowan.kiwi.gamedownload.GameDownloadEvent;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.duowan.kiwi.gamedownload.LocalGameInfo;
import com.duowan.kiwi.listframe.IBaseListView;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.LineItemBuilder;
import com.dallevex.mtp.utils.StringUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.core.ClickGuard;
import app.core.ComponentTypeKeys;
import app.core.ItemClickCallback;
import app.core.MapUtils;
import app.core.ReactGameCenterHelper;
import app.core.RedDotCountEvent;
import app.core.ListUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;
import app.core.UpgradeAllClickEvent;

/**
 * 下载管理-“更新”Tab逻辑处理类
 */
public class DownloadManagerUpgradeTabPresenter extends DownloadManagerBasePresenter {

    public static final String TAG = "DownloadManagerUpgradeTabPresenter";

    /**
     * Returned by getFrom and bound into the page info of every row, header and ignored layout
     * this presenter builds.
     */
    public final int from;
    /**
     * Number of shown, non-ignored updates whose status is not 6. It is sent as the red dot count,
     * reset only by refreshUpgradeList, and moved up or down by refreshIgnoredGame and
     * removeDownloadItem.
     */
    public int upgradeCount;
    /**
     * 游戏升级信息
     */
    public final List<LineItem<DownloadMgrItemUpgradeComponent.ViewObject, DownloadMgrItemUpgradeComponent
            .UpgradeComponentParams>> upgradeListItems = new ArrayList<>();

    /**
     * 被忽略的游戏升级信息
     */
    public final HashMap<String, GameDownloadUpgradeLayout> ignoredLayouts = new HashMap<>();

    /**
     * 用来更新全部游戏判断
     */
    public final List<AppDownloadInfo> upgradeInfos = new ArrayList<>();
    /**
     * 可以下载的集合
     */
    public Set<String> downloadablePackages = new HashSet<>();

    /**
     * 所有可更新的游戏列表
     */
    public Set<String> upgradePackages = new HashSet<>();
    /**
     * 所有升级游戏的升级包大小
     */
    public long totalUpgradeSize;

    /**
     * Shared by every update row through setLineEvent. Returning true consumes the event;
     * returning false leaves keys other than the root layout to other handling.
     */
    public final DownloadMgrItemUpgradeComponent.UpgradeComponentParams upgradeClickCallback =
            new DownloadMgrItemUpgradeComponent.UpgradeComponentParams() {
        @Override
        public boolean clickCallback(final Activity activity, View view, String key, @NonNull Bundle bundle, int position) {
            // A click on a destroyed or finishing activity is consumed without opening anything on
            // it.
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                return true;
            }
            if (key.equals("DownloadMgrItemUpgradeComponent-ROOT_LAYOUT")) {
                // A click that ClickGuard.isRapidClick(500) flags is consumed and ignored.
                if (ClickGuard.isRapidClick(500)) {
                    return true;
                }
                // The game info comes from the row's extra bundle, which getUpgradeListItem filled
                // through setAppDownloadInfo.
                LocalGameInfo localGameInfo = getLocalGameInfo(bundle);
                // An unknown download area with a nonzero personalUid opens the community page
                // instead of game detail; with personalUid 0 the click falls through to the detail
                // page below.
                if (localGameInfo != null && GameDownloadConstants.isUnknownStatus(localGameInfo.downloadArea)
                        && (localGameInfo.personalUid != 0)) {
                    RouterHelper.jumpToGameCommunityModule(localGameInfo.personalUid, 0,
                            "downloadmanagement", localGameInfo.preVid, localGameInfo.prePost);
                    return true;
                }
                // With no local game info in the bundle, nothing opens, yet the click still counts
                // as handled.
                if (localGameInfo != null) {
                    ReactGameCenterHelper.openGameCenterDetailFull(activity, "downloadmanagement", localGameInfo.gameId,
                            localGameInfo.gameName, 0, "", mInitFrom, "");
                    // 上报游戏点击
                    DownloadManagerUpgradeTabPresenter.this.reportGameClickEvent(getCouponCnt(bundle), getWelfareCnt(bundle), getAppDownloadInfo(bundle), "gamedetail", "");
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Only from is kept here; the view and cRefLabel go to the base presenter.
     */
    public DownloadManagerUpgradeTabPresenter(IDownloadMgrListView IBaseListView, int from, int position, String cRefLabel) {
        super(IBaseListView, cRefLabel);
        this.from = from;
    }

    /**
     * Static entry used by UpdateResponseRunnable to apply a fetched response on the UI thread
     * with the original refresh mode.
     */
    public static void handleUpgradeResponse(DownloadManagerUpgradeTabPresenter presenter, GetGameUpdateAllRsp rsp,
                                             RefreshListener.RefreshMode mode) {
        presenter.refreshUpgradeList(rsp, mode);
    }

    public static String getTag() {
        return TAG;
    }

    // 以下方法供回调类访问列表视图
    public static IBaseListView getListViewForError(DownloadManagerUpgradeTabPresenter presenter) {
        // All six accessors return the same mIBaseListView field; the runnables in this package
        // reach the view only through them.
        return presenter.mIBaseListView;
    }

    public static IBaseListView getListViewForEmpty(DownloadManagerUpgradeTabPresenter presenter) {
        return presenter.mIBaseListView;
    }

    public static IBaseListView getListViewForHasMore(DownloadManagerUpgradeTabPresenter presenter) {
        return presenter.mIBaseListView;
    }

    public static IBaseListView getListViewForEmptyRefresh(DownloadManagerUpgradeTabPresenter presenter) {
        return presenter.mIBaseListView;
    }

    public static IBaseListView getListViewForRefresh(DownloadManagerUpgradeTabPresenter presenter) {
        return presenter.mIBaseListView;
    }

    public static IBaseListView getListViewForGuessError(DownloadManagerUpgradeTabPresenter presenter) {
        return presenter.mIBaseListView;
    }

    @Override
    public int getTabIndex() {
        // Index 2 keys every RedDotCountEvent sent from here and is bound into each row's page
        // info.
        return 2;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState, String cRefLabel) {
        super.onViewCreated(view, savedInstanceState, cRefLabel);
        // Registering is what lets the @Subscribe handlers below receive update-all and ignore
        // events.
        ArkUtils.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, update-all and ignore events no longer reach this presenter, even though its
        // lists remain.
        ArkUtils.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void request(RefreshListener.RefreshMode refreshMode) {
        // Installed apps come back to InstalledAppsCallback, which fetches updates through
        // UpdateAllCallback; the same refreshMode is carried through to refreshUpgradeList.
        ServiceCenter2.getService(IGameDownloadModule.class).getInstalledAppInfoList(new InstalledAppsCallback(this, refreshMode));
    }

    private LineItem<DownloadMgrItemUpgradeAllComponent.ViewObject, ItemClickCallback> getListItemUpgradeAll(Set<String> allUpgradePackages, Set<String> allAppDownloadInfos, long totalApkSize) {
        DownloadMgrItemUpgradeAllComponent.ViewObject viewObject = new DownloadMgrItemUpgradeAllComponent.ViewObject();
        viewObject.bindPageInfo(mIBaseListView.getCRefLabel(), getTabIndex(), getFrom(),
                mIBaseListView.isVisibleToUser());
        // The header gets every shown package, the subset in a downloadable status, and the summed
        // upgrade size.
        viewObject.bindItemInfo(allUpgradePackages, allAppDownloadInfos, totalApkSize);
        return new LineItemBuilder().setLineViewType(DownloadMgrItemUpgradeAllComponent.class)
                .setViewObject(viewObject).build();
    }

    /**
     * 被忽略的列表
     */
    private LineItem<DownloadMgrItemUpgradeIgnoreComponent.ViewObject
            , DownloadMgrItemUpgradeIgnoreComponent.Event> getListItemUpgradeIgnore(HashMap<String, GameDownloadUpgradeLayout> ignoredLayouts, int normalCount) {
        DownloadMgrItemUpgradeIgnoreComponent.ViewObject viewObject
                = new DownloadMgrItemUpgradeIgnoreComponent.ViewObject();
        viewObject.bindPageInfo(mIBaseListView.getCRefLabel(), getTabIndex(), getFrom(),
                mIBaseListView.isVisibleToUser());
        // normalCount is the number of normal update rows, passed next to the ignored layouts
        // keyed by package name.
        viewObject.bindItemInfo(ignoredLayouts, normalCount);
        return new LineItemBuilder()
                .setLineViewType(DownloadMgrItemUpgradeIgnoreComponent.class)
                .setViewObject(viewObject)
                .build();
    }

    /**
     * 获取所有可升级的游戏信息
     *
     * @param pushInfos 可升级的游戏信息
     * @return gameIds
     */
    private ArrayList<Integer> getUpgradeGameIds(ArrayList<GameUpdatePushInfo> pushInfos) {
        ArrayList<Integer> gameIds = new ArrayList<>();
        for (GameUpdatePushInfo pushInfo : pushInfos) {
            // Null entries are skipped, so the result can be shorter than pushInfos.
            if (null == pushInfo) {
                continue;
            }

            // Each id is resolved from gameId, baseGameId and appId together, not taken from
            // gameId alone.
            int id = GameDownloadObjectUtil.getGameIdByAppId(pushInfo.gameId,
                    (int) pushInfo.baseGameId, pushInfo.appId);

            ListUtils.add(gameIds, id);
        }

        return gameIds;
    }

    /**
     * 获取 游戏升级信息的条目
     *
     * @param pushInfo           升级游戏信息
     * @param downloadedGameInfo 设备上安装的游戏信息包装
     * @param curAppDownloadInfo 当前状态（自动生成的游戏下载对象）
     */
    private LineItem<DownloadMgrItemUpgradeComponent.ViewObject,
            DownloadMgrItemUpgradeComponent.UpgradeComponentParams>
    getUpgradeListItem(int couponCnt, int welfareCnt, GameUpdatePushInfo pushInfo,
                       LocalGameInfo downloadedGameInfo, AppDownloadInfo curAppDownloadInfo) {
        KLog.info(TAG, "getUpgradeListItem welfare " +welfareCnt);
        DownloadMgrItemUpgradeComponent.ViewObject viewObject = new DownloadMgrItemUpgradeComponent.ViewObject();
        // The root must be clickable for the ROOT_LAYOUT key to reach upgradeClickCallback.
        viewObject.mRootLayoutParams.setClickable(true);
        // The infos stored here are what the click callback and removeDownloadItem later read back
        // from the row.
        setAppDownloadInfo(viewObject.mExtraBundle, downloadedGameInfo, curAppDownloadInfo);
        viewObject.bindPageInfo(mIBaseListView.getCRefLabel(), getTabIndex(), getFrom(),
                mIBaseListView.isVisibleToUser());
        viewObject.bindGameInfo(couponCnt, welfareCnt, pushInfo, downloadedGameInfo, curAppDownloadInfo);
        return new LineItemBuilder().setLineViewType(DownloadMgrItemUpgradeComponent.class)
                .setViewObject(viewObject)
                .setLineEvent(upgradeClickCallback)
                .build();
    }

    public final void refreshUpgradeList(GetGameUpdateAllRsp rsp, RefreshListener.RefreshMode mode) {
        // Everything is cleared first, so an empty or failed response leaves no rows, infos,
        // packages or size from an earlier refresh.
        ListUtils.clear(mListDataComponent);
        ListUtils.clear(upgradeListItems);
        ListUtils.clear(upgradeInfos);
        MapUtils.clear(ignoredLayouts);
        CollectionUtils.clear(downloadablePackages);
        CollectionUtils.clear(upgradePackages);
        totalUpgradeSize = 0;
        // No data: the red dot event is sent without a count, guess-you-like is requested, and the
        // empty state is shown right away.
        if (null == rsp || ListUtils.empty(rsp.updateInfos) || ListUtils.size(rsp.updateInfos) == 0) {
            //出错或者无数据处理
            KLog.error(TAG, rsp == null ? "null" : rsp.toString());
            ArkUtils.send(new RedDotCountEvent(getTabIndex()));
            requestGuessYouLike(mode);
            mIBaseListView.endEmptyRefresh(2131821637, mode);
            return;
        }

        //先清除可升级游戏的红点
        ArrayList<Integer> ids = getUpgradeGameIds(rsp.updateInfos);
        // Red dots are cleared for every id in the response, including ignored games and this
        // app's own package.
        GameDownloadRedDotHelper.getInstance().clearGameDotByGameId(ids);

        //获取升级游戏中的忽略更新游戏
        Set<String> ignoredUpgradeGamePackages = GameDownloadObjectUtil.getUpgradeIgnoreGame();

        upgradeCount = 0;
        for (GameUpdatePushInfo pushInfo : rsp.updateInfos) {
            //不升级自身应用
            if (BaseApp.gContext.getPackageName().equals(pushInfo.packageName)) {
                continue;
            }
            HashMap reportData = new HashMap<>();
            MapUtils.put(reportData, "fromid", "newgames-recommend");
            MapUtils.put(reportData, "personalUid", pushInfo.gameUid);
            // The status of the built info decides counting and downloadability below.
            AppDownloadInfo curAppDownloadInfo = GameDownloadUtils.createAppDownloadInfo(pushInfo.gameId, (int) pushInfo.baseGameId,
                    pushInfo.packageName,
                    pushInfo.versionCode,
                    pushInfo.downloadUrl,
                    "", pushInfo.gameName,
                    pushInfo.gameIcon, 8, 3,
                    pushInfo.appId, "", "downloadmanagement",
                    20, reportData);
            LocalGameInfo localGameInfo = GameDownloadObjectUtil.transformation(curAppDownloadInfo);
            // 屏蔽更新的游戏放入忽略列表
            if (CollectionUtils.contains(ignoredUpgradeGamePackages, pushInfo.packageName, false)) {
                final GameDownloadUpgradeLayout ignoredLayout = createIgnoredLayout(pushInfo.canReceivedCouponCnt, 0, pushInfo, localGameInfo, curAppDownloadInfo);
                MapUtils.put(ignoredLayouts, pushInfo.packageName, ignoredLayout);
            } else {
                LineItem<DownloadMgrItemUpgradeComponent.ViewObject, DownloadMgrItemUpgradeComponent.UpgradeComponentParams> lineItem =
                        getUpgradeListItem(pushInfo.canReceivedCouponCnt, 0, pushInfo, localGameInfo, curAppDownloadInfo);
                if (lineItem != null) {
                    // Example: two shown updates of size 30 and 50 with statuses 1 and 6 give
                    // totalUpgradeSize 30 and upgradeCount 1, while both rows are still listed.
                    if (curAppDownloadInfo.getStatus() != 6) {
                        totalUpgradeSize += pushInfo.upgradeSize;
                        upgradeCount++;
                    }
                    ListUtils.add(upgradeListItems, lineItem);
                    ListUtils.add(upgradeInfos, curAppDownloadInfo);
                    CollectionUtils.add(upgradePackages, curAppDownloadInfo.getPackageName());
                    // Only statuses 2, 1, -1 and 22 enter downloadablePackages; upgradePackages
                    // receives every shown row.
                    if (curAppDownloadInfo.getStatus() == 2 ||
                            curAppDownloadInfo.getStatus() == 1 ||
                            curAppDownloadInfo.getStatus() == -1 ||
                            curAppDownloadInfo.getStatus() == 22) {
                        CollectionUtils.add(downloadablePackages, curAppDownloadInfo.getPackageName());
                    }
                }
            }
        }

        //升级游戏有的时候，显示文字和按钮
        if (upgradeListItems.size() > 0) {
            // 游戏升级
            LineItem<DownloadMgrItemUpgradeAllComponent.ViewObject, ItemClickCallback> lineUpgradeAll =
                    getListItemUpgradeAll(upgradePackages, downloadablePackages, totalUpgradeSize);
            // The header goes in before the rows, so it is always the first item when any update
            // row exists.
            ListUtils.add(mListDataComponent, lineUpgradeAll);
            ListUtils.addAll(mListDataComponent, upgradeListItems, false);
        }
        //只要有忽略列表的数据，就显示忽略列表
        {
            // Depends on the saved ignore set, not on ignoredLayouts, so the row can appear with
            // no layouts from this response.
            if (CollectionUtils.size(ignoredUpgradeGamePackages) > 0) {
                final LineItem<DownloadMgrItemUpgradeIgnoreComponent.ViewObject
                        , DownloadMgrItemUpgradeIgnoreComponent.Event>
                        lineIgnored
                        = getListItemUpgradeIgnore(ignoredLayouts, ListUtils.size(upgradeListItems));
                ListUtils.add(mListDataComponent, lineIgnored);
            }
        }

        // The tab never pages; each refresh delivers the whole list.
        mIBaseListView.setHasMore(false);

        // Nothing to show: guess-you-like fills mListDataComponent later and finishes the refresh
        // itself, so endRefresh is not called here.
        if (ListUtils.size(mListDataComponent) == 0) {
            ArkUtils.send(new RedDotCountEvent(getTabIndex()));
            requestGuessYouLike(mode);
        } else {
            mIBaseListView.endRefresh(mListDataComponent, mode);
            // The count sent is upgradeCount, which leaves out ignored games and status-6 rows.
            ArkUtils.send(new RedDotCountEvent(getTabIndex(), upgradeCount));
        }
    }

    public final GameDownloadUpgradeLayout createIgnoredLayout(int couponCnt, int welfareCnt, GameUpdatePushInfo pushInfo,
                                                          LocalGameInfo downloadedGameInfo, AppDownloadInfo curAppDownloadInfo) {
        // Ignored entries are views built on the activity currently on BaseApp.gStack rather than
        // line items, and each is tagged with its package name.
        final GameDownloadUpgradeLayout layout = new GameDownloadUpgradeLayout(BaseApp.gStack.getCurrentActivity(), downloadedGameInfo);
        layout.setClickable(true);
        layout.setPageInfo(mIBaseListView.getCRefLabel(), getTabIndex(), getFrom(), mIBaseListView.isVisibleToUser(),
                0);
        layout.setGameInfo(couponCnt, welfareCnt, pushInfo, downloadedGameInfo, curAppDownloadInfo);
        layout.setTag(pushInfo.packageName);
        return layout;
    }

    public final void refreshIgnoredGame(GameUpdatePushInfo pushInfo) {
        // A null push leaves the list and all state untouched.
        if (pushInfo == null) {
            return;
        }

        // Only the displayed list is cleared; rows, infos, sets, count and size are kept and
        // adjusted for this one game.
        ListUtils.clear(mListDataComponent);

        //获取升级游戏中的忽略更新游戏
        Set<String> ignoredUpgradeGamePackages = GameDownloadObjectUtil.getUpgradeIgnoreGame();

        HashMap reportData = new HashMap<>();
        MapUtils.put(reportData, "fromid", "newgames-recommend");
        MapUtils.put(reportData, "personalUid", pushInfo.gameUid);
        AppDownloadInfo curAppDownloadInfo = GameDownloadUtils.createAppDownloadInfo(
                pushInfo.gameId,
                (int) pushInfo.baseGameId,
                pushInfo.packageName,
                pushInfo.versionCode,
                pushInfo.downloadUrl,
                "",
                pushInfo.gameName,
                pushInfo.gameIcon, 8, 3,
                pushInfo.appId, "", "downloadmanagement",
                20, reportData);
        LocalGameInfo localGameInfo = GameDownloadObjectUtil.transformation(curAppDownloadInfo);
        // 排除屏蔽更新的游戏
        if (CollectionUtils.contains(ignoredUpgradeGamePackages, pushInfo.packageName, false)) {    //忽略更新
            // The ignore set was changed by the caller before this point, so a just-ignored game
            // lands here and a just-restored one takes the else branch.
            GameDownloadUpgradeLayout ignoredLayout = createIgnoredLayout(pushInfo.canReceivedCouponCnt, 0, pushInfo, localGameInfo, curAppDownloadInfo);
            MapUtils.put(ignoredLayouts, pushInfo.packageName, ignoredLayout);

            // Example: count 3 and size 120, then ignoring a game with upgradeSize 40, gives count
            // 2 and size 80.
            upgradeCount--;
            totalUpgradeSize -= pushInfo.upgradeSize;
            // Removes the game's row, info and set entries so the header and the update-all action
            // stop including it.
            removeUpgradePackage(pushInfo.packageName);
        } else {
            LineItem<DownloadMgrItemUpgradeComponent.ViewObject, DownloadMgrItemUpgradeComponent.UpgradeComponentParams> lineItem =
                    getUpgradeListItem(pushInfo.canReceivedCouponCnt, 0, pushInfo, localGameInfo, curAppDownloadInfo);
            if (lineItem != null) {
                if (curAppDownloadInfo.getStatus() != 6) {
                    // As in the full refresh, status 6 is not filtered here. The row is still
                    // added, just not counted.
                    totalUpgradeSize += pushInfo.upgradeSize;
                    upgradeCount++;
                }
                // The restored game goes to the end of the existing rows, not back to its earlier
                // position.
                ListUtils.add(upgradeListItems, lineItem);
                ListUtils.add(upgradeInfos, curAppDownloadInfo);
                CollectionUtils.add(upgradePackages, curAppDownloadInfo.getPackageName());
                if (curAppDownloadInfo.getStatus() == 2 ||
                        curAppDownloadInfo.getStatus() == 1 ||
                        curAppDownloadInfo.getStatus() == -1 ||
                        curAppDownloadInfo.getStatus() == 22) {
                    CollectionUtils.add(downloadablePackages, curAppDownloadInfo.getPackageName());
                }

                // The layout is dropped only once the game has a normal row again.
                MapUtils.remove(ignoredLayouts, pushInfo.packageName);
            }
        }

        //升级游戏有的时候，显示文字和按钮
        if (upgradeListItems.size() > 0) {
            // 游戏升级
            LineItem<DownloadMgrItemUpgradeAllComponent.ViewObject, ItemClickCallback> lineUpgradeAll =
                    getListItemUpgradeAll(upgradePackages, downloadablePackages, totalUpgradeSize);
            ListUtils.add(mListDataComponent, lineUpgradeAll);
            ListUtils.addAll(mListDataComponent, upgradeListItems, false);
        }
        //只要有忽略列表的数据，就显示忽略列表
        {
            if (CollectionUtils.size(ignoredUpgradeGamePackages) > 0) {
                final LineItem<DownloadMgrItemUpgradeIgnoreComponent.ViewObject
                        , DownloadMgrItemUpgradeIgnoreComponent.Event>
                        lineIgnored
                        = getListItemUpgradeIgnore(ignoredLayouts, ListUtils.size(upgradeListItems));
                ListUtils.add(mListDataComponent, lineIgnored);
            }
        }

        mIBaseListView.setHasMore(false);
        // This partial rebuild always replaces the whole list, whatever mode the last request
        // used.
        mIBaseListView.endRefresh(mListDataComponent, RefreshListener.RefreshMode.REPLACE_ALL);
        ArkUtils.send(new RedDotCountEvent(getTabIndex(), upgradeCount));
    }

    public final void requestGuessYouLike(RefreshListener.RefreshMode refreshMode) {
        // The result is applied by GuessResultRunnable, which appends to mListDataComponent and
        // ends the refresh with this refreshMode.
        getGuessYouLikeList(3, new GuessYouLikeCallback(this, refreshMode));
    }

    /**
     * 从升级列表中移除指定包名的游戏
     */
    public final void removeUpgradePackage(String packageName) {
        // A null or empty name removes nothing.
        if (StringUtils.isNullOrEmpty(packageName)) {
            return;
        }
        // Every matching row is removed, not just the first; rows without a view object or local
        // info are kept.
        Iterator<LineItem<DownloadMgrItemUpgradeComponent.ViewObject, DownloadMgrItemUpgradeComponent.UpgradeComponentParams>> itemIterator =
                ListUtils.iterator(upgradeListItems);
        while (itemIterator.hasNext()) {
            LineItem<DownloadMgrItemUpgradeComponent.ViewObject, DownloadMgrItemUpgradeComponent.UpgradeComponentParams> item = itemIterator.next();
            if (item != null && item.getLineItem() != null
                    && item.getLineItem().mLocalGameInfo != null
                    && packageName.equals(item.getLineItem().mLocalGameInfo.packageName)) {
                itemIterator.remove();
            }
        }
        Iterator<AppDownloadInfo> infoIterator = ListUtils.iterator(upgradeInfos);
        while (infoIterator.hasNext()) {
            AppDownloadInfo appDownloadInfo = infoIterator.next();
            if (appDownloadInfo != null && packageName.equals(appDownloadInfo.getPackageName())) {
                infoIterator.remove();
            }
        }
        // mListDataComponent is untouched here, so the caller must rebuild the displayed list.
        CollectionUtils.remove(upgradePackages, packageName);
        CollectionUtils.remove(downloadablePackages, packageName);
    }

    /**
     * 上报一键更新/暂停的点击
     */
    public final void reportUpdateAllClick(UpgradeAllClickEvent data) {
        String type = data.upgrade ? "update" : "suspend";
        StringBuilder gameIdsStrBuilder = new StringBuilder();
        StringBuilder gameNamesStrBuilder = new StringBuilder();
        StringBuilder baseGameIdStrBuilder = new StringBuilder();
        int count = ListUtils.size(upgradeInfos);
        // Values are joined with "|" in list order, e.g. game ids 11, 22 and 33 give "11|22|33";
        // an empty list reports three empty strings.
        if (count > 0) {
            AppDownloadInfo firstOne = ListUtils.get(upgradeInfos, 0, new AppDownloadInfo());
            gameIdsStrBuilder.append(firstOne.getGameId());
            gameNamesStrBuilder.append(firstOne.getName());
            baseGameIdStrBuilder.append(firstOne.getBaseGameId());
            for (int i = 1; i < count; i++) {
                gameIdsStrBuilder.append("|");
                gameNamesStrBuilder.append("|");
                baseGameIdStrBuilder.append("|");
                AppDownloadInfo appDownloadInfo = ListUtils.get(upgradeInfos, i, new AppDownloadInfo());
                gameIdsStrBuilder.append(appDownloadInfo.getGameId());
                gameNamesStrBuilder.append(appDownloadInfo.getName());
                baseGameIdStrBuilder.append(appDownloadInfo.getBaseGameId());
            }
        }
        //点击更新，更新或暂停：（更新传“update”，暂停传“suspend”）；按钮名称：“one-clickbutton”；列表位置：“0”。
        reportClickEvent(0,
                0,
                type, gameIdsStrBuilder.toString(),
                baseGameIdStrBuilder.toString(), gameNamesStrBuilder.toString(), "one-clickbutton",
                "", 0);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickUpgradeAllBtnEvent(UpgradeAllClickEvent data) {
        // No view or a dying activity drops the event, so nothing starts, pauses or gets reported.
        if (mIBaseListView == null || mIBaseListView.getActivity() == null || mIBaseListView.getActivity().isDestroyed() || mIBaseListView.getActivity().isFinishing()) {
            return;
        }
        //  一键更新
        if (data.upgrade) {
            for (AppDownloadInfo item : upgradeInfos) {
                // Status-6 entries are skipped on update-all, matching their exclusion from
                // upgradeCount.
                if (item != null && item.getStatus() != 6) {
                    // Entries in status 0, 20 or 4 get download area 8 before they are started.
                    if (item.getStatus() == 0 ||
                            item.getStatus() == 20 ||
                            item.getStatus() == 4) {
                        // 这些状态下重新指定下载区域
                        item.setDownloadArea(8);
                    }
                    realDownloadStart(mIBaseListView.getActivity(), item);
                }
            }
        } else {    //暂停
            for (AppDownloadInfo downloadInfo : upgradeInfos) {
                if (null == downloadInfo) {
                    continue;
                }

                // Pause touches every non-null entry whatever its status, pausing by download tag
                // and posting a GameDownloadEvent with 2.
                ServiceCenter2.getService(IDownloadComponent.class).pause(BaseApp.gContext, downloadInfo.getDownloadTag());
                ArkUtils.send(new GameDownloadEvent(downloadInfo, 2));
            }
        }
        // Both branches are reported, as "update" or "suspend".
        reportUpdateAllClick(data);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveIgnoreGameEvent(OnClickIgnoreGameUpgrade event) {
        // A null push does nothing. The package is saved before refreshIgnoredGame runs, because
        // that method re-reads the saved set to choose its branch.
        if (event.getUpgradeInfo() == null) {
            return;
        }

        // 保存至配置
        GameDownloadObjectUtil.saveUpgradeIgnoreGame(event.getUpgradeInfo().packageName);

        //刷新页面
        refreshIgnoredGame(event.getUpgradeInfo());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveIgnoreGameStartEvent(OnIgnoreGameStart event) {
        if (event.getUpgradeInfo() == null) {
            return;
        }

        // 游戏没在屏蔽列表里
        if (!CollectionUtils.contains(GameDownloadObjectUtil.getUpgradeIgnoreGame(), event.getUpgradeInfo().packageName, false)) {
            return;
        }

        // 从屏蔽列表里移除
        GameDownloadObjectUtil.removeUpgradeIgnoreGame(event.getUpgradeInfo().packageName);

        // 刷新页面
        refreshIgnoredGame(event.getUpgradeInfo());
    }

    @Override
    public void addDownloadListItem(LocalGameInfo localGameInfo, AppDownloadInfo appDownloadInfo) {
    }

    @Override
    public void removeDownloadItem(LocalGameInfo localGameInfo, int appTaskType) {
        // Only task type 6 lowers the count. The matching row must be a DownloadMgrItemUpgradeComponent.
        // The loop stops at the first match, so each call subtracts at most 1.
        if (appTaskType == 6) {
            //判断是否有升级信息
            for (LineItem<? extends Parcelable, ? extends ItemClickCallback> item : mListDataComponent) {
                if (item.getLineItem() != null && ComponentTypeKeys.isViewTypeOf(DownloadMgrItemUpgradeComponent.class, item)) {
                    DownloadMgrItemUpgradeComponent.ViewObject vo = (DownloadMgrItemUpgradeComponent.ViewObject) item.getLineItem();
                    AppDownloadInfo appDownloadInfo = getAppDownloadInfo(vo.mExtraBundle);
                    // The match uses the AppDownloadInfo that getUpgradeListItem stored in the
                    // row's extra bundle.
                    if (appDownloadInfo != null && GameDownloadUtils.isSameGame(localGameInfo, appDownloadInfo)) {
                        upgradeCount--;
                        ArkUtils.send(new RedDotCountEvent(getTabIndex(), upgradeCount));
                        return;
                    }
                }
            }
        }
    }

    @Override
    public int getFrom() {
        return from;
    }
}
