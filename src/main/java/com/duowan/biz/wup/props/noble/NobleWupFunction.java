/*
 * Base class for calls to the "NobleServer" servant, plus one concrete call that fetches noble
 * info for a uid. The subclass constructor fills in the request after super() has stored it.
 * getRspProxy hands back a new, empty response object on every call.
 */
package com.duowan.biz.wup.props.noble;

import android.annotation.SuppressLint;

import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

@SuppressLint("DynamicRule")
public abstract class NobleWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.Noble {

    public NobleWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return "NobleServer";
    }

    public static class getNobleInfo extends NobleWupFunction<com.duowan.HUYA.NobleInfoReq, com.duowan.HUYA.NobleInfoRsp> {

        public getNobleInfo(long lUid) {
            super(new com.duowan.HUYA.NobleInfoReq());
            // The request can only be fetched back through getRequest after the super call,
            // because Java requires super() to run first.
            com.duowan.HUYA.NobleInfoReq req = getRequest();
            // tUserId holds the identity from WupHelper, and lUid is the value the caller passed
            // in.
            req.tUserId = WupHelper.getUserId();
            req.lUid = lUid;
        }

        @Override
        public com.duowan.HUYA.NobleInfoRsp getRspProxy() {
            return new com.duowan.HUYA.NobleInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "GetNobleInfo";
        }

        @Override
        public int getMaxRetryTimes() {
            return 3;
        }
    }


}
