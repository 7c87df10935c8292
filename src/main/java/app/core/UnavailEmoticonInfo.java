package app.core;

/**
 * Why an emoticon is locked and how to unlock it, as shown by the emoticon panel and its lock
 * dialog: a lock icon, texts, a jump target, or a prop and count to send.
 */
public class UnavailEmoticonInfo {
    public String imageUrl;
    public String lockText;
    public String buttonText;
    public String jumpAction;
    public String jumpUrl;
    public int propId;
    public int propCount;
    public String actionText;

    public UnavailEmoticonInfo() {
    }

    /**
     * From the server's entry: its toast is the lock text, its jump key and url the jump target.
     */
    public UnavailEmoticonInfo(com.duowan.HUYA.UnavailEmoticon emoticon) {
        lockText = emoticon.sToast;
        jumpAction = emoticon.sJumpKey;
        jumpUrl = emoticon.sJumpUrl;
    }
}
