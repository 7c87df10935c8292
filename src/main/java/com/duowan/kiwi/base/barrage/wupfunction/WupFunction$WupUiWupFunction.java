package com.duowan.kiwi.base.barrage.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.AuthUserMessageFormatReq;
import com.duowan.HUYA.AuthUserMessageFormatRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.taf.jce.JceStruct;

import app.core.ServiceCenter2;

/**
 * Base for calls to the "wupui" servant; subclasses name the function and supply the response
 * type.
 */
public abstract class WupFunction$WupUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
    public WupFunction$WupUiWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "wupui";
    }

    @SuppressLint({"DynamicRule"})
    public static class authUserMessageFormat extends WupFunction$WupUiWupFunction<AuthUserMessageFormatReq, AuthUserMessageFormatRsp> {
        // Both ids are filled at construction, so the presenter uid reflects the live info at that
        // moment, not at send time; caller-set tId and lPid are always replaced.
        public authUserMessageFormat(AuthUserMessageFormatReq req) {
            super(req);
            ((AuthUserMessageFormatReq) getRequest()).tId = WupHelper.getUserId();
            ((AuthUserMessageFormatReq) getRequest()).lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        }

        @Override
        public AuthUserMessageFormatRsp getRspProxy() {
            return new AuthUserMessageFormatRsp();
        }

        @Override
        public String getFuncName() {
            return "authUserMessageFormat";
        }
    }
}
