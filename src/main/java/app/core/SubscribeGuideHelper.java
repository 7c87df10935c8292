/*
 * Throttles a subscribe guide overlay with two limits persisted in Config: a per-day show count
 * for the user and a per-presenter last-shown time. The two has-methods read these limits, and
 * markGuideShown raises today's count and stamps the current presenter. The day key is the local
 * date formatted as yyyyMMdd, so each day starts a fresh count. The presenter uid comes from
 * ILiveSubscribeModule through ServiceCenter2, and one shared instance is held by
 * SingletonHolder2.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.basesubscribe.api.ILiveSubscribeModule;
import com.dallevex.mtp.utils.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SubscribeGuideHelper {

    //存放用户每天浮层显示次数(按天)
    private static final String CURRENT_USER_COUNT = "current_user_shown_count";
    /**
     * A stored count of 3 or more for today means the daily limit is reached.
     */
    private static final int MAX_LIMIT_PER_DAY = 3;

    //存放用户对主播上一次浮层显示的时间
    private static final String LAST_SHOWN_TIMESTAMP = "last_shown_timestamp";

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

    public static SubscribeGuideHelper getInstance() {
        return SingletonHolder2.getInstance();
    }

    public static long getPresenterUid() {
        return ServiceCenter2.getService(ILiveSubscribeModule.class).getCurrentPresenterUid();
    }

    public static class SingletonHolder2 {
        public static final SubscribeGuideHelper instance = new SubscribeGuideHelper();

        public static SubscribeGuideHelper getInstance() {
            return instance;
        }
    }

    public SubscribeGuideHelper() {
    }

    /**
     * SimpleDateFormat is not thread-safe, so every use of the shared formatter goes through this
     * synchronized method.
     */
    public final synchronized String getTodayKey() {
        return dateFormat.format(new Date());
    }

    /**
     * 判定用户在一天中是否已经显示3次
     */
    public boolean hasUserReachedDailyLimit() {
        String configKey = String.format("%s#%s", CURRENT_USER_COUNT, getTodayKey());
        int currentNum = Config.getInstance(BaseApp.gContext).getInt(configKey, 0);
        boolean hasShownLimit = currentNum >= MAX_LIMIT_PER_DAY;

        if (ArkValue.debuggable()) {
            KLog.debug("SubscribeGuideHelper", "hasUserShownLimit=%b", hasShownLimit);
        }

        return hasShownLimit;
    }

    /**
     * 判定用户对该主播在24小时内是否显示过
     */
    public boolean hasReachedPresenterLimit() {
        //是否显示超过24小时
        String configKey = String
                .format("%s#subscribe#%s", LAST_SHOWN_TIMESTAMP, Long.toString(getPresenterUid()));
        // A presenter never shown reads 0, so the gap equals the current time and the result is
        // false. One shown 23 hours ago gives a gap of 82,800,000 ms, below 86,400,000, so the
        // result is true.
        long lastTimestamp = Config.getInstance(BaseApp.gContext).getLong(configKey, 0);
        long gapValue = System.currentTimeMillis() - lastTimestamp;
        // A stored time in the future removes the key and counts as a gap of 0, so this check
        // reports the limit as reached.
        if (gapValue < 0) {
            Config.getInstance(BaseApp.gContext).remove(configKey);
            gapValue = 0;
        }
        // 一天的毫秒数
        boolean hasReachPresenterLimit = gapValue < 24 * 60 * 60 * 1000L;

        if (ArkValue.debuggable()) {
            KLog.debug("SubscribeGuideHelper", "hasReachPresenterLimit=%b",
                    hasReachPresenterLimit);
        }

        return hasReachPresenterLimit;
    }

    /**
     * 标记一次浮层显示情况
     */
    public void markGuideShown() {
        // Local builds record nothing, so both checks keep reading their defaults there.
        if (ArkValue.isLocalBuild()) {
            return;
        }

        String configKey = String.format("%s#%s", CURRENT_USER_COUNT, getTodayKey());
        //用户当天显示次数
        int currentNum = Config.getInstance(BaseApp.gContext).getInt(configKey, 0);
        Config.getInstance(BaseApp.gContext).setInt(configKey, currentNum + 1);

        //用户对该主播显示的timestamp
        String configKey2 = String
                .format("%s#subscribe#%s", LAST_SHOWN_TIMESTAMP, Long.toString(getPresenterUid()));
        Config.getInstance(BaseApp.gContext).setLong(configKey2, System.currentTimeMillis());

        if (ArkValue.debuggable()) {
            KLog.debug("SubscribeGuideHelper", "mark old=%d", currentNum);
        }
    }
}
