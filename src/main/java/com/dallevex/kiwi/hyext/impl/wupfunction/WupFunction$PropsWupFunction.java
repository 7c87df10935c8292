package com.dallevex.kiwi.hyext.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetPropsListReq;
import com.duowan.HUYA.GetPropsListRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * 道具相关wup
 */
public abstract class WupFunction$PropsWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.Props{


    public WupFunction$PropsWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return "PropsUIServer";
    }

    @SuppressLint("DynamicRule")
    public static class getPropsList extends WupFunction$PropsWupFunction<GetPropsListReq, GetPropsListRsp> {
        /**
         * Builds its own request. iAppId is fixed at 1 for every call. The md5 is sent unchanged
         * as sMd5.
         */
        public getPropsList(long pid, final long sid , final long subsid, final int templateType, final int gameId, String md5) {
            super(new GetPropsListReq());
            GetPropsListReq req = getRequest();
            req.tUserId = WupHelper.getUserId();
            req.iAppId = 1;
            req.iTemplateType = templateType;
            req.sMd5 = md5;

            req.lPresenterUid = pid;
            // Both sid and subsid are written to lSubSid, so the value from subsid is the one that
            // is sent.
            req.lSubSid = sid;
            req.lSubSid = subsid;
            req.iGameId = gameId;
        }

        @Override
        public GetPropsListRsp getRspProxy() {
            return new GetPropsListRsp();
        }

        @Override
        public String getFuncName() {
            return "getPropsList";
        }
    }
}
