package app.core;

import com.duowan.HUYA.UserId;

/**
 * The Unity module's user id: set when UnityManager starts a scene (through IUserInfoService.setUserId)
 * and read for the requests the module sends; null until set.
 */
public final class UserIdHolder {
    private static volatile UserId sUserId;

    private UserIdHolder() {
    }

    public static UserId get() {
        return sUserId;
    }

    public static void set(UserId userId) {
        sUserId = userId;
    }
}
