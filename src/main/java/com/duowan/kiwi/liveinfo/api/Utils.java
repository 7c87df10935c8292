package com.duowan.kiwi.liveinfo.api;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;

/**
 * Remembers the presenter of the last live joined, so pages outside the room (feedback) can name it.
 */
public class Utils {
    private static final String KEY_LAST_PRESENT_UID = "last_present_uid";

    public static void saveLastPresentUid(long presentUid) {
        Config.getInstance(BaseApp.gContext).setLong(KEY_LAST_PRESENT_UID, presentUid);
    }

    public static long getLastPresentUid() {
        return Config.getInstance(BaseApp.gContext).getLong(KEY_LAST_PRESENT_UID, 0L);
    }
}
