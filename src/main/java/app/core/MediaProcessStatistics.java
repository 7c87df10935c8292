/*
 * Collects per-key media pipeline counters in statsMap and turns them into two reports.
 * onCaptureFrame also drives reportStatistics. That method runs at most once per reportIntervalMs
 * and sends a "key=value;" string to TrackerHub, including the spread of capture intervals.
 * reportMediaData sends the encode, pre-encode and ExPush frame counts as JSON to the listener.
 * Those three entries are reset only there, in setListener and in reset.
 */
package app.core;

import android.os.SystemClock;

import com.dallevex.mint.common.apm.MediaProcessStaticsListener;
import com.dallevex.mint.common.apm.data.MediaProcessData;
import com.dallevex.mint.common.draw.link.DrawType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class MediaProcessStatistics {
    private static final String TAG = "MediaProcessStatistics";
    private static final String CODE_KEY_CAPTURE_FPS = "captureFps";
    private static final String CODE_KEY_PRE_ENCODE_FPS = "preEncodeFps";
    private static final String CODE_KEY_ENCODE_FPS = "encodeFps";
    private static final String CODE_KEY_PUSH_FPS = "pushFps";
    private static final String CODE_KEY_ORIGIN_PUSH_FPS = "ExPushFps";
    private static final String CODE_KEY_CAPTURE_DROP_FPS = "captureDropFps";
    private static final String CODE_KEY_CAPTURE_VARIANCE = "captureVariance";
    private static final String CODE_KEY_CAPTURE_TYPE = "captureType";
    private static final String CODE_KEY_PUSH_TYPE = "pushType";
    private static final String CODE_KEY_EN_CODEC = "enCodec";
    private static final String CODE_KEY_EN_TYPE = "enType";
    private static final String CODE_KEY_WIDTH = "w";
    private static final String CODE_KEY_HEIGHT = "h";
    private static final String CODE_KEY_RATE = "rate";
    private static final String CODE_KEY_NET_WORK = "netWork";
    private static final String CODE_KEY_AUTO_RATE = "autoRate";

    private static final String CODE_KEY_TIMESTAMP = "ts";

    /**
     * Minimum gap between reportStatistics runs, in milliseconds of uptimeMillis.
     */
    public int reportIntervalMs = 5000;
    public MediaProcessStaticsListener statisticsListener;
    /**
     * The key's spelling selects how values are collected: containing "Fps" counts frames, ending
     * in "Type" stores a type, anything else accumulates cost times.
     */
    public final Map<String, MediaProcessData> statsMap = new ConcurrentHashMap<>();


    /**
     * Negative means unset: captureType is then left out of the report, and targetFps then
     * disables the drop percentage.
     */
    public int captureType = -1;
    public int targetFps = -1;
    public long lastReportTime = 0;


    /**
     * lastFrameTime 0 means no baseline frame yet; frameIntervals holds millisecond gaps until
     * computeCaptureVariance consumes them.
     */
    public long lastFrameTime = 0;
    public final List<Long> frameIntervals = new ArrayList<>(150);
    /**
     * Returns the sample standard deviation of the intervals as text cut to four characters, then
     * empties the list; with one or no interval it returns "" and keeps the list. Example: 30 and
     * 34 give average 32, squared deviations 4+4=8, 8/(2-1)=8, root 2.828..., reported as "2.82".
     */
    public final String computeCaptureVariance() {
        int size = frameIntervals.size();
        if (size <= 1) {
            return "";
        }
        int sum = 0;
        for (int i = 0; i < frameIntervals.size(); i++) {
            sum += frameIntervals.get(i);
        }
        // Integer division truncates the mean, e.g. 31 and 34 average to 32, not 32.5.
        int avg = sum / size;
        double pow = 0;
        for (int i = 0; i < frameIntervals.size(); i++) {
            pow += Math.pow(frameIntervals.get(i) - avg, 2d);
        }
        double sqrt = pow / (size - 1);
        double sqrt1 = Math.sqrt(sqrt);
        String result = "" + sqrt1;
        if (result.length() > 4) {
            result = result.substring(0, 4);
        }
        frameIntervals.clear();
        return result;
    }

    /**
     * Sends a fixed cameraOpenState=1 marker at once, outside the interval throttle.
     */
    public void reportCameraOpened() {
        StringBuilder customized = new StringBuilder();
        customized.append("cameraOpenState").append("=1;");
        TrackerHub.getInstance().reportMessage(customized.toString());
    }

    /**
     * Reads the three frame counts that reportStatistics leaves alone and resets each right after
     * reading, so the next call counts only new frames. Missing entries are omitted. Any exception
     * is logged and nothing is sent.
     */
    public void reportMediaData() {
        try {
            JSONObject json = new JSONObject();
            long ts = System.currentTimeMillis();

            MediaProcessData encodeData = statsMap.get(CODE_KEY_ENCODE_FPS);
            if (encodeData != null) {
                json.put(CODE_KEY_ENCODE_FPS, encodeData.getFrameCount());
                encodeData.resetData();
            }

            MediaProcessData preEncodeData = statsMap.get(CODE_KEY_PRE_ENCODE_FPS);
            if (preEncodeData != null) {
                json.put(CODE_KEY_PRE_ENCODE_FPS, preEncodeData.getFrameCount());
                preEncodeData.resetData();
            }
            MediaProcessData exPushData = statsMap.get(CODE_KEY_ORIGIN_PUSH_FPS);
            if (exPushData != null) {
                json.put(CODE_KEY_ORIGIN_PUSH_FPS, exPushData.getFrameCount());
                exPushData.resetData();
            }

            json.put(CODE_KEY_TIMESTAMP, ts);

            if (statisticsListener != null) {
                statisticsListener.onMediaProcessStaticsData(json.toString());
            }
        } catch (Exception e) {
            LogHelper2.error(TAG, e.getMessage());
        }
    }

    /**
     * Null keys are ignored and entries are created on first use. For frame keys the value is
     * ignored and collectTime is called. The "Fps" test runs first, so such a key counts frames
     * even if it ends in "Type".
     */
    public void recordValue(String key, long value) {
        if (key == null) {
            return;
        }
        MediaProcessData data = statsMap.get(key);
        if (data == null) {
            data = new MediaProcessData();
            statsMap.put(key, data);
        }
        if (key.contains("Fps")) {
            data.collectTime();
        } else if (key.endsWith("Type")) {
            data.setCostType(value);
        } else {
            data.addCostTime(value);
        }
    }

    /**
     * The report runs before this frame is counted. Intervals are kept only when useInSys is true,
     * and the first such frame just sets the baseline.
     */
    public void onCaptureFrame(boolean useInSys) {
        reportStatistics();

        recordValue(CODE_KEY_CAPTURE_FPS, 1);
        if (useInSys) {
            if (lastFrameTime == 0) {
                lastFrameTime = SystemClock.uptimeMillis();
            } else {
                long now = SystemClock.uptimeMillis();
                frameIntervals.add(now - lastFrameTime);
                lastFrameTime = now;
            }
        }
    }

    public void notifyFrameProcess(DrawType drawType) {
        if (statisticsListener != null) {
            statisticsListener.onFrameProcess(drawType);
        }
    }

    public void onMediaEvent(long timestampNs, boolean sysOrApp, int nodeFps) {

    }

    /**
     * Each pushed frame counts toward pushFps, reset by reportStatistics, and toward ExPushFps,
     * reset by reportMediaData.
     */
    public void recordPushFrame() {
        recordValue(CODE_KEY_PUSH_FPS, 1);
        recordValue(CODE_KEY_ORIGIN_PUSH_FPS, 1);
    }

    /**
     * Runs on the first call, or once more than reportIntervalMs has passed; with the default 5000
     * and a last run at 10000 ms, a call at 15000 is skipped and one at 15001 runs.
     */
    public final void reportStatistics() {
        final long now = SystemClock.uptimeMillis();
        if (lastReportTime != 0 && (now - lastReportTime) <= reportIntervalMs) {
            return;
        }
        lastReportTime = now;

        StringBuilder customized = new StringBuilder();
        if (captureType >= 0) {
            customized.append(CODE_KEY_CAPTURE_TYPE).append("=").append(captureType).append(";");
        }
        String captureVariance = computeCaptureVariance();
        if (captureVariance.length() > 0) {
            customized.append(CODE_KEY_CAPTURE_VARIANCE).append("=").append(captureVariance).append(";");
        }
        for (Map.Entry<String, MediaProcessData> entry : statsMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            MediaProcessData data = entry.getValue();
            // Entries with no samples since their last reset are left out.
            if (data.count <= 0) {
                continue;
            }
            if (entry.getKey().contains("Fps")) {
                int fps = data.getFps();
                if (fps >= 0) {
                    customized.append(entry.getKey()).append("=").append(fps).append(";");
                    if (CODE_KEY_CAPTURE_FPS.equals(entry.getKey())) {
                        if (targetFps > 0) {
                            // Drop percentage against targetFps: 15 fps with target 30 gives (1 -
                            // 0.5) * 100 = 50; a rate above target gives a negative value.
                            customized.append(CODE_KEY_CAPTURE_DROP_FPS).append("=").append((int) ((1.0f - fps / (float) targetFps) * 100f)).append(";");
                        }
                    }
                }
            } else if (entry.getKey().endsWith("Type")) {
                customized.append(entry.getKey()).append("=").append(data.getType()).append(";");
            } else {
                customized.append(entry.getKey()).append("=").append(data.getAvg()).append(";");
            }
            // reportMediaData reads and resets these three keys itself, so resetting them here
            // would empty its JSON counts.
            if (entry.getKey().equals(CODE_KEY_ENCODE_FPS) || entry.getKey().equals(CODE_KEY_PRE_ENCODE_FPS) || entry.getKey().equals(CODE_KEY_ORIGIN_PUSH_FPS)) {
                continue;
            }
            data.resetData();
        }
        // Nothing is sent when no part was appended.
        if (customized.length() > 0) {
            String data = customized.toString();
            LogHelper2.info(TAG, "data: " + data);
            TrackerHub.getInstance().reportMessage(data);
        }
    }

    /**
     * Gesture detections of the last run, with whether the HYNN engine and the new model ran.
     */
    public void recordGestureCount(int count, boolean enableHynn, int isNewVersion) {
        LogHelper2.info(TAG, "gestureDetectCount=" + count + ", hynn=" + enableHynn + ", newVersion=" + isNewVersion);
        // Its key has neither "Fps" nor "Type", so the count is averaged as a cost value in the
        // next report.
        recordValue("gestureCount", count);
    }

    public void logGestureDetectReset() {
        LogHelper2.info(TAG, "resetGestureDetectCount... ");
    }

    public void setTargetFps(int targetFps) {
        this.targetFps = targetFps;
    }

    public void setCaptureType(int captureType) {
        this.captureType = captureType;
    }

    /**
     * Resetting the JSON counters makes the new listener's first report count only frames recorded
     * after it was attached.
     */
    public void setListener(final MediaProcessStaticsListener listener) {
        statisticsListener = listener;
        if (statsMap.containsKey(CODE_KEY_ENCODE_FPS)) {
            statsMap.get(CODE_KEY_ENCODE_FPS).resetData();
        }
        if (statsMap.containsKey(CODE_KEY_PRE_ENCODE_FPS)) {
            statsMap.get(CODE_KEY_PRE_ENCODE_FPS).resetData();
        }
        if (statsMap.containsKey(CODE_KEY_ORIGIN_PUSH_FPS)) {
            statsMap.get(CODE_KEY_ORIGIN_PUSH_FPS).resetData();
        }
    }

    /**
     * 上报推流配置信息
     */
    public void reportPushConfig(final String enCodec, final String enType, final String pushType, final int w, final int h, final int rate, final boolean autoRate) {
        // rate is integer-divided by 1000, e.g. 2500000 becomes 2500, and its field is dropped
        // when rate is 0.
        String data = CODE_KEY_PUSH_TYPE + "=" + pushType + ";"
                + CODE_KEY_EN_CODEC + "=" + enCodec + ";"
                + CODE_KEY_EN_TYPE + "=" + enType + ";"
                + CODE_KEY_WIDTH + "=" + w + ";"
                + CODE_KEY_HEIGHT + "=" + h + ";"
                + ((rate != 0) ? (CODE_KEY_RATE + "=" + (rate / 1000) + ";") : "")
                + CODE_KEY_NET_WORK + "=" + NetworkUtils2.getNetworkTypeName(AppContext.getInstance().getApplication()) + ";"
                + CODE_KEY_AUTO_RATE + "=" + (autoRate ? 1 : 0) + ";";
        LogHelper2.info(TAG, "data: " + data);
        TrackerHub.getInstance().reportMessage(data);
    }

    /**
     * With lastReportTime back at 0, the next capture frame reports at once.
     */
    public void reset() {
        lastReportTime = 0;
        lastFrameTime = 0;
        frameIntervals.clear();
        statsMap.clear();
    }

}
