/*
 * Rebuilds the appointment tab from a reserve-list response on the main thread. Each entry is
 * sorted by reserveType: type 1 becomes a download row in the presenter's downloadItems and type 2
 * an appointment row in appointmentItems. Both lists are then joined into mListDataComponent under
 * group headers, downloads first. The view is refreshed and a red-dot event reports the item
 * count. When nothing is left, the tab either falls back to guess-you-like suggestions (tab mode
 * 1) or shows the empty tip.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import com.duowan.GameCenter.MyGameReserveListDetail;
import com.duowan.GameCenter.MyGameReserveListResp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil;
import com.duowan.kiwi.gamecenter.impl.R;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemAppointmentComponent;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemComponent;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemGroupComponent;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.duowan.kiwi.gamedownload.LocalGameInfo;
import com.duowan.kiwi.listframe.component.LineItem;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;

import app.core.ItemClickCallback;
import app.core.MapUtils;
import app.core.RedDotCountEvent;
import app.core.ListUtils;

class AppointmentListResponseRunnable implements Runnable {

    private final AppointmentListCallback callback;

    private final MyGameReserveListResp response;


    public AppointmentListResponseRunnable(AppointmentListCallback callback, MyGameReserveListResp response) {

        this.callback = callback;

        this.response = response;

    }

    @Override
    public void run() {

        // All three shared lists are cleared before anything else, so every response, even a null
        // or empty one, replaces the old rows instead of adding to them. The guess-you-like
        // fallback relies on the list being empty at that point.
        ListUtils.clear(callback.owner.mListDataComponent);

        ListUtils.clear(callback.owner.downloadItems);

        ListUtils.clear(callback.owner.appointmentItems);

        if (response != null && !ListUtils.empty(response.gameDetailList) && response.gameDetailList.size() != 0) {

            for (MyGameReserveListDetail myGameReserveListDetail : response.gameDetailList) {

                // Only reserve types 1 and 2 are handled; any other value is logged and the entry
                // is dropped.
                if (myGameReserveListDetail.reserveType < 1 || myGameReserveListDetail.reserveType > 2) {

                    KLog.info(DownloadManagerAppointmentTabPresenter.TAG, " reserveType is eror; reserveType: %s;  gameName:%s", myGameReserveListDetail.reserveType, myGameReserveListDetail.gameName);

                    continue;

                }

                if (myGameReserveListDetail.reserveType == 1) {

                    // A type 1 entry needs a download URL longer than five characters; a shorter
                    // or empty URL is only logged and produces no row.
                    if (!FP.empty(myGameReserveListDetail.adrDownloadUrl) && myGameReserveListDetail.adrDownloadUrl.length() > 5) {

                        HashMap<String, String> beatReportMap = new HashMap<>();

                        MapUtils.put(beatReportMap, "fromid", "newgames-recommend");

                        // Builds the download record from the entry's game fields plus fixed
                        // source tags, then derives the local game info from it; both feed
                        // getListItem.
                        AppDownloadInfo item = GameDownloadUtils.createAppDownloadInfo(myGameReserveListDetail.gameId, (int) myGameReserveListDetail.baseGameId, myGameReserveListDetail.adrPackageName,
                                myGameReserveListDetail.adrVersionCode, myGameReserveListDetail.adrDownloadUrl, "", myGameReserveListDetail.gameName, myGameReserveListDetail.gameIcon,
                                8, 3, myGameReserveListDetail.appId, "", "downloadmanagement", 0, beatReportMap);

                        LocalGameInfo info = GameDownloadObjectUtil.transformation(item);

                        // Entries whose download status is 6, 20, 21 or 22 are left out; any other
                        // status gets a download row.
                        if (item.getStatus() != 6 && item.getStatus() != 20 && item.getStatus() != 21
                                && item.getStatus() != 22) {

                            KLog.info(DownloadManagerAppointmentTabPresenter.TAG, "getListItem Appointment");

                            LineItem<DownloadMgrItemComponent.ViewObject, DownloadMgrItemComponent.ItemParams> lineItem = callback.owner.getListItem(info, item, myGameReserveListDetail.canReceivedCouponCnt, myGameReserveListDetail.welfareCount, 0, myGameReserveListDetail);

                            if (lineItem != null) {

                                ListUtils.add(callback.owner.downloadItems, lineItem);

                            }

                        }

                    } else {

                        KLog.info(DownloadManagerAppointmentTabPresenter.TAG, " reserveType is eror; reserveType: %s;  gameName:%s", myGameReserveListDetail.reserveType, myGameReserveListDetail.gameName);

                    }

                } else if (myGameReserveListDetail.reserveType == 2) {

                    LineItem<DownloadMgrItemAppointmentComponent.ViewObject, DownloadMgrItemAppointmentComponent.ComponentParams> lineItem = callback.owner.getAppointmentListItem(myGameReserveListDetail);

                    if (lineItem != null) {

                        ListUtils.add(callback.owner.appointmentItems, lineItem);

                    }

                }

            }

            // dataSize counts game rows only, not group headers: with 2 download rows and 3
            // appointment rows the list holds 7 entries but dataSize is 5.
            int dataSize = 0;

            // Downloads come first and each group is preceded by its header row; refreshItemState
            // depends on this layout when it maps an appointment index to a list position.
            if (callback.owner.downloadItems.size() > 0) {

                LineItem<DownloadMgrItemGroupComponent.ViewObject, ItemClickCallback> groupLineItem = callback.owner.getListItemGroup(R.string.game_center_download_manager_group_download_ing);

                dataSize += callback.owner.downloadItems.size();

                ListUtils.add(callback.owner.mListDataComponent, groupLineItem);

                ListUtils.addAll(callback.owner.mListDataComponent, callback.owner.downloadItems, false);

            }

            dataSize += callback.owner.appointmentItems.size();

            if (callback.owner.appointmentItems.size() > 0) {

                LineItem<DownloadMgrItemGroupComponent.ViewObject, ItemClickCallback> groupLineItem = callback.owner.getListItemGroup(R.string.game_center_download_manager_group_appointment);

                ListUtils.add(callback.owner.mListDataComponent, groupLineItem);

                ListUtils.addAll(callback.owner.mListDataComponent, callback.owner.appointmentItems, false);

            }

            ((IDownloadMgrListView) callback.owner.getBaseListView()).setHasMore(false);

            // Every entry may have been filtered out, so emptiness is checked on the built list
            // rather than on the response; in that case the red-dot event carries no count.
            if (callback.owner.mListDataComponent.size() == 0) {

                ArkUtils.send(new RedDotCountEvent(callback.owner.getTabIndex()));
                // In tab mode 1 an empty tab loads guess-you-like suggestions, which fill the list
                // and end the refresh themselves; other modes show the empty tip at once.
                if  (callback.owner.mTabMode == 1) {
                    callback.owner.refreshGuessYouLike(callback.refreshMode);
                }else {
                    ((IDownloadMgrListView) callback.owner.getBaseListView()).endEmptyRefresh(R.string.app_private_no_data_tips, callback.refreshMode);
                }

            } else {

                ((IDownloadMgrListView) callback.owner.getBaseListView()).endRefresh(callback.owner.mListDataComponent, callback.refreshMode);

                ArkUtils.send(new RedDotCountEvent(callback.owner.getTabIndex(), dataSize));

            }

        } else {
            // A null or empty response takes the same empty path as a fully filtered one.
            ArkUtils.send(new RedDotCountEvent(callback.owner.getTabIndex()));
            if  (callback.owner.mTabMode == 1) {
                callback.owner.refreshGuessYouLike(callback.refreshMode);
            }else {
                ((IDownloadMgrListView) callback.owner.getBaseListView()).endEmptyRefresh(R.string.app_private_no_data_tips,
                        callback.refreshMode);
            }

        }

    }
}
