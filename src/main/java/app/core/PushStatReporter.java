package app.core;

/**
 * Records vendor-channel token results and push events in the push log.
 */
public class PushStatReporter {
    private static final PushStatReporter INSTANCE = new PushStatReporter();

    public static PushStatReporter getInstance() {
        return INSTANCE;
    }

    /**
     * stage is the channel's step code, e.g. "600" for the GeTui client id.
     */
    public void reportTokenResult(String type, boolean success, String errorCode, String errorMessage, String stage) {
        PushLogger.getInstance().log("PushStatReporter.reportTokenResult type=" + type + ", success=" + success
                + ", errorCode=" + errorCode + ", errorMessage=" + errorMessage + ", stage=" + stage);
    }

    public void reportEvent(long uid, String event, String detail) {
        PushLogger.getInstance().log("PushStatReporter.reportEvent uid=" + uid + ", event=" + event + ", detail=" + detail);
    }

    public void reportEventWithDetail(long uid, String event, String detail1, String detail2, String detail3) {
        PushLogger.getInstance().log("PushStatReporter.reportEventWithDetail uid=" + uid + ", event=" + event
                + ", details=" + detail1 + "/" + detail2 + "/" + detail3);
    }
}
