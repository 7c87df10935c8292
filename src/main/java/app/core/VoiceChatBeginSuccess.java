package app.core;

import com.duowan.HUYA.BeginMeetingRsp;

/**
 * Result sent by VoiceChatModule when a begin-meeting request succeeds, carrying the server
 * response; VoiceChatLivePresenter reads it.
 */
public class VoiceChatBeginSuccess {
    public final BeginMeetingRsp response;

    public VoiceChatBeginSuccess(BeginMeetingRsp response) {
        this.response = response;
    }
}
