package com.duowan.kiwi.livecommonbiz.impl.wupfunction;

import com.duowan.HUYA.GetLiveReplayInfoReq;
import com.duowan.HUYA.GetLiveReplayInfoRsp;
import com.duowan.HUYA.GetUserEquipAvatarDecoIdReq;
import com.duowan.HUYA.GetUserEquipAvatarDecoIdRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public abstract class WupFunction$WupUIWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {

    public WupFunction$WupUIWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "wupui";
    }

    public static class GetLiveReplayInfo extends WupFunction$WupUIWupFunction<GetLiveReplayInfoReq, GetLiveReplayInfoRsp>{

        /**
         * Writes tId on the caller's own request object, after super has received it.
         */
        public GetLiveReplayInfo(GetLiveReplayInfoReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public GetLiveReplayInfoRsp getRspProxy() {
            return new GetLiveReplayInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getLiveReplayInfo";
        }
    }

    // 获取用户头像装饰ID
    public static class GetUserEquipAvatarDecoId extends WupFunction$WupUIWupFunction<GetUserEquipAvatarDecoIdReq, GetUserEquipAvatarDecoIdRsp>{

        /**
         * The same pid fills both lPid and lTarUid.
         */
        public GetUserEquipAvatarDecoId(long pid) {
            super(new GetUserEquipAvatarDecoIdReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lPid = pid;
            getRequest().lTarUid = pid;
        }

        /**
         * This call alone returns false here; the other functions in this file keep the base
         * setting.
         */
        @Override
        public boolean shouldDeliverInBackground() {
            return false;
        }

        @Override
        public GetUserEquipAvatarDecoIdRsp getRspProxy() {
            return new GetUserEquipAvatarDecoIdRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserEquipAvatarDecoId";
        }
    }
}
