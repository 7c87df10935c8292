package app.core;

import com.duowan.HUYA.MeetingActionRsp;

/**
 * The answer to a meeting action, with the request it answers.
 */
public class VoiceChatActionHolder {
    public final MeetingActionRsp response;
    public final VoiceChatActionRequest request;

    public VoiceChatActionHolder(MeetingActionRsp response, VoiceChatActionRequest request) {
        this.response = response;
        this.request = request;
    }
}
