package com.duowan.kiwi.liveplayback.impl.wupfunction;

import com.duowan.HUYA.GetLiveReplayInfoReq;
import com.duowan.HUYA.GetLiveReplayInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * Base for calls sent to the "wupui" servant; subclasses supply only the function name and an
     * empty response object.
     */
    public static abstract class WupUIWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
      public WupUIWupFunction(Req struct) {
        super(struct);
      }

      public static class GetLiveReplayInfo extends WupUIWupFunction<GetLiveReplayInfoReq, GetLiveReplayInfoRsp> {
        public GetLiveReplayInfo(GetLiveReplayInfoReq req) {
          super(req);
          // Overwrites any tId the caller set, so the request always carries the current user id.
          req.tId = WupHelper.getUserId();
        }

        @Override
        public String getFuncName() {
          return "getLiveReplayInfo";
        }

        @Override
        public GetLiveReplayInfoRsp getRspProxy() {
          // A fresh empty response each call, into which the reply is decoded.
          return new GetLiveReplayInfoRsp();
        }
      }

      @Override
      public String getServantName() {
        return "wupui";
      }
    }
}
