/*
 * Decides whether an incoming push message should be dropped, in two steps. First it checks for a
 * duplicate message id, using one cache limiter for messages with empty text and another for
 * messages with text. Then it applies a per-uri rate limit read from a string config map, with a
 * default limit and overrides keyed by the uri number. A pending count, raised by
 * updateCoefficient and lowered by onMsgConsumed, scales every uri's limit once the queue passes
 * the threshold. initFrequencyFilter must run before shouldDrop.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallevex.hysignal.wrapper.HySignalWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PushFrequencyFilter {

    private static final String TAG = "PushMsgFrequencyFilter";

    private static final int DEFAULT_MAX_QUEUE_SIZE = 2000;

    private static final int DEFAULT_MAX_FREQUENCY = 200;

    private static final float DEFAULT_SMOOTH_THRESHOLD = 1.0f;

    private static final float DEFAULT_MIN_THRESHOLD = 0.2f;

    /**
     * 熔断最小阈值
     */
    public float minThreshold = DEFAULT_MIN_THRESHOLD;

    public static PushFrequencyFilter instance;

    public static PushFrequencyFilter getInstance() {
        if (instance == null) {
            instance = new PushFrequencyFilter();
        }

        return instance;
    }

    public MsgCacheLimiter msgFilter;
    public MsgCacheLimiter groupFilter;
    /**
     * One RateCounter per uri, created the first time that uri is seen; updateFrequencyConfig
     * resets the limits of existing counters.
     */
    public final Map<Integer, RateCounter> uriCounters = new ConcurrentHashMap<>();
    public Map<String, String> config;
    public int maxQueueSize = DEFAULT_MAX_QUEUE_SIZE;
    /**
     * Counts messages passed to updateCoefficient but not yet to onMsgConsumed, so the two calls
     * must be paired.
     */
    public final AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * Passed to every rate check; updateCoefficient sets it to 1.0 or to a value between
     * minThreshold and 1.
     */
    public float coefficient = 1.0f;
    /**
     * 熔断阈值
     */
    public float threshold = DEFAULT_SMOOTH_THRESHOLD;
    /**
     * 上次打印日志的时间
     */
    public long lastPrintTime = 0;
    /**
     * 丢弃push消息的uri，统计次数
     */
    public final Map<String, Integer> uriCountMap = new HashMap<>();
    /**
     * Reused buffer for the periodic summary, emptied after each print.
     */
    public StringBuilder logBuilder = new StringBuilder(1024);
    public void initFrequencyFilter(long groupCount, long msgCount, @Nullable Map<String, String> mConfig) {
        // Both limiters get 3 as their first argument and the given counts; the cache-count
        // setters and shouldDrop use them, so this must run first.
        msgFilter = new MsgCacheLimiter(3, msgCount);
        groupFilter = new MsgCacheLimiter(3, groupCount);
        updateFrequencyConfig(mConfig);
    }
    public void setMaxGroupCacheCount(long count){
        // Non-positive counts are logged and ignored, keeping the current size.
        if (count <= 0){
            SafeLogger.infoFormat(TAG, "msg push count<=0, count: %d", count);
            return;
        }
        SafeLogger.infoFormat(TAG, "will update max group msg cache count: %d",  count);
        groupFilter.setMaxCacheCount(count);
    }

    public void setMaxMsgCacheCount(long count){
        if (count <= 0){
            SafeLogger.infoFormat(TAG, "msg push count<=0, count: %d", count);
            return;
        }
        SafeLogger.infoFormat(TAG, "will update max msg cache count: %d",  count);
        msgFilter.setMaxCacheCount(count);
    }
    /**
     * 更新频控的mConfig
     *
     * @param mConfig 与业务相关的频控mConfig
     */
    public void updateFrequencyConfig(@Nullable final Map<String, String> mConfig) {
        // A null or empty map leaves every current setting, including an earlier config, in place.
        if (mConfig == null || mConfig.isEmpty()) {
            SafeLogger.error(TAG, "update frequency mConfig, mConfig is null");
            return;
        }
        SafeLogger.infoFormat(TAG, "will update frequency mConfig: %s", getExperimentString(mConfig));
        config = mConfig;
        // Missing or unparsable keys fall back to defaults: for example, a threshold of "abc"
        // gives 1.0, and no max_push_queue_size gives 2000.
        maxQueueSize = parseIntOr(config.get("max_push_queue_size"), DEFAULT_MAX_QUEUE_SIZE);
        threshold = parseFloatOr(config.get("threshold"), DEFAULT_SMOOTH_THRESHOLD);
        minThreshold = parseFloatOr(config.get("min_threshold"), DEFAULT_MIN_THRESHOLD);
        // Counters for uris already seen are updated here, so a new config also applies to them
        // and not only to new uris.
        for (Map.Entry<Integer, RateCounter> entry : uriCounters.entrySet()) {
            RateCounter value = entry.getValue();
            value.setLimit(getMaxFrequency(entry.getKey()));
        }
    }


    /**
     * @param msg    msg with txt
     * @param msgId  msg id
     * @param uri    msg uri
     * @return true if the msg should be dropped
     */
    public boolean shouldDrop(@Nullable String msg, long msgId, int uri) {
        // Duplicate ids are dropped before the rate check, so they never count toward a uri's
        // rate.
        if (!checkMsgFilter(msg, msgId)) {
            SafeLogger.errorFormat(TAG, "msg is invalid, uri:%d msgid:%d", uri, msgId);
            return true;
        }

        if (checkUriFrequency(uri)) {
            return true;
        }
        return false;
    }

    public final int getMaxFrequency(int uri) {
        if (config != null) {
            // The lookup tries the uri's own key, then "default", then 200. For example, the
            // config {default:50, 1001:10} gives 10 for uri 1001 and 50 for uri 2002.
            int defaultFrequency = parseIntOr(config.get("default"), DEFAULT_MAX_FREQUENCY);
            return parseIntOr(config.get(String.valueOf(uri)), defaultFrequency);
        }
        return DEFAULT_MAX_FREQUENCY;
    }

    /**
     * 校验消息
     *
     * @param msg   message
     * @param msgId messageId
     * @return 如果有效返回true
     */
    public final boolean checkMsgFilter(@Nullable String msg, long msgId) {
        // Null or empty text uses msgFilter and non-empty text uses groupFilter, so the same id is
        // tracked separately in each.
        if (isEmptyText(msg)) {
            return filterByServerId(msgId, msgFilter);
        }
        else {
            return filterByServerId(msgId, groupFilter);
        }
    }

    public final boolean isEmptyText(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /***
     * 根据msgId进行过滤
     *
     * @param id server msg id
     * @return true说明过滤成功；false说明为重复消息需要被过滤
     */
    public final boolean filterByServerId(long id, MsgCacheLimiter filter) {
        // Id 0 is never cached and always counts as valid, so messages without a server id skip
        // the duplicate check.
        if (id == 0) {
            SafeLogger.debug(TAG, "add Msg server id=0, return");
            return true;
        }
        return filter.add(id);
    }

    public void updateCoefficient() {
        int pending = pendingCount.incrementAndGet();
        // Each call counts one more pending message before computing the rate. For example, with a
        // size of 2000, a threshold of 0.5 and 1200 pending, the rate is 0.6 and the coefficient
        // is max(0.2, 0.4) = 0.4. With the default threshold of 1.0, the queue must overflow,
        // which makes 1 - rate negative and so yields minThreshold.
        float rate = pending * 1.0f / maxQueueSize;
        if (rate > threshold) {
            coefficient = Math.max(minThreshold, 1 - rate);
        } else {
            coefficient = 1.0f;
        }
    }

    public void onMsgConsumed() {
        pendingCount.decrementAndGet();
    }

    /**
     * 校验单个uri，在单位时间的消息频率是否超过最大限制的频率
     *
     * @param uri message uri
     * @return if bigger than max frequency
     */
    public final boolean checkUriFrequency(int uri) {
        //检验通道的消息频率
        RateCounter rateCounter = uriCounters.get(uri);
        // The limit is taken from the config current at creation; later configs reach the counter
        // only through updateFrequencyConfig.
        if (rateCounter == null) {
            rateCounter = new RateCounter(getMaxFrequency(uri), SystemClock.uptimeMillis());
            uriCounters.put(uri, rateCounter);
        }
        // An over-limit message is dropped without incrementing the counter, so only accepted
        // messages use up the rate.
        if (rateCounter.exceedsLimit(coefficient)) {
            long now = SystemClock.uptimeMillis();
            //如果超过频率打印日志
            if (HySignalWrapper.getInstance().getIsLogPushInfo()) {
                SafeLogger.infoFormat(TAG, "uri= %s is over frequency, maxFrequency = %d, currentCount = %d, coefficient=%s; Regularly print other all OverFrequency push msg uri: {%s}",
                        uri,
                        rateCounter.getLimit(),
                        rateCounter.getCount(),
                        coefficient
                );
            }
            //如果下发的日志级别优先级比收集的高（isLogPushInfo为false），允许定时打印溢出频控的push uri的日志
            if (!HySignalWrapper.getInstance().getIsLogPushInfo()
                    && HySignalWrapper.getInstance().getIsLogPushUriRegularly()) {
                //每十秒钟统计一次丢弃的push消息uri
                String uriKey = String.valueOf(uri);
                // Drop counts build up per uri and are flushed as one summary line at most once
                // every 10 seconds, triggered by a later drop rather than by a timer.
                Integer integer = uriCountMap.get(uriKey);
                if (integer == null) {
                    integer = 0;
                }
                uriCountMap.put(uriKey, integer + 1);
                if (now - lastPrintTime > 10 * 1000) {
                    Set<String> uriKeySet = uriCountMap.keySet();
                    for (String key : uriKeySet) {
                        logBuilder.append(key).append(":")
                                .append(uriCountMap.get(key).toString())
                                .append("; ");
                    }
                    uriCountMap.clear();
                    lastPrintTime = now;
                    SafeLogger.infoFormat(TAG, "uri= %s is over frequency, maxFrequency = %d, currentCount = %d, coefficient=%s; Regularly print all OverFrequency push msg uri: {%s}",
                            uri,
                            rateCounter.getLimit(),
                            rateCounter.getCount(),
                            coefficient,
                            logBuilder.toString());
                    logBuilder.delete(0, logBuilder.length());
                }
            }
            return true;
        }
        rateCounter.increment();
        return false;
    }

    /**
     * Empty, null or malformed text yields defaultValue: for example, "0.5" gives 0.5 and "x"
     * gives the default.
     */
    public final float parseFloatOr(String str, float defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(str);
        } catch (Exception e) {
            // ignore
        }
        return defaultValue;
    }

    public final int parseIntOr(String str, int defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            // ignore
        }
        return defaultValue;
    }

    /**
     * Renders the config for the log as key.value pairs sorted by key and joined by commas, so
     * {b:2, a:1} becomes "a.1,b.2".
     */
    private String getExperimentString(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        TreeMap<String, String> treeMap = new TreeMap<>(map);
        for (Map.Entry<String, String> e : treeMap.entrySet()) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(e.getKey());
            sb.append(".");
            sb.append(e.getValue());
        }
        return sb.toString();
    }

}
