package com.duowan.kiwi.treasuremapv2.impl.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.HUYA.GetTreasureBoxPanelReq;
import com.duowan.HUYA.GetTreasureBoxUIListReq;
import com.duowan.HUYA.GetTreasureBoxUIListRsp;
import com.duowan.HUYA.TreasureBoxPanel;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * Base for treasure box requests; every subclass is sent to the "wupui" servant.
     */
    public static abstract class TreasureWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {

        public TreasureWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        /**
         * Requests the treasure box panel. The constructor fills in the request's tId with the current
         * user id.
         */
        @SuppressLint({"DynamicRule"})
        public static class getTreasureBoxPanel extends TreasureWupFunction<GetTreasureBoxPanelReq, TreasureBoxPanel> {
            public getTreasureBoxPanel(GetTreasureBoxPanelReq getTreasureBoxPanelReq) {
                super(getTreasureBoxPanelReq);
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public TreasureBoxPanel getRspProxy() {
                return new TreasureBoxPanel();
            }

            @Override
            public String getFuncName() {
                return "getTreasureBoxPanel";
            }
        }

        /**
         * Requests the treasure box UI list. The constructor always sets tId to the current user id
         * and iReqType to 0.
         */
        @SuppressLint({"DynamicRule"})
        public static class getTreasureBoxUIList extends TreasureWupFunction<GetTreasureBoxUIListReq, GetTreasureBoxUIListRsp> {
            public getTreasureBoxUIList(GetTreasureBoxUIListReq getTreasureBoxUIListReq) {
                super(getTreasureBoxUIListReq);
                getRequest().tId = WupHelper.getUserId();
                getRequest().iReqType = 0;
            }

            @Override
            public GetTreasureBoxUIListRsp getRspProxy() {
                return new GetTreasureBoxUIListRsp();
            }

            @Override
            public String getFuncName() {
                return "getTreasureBoxUIList";
            }
        }
    }
}
