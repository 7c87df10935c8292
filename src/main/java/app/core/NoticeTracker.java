package app.core;

import com.duowan.HUYA.AdvanceUserEnterNotice;
import com.duowan.auk.util.L;

/**
 * Logs the VIP enter notices that reach the mini-apps, the local user's own included.
 */
public class NoticeTracker {
    private static final String TAG = "NoticeTracker";

    public static void track(AdvanceUserEnterNotice notice) {
        if (notice == null) {
            return;
        }
        L.info(TAG, "enter notice uid=" + notice.lUid + " nobleLevel=" + notice.iNobleLevel);
    }
}
