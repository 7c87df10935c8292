package com.duowan.kiwi.base.login.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GameJointUploadLoginInfoReq;
import com.duowan.HUYA.GameJointUploadLoginInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "gameui" servant; subclasses supply the function name and an empty
 * response to decode into.
 */
public abstract class WupFunction$GameUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameUI {
    public WupFunction$GameUiWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        // Every subclass sends to this servant name, so a call only needs to supply its function
        // name.
        return "gameui";
    }

    @SuppressLint("DynamicRule")
    public static class gameJointUploadLoginInfo extends WupFunction$GameUiWupFunction<GameJointUploadLoginInfoReq, GameJointUploadLoginInfoRsp> {
        public gameJointUploadLoginInfo(GameJointUploadLoginInfoReq req) {
            super(req);
        }

        @Override
        public GameJointUploadLoginInfoRsp getRspProxy() {
            // A fresh response object each time, so one call's decoded fields never reach another.
            return new GameJointUploadLoginInfoRsp();
        }

        @Override
        public String getFuncName() {
            // Must match the server's function name exactly, or the call is not routed.
            return "gameJointUploadLoginInfo";
        }
    }
}
