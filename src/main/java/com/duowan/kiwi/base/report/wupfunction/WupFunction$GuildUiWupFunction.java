package com.duowan.kiwi.base.report.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetGuildCardReq;
import com.duowan.HUYA.GetGuildCardRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * <p> 战队-UI  </p>
 */

public abstract class WupFunction$GuildUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GuildUi {
    /**
     * Base for calls to the "guildui" servant; subclasses only name the function and response
     * type.
     */
    public WupFunction$GuildUiWupFunction(Req req) {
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
    public static class getGuildCard extends WupFunction$GuildUiWupFunction<GetGuildCardReq, GetGuildCardRsp> {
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
