package com.duowan.kiwi.popuppipeline.impl.wup;

import com.duowan.HUYA.GetLiveRoomPopupWindowChannelConfigReq;
import com.duowan.HUYA.GetLiveRoomPopupWindowChannelConfigRsp;
import com.duowan.HUYA.GetLiveRoomPopupWindowSummaryReq;
import com.duowan.HUYA.GetLiveRoomPopupWindowSummaryRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Request wrappers for the live room's popup configs, each naming the servant, function and
 * response type used to decode the reply.
 */
public class WupFunction {

    /**
     * Base for calls routed to the "wupui" servant.
     */
    public static abstract class WupUiFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
        public WupUiFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        /**
         * 直播间弹窗的运营配置, by channel type.
         */
        public static class GetLiveRoomPopupWindowChannelConfig extends WupUiFunction<GetLiveRoomPopupWindowChannelConfigReq, GetLiveRoomPopupWindowChannelConfigRsp> {
            public GetLiveRoomPopupWindowChannelConfig(GetLiveRoomPopupWindowChannelConfigReq req) {
                super(req);
            }

            @Override
            public GetLiveRoomPopupWindowChannelConfigRsp getRspProxy() {
                return new GetLiveRoomPopupWindowChannelConfigRsp();
            }

            @Override
            public String getFuncName() {
                return "getLiveRoomPopupWindowChannelConfig";
            }
        }

        /**
         * The summaries of the room's popups shown on the public screen.
         */
        public static class GetLiveRoomPopupWindowSummary extends WupUiFunction<GetLiveRoomPopupWindowSummaryReq, GetLiveRoomPopupWindowSummaryRsp> {
            public GetLiveRoomPopupWindowSummary(GetLiveRoomPopupWindowSummaryReq req) {
                super(req);
            }

            @Override
            public GetLiveRoomPopupWindowSummaryRsp getRspProxy() {
                return new GetLiveRoomPopupWindowSummaryRsp();
            }

            @Override
            public String getFuncName() {
                return "getLiveRoomPopupWindowSummary";
            }
        }
    }
}
