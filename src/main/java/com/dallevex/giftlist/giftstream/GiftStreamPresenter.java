/*
 * Loads pages of gift records for the current live session and a privilege detail list, then turns
 * the records into adapter rows grouped by how long ago each gift arrived. loadRecords builds a
 * request and hands it to RecordInfoCallback, which posts a LoadSuccessTask to the main thread;
 * that task calls getDataSource and passes the rows to the view. getDataSource wraps each record,
 * prepends a total row on refresh, and concatenates the seven age buckets from getItemList in
 * index order. offset and pageSize are shared with LoadSuccessTask, which advances offset after a
 * non-empty load-more page. loadPrivDetail publishes its result, or an empty response on error, as
 * a ResponseEvent through ArkUtils.call.
 */
package com.dallevex.giftlist.giftstream;

import com.android.volley.VolleyError;
import com.duowan.HUYA.GetLiveItemRecordInfoReq;
import com.duowan.HUYA.LiveItemRecord;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.HUYA.PrivDetailItem;
import com.duowan.HUYA.PrivDetailReq;
import com.duowan.HUYA.PrivDetailRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.AbsPresenter;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.giftlist.wup.GiftListWupInterface;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.GoldBeanUtils;
import app.core.LiveConfigManager;
import app.core.ParseUtil;
import app.core.ResponseEvent;
import app.core.SafeArrays;
import core.LiveStartTimeHolder;

public class GiftStreamPresenter extends AbsPresenter {
    /**
     * Start index of the most recently loaded page: reset to 0 on refresh and raised by pageSize
     * in LoadSuccessTask after each non-empty load-more page.
     */
    public int offset = 0;
    public int pageSize = 100;
    /**
     * Results are delivered through this view, so it must be set before a records response
     * arrives; the no-argument constructor leaves it null.
     */
    public IGiftStreamView view;

    public GiftStreamPresenter() {
    }

    public GiftStreamPresenter(IGiftStreamView view) {
        this.view = view;
    }

    public void loadRecords(boolean isRefresh) {
        // offset itself only advances once a page has been loaded
        int start = 0;
        if (isRefresh) {
            offset = 0;
        } else {
            // Requests the page after the last loaded one: after a refresh offset is 0, so the
            // first load-more asks for start 100, and a successful page moves offset to 100, so
            // the next asks for 200.
            start = offset + pageSize;
        }

        GetLiveItemRecordInfoReq request = new GetLiveItemRecordInfoReq();
        request.tUserId = UserApi.getUserId();
        request.lLiveId = LiveConfigManager.getInstance().getPresenterUid();
        request.iStart = start;
        request.iCount = pageSize;

        // The callback keeps this presenter and the refresh flag, so the response handler can read
        // pageSize, advance offset and decide whether to add the total row.
        RecordInfoCallback request1 = new RecordInfoCallback(this, request, isRefresh);
        request1.execute();
    }

