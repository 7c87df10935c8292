/*
 * Batch request that sends every locally stored watched uid to the server and merges the reply
 * into the history list. The constructor collects parsable liveUid values from queryHistory into
 * vUids. onResponse re-reads the history, sorts it newest first and inserts a day label string
 * before each new day. It replaces each history row with the server's GameLiveInfo that has the
 * same uid. The merged list, or an empty one on error, is posted as a DataHistoryEvent.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo;

import android.text.TextUtils;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.LiveInfoByUidReq;
import com.duowan.HUYA.LiveInfoByUidRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.floatingvideo.data.Model.LiveHistory;
import com.duowan.kiwi.floatingvideo.data.task.SimpleDayFormatHelper;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.event.DataHistoryEvent;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class RecentlyWatchHistory extends GameLiveWupFunction.getLiveInfoListsByUids {
    public RecentlyWatchHistory() {
        super(new LiveInfoByUidReq());
        LiveInfoByUidReq req = getRequest();
        req.tId = WupHelper.getUserId();
        /**
         * 获取所有历史观看的ID集合
         */
        ArrayList<Long> vids = new ArrayList<Long>();
        List<LiveHistory> history = ServiceCenter2.getService(IUserInfoModule.class).queryHistory();
        if (history != null) {
            for (LiveHistory item : history) {
                long vid;
                try {
                    // Long.MIN_VALUE marks an id that could not be parsed, and the check below
                    // keeps it out of vUids.
                    vid = ParseUtil2.parseLong(item.liveUid, Long.MIN_VALUE);
                } catch (NumberFormatException e) {//异常ID直接跳过，不加到pids
                    continue;
                }
                if (vid != Long.MIN_VALUE) {// 非法ID跳过
                    ListUtils.add(vids, vid);
                }
            }
        }
        req.vUids = vids;
    }

    /**
     * Emits a day label before the first row and whenever a row's label differs from the previous
     * row's. Grouping relies on input sorted by visitTime, otherwise one day can get several
     * labels. For example, today 10:00, today 08:00 and yesterday 20:00 give: today's label, row,
     * row, yesterday's label, row.
     */
    private List<Object> sortHistoryByTime(List<LiveHistory> histories) {
        List<Object> result = new ArrayList<>();
        for (LiveHistory history : histories) {
            if (result.isEmpty()) {
                ListUtils.add(result, SimpleDayFormatHelper.convertSimpleDayFormat(history.visitTime));
            } else {
                String preTime = SimpleDayFormatHelper.convertSimpleDayFormat(
                        ((LiveHistory) ListUtils.get(result, result.size() - 1, new LiveHistory())).visitTime);
                String thisTime = SimpleDayFormatHelper.convertSimpleDayFormat(history.visitTime);
                if (!thisTime.equals(preTime)) {
                    ListUtils.add(result, thisTime);
                }
            }
            ListUtils.add(result, history);
        }
        return result;
    }

    @Override
    public void onResponse(LiveInfoByUidRsp response, boolean fromCache) {
        super.onResponse(response, fromCache);
        List<LiveHistory> history = ServiceCenter2.getService(IUserInfoModule.class).queryHistory();
        // With no server data, the local rows are still posted, grouped by day, and the event is
        // marked successful.
        if (response == null || FP.empty(response.vGameLiveInfos)) {
            if (FP.empty(history)) {
                ArkUtils.send(new DataHistoryEvent(new ArrayList<>(), true));
            } else {

                ArkUtils.send(new DataHistoryEvent(sortHistoryByTime(history), true));
            }
            return;
        }

        if (history == null) { // 没有历史记录
            history = new ArrayList<>();
        } else {
            Collections.sort(history, new Comparator<LiveHistory>() {
                @Override
                public int compare(LiveHistory lhs, LiveHistory rhs) {
                    Long pre = lhs.visitTime;
                    Long next = rhs.visitTime;
                    return next.compareTo(pre);
                }
            });
        }

        List<Object> data = new ArrayList<>();
        // The label lets a match jump straight to the next entry, so the local row is not added as
        // well.
        histroy:
        for (Object i : sortHistoryByTime(history)) {
            if (i instanceof String) {
                ListUtils.add(data, i);
                continue;
            }
            LiveHistory historyItem = (LiveHistory) i;
            for (GameLiveInfo item : response.vGameLiveInfos) {
                // Matches on the parsed liveUid. A row with an empty liveUid never matches and is
                // kept as the local LiveHistory.
                if (!TextUtils.isEmpty(historyItem.liveUid) && item.lUid == ParseUtil2.parseLong(historyItem.liveUid, 0l)) {
                    ListUtils.add(data, item);
                    continue histroy;
                }
            }
            ListUtils.add(data, historyItem);
        }
        ArkUtils.send(new DataHistoryEvent(data, true));
    }

    @Override
    public void onError(DataException e) {
        super.onError(e);
        // A failed request posts an empty list with the false flag, so listeners still get an
        // answer.
        ArkUtils.send(new DataHistoryEvent(new ArrayList<>(), false));
    }
}
