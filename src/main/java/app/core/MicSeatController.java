package app.core;

import com.duowan.ark.ArkUtils;

import java.util.Map;

/**
 * Seat operations of the voice chat room's click-user panel: each sends a VoiceChatActionRequest
 * on the given meeting session, which VoiceChatModule turns into a meeting action (the logged-in
 * user is sent as the operator); results come back as VoiceChatActionHolder / VoiceChatActionError.
 * Action codes as the seat list reads them back (BaseVoiceChatLivingFragment.handleSeatInfoUpdate):
 * 1 lock, 2 unlock (the seat comes back empty), 7 leave the seat, 10 mute, 11 unmute.
 */
public class MicSeatController {

    public static void lockSeat(long uid, long sessionId, int pos, Map<String, String> context) {
        send(1, uid, sessionId, pos, context);
    }

    public static void unlockSeat(long uid, long sessionId, int pos, Map<String, String> context) {
        send(2, uid, sessionId, pos, context);
    }

    public static void kick(long uid, long sessionId, int pos, Map<String, String> context) {
        send(7, uid, sessionId, pos, context);
    }

    public static void muteMic(long uid, long sessionId, int pos, Map<String, String> context) {
        send(10, uid, sessionId, pos, context);
    }

    public static void unMuteMic(long uid, long sessionId, int pos, Map<String, String> context) {
        send(11, uid, sessionId, pos, context);
    }

    private static void send(int action, long uid, long sessionId, int pos, Map<String, String> context) {
        ArkUtils.send(new VoiceChatActionRequest(action, sessionId, uid, context, pos));
    }
}
