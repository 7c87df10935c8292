/*
 * Throttles a floating dialog with a cooldown that doubles with each showing, and keeps all of its
 * state in the app's persistent Config under three keys. onFloatingDialogShown stamps the current
 * time and raises the shown count. shouldShowFloatingDialog reads both values back and passes them
 * to isCooldownOver, which allows showing while the count is zero or once enough time has passed.
 * A separate live-room back count is raised and read on its own, and reset zeroes all three
 * values. Every method is static and reads Config afresh, so nothing is cached in memory.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.Config;

import java.util.concurrent.TimeUnit;

public class FloatingDialogFrequencyController {
    private static final String TAG = "FloatingDialogFrequencyController";


    /**
     * Key of float dialog shown count
     */
    public static final String KEY_FLOATING_DIALOG_SHOWN_COUNT = "key_floating_dialog_shown_count";

    /**
     * Key of live room back count
     */
    public static final String KEY_LIVE_ROOM_BACK_COUNT = "key_live_room_back_count";

    /**
     * Key of show time
     */
    public static final String KEY_FLOATING_DIALOG_LAST_SHOWN_TIME = "key_floating_dialog_last_shown_time";

    /**
     * one day
     */
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    /**
     * Read-modify-write on the stored count; a missing key reads as 0, so the first call stores 1.
     */
    public static void incrementLiveRoomBackCount() {
        int lastBackCount = Config.getInstance(BaseApp.gContext).getInt(KEY_LIVE_ROOM_BACK_COUNT, 0);
        Config.getInstance(BaseApp.gContext).setInt(KEY_LIVE_ROOM_BACK_COUNT, lastBackCount + 1);
    }

    /**
     * Starts the counts and the cooldown over, once floating has been allowed.
     */
    public static void reset() {
        Config.getInstance(BaseApp.gContext).setInt(KEY_LIVE_ROOM_BACK_COUNT, 0);
        Config.getInstance(BaseApp.gContext).setInt(KEY_FLOATING_DIALOG_SHOWN_COUNT, 0);
        Config.getInstance(BaseApp.gContext).setLong(KEY_FLOATING_DIALOG_LAST_SHOWN_TIME, 0);
    }

    public static int getFloatingDialogShownCount() {
        return Config.getInstance(BaseApp.gContext).getInt(KEY_FLOATING_DIALOG_SHOWN_COUNT, 0);
    }

    public static int getLiveRoomBackCount() {
        return Config.getInstance(BaseApp.gContext).getInt(KEY_LIVE_ROOM_BACK_COUNT, 0);
    }


    /**
     * The time is written before the count, and the debug log prints the count as it was before
     * this showing.
     */
    public static void onFloatingDialogShown() {
        long currentTime = System.currentTimeMillis();
        Config.getInstance(BaseApp.gContext).setLong(KEY_FLOATING_DIALOG_LAST_SHOWN_TIME, currentTime);
        int lastShownCount = Config.getInstance(BaseApp.gContext).getInt(KEY_FLOATING_DIALOG_SHOWN_COUNT, 0);
        Config.getInstance(BaseApp.gContext).setInt(KEY_FLOATING_DIALOG_SHOWN_COUNT, lastShownCount + 1);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onFloatingDialogShown,current time:%s,current count:%s", currentTime, lastShownCount);
        }
    }



    public static boolean shouldShowFloatingDialog() {
        long lastShownTime = Config.getInstance(BaseApp.gContext).getLong(KEY_FLOATING_DIALOG_LAST_SHOWN_TIME, 0);
        int lastShownCount = Config.getInstance(BaseApp.gContext).getInt(KEY_FLOATING_DIALOG_SHOWN_COUNT, 0);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "shouldShowFloatingDialog,last time:%s,last count:%s", lastShownTime, lastShownCount);
        }
        return isCooldownOver(lastShownTime, lastShownCount);
    }

    /**
     * A zero count, as after reset or when nothing is stored yet, allows showing at once.
     * Otherwise the elapsed time must strictly exceed the cooldown: count 3 gives 1 << 2 = 4 days,
     * so the dialog is allowed again only after more than four days. From count 6 on the shift
     * stays at 5, which caps the wait at 32 days; the int shift is multiplied by the long day
     * constant, so the product is a long.
     */
    public static boolean isCooldownOver(long lastShownTime, int lastShownCount) {
        if (lastShownCount <= 0) {
            return true;
        }
        // 0,0 -> true
        // 1,2^0 * ONE_DAY_MILLIS
        // 2,2^1 * ONE_DAY_MILLIS
        // 3,2^2 * ONE_DAY_MILLIS
        // 4,2^3 * ONE_DAY_MILLIS
        // 5,2^4 * ONE_DAY_MILLIS
        // 6,2^5 * ONE_DAY_MILLIS
        // 7,2^5 * ONE_DAY_MILLIS
        // 8,2^5 * ONE_DAY_MILLIS

        long duration = (1 << Math.min(lastShownCount - 1, 5)) * ONE_DAY_MILLIS;
        // A stored time of 0 with a positive count makes the elapsed time very large, so the check
        // passes.
        return (System.currentTimeMillis() - lastShownTime) > duration;
    }

}
