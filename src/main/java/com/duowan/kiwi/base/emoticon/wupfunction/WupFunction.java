package com.duowan.kiwi.base.emoticon.wupfunction;

import com.duowan.HUYA.GetExpressionEmoticonPackageReq;
import com.duowan.HUYA.GetExpressionEmoticonPackageRsp;
import com.duowan.HUYA.GetSequenceReq;
import com.duowan.HUYA.GetSequenceRsp;
import com.duowan.HUYA.SendExpressionEmoticonReq;
import com.duowan.HUYA.SendExpressionEmoticonRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * Base for calls to the "wupui" servant; subclasses give the function name and an empty response
     * used for decoding.
     */
    public static abstract class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {

        public WupUIFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        public static class GetEmoticon extends WupUIFunction<GetExpressionEmoticonPackageReq, GetExpressionEmoticonPackageRsp> {

            /**
             * Overwrites tId on the caller's request with the current user id, so any value set before
             * construction is lost.
             */
            public GetEmoticon(GetExpressionEmoticonPackageReq get) {
                super(get);
                get.tId = WupHelper.getUserId();
            }

            @Override
            public GetExpressionEmoticonPackageRsp getRspProxy() {
                return new GetExpressionEmoticonPackageRsp();
            }

            @Override
            public String getFuncName() {
                return "getExpressionEmoticonPackage";
            }
        }

        /**
         * Extends KiwiWupFunction directly, not the wupui base, because it targets the "sequenceui"
         * servant.
         */
        public static class GetPayId extends KiwiWupFunction<GetSequenceReq, GetSequenceRsp>
                implements WupConstants.SequenceUI {

            public GetPayId(GetSequenceReq get) {
                super(get);
            }

            @Override
            public GetSequenceRsp getRspProxy() {
                return new GetSequenceRsp();
            }

            @Override
            public String getFuncName() {
                return "getSequence";
            }

            @Override
            public String getServantName() {
                return "sequenceui";
            }
        }

        /**
         * The request goes out as given; unlike GetEmoticon, tId is not filled in here.
         */
        public static class SendEmoticon extends WupUIFunction<SendExpressionEmoticonReq, SendExpressionEmoticonRsp> {

            public SendEmoticon(SendExpressionEmoticonReq send) {
                super(send);
            }

            @Override
            public SendExpressionEmoticonRsp getRspProxy() {
                return new SendExpressionEmoticonRsp();
            }

            @Override
            public String getFuncName() {
                return "sendExpressionEmoticon";
            }

        }
    }
}
