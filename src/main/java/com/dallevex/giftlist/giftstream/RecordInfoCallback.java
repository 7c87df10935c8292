/*
 * Network callback for one request for a page of records; it keeps the presenter and whether the
 * request was a refresh. A response is adjusted on the callback's thread and then posted to the
 * main thread as a LoadSuccessTask. An error posts a RefreshFailTask, so both outcomes reach the
 * view through ArkValue.gMainHandler.
 */
package com.dallevex.giftlist.giftstream;

import com.android.volley.VolleyError;
import com.duowan.HUYA.GetLiveItemRecordInfoReq;
import com.duowan.HUYA.GetLiveItemRecordInfoRsp;
import com.duowan.HUYA.LiveItemRecord;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.giftlist.wup.GiftListWupInterface;

import java.util.List;

public class RecordInfoCallback extends GiftListWupInterface.GetLiveItemRecordInfo {
    public final GiftStreamPresenter presenter;
    /**
     * Decides in LoadSuccessTask whether offset advances and whether the total header row is
     * built.
     */
    public final boolean refresh;

    public RecordInfoCallback(GiftStreamPresenter presenter, GetLiveItemRecordInfoReq request, boolean isRefresh) {
        super(request);
        this.presenter = presenter;
        this.refresh = isRefresh;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);

        ArkValue.gMainHandler.post(new RefreshFailTask(this));
        L.error("GiftStreamPresenter", "[getLiveItemRecordInfo]->[onError] error:%s", error);
    }

    @Override
    public void onResponse(GetLiveItemRecordInfoRsp response, boolean fromCache) {
        super.onResponse(response, fromCache);

        // attribute type 66 is shown as noble level 7
        List<LiveItemRecord> itemList = response.vItem;
        // A null vItem is skipped here; LoadSuccessTask treats it as an empty page through
        // FP.empty.
        if (itemList != null) {
            for (LiveItemRecord item : itemList) {
                NobleLevelInfo level = item.tNobleLevel;
                if (level != null) {
                    final int WHITE_NOBLE_TYPE = 66;
                    if (level.iAttrType == WHITE_NOBLE_TYPE) {
                        item.iNobleLevel = 7;
                    }
                }
            }
        }

        // The levels are changed before posting, so the rows built later on the main thread
        // already carry noble level 7.
        ArkValue.gMainHandler.post(new LoadSuccessTask(this, response));
        L.error("GiftStreamPresenter", "[getLiveItemRecordInfo]->[onResponse] response=%s", response);
    }

}
