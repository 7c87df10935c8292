/*
 * Asynchronous order and evaluation calls: order detail and filtered order list, adding and
 * listing evaluations, and master level progress and base data. Each method hands its response to
 * the given DataCallback instead of returning it.
 */
package com.duowan.kiwi.accompany.api;

import com.duowan.HUYA.ACAddEvaluateReq;
import com.duowan.HUYA.ACAddEvaluateRsp;
import com.duowan.HUYA.ACFilterOrderListReq;
import com.duowan.HUYA.ACFilterOrderListRsp;
import com.duowan.HUYA.ACGetEvaluateListRsp;
import com.duowan.HUYA.ACGetOrderDetailRsp;
import com.duowan.HUYA.MasterLevelBaseRsp;
import com.duowan.HUYA.MasterLevelProgressRsp;
import com.duowan.biz.util.callback.DataCallback;

public interface IAccompanyOrderModule {
    void getOrderDetail(String orderId, DataCallback<ACGetOrderDetailRsp> callback);

    void getOrderList(ACFilterOrderListReq req, DataCallback<ACFilterOrderListRsp> callback);


    void acAddEvaluate(ACAddEvaluateReq req, DataCallback<ACAddEvaluateRsp> callback);
    /**
     * Paged: up to pageSize items per call, starting from cursorPos.
     */
    void acGetEvaluateList(long masterUid, int pageSize, long cursorPos, DataCallback<ACGetEvaluateListRsp> callback);
    void acGetMasterLevelProgress(long masterUid,  DataCallback<MasterLevelProgressRsp> callback);
    void acGetMasterLevelBase(long masterUid,  DataCallback<MasterLevelBaseRsp> callback);
}
