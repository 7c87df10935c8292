package app.core;

import com.duowan.HUYA.BeginMeetingRsp;

/**
 * Wraps a meeting-start response in one immutable field.
 */
public class VoiceChatBeginSuccess {
    public final BeginMeetingRsp response;

    public VoiceChatBeginSuccess(BeginMeetingRsp response) {
        this.response = response;
    }
}
