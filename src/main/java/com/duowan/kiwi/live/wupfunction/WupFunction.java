package com.duowan.kiwi.live.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.HUYA.GetCdnTokenExReq;
import com.duowan.HUYA.GetCdnTokenExRsp;
import com.duowan.HUYA.UserId;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * Base for calls to the "liveui" servant; each subclass fills one request struct and names the
     * function to call.
     */
    public static abstract class GameLiveWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameLive {
        public GameLiveWupFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            // Every subclass inherits this servant name, so a function that lives elsewhere needs a
            // different base.
            return "liveui";
        }

        @SuppressLint("DynamicRule")
        public static class getCdnTokenInfoEx extends GameLiveWupFunction<GetCdnTokenExReq, GetCdnTokenExRsp> {
            /**
             * Fills every request field before the call goes out.
             */
            public getCdnTokenInfoEx(String sFlvUrl, String sStreamName, Integer iLoopTime, UserId tId, int iAppId) {
                super(new GetCdnTokenExReq());
                getRequest().sFlvUrl = sFlvUrl;
                getRequest().sStreamName = sStreamName;
                getRequest().iLoopTime = iLoopTime;
                getRequest().tId = tId;
                getRequest().iAppId = iAppId;
            }

            @Override
            public GetCdnTokenExRsp getRspProxy() {
                // Supplies an empty response struct for the reply to be read into.
                return new GetCdnTokenExRsp();
            }

            @Override
            public String getFuncName() {
                // Must match the remote function name exactly, including case.
                return "getCdnTokenInfoEx";
            }
        }
    }
}
