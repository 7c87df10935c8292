package app.core;

/**
 * One push message as the push database records it: its id, the app key it was sent for (0 when
 * none) and its body.
 */
public class PushMessage2 {
    public long msgId;
    public int appKey;
    public byte[] body;
}
