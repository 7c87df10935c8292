/*
 * Applies a guess-you-like response to the upgrade tab, using the presenter and refresh mode held
 * by its callback. It runs only when the presenter found nothing to show. It keeps up to ten
 * recommended games, skipping statuses 6, 20, 21 and 22. When any remain, it appends a spacer, a
 * group header and the game rows to the presenter's list, then ends the refresh as either empty or
 * filled.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import android.os.Parcelable;

import com.duowan.GameCenter.MyGameReserveListDetail;
import com.duowan.GameCenter.MyGameReserveListGuessResp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemComponent;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.duowan.kiwi.gamedownload.LocalGameInfo;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.ItemClickCallback;
import app.core.MapUtils;
import app.core.ListUtils;

/**
 * @see GuessYouLikeCallback#onResponse(MyGameReserveListGuessResp, Object)
 */
public class GuessResultRunnable implements Runnable {

    /**
     * The callback supplies both the presenter whose list is filled and the refresh mode used to
     * finish it.
     */
    public final GuessYouLikeCallback callback;
    public final MyGameReserveListGuessResp resp;

    public GuessResultRunnable(GuessYouLikeCallback callback, MyGameReserveListGuessResp resp) {
        this.callback = callback;
        this.resp = resp;
    }

    @Override
    public void run() {
        // A null or empty response ends as an empty refresh and adds nothing to the list.
        if (resp == null || ListUtils.empty(resp.details) || resp.details.size() == 0) {
            KLog.error(DownloadManagerUpgradeTabPresenter.getTag(),
                    new StringBuilder()
                            .append("[queryGuessYouLikeList]")
                            .append("rsp is null or empty")
                            .toString());

            //无数据
            ((IDownloadMgrListView) DownloadManagerUpgradeTabPresenter.getListViewForEmpty(callback.presenter)).endEmptyRefresh(2131821637, callback.refreshMode);
            return;
        }

        List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> listItems = new ArrayList<>();
        int counts = 0;
        for (MyGameReserveListDetail detail : resp.details) {
            if (detail == null) {
                continue;
            }

            HashMap reportData = new HashMap<>();
            MapUtils.put(reportData, "fromid", "newgames-recommend");
            // Unlike update rows, this report data carries no personalUid.
            AppDownloadInfo curAppDownloadInfo = GameDownloadUtils.createAppDownloadInfo(
                    detail.gameId,
                    (int) detail.baseGameId,
                    detail.adrPackageName,
                    detail.adrVersionCode,
                    detail.adrDownloadUrl,
                    "",
                    detail.gameName,
                    detail.gameIcon,
                    8,
                    3,
                    detail.appId,
                    "",
                    "downloadmanagement",
                    0,
                    reportData);
            LocalGameInfo localGameInfo = GameDownloadObjectUtil.transformation(curAppDownloadInfo);
            // Games in status 6, 20, 21 or 22 are not recommended.
            if (curAppDownloadInfo.getStatus() == 6
                    || curAppDownloadInfo.getStatus() == 20
                    || curAppDownloadInfo.getStatus() == 21
                    || curAppDownloadInfo.getStatus() == 22) {
                continue;
            }

            LineItem<DownloadMgrItemComponent.ViewObject, DownloadMgrItemComponent.ItemParams> lineItem = callback.presenter.getListItem(localGameInfo, curAppDownloadInfo, detail.canReceivedCouponCnt, detail.welfareCount, 1,
                    detail);
            // Only non-null items count toward the cap. Example: with 15 details of which 3 are
            // skipped, the first 10 remaining items are kept and the loop stops.
            if (lineItem != null) {
                ListUtils.add(listItems, lineItem);
                counts++;
                // 最多显示10条数据
                if (counts >= 10) {
                    break;
                }
            }
        }

        // The spacer and header are added only when at least one game survives the filtering.
        if (listItems.size() > 0) {
            //添加空白条目
            ListUtils.add(callback.presenter.mListDataComponent, callback.presenter.getListItemEmpty(2131824802));
            //增加分组标题
            ListUtils.add(callback.presenter.mListDataComponent, callback.presenter.getListItemGroup(2131822243));
            ListUtils.addAll(callback.presenter.mListDataComponent, listItems, false);
        }

        ((IDownloadMgrListView) DownloadManagerUpgradeTabPresenter.getListViewForHasMore(callback.presenter)).setHasMore(false);

        // The presenter's list was empty when guess-you-like was requested, so an empty result
        // here means the tab has nothing at all.
        if (callback.presenter.mListDataComponent.size() == 0) {
            //数据为空
            ((IDownloadMgrListView) DownloadManagerUpgradeTabPresenter.getListViewForEmptyRefresh(callback.presenter)).endEmptyRefresh(2131821637,
                    callback.refreshMode);
        } else {
            ((IDownloadMgrListView) DownloadManagerUpgradeTabPresenter.getListViewForRefresh(callback.presenter)).endRefresh(callback.presenter.mListDataComponent,
                    callback.refreshMode);
        }
    }
}
