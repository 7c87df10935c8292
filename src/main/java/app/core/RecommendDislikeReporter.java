/*
 * Tracks two dismissal counters, guess and recommend, and the time from which each may be shown
 * again. Counts and next-show times live in the "SubscribeRecommendDislike" Config store under
 * keys suffixed with the user id, so each user keeps separate values. A mark call raises the count
 * and stores the time from computeNextShowTime, and the shouldShow calls compare that time with
 * the clock. The key is rebuilt from the login service on every call, so a mark and its later
 * check must run for the same user.
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.dallevex.mtp.utils.Config;

public class RecommendDislikeReporter {
    private static final String TAG = "SubscribeRecommendUtil";

    private static final String GUESS_DISLIKE_COUNT = "guess_dislike_count";
    private static final String RECOMMEND_DISLIKE_COUNT = "recommend_dislike_count";
    private static final String GUESS_NEXT_SHOW_TIME = "guess_next_show_time";
    private static final String RECOMMEND_NEXT_SHOW_TIME = "recommend_next_show_time";

    public static Config getConfig() {
        return Config.getInstance(BaseApp.gContext, "SubscribeRecommendDislike");
    }

    /**
     * Example: "guess_dislike_count" for user 42 becomes "guess_dislike_count-42".
     */
    public static String appendUserId(String key) {
        return key + "-" + ServiceCenter2.getService(ILoginModule.class).getHuyaUserId();
    }

    public static int getRecommendDislikeCount() {
        return getConfig().getInt(appendUserId(RECOMMEND_DISLIKE_COUNT), 0);
    }

    /**
     * Count 1 hides for 7 days (604,800,000 ms), count 2 for 30 days (2,592,000,000 ms), and any
     * other count gives -1. The 1000L keeps the arithmetic in long, because 30 days in int
     * milliseconds would pass 2,147,483,647.
     */
    public static long computeNextShowTime(int count) {
        switch (count) {
            case 1:
                return System.currentTimeMillis() + 1000L * 60 * 60 * 24 * 7;
            case 2:
                return System.currentTimeMillis() + 1000L * 60 * 60 * 24 * 30;
        }
        return -1;
    }

    /**
     * 标记为猜你喜欢：
     * <p>
     * 不喜欢第一次： 不再展示一周
     * 不喜欢第二次： 不再展示一个月
     * 不喜欢第三次： 不再展示
     */
    public static void markGuessDislike() {
        // The stored count starts at 0, so the first mark writes 1; a third mark stores -1 as the
        // next show time.
        int count = getConfig().getInt(appendUserId(GUESS_DISLIKE_COUNT), 0) + 1;
        long nextShowTime = computeNextShowTime(count);
        KLog.info(TAG, "mark guess dislike count: %s, next show time: %s", count, nextShowTime);

        getConfig().setInt(appendUserId(GUESS_DISLIKE_COUNT), count);
        getConfig().setLong(appendUserId(GUESS_NEXT_SHOW_TIME), nextShowTime);
    }

    /**
     * 标记为虎牙推荐：
     * <p>
     * 不喜欢第一次： 不再展示一周
     * 不喜欢第二次： 不再展示一个月
     * 不喜欢第三次： 不再展示
     */
    public static void markRecommendDislike(int currentCount) {
        // currentCount is the count the caller saw. If the stored count is already higher, writing
        // currentCount + 1 would lower it, so the call returns without writing. Example: with 2
        // stored, passing 1 writes nothing; passing 2 stores count 3 and a next show time of -1.
        if (currentCount < getRecommendDislikeCount()) {
            KLog.info(TAG, "currentCount %s is less than getRecommendCurrentDislikeCount() %s, just return !!!", currentCount, getRecommendDislikeCount());
            return;
        }

        int count = currentCount + 1;
        long nextShowTime = computeNextShowTime(count);

        KLog.info(TAG, "mark recommend dislike count: %s, next show time: %s", count, nextShowTime);

        getConfig().setInt(appendUserId(RECOMMEND_DISLIKE_COUNT), count);
        getConfig().setLong(appendUserId(RECOMMEND_NEXT_SHOW_TIME), nextShowTime);
    }

    public static boolean shouldShowGuess() {
        long nextShowTime = getConfig().getLong(appendUserId(GUESS_NEXT_SHOW_TIME), 0);
        // A missing time reads as 0, so a user who never dismissed sees the guess. The -1 stored
        // after a third dismissal fails the first test and hides it until the stored value
        // changes.
        boolean showGuess = nextShowTime >= 0 && System.currentTimeMillis() >= nextShowTime;

        KLog.info(TAG, "showGuess %s, nextShowTime %s", showGuess, nextShowTime);
        return showGuess;
    }

    public static boolean shouldShowRecommend() {
        // Same rule as shouldShowGuess, applied to the recommend keys.
        long nextShowTime = getConfig().getLong(appendUserId(RECOMMEND_NEXT_SHOW_TIME), 0);
        boolean showRecommend = nextShowTime >= 0 && System.currentTimeMillis() >= nextShowTime;

        KLog.info(TAG, "showRecommend %s, nextShowTime %s", showRecommend, nextShowTime);
        return showRecommend;
    }
}
