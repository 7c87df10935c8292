package com.dallevex.live.streamsetting.wup;

import com.duowan.HUYA.ChangeStreamSettingReq;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.duowan.taf.jce.JceStruct;

/**
 * WUP requests of the stream settings.
 */
public class StreamSettingWup {

    /**
     * Tells the server the bitrate, frame rate, resolution and codec the anchor now streams with.
     * The servant and function names are guesses after the other liveui calls (EndLiveFunction).
     */
    public static abstract class ChangeStreamSetting extends KiwiWupFunction<ChangeStreamSettingReq, JceStruct> {
        public static final String FUNC_NAME = "changeStreamSetting";
        public static final String SERVANT_NAME = "liveui";

        public ChangeStreamSetting(ChangeStreamSettingReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return FUNC_NAME;
        }

        @Override
        public String getServantName() {
            return SERVANT_NAME;
        }

        @Override
        public JceStruct getRspProxy() {
            // The callers read nothing from the response.
            return null;
        }
    }
}
