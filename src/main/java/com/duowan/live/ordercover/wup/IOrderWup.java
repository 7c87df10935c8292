package com.duowan.live.ordercover.wup;

import com.duowan.HUYA.PresenterZhixuAuditReq;
import com.duowan.HUYA.TextReportBatchRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

/**
 * 主播端文字审核（知学）的 WUP 接口
 */
@NSApi(WupProtocol.class)
public interface IOrderWup {

    /**
     * 主播文字审核
     */
    @WupFunc(servant = "presenterui", value = "checkZhiXuDesc")
    Observable<TextReportBatchRsp> checkZhiXuDesc(PresenterZhixuAuditReq req);
}
