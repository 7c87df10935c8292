package app.core;

import com.duowan.ark.ArkUtils;

import java.util.Map;

/**
 * Answers to the mic apply list: sends the seat action for one applicant as a
 * VoiceChatActionRequest, which VoiceChatModule turns into a meeting action; the result comes
 * back as VoiceChatActionHolder / VoiceChatActionError.
 */
public class MicSeatApi {

    /**
     * Action types 5 and 6 are the ones that remove a row from the apply list (see
     * VoiceChatMicApplyPresenterImpl): 5 accepts the apply, 6 rejects it.
     */
    public static void acceptSeatApply(long uid, long sessionId, Map<String, String> context) {
        ArkUtils.send(new VoiceChatActionRequest(5, sessionId, uid, context, -1));
    }

    public static void rejectSeatApply(long uid, long sessionId, Map<String, String> context) {
        ArkUtils.send(new VoiceChatActionRequest(6, sessionId, uid, context, -1));
    }
}
