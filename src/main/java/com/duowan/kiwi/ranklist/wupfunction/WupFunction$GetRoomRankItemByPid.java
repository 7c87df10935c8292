package com.duowan.kiwi.ranklist.wupfunction;

import com.duowan.HUYA.GetRoomRankItemByPidReq;
import com.duowan.HUYA.GetRoomRankItemByPidRsp;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;

/**
 * Sent through the mobile UI function base, so the servant comes from that base; the caller fills
 * the whole request.
 */
public class WupFunction$GetRoomRankItemByPid extends MobileUiWupFunction<GetRoomRankItemByPidReq, GetRoomRankItemByPidRsp> {
    public WupFunction$GetRoomRankItemByPid(GetRoomRankItemByPidReq getRoomRankItemByPidReq) {
        super(getRoomRankItemByPidReq);
    }

    @Override
    public GetRoomRankItemByPidRsp getRspProxy() {
        return new GetRoomRankItemByPidRsp();
    }

    @Override
    public String getFuncName() {
        return "getRoomRankItemByPid";
    }
}
