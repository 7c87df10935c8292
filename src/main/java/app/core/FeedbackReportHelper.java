/*
 * Builds a feedback report on a background thread and hands it to the auto-analyze log module,
 * with a log time window chosen by matching the feedback text against keyword rules read from
 * config. The config string is parsed into keyword lists and hour counts; the first rule in config
 * order whose keywords all appear in the text gives the hours, and that span becomes a start and
 * end timestamp ending now. Before that, the device's root state is logged by listing the su
 * binary paths and checking their permission string.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.uploadlog.api.IAutoAnalyzeLogModule;
import com.duowan.base.uploadlog.api.IProgressListener;
import com.duowan.biz.LogHelper;
import com.duowan.biz.util.ToastUtil;
import androidx.collection.ArrayMap;
import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class FeedbackReportHelper {

    /**
     * Logs root state on the caller's thread, then builds the report asynchronously; the map
     * always carries fbType, fileType and fbDetails, and gains the experiment string, anchor and
     * session ids, and the p2p flag only when they are available.
     */
    public static void sendFeedback(Context context, final String fbType, final String fbDetails, IProgressListener progressListener, Boolean fromP2P, final Long anchorId, final Long sid, String ticketID, String agentNum) {
        logRootState();
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                String uuid = LogHelper.generateCrashLog(UUID.randomUUID().toString(), "FaqReport");
                HashMap<String, String> param = new HashMap<>();
                MapUtils.put(param, "fbType", fbType);
                MapUtils.put(param, "fileType", "log");
                MapUtils.put(param, "fbDetails", fbDetails);
                // The experiment string comes from the apm_oexp config key, falling back to
                // ExperimentManager; debuggable builds show it in a toast, or "empty".
                String expStr = Config.getInstance(BaseApp.gContext).getString("apm_oexp", (String)null);
                if (TextUtils.isEmpty(expStr)) {
                    expStr = ExperimentManager.getInstance().getOexp();
                }

                if (TextUtils.isEmpty(expStr)) {
                    if (ArkValue.debuggable()) {
                        ToastUtil.showToast("A/B Test:empty");
                    }
                } else {
                    MapUtils.put(param, "mExperiment", expStr);
                    if (ArkValue.debuggable()) {
                        ToastUtil.showToast("A/B Test:" + expStr);
                    }
                }

                if (anchorId != null && sid != null) {
                    MapUtils.put(param, "anchorId", String.valueOf(anchorId));
                    MapUtils.put(param, "ssid", String.valueOf(sid));
                }

                if (fromP2P != null) {
                    MapUtils.put(param, "isp2p", fromP2P ? "1" : "0");
                }

                // Hours to milliseconds, e.g. 2 hours gives 7,200,000 ms; with no match both
                // timestamps stay 0, otherwise the window runs from now minus the range to now.
                long timeRange = FeedbackReportHelper.getTimeRangeHours(fbDetails) * 60L * 60L * 1000L;
                long startTimeStamp = 0L;
                long endTimeStamp = 0L;
                if (timeRange > 0L) {
                    long[] tmpTimeRang = FeedbackReportHelper.toTimeRange(timeRange, System.currentTimeMillis());
                    startTimeStamp = ArrayUtils2.getLong(tmpTimeRang, 0, 0L);
                    endTimeStamp = ArrayUtils2.getLong(tmpTimeRang, 1, 0L);
                }

                ServiceCenter2.getService(IAutoAnalyzeLogModule.class).sendFeedbackWithForceSetLogTimeRange(param, uuid, startTimeStamp, endTimeStamp, progressListener);
            }
        });
    }

    public static long getTimeRangeHours(String content) {
        return getTimeRangeForKeywords(content);
    }

    public static long[] toTimeRange(long range, long customEndTimeStamp) {
        return convertTimeDuration2Range(range, customEndTimeStamp);
    }

    /**
     * Config format is items separated by '|', each "keywords=hours" with keywords separated by
     * ','. Returns 0 for empty text, empty config or no match.
     */
    public static long getTimeRangeForKeywords(String content) {
        if (TextUtils.isEmpty(content)) {
            return 0L;
        } else {
            String key_user_report_keywords_2_time_range = Config.getInstance(BaseApp.gContext).getString("key_user_report_keywords_2_time_range", "");
            ArrayMap<ArrayList<String>, Long> keywords2timeRangeHashTable = parseKeywords2timeRange(key_user_report_keywords_2_time_range);
            if (keywords2timeRangeHashTable == null) {
                return 0L;
            } else {
                // The string is split again to list the keyword lists in config order, because
                // ArrayMap iterates by hash rather than insertion order; containsKey compares list
                // contents, and the trimming in keyArray2KeyList lets "lag, video" equal the map
                // key.
                ArrayList<ArrayList<String>> keywords = new ArrayList<>();
                for (String keywordsItem : key_user_report_keywords_2_time_range.split("\\|")) {
                    String[] keywordsAndtimeRange = keywordsItem.split("=");
                    if (keywordsAndtimeRange.length == 2) {
                        ArrayList<String> keywordList = keyArray2KeyList(keywordsAndtimeRange[0].split(","));
                        if (keywords2timeRangeHashTable.containsKey(keywordList)) {
                            keywords.add(keywordList);
                        }
                    }
                }
                if (keywords != null) {
                    // The first matching rule wins, even when its hours are 0. Example: config
                    // "lag,video=2|crash=1" and text "video lag" match the first rule and return
                    // 2.
                    for (ArrayList<String> keywordList : keywords) {
                        boolean match = keywordsMatch(content, keywordList);
                        if (match) {
                            Long range = MapUtils.get(keywords2timeRangeHashTable, keywordList, null);
                            KLog.debug("FaqReport", "keywords match! c:%s | k:%s | tr:%s(hours)", content, ArrayFormatter.array2Str(keywordList), range);
                            if (range != null) {
                                return range;
                            }
                        }
                    }
                }

                return 0L;
            }
        }
    }

    @NotNull
    public static ArrayList<String> keyArray2KeyList(String[] array) {
        ArrayList<String> list = new ArrayList(array.length);

        for (String key : array) {
            if (key != null) {
                String trimmedKey = key.trim();
                if (TextUtils.isEmpty(trimmedKey)) {
                    KLog.warn("FaqReport", "parse dyc-config parse keys err! key:%s", key);
                } else {
                    ListUtils.add(list, trimmedKey);
                }
            }
        }

        return list;
    }

    /**
     * Returns null for an empty config. Items that do not split into exactly two parts on '=' are
     * logged and skipped, e.g. "a=1=2", or "a=" because split drops the trailing empty part; an
     * item with no usable keywords is skipped, and a repeated keyword list keeps its last hours.
     */
    public static ArrayMap<ArrayList<String>, Long> parseKeywords2timeRange(String cfg) {
        if (TextUtils.isEmpty(cfg)) {
            return null;
        } else {
            String[] keywordsItems = cfg.split("\\|");
            if (keywordsItems.length <= 0) {
                return null;
            } else {
                ArrayMap<ArrayList<String>, Long> keywords2timeRangeHashTable = new ArrayMap(keywordsItems.length);

                for (String keywordsItem : keywordsItems) {
                    if (!TextUtils.isEmpty(keywordsItem)) {
                        String[] keywordsAndtimeRange = keywordsItem.split("=");
                        if (keywordsAndtimeRange.length != 2) {
                            KLog.warn("FaqReport", "parse dyc-config err!, item:%s", keywordsItem);
                        } else {
                            String key1 = ArrayUtils2.getString(keywordsAndtimeRange, 0, "");
                            String[] keys = key1.split(",");
                            ArrayList<String> keywords = keyArray2KeyList(keys);
                            long timeRange = DecimalUtils.safelyParseLong(ArrayUtils2.getString(keywordsAndtimeRange, 1, ""), 0);
                            if (!FP.empty(keywords)) {
                                keywords2timeRangeHashTable.put(keywords, timeRange);
                            }
                        }
                    }
                }

                return keywords2timeRangeHashTable;
            }
        }
    }

    /**
     * True only when text and list are non-empty and every keyword occurs as a case-sensitive
     * substring; a blank keyword can never count, so a list holding one never matches.
     */
    public static boolean keywordsMatch(String content, ArrayList<String> keywords) {
        if (!TextUtils.isEmpty(content) && !FP.empty(keywords)) {
            int matchCount = 0;

            for (String keyword : keywords) {
                if (!TextUtils.isEmpty(keyword) && content.contains(keyword)) {
                    ++matchCount;
                }
            }

            return matchCount == keywords.size();
        } else {
            return false;
        }
    }

    @NonNull
    public static long[] convertTimeDuration2Range(long range, long beginTimeStamp) {
        long[] timeRange = new long[]{0L, 0L};
        if (range >= beginTimeStamp) {
            return timeRange;
        } else {
            long timeDiff = Math.max(beginTimeStamp - range, 0L);
            ArrayUtils2.setLong(timeRange, 0, timeDiff);
            ArrayUtils2.setLong(timeRange, 1, beginTimeStamp);
            return timeRange;
        }
    }

    /**
     * Checks /system/bin/su first and falls back to /system/xbin/su; a path counts only when the
     * file exists and isRootedBy accepts it, and any Throwable yields false.
     */
    public static boolean isDeviceRooted() {
        boolean isRoot = false;

        try {
            if (!(new File("/system/bin/su")).exists() || !isRootedBy("/system/bin/su")) {
                if (!(new File("/system/xbin/su")).exists()) {
                    return false;
                }

                if (!isRootedBy("/system/xbin/su")) {
                    return false;
                }
            }

            isRoot = true;
        } catch (Throwable e) {
            // any failure counts as not rooted
        }

        return isRoot;
    }

    /**
     * Runs "ls -l" on the path and inspects the first output line, e.g. "-rwsr-xr-x" passes on the
     * 's' at index 3; no output, a line shorter than 4 characters or an IOException gives false,
     * and the finally block destroys the process.
     */
    public static boolean isRootedBy(String path) {
        Process process = null;

        try {
            process = Runtime.getRuntime().exec("ls -l " + path);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String temp = reader.readLine();
            KLog.info("root", temp);
            // the owner execute bit is 's' or 'x' when su is executable
            if (temp == null || temp.length() < 4 || temp.charAt(3) != 's' && temp.charAt(3) != 'x') {
                return false;
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }

        }

        return false;
    }

    public static void logRootState() {
        KLog.info("root", "root state:" + isDeviceRooted());
    }
}
