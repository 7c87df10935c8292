/*
 * Fills an empty appointment tab with guess-you-like suggestions on the main thread. Up to ten
 * suggestions whose postStatus is 2 become rows. These are appended to the owner's
 * mListDataComponent after a spacer row and a group header. The view then ends its refresh, or
 * shows the empty tip when no row exists.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import com.duowan.GameCenter.GameDetail;
import com.duowan.GameCenter.MyGameReserveListGuessResp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gamecenter.impl.R;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemGroupComponent;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemGuessYouLikeComponent;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.ArrayList;
import java.util.List;

import app.core.ItemClickCallback;
import app.core.ListUtils;

class GuessYouLikeResponseRunnable implements Runnable {

    private final GuessYouLikeCallback callback;

    private final MyGameReserveListGuessResp response;

    public GuessYouLikeResponseRunnable(GuessYouLikeCallback callback, MyGameReserveListGuessResp response) {

        this.callback = callback;

        this.response = response;

    }

    @Override
    public void run() {

        // Rows are appended, not replaced; the appointment flow only reaches this point after
        // clearing the list and finding it empty.
        if (response != null && !ListUtils.empty(response.gameDetailList) && response.gameDetailList.size() != 0) {

            List downloadItems = new ArrayList<>();

            int numItems = 0;

            for (GameDetail gameDetail : response.gameDetailList) {

                // Null entries and entries without base info are skipped without logging.
                if (gameDetail == null || gameDetail.gameBaseInfo == null) {

                    continue;

                }

                // Only postStatus 2 is kept; other values are logged as errors and skipped.
                if (gameDetail.gameBaseInfo.postStatus != 2) {
                    KLog.error(DownloadManagerAppointmentTabPresenter.TAG, "not Appointment; %s", gameDetail.gameBaseInfo);
                    continue;
                }

                LineItem<DownloadMgrItemGuessYouLikeComponent.ViewObject, DownloadMgrItemGuessYouLikeComponent.GuessYouLikeLineCallback> lineItem
                        = callback.owner.getGuessYouLikeListItem(2, gameDetail);
                if (lineItem == null) {
                    continue;
                }

                ListUtils.add(downloadItems, lineItem);

                // The counter rises only for rows actually added, so at most 10 suggestions are
                // shown even when more pass the filters.
                if (++numItems >= 10) {

                    break;

                }

            }

            if (downloadItems.size() > 0) {
                // A spacer row and the guess-you-like header go above the suggestions, so a single
                // suggestion yields three list entries.
                ListUtils.add(callback.owner.mListDataComponent, callback.owner.getListItemEmpty(2131824775));
                LineItem<DownloadMgrItemGroupComponent.ViewObject, ItemClickCallback> lineItemGroup = callback.owner.getListItemGroup(R.string.game_center_download_manager_group_guess_you_like);
                ListUtils.add(callback.owner.mListDataComponent, lineItemGroup);
                ListUtils.addAll(callback.owner.mListDataComponent, downloadItems, false);
            }

            ((IDownloadMgrListView) callback.owner.getBaseListView()).setHasMore(false);

            if (callback.owner.mListDataComponent.size() == 0) {

                ((IDownloadMgrListView) callback.owner.getBaseListView()).endEmptyRefresh(R.string.app_private_no_data_tips, callback.refreshMode);

            } else {

                ((IDownloadMgrListView) callback.owner.getBaseListView()).endRefresh(callback.owner.mListDataComponent, callback.refreshMode);

            }

        } else {

            // A null or empty response is logged and ends in the empty tip.
            KLog.error(DownloadManagerAppointmentTabPresenter.TAG, response == null ? "null" : response.toString());

            ((IDownloadMgrListView) callback.owner.getBaseListView()).endEmptyRefresh(R.string.app_private_no_data_tips, callback.refreshMode);

        }

    }
}