    public void loadPrivDetail() {
        // Elapsed seconds since the live started, cast to int for iLiveDura.
        int tillNowSecs = (int) ((System.currentTimeMillis() - LiveStartTimeHolder.startTime.get()) / 1000);
        PrivDetailReq request = new PrivDetailReq();
        request.tUserId = UserApi.getUserId();
        request.lPid = LoginApi.getUid();
        request.iLiveDura = tillNowSecs;
        request.iMaxCnt = 300;
        request.lLiveId = LiveConfigManager.getInstance().getPresenterUid();

        new GiftListWupInterface.GetPrivDetail(request) {
            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                // Listeners of ResponseEvent still get a reply on failure, as an empty
                // PrivDetailRsp with the second argument true, where the success path passes
                // false.
                ArkUtils.call(new ResponseEvent(new PrivDetailRsp(), true));
                L.error("GiftStreamPresenter", "[getPrivDetail]->[onError] error:%s", error);
            }

            @Override
            public void onResponse(PrivDetailRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // attribute type 66 is shown as noble level 7
                List<PrivDetailItem> itemList = response.vList;
                if (itemList != null) {
                    for (PrivDetailItem item : itemList) {
                        NobleLevelInfo level = item.tLevel;
                        if (level != null) {
                            final int WHITE_NOBLE_TYPE = 66;
                            if (level.iAttrType == WHITE_NOBLE_TYPE) {
                                item.iNobleLevel = 7;
                            }
                        }
                    }
                }

                L.error("GiftStreamPresenter", "[getPrivDetail]->[onResponse] response=%s", response);
                ArkUtils.call(new ResponseEvent(response, false));
            }
        }.execute();
    }

    /**
     * items must not be null, because it is iterated directly. Rows use DataItem's first argument
     * as the row kind in this file: 2 for the total header, 1 for a section title and 0 for a
     * record.
     */
    ArrayList<GiftStreamListAdapter.DataItem> getDataSource(long totalValue,
                                                            List<LiveItemRecord> items,
                                                            boolean isRefresh) {
        ArrayList<GiftStreamPrivInfo> privInfoList = new ArrayList<>();
        ArrayList<GiftStreamListAdapter.DataItem> allRecords = new ArrayList<>();
        GiftStreamPrivInfo tempInfo;
        for (LiveItemRecord item : items) {
            tempInfo = new GiftStreamPrivInfo(GiftStreamPrivInfo.TYPE_GIFT,
                    item.iItemType, item.lUid,
                    item.lTimestamp, item.iItemCount, item.iItemGroup, item.iNobleLevel,
                    item.iGuardLevel, item.sNick, item.iTotalPay);
            CrashSafeListUtil.add(privInfoList, tempInfo);
        }

        if (isRefresh) {
            // Only a refresh adds the total header, so load-more pages appended below do not
            // repeat it. The total goes through GoldBeanUtils.convertAmount and ParseUtil.format
            // before it is appended to the string resource.
            CrashSafeListUtil.add(allRecords, new GiftStreamListAdapter.DataItem(2, ArkValue.gContext.getString(R.string.gift_get_sum) + ParseUtil.format(GoldBeanUtils.convertAmount(totalValue))));
        }

        // get data grouped by time
        for (ArrayList<GiftStreamListAdapter.DataItem> tmp : getItemList(privInfoList)) {
            // Age buckets that received no record stay null and are skipped.
            if (tmp != null) {
                CrashSafeListUtil.addAll(allRecords, tmp, false);
            }
        }
        return allRecords;
    }

    /**
     * Returns seven buckets indexed by age, each one null or starting with its section title.
     * mReceivedTime is compared with the current epoch time in seconds, and the section titles
     * come from gift_group_time by the same index.
     */
    public ArrayList<GiftStreamListAdapter.DataItem>[] getItemList(List<GiftStreamPrivInfo> infoList) {
        ArrayList<GiftStreamListAdapter.DataItem>[] itemList = new ArrayList[7];
        GiftStreamPrivInfo info;
        String[] sections = ArkValue.gContext.getResources().getStringArray(R.array.gift_group_time);
        for (int i = 0; i < infoList.size(); i++) {
            info = CrashSafeListUtil.get(infoList, i, null);
            if (info == null) {
                continue;
            }

            long myCurSecs = System.currentTimeMillis() / 1000;
            long sub = myCurSecs - info.mReceivedTime;
            // Bucket 0 takes gifts under 300 s old, and also future timestamps, where sub is
            // negative; each 300 s step after that moves one bucket, and 1800 s or more lands in
            // bucket 6. For example, a gift received 700 s ago fails sub < 600, passes sub < 900
            // and goes to bucket 2.
            if (sub >= 300) {
                if (sub < 600) {
                    setItemData(1, itemList, sections, info);
                } else if (sub < 900) {
                    setItemData(2, itemList, sections, info);
                } else if (sub < 1200) {
                    setItemData(3, itemList, sections, info);
                } else if (sub < 1500) {
                    setItemData(4, itemList, sections, info);
                } else if (sub < 1800) {
                    setItemData(5, itemList, sections, info);
                } else if (sub < Long.MAX_VALUE) {
                    setItemData(6, itemList, sections, info);
                } else {
                    // Reached only when sub equals Long.MAX_VALUE.
                    setItemData(0, itemList, sections, info);
                }
            } else {
                setItemData(0, itemList, sections, info);
            }
        }
        return itemList;
    }

    /**
     * Creates bucket i on first use and gives it a title row from sections[i], or "" if the array
     * has no entry at i. The record row is then appended, so records keep their input order within
     * a bucket.
     */
    private void setItemData(int i, ArrayList<GiftStreamListAdapter.DataItem>[] itemList,
                             String[] sections, GiftStreamPrivInfo info) {
        if (SafeArrays.get(itemList, i, null) == null) {
            SafeArrays.set(itemList, i, new ArrayList<GiftStreamListAdapter.DataItem>());
            GiftStreamListAdapter.DataItem subTitle =
                    new GiftStreamListAdapter.DataItem(1, null, SafeArrays.getString(sections, i, ""), null);
            CrashSafeListUtil.add(SafeArrays.get(itemList, i, null), subTitle);
        }
        GiftStreamListAdapter.DataItem privDataItem = new GiftStreamListAdapter.DataItem(0, null, null, info);

        CrashSafeListUtil.add(SafeArrays.get(itemList, i, null), privDataItem);
    }
}
