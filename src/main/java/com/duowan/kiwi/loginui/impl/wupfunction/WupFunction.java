package com.duowan.kiwi.loginui.impl.wupfunction;

import com.duowan.HUYA.GameJointUploadLoginInfoReq;
import com.duowan.HUYA.GameJointUploadLoginInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * Base for calls to the "gameui" servant; subclasses supply only the function name and an empty
     * response object for decoding.
     */
    public abstract static class GameUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameUI {
        public GameUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "gameui";
        }

        /**
         * Uploads login info through gameui; the request is sent as given, with no user id filled in
         * here.
         */
        public static class gameJointUploadLoginInfo extends GameUiWupFunction<GameJointUploadLoginInfoReq, GameJointUploadLoginInfoRsp> {
            public gameJointUploadLoginInfo(GameJointUploadLoginInfoReq req) {
                super(req);
            }

            @Override
            public GameJointUploadLoginInfoRsp getRspProxy() {
                // A fresh empty response each call, so decoded fields never carry over between
                // requests.
                return new GameJointUploadLoginInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "gameJointUploadLoginInfo";
            }
        }
    }
}
