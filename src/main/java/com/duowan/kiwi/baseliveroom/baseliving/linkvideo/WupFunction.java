package com.duowan.kiwi.baseliveroom.baseliving.linkvideo;

import com.duowan.HUYA.GetMultiVideoApplySeatTypeReq;
import com.duowan.HUYA.GetMultiVideoApplySeatTypeRsp;
import com.duowan.HUYA.GetMultiVideoInfoByPresenterUidReq;
import com.duowan.HUYA.GetMultiVideoInfoByPresenterUidRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * 对接 wupui 服务的视频连麦相关接口
     */
    public static abstract class WupUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {

        /**
         * The request is handed to the base class. Each subclass fixes only the response type and the
         * function name.
         */
        public WupUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            // Every subclass in this file calls the "wupui" servant. The function name picks the
            // method on that servant.
            return "wupui";
        }

        /**
         * Fetches the multi-video session of the presenter named in the request.
         */
        public static class GetMultiVideoInfoByPresenterUid extends WupUiWupFunction<GetMultiVideoInfoByPresenterUidReq, GetMultiVideoInfoByPresenterUidRsp> {

            public GetMultiVideoInfoByPresenterUid(GetMultiVideoInfoByPresenterUidReq req) {
                super(req);
            }

            @Override
            public GetMultiVideoInfoByPresenterUidRsp getRspProxy() {
                return new GetMultiVideoInfoByPresenterUidRsp();
            }

            @Override
            public String getFuncName() {
                // This must match the server's method name exactly, because it is sent as-is.
                return "getMultiVideoInfoByPresenterUid";
            }

        }

        /**
         * Asks the server which seat type the user may apply for.
         */
        public static class GetMultiVideoApplySeatType extends WupUiWupFunction<GetMultiVideoApplySeatTypeReq, GetMultiVideoApplySeatTypeRsp> {

            public GetMultiVideoApplySeatType(GetMultiVideoApplySeatTypeReq req) {
                super(req);
            }

            @Override
            public GetMultiVideoApplySeatTypeRsp getRspProxy() {
                return new GetMultiVideoApplySeatTypeRsp();
            }

            @Override
            public String getFuncName() {
                // This must match the server's method name exactly.
                return "getMultiVideoApplySeatType";
            }

        }
    }
}
