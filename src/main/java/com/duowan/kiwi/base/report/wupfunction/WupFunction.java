package com.duowan.kiwi.base.report.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.HUYA.GetGuildCardReq;
import com.duowan.HUYA.GetGuildCardRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;
import com.duowan.HUYA.GetRMessageListReq;
import com.duowan.HUYA.GetRMessageListRsp;
import com.duowan.biz.wup.WupHelper;

public class WupFunction {

    /**
     * <p> 战队-UI  </p>
     */

    public static abstract class GuildUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GuildUi {
        /**
         * Base for calls to the "guildui" servant; subclasses only name the function and response
         * type.
         */
        public GuildUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "guildui";
        }

        /**
         * Class name is lower case because it mirrors the remote function name.
         */
        @SuppressLint("DynamicRule")
        public static class getGuildCard extends GuildUiWupFunction<GetGuildCardReq, GetGuildCardRsp> {
            public getGuildCard(GetGuildCardReq guildCardReq) {
                super(guildCardReq);
            }

            @Override
            public String getFuncName() {
                return "getGuildCard";
            }

            @Override
            public GetGuildCardRsp getRspProxy() {
                // A fresh empty response is returned each call for the framework to fill.
                return new GetGuildCardRsp();
            }
        }

    }

    public static abstract class MobileUiWupFunction<Req extends JceStruct ,Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {

        /**
         * Base for calls to the "mobileui" servant.
         */
        public MobileUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "mobileui";
        }

        @SuppressLint("DynamicRule")
        public static class getReportedMessages extends MobileUiWupFunction<GetRMessageListReq, GetRMessageListRsp> {
            public getReportedMessages( GetRMessageListReq req) {
                // tId is overwritten with the current user id after super, so any tId set by the
                // caller is replaced.
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetRMessageListRsp getRspProxy() {
                return new GetRMessageListRsp();
            }

            @Override
            public String getFuncName() {
                // Remote name differs from the class name getReportedMessages.
                return "getRMessageList";
            }
        }
    }
}
