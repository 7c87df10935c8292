/*
 * Declares one call on the "presenterui" servant whose request key, response key and response
 * class come solely from annotations. The caller receives an NSCall of GetPugcVipListRsp.
 */
package com.dallevex.unity.nsapi;

import com.duowan.HUYA.GetPugcVipListReq;
import com.duowan.HUYA.GetPugcVipListRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("presenterui")
public interface PresenterUI {

    /**
     * 获取PUGC协管列表
     */
    @WupRsp(keys = "tRsp", classes = GetPugcVipListRsp.class)
    NSCall<GetPugcVipListRsp> getPugcVipList(@WupReq(value = "tReq")GetPugcVipListReq req);
}
