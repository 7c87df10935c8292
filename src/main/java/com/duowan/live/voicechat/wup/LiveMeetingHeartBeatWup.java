/*
 * Describes the remote call meetingPresenterAction on servant mfui, sending a MeetingActionReq and
 * answered by a MeetingActionRsp, on the HeartBeatWupFunction base.
 */
package com.duowan.live.voicechat.wup;

import com.duowan.HUYA.MeetingActionReq;
import com.duowan.HUYA.MeetingActionRsp;
import com.dallevex.live.beginlive.wup.HeartBeatWupFunction;

public class LiveMeetingHeartBeatWup extends HeartBeatWupFunction<MeetingActionReq, MeetingActionRsp> {
    /**
     * Both constants are public and non-final, so reassigning either one changes what every
     * instance reports from then on.
     */
    public static String LIVE_MEETING_VOICE_CHAT_SERVER_NAME = "mfui";
    public static String MEETING_PRESENTER_ACTION = "meetingPresenterAction";

    public LiveMeetingHeartBeatWup(MeetingActionReq req) {
        super(req);
    }

    @Override
    public String getFuncName() {
        return MEETING_PRESENTER_ACTION;
    }

    @Override
    public String getServantName() {
        return LIVE_MEETING_VOICE_CHAT_SERVER_NAME;
    }

    @Override
    public MeetingActionRsp getRspProxy() {
        return new MeetingActionRsp();
    }
}
