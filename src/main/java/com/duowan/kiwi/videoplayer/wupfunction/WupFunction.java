package com.duowan.kiwi.videoplayer.wupfunction;

import com.duowan.VideoInfoServer.GetVideoWebDomainReq;
import com.duowan.VideoInfoServer.GetVideoWebDomainRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * Base for requests sent to the "videoInfo" servant; each subclass supplies only the function
     * name, response type and retry or cache policy.
     */
    public static abstract class VideoInfoWupFunction<T extends JceStruct, V extends JceStruct> extends KiwiWupFunction<T, V> implements WupConstants.VideoInfoUI {
        public VideoInfoWupFunction(T req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "videoInfo";
        }


        /**
         * getVideoWebDomainNames
         */
        public static class GetVideoWebDomainNames extends VideoInfoWupFunction<GetVideoWebDomainReq, GetVideoWebDomainRsp> {
            public GetVideoWebDomainNames(GetVideoWebDomainReq req) {
                super(req);
            }

            @Override
            public GetVideoWebDomainRsp getRspProxy() {
                return new GetVideoWebDomainRsp();
            }

            @Override
            public String getFuncName() {
                return "getVideoWebDomainNames";
            }

            @Override
            public int getMaxRetryTimes() {
                // Up to 2 retries on failure, beyond the first attempt.
                return 2;
            }

            @Override
            public boolean shouldUseCustomCache() {
                // Opts into the custom cache path of the base function.
                return true;
            }
        }
    }
}
