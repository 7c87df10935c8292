/*
 * Describes two remote calls on the "guildui" servant, each pairing a request struct with a fresh
 * response struct and a function name. The abstract base fixes the servant name for both
 * subclasses, so each subclass supplies only its empty response object and its function name, and
 * request handling stays in KiwiWupFunction.
 */
package com.duowan.kiwi.presenterinfo.impl.wupfunction;

import com.duowan.HUYA.GetGuildBaseReq;
import com.duowan.HUYA.GetGuildBaseRsp;
import com.duowan.HUYA.GetGuildIdReq;
import com.duowan.HUYA.GetGuildIdRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public abstract class GuildUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GuildUi {

    public GuildUiWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "guildui";
    }

    public static class GetGuildId extends GuildUiWupFunction<GetGuildIdReq, GetGuildIdRsp> {

        public GetGuildId(GetGuildIdReq req) {
            super(req);
        }

        @Override
        public GetGuildIdRsp getRspProxy() {
            return new GetGuildIdRsp();
        }

        @Override
        public String getFuncName() {
            return "getGuildId";
        }
    }

    public static class GetGuildBase extends GuildUiWupFunction<GetGuildBaseReq, GetGuildBaseRsp> {

        public GetGuildBase(GetGuildBaseReq req) {
            super(req);
        }

        @Override
        public GetGuildBaseRsp getRspProxy() {
            return new GetGuildBaseRsp();
        }

        @Override
        public String getFuncName() {
            return "getGuildBase";
        }
    }
}
