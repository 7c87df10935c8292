package com.dallevex.kiwi.hyext.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetPidPropsBasicItemListReq;
import com.duowan.HUYA.GetPidPropsBasicItemListRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Uses the general "wupui" servant. This is separate from the "PropsUIServer" servant used by
 * WupFunction$PropsWupFunction.
 */
public abstract class WupFunction$PropsBasicItemListWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.Props {

    public WupFunction$PropsBasicItemListWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return "wupui";
    }

    @SuppressLint("DynamicRule")
    public static class getPidPropsBasicItemList extends WupFunction$PropsBasicItemListWupFunction<GetPidPropsBasicItemListReq, GetPidPropsBasicItemListRsp>{

        /**
         * Builds its own request from the arguments and the logged-in user id, so callers pass
         * values instead of a request object. needFields is sent unchanged as iNeedFields.
         */
        public getPidPropsBasicItemList(long pid, final int gameId, long needFields) {
            super(new GetPidPropsBasicItemListReq());
            GetPidPropsBasicItemListReq req = getRequest();
            req.tUserId = WupHelper.getUserId();
            req.lPresenterUid = pid;
            req.iGameId = gameId;
            req.iNeedFields = needFields;
        }

        @Override
        public GetPidPropsBasicItemListRsp getRspProxy() {
            return new GetPidPropsBasicItemListRsp();
        }

        @Override
        public String getFuncName() {
            return "getPidPropsBasicItemList";
        }
    }
}
