package app.core;

/**
 * The uid the media SDK is logged in with.
 */
public class LoginUidHolder {
    private static volatile long sUid;

    public static void setUid(long uid) {
        sUid = uid;
    }
}
